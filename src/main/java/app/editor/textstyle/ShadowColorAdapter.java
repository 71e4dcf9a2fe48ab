/*
 * Renders color presets for choosing a shadow, one cell per ColorItem filled with its resolved
 * color, with a tick on selectedPosition. Each bind attaches a ShadowClickListener, which forwards
 * the tapped view and index to ShadowColorListener and then updates the shared selectedPosition
 * and rebinds every row. Cells are inflated from item_color_text_shadow but are read through the
 * same view ids as the text color row.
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

public class ShadowColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ColorItem> colors;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Starts at -1, which equals no row index, so nothing is ticked at first.
     */
    public int selectedPosition=-1;
    public ShadowColorListener listener;

    public ShadowColorAdapter(ArrayList<ColorItem> colors, Context context, ShadowColorListener listener) {
        this.colors = colors;
        this.context = context;
        inflater= LayoutInflater.from(context);
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // false keeps the inflated row detached, since RecyclerView attaches it.
        return new ShadowColorViewHolder(
                inflater.inflate(R.layout.item_color_text_shadow,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorItem colorItem=colors.get(i);
        ShadowColorViewHolder holder=(ShadowColorViewHolder)viewHolder;
        // With a null item nothing is rebound, so a reused row keeps showing its earlier state.
        if(colorItem!=null){
            // Each branch is required because a reused holder may still carry the tick from
            // another position.
            if(selectedPosition==i){
                ShadowColorViewHolder.getTickImage(holder).setVisibility(View.VISIBLE);
            }else{
                ShadowColorViewHolder.getTickImage(holder).setVisibility(View.GONE);
            }
            // Resolves the color resource id into an ARGB value through the context's resources.
            ShadowColorViewHolder.getColorImage(holder).setBackgroundColor(
                    context.getResources().getColor(colorItem.colorRes)
            );

            ShadowColorViewHolder.getColorImage(holder).setOnClickListener(
                    new ShadowClickListener(this,i));
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class ShadowColorViewHolder extends RecyclerView.ViewHolder{

        public ImageView colorImage;
        public ImageView tickImage;

        @SuppressLint("WrongViewCast")
        public ShadowColorViewHolder(View itemView) {
            super(itemView);
            colorImage=itemView.findViewById(R.id.img_color_text);
            tickImage=itemView.findViewById(R.id.imgTickColor);

        }

        public static ImageView getTickImage(ShadowColorViewHolder holder){
            return holder.tickImage;
        }
        public static ImageView getColorImage(ShadowColorViewHolder holder){
            return holder.colorImage;
        }

    }

    public interface ShadowColorListener{
        /**
         * view is the tapped color cell, and position indexes the adapter's colors list.
         */
        void onColorSelected(View view, int position);
    }
}
