/*
 * Supplies sticker cells from a list of drawable resource ids, with section-title cells placed at
 * fixed positions. getView inflates a new view on every call and does not reuse convertView.
 * Header positions get a title cell; every other position loads items.get(position) into an image
 * with Glide. Header slots still count toward getCount, so items needs an entry for each of them,
 * though their values are never read.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    public Context context;
    public LayoutInflater inflater;
    /**
     * Drawable ids indexed by adapter position, including the header positions.
     */
    public ArrayList<Integer> items;
    /**
     * Hold only the most recently inflated views, since each getView call overwrites them.
     */
    public TextView labelView;
    public ImageView stickerImage;

    public StickerAdapter(Context context, ArrayList<Integer> items) {
        this.context = context;
        this.items = items;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids follow list order, not content.
        return (long) i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // fixed positions form the section header rows; the first cell of each section shows its title
        if (position == 0 || position == 1 || position == 2 || position == 3 || position == 4 || position == 55 || position == 56 || position == 57 || position == 58 || position == 59 || position == 75 || position == 76 || position == 77 || position == 78 || position == 79 || position == 100 || position == 101 || position == 102 || position == 103 || position == 104 || position == 125 || position == 126 || position == 127 || position == 128 || position == 129 || position == 145 || position == 146 || position == 147 || position == 148 || position == 149) {
            // With a null parent, the inflated root's layout attributes are not applied by the
            // inflater.
            convertView = this.inflater.inflate(R.layout.sticker1, null);
            this.labelView = convertView.findViewById(R.id.img_text);
            // Only the first of each group of five header positions gets a title; the other four
            // leave the label unset.
            if (position == 0) {
                this.labelView.setText("People");
            }
            if (position == 55) {
                this.labelView.setText("Love");
            }
            if (position == 75) {
                this.labelView.setText("Light");
            }
            if (position == 100) {
                this.labelView.setText("Food");
            }
            if (position == 125) {
                this.labelView.setText("Nature");
            }
            if (position == 145) {
                this.labelView.setText("Activiy");
            }
        } else {
            convertView = this.inflater.inflate(R.layout.sticker_item, null);
            this.stickerImage = convertView.findViewById(R.id.img_editing);
            // Unboxing throws if the list holds null at this position.
            int drawable_id = this.items.get(position).intValue();
            Glide.with(this.context).load(drawable_id).into(this.stickerImage);
            System.gc();
        }
        return convertView;
    }
}
