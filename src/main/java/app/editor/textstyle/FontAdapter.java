/*
 * Lists font preview images from FontItem drawable ids and puts a tick on the one at
 * selectedPosition. A tap goes through FontClickListener, which hands the view and position to the
 * activity held by the EditorFontListener, then updates selectedPosition and rebinds all rows.
 */
package app.editor.textstyle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.videocall.melrabex.R;

import java.util.ArrayList;

public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public ArrayList<FontItem> fonts;
    public LayoutInflater inflater;
    /**
     * -1 means no font is ticked until a preview is tapped.
     */
    public int selectedPosition=-1;
    /**
     * Must be an EditorFontListener at runtime, because FontClickListener casts to that type and
     * the interface itself declares no methods.
     */
    public FontListener listener;

    public FontAdapter(ArrayList<FontItem> fonts, Context context, FontListener listener) {
        this.fonts=fonts;
        inflater= LayoutInflater.from(context);
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FontViewHolder(
                inflater.inflate(R.layout.item_font_text,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        FontItem fontItem=fonts.get(i);
        FontViewHolder holder=(FontViewHolder)viewHolder;
        // Null entries are skipped, leaving a recycled row's previous image, tick and listener in
        // place.
        if(fontItem!=null){
            // Both visibility branches are required because row views are reused across positions.
            if(selectedPosition==i){
                FontViewHolder.getTickImage(holder).setVisibility(View.VISIBLE);
            }else{
                FontViewHolder.getTickImage(holder).setVisibility(View.GONE);
            }
            // resId is the drawable id of a preview image, not a typeface.
            FontViewHolder.getFontImage(holder).setImageResource(fontItem.resId);
            // The captured i stays valid because each tap rebinds every row.
            FontViewHolder.getFontImage(holder).setOnClickListener(new FontClickListener(this,i));
        }
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder{

        public ImageView fontImage;
        public ImageView tickImage;

        @SuppressLint("WrongViewCast")
        public FontViewHolder( View itemView) {
            super(itemView);

            fontImage=itemView.findViewById(R.id.imgFont);
            tickImage=itemView.findViewById(R.id.imgTickFont);
        }
        public static ImageView getTickImage(FontViewHolder holder){
            return holder.tickImage;
        }
        public static ImageView getFontImage(FontViewHolder holder){
            return holder.fontImage;
        }
    }

    public interface FontListener{
    }
}
