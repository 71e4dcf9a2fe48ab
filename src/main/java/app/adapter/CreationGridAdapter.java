package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

/**
 * Grid of saved creations. paths is the caller's list itself, so the grid shows what the list
 * holds when it draws.
 */
public class CreationGridAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    public ArrayList<String> paths;

    public CreationGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int i) {
        return paths.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_creation, parent, false);
        }
        // A plain file path parses to a Uri without a scheme, which ImageView reads as a file.
        ((ImageView) convertView.findViewById(R.id.creation_image)).setImageURI(Uri.parse(paths.get(position)));
        return convertView;
    }
}
