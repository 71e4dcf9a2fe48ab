/*
 * Shows a list of preset colors from a ColorItem list, fills each cell with its resolved color,
 * and puts a tick on the cell at selectedPosition. Each bind gives a cell a ColorClickListener. On
 * a tap, that listener reports the position to the ColorSelectionListener, updates
 * selectedPosition and rebinds every row, so the shared selectedPosition field alone decides which
 * tick shows.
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

public class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<ColorItem> colors;
    public Context context;
    public LayoutInflater inflater;
    /**
     * -1 matches no row index, so no tick is shown until the first tap.
     */
    public int selectedPosition=-1;
    public ColorSelectionListener listener;

    public ColorAdapter(ArrayList<ColorItem> colors, Context context,ColorSelectionListener listener) {
        this.colors = colors;
        this.context = context;
        // The inflater is created once from the constructor context and reused for every row.
        inflater= LayoutInflater.from(context);
        this.listener=listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates without attaching (false) because RecyclerView adds the row view itself.
        return new ColorViewHolder(
                inflater.inflate(R.layout.item_color_text,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ColorItem colorItem=colors.get(i);
        ColorViewHolder holder=(ColorViewHolder)viewHolder;
        // A null entry skips binding, so a recycled row keeps whatever tick, color and listener it
        // had before.
        if(colorItem!=null){
            // Both visibility branches are needed because rows are recycled; setting only VISIBLE
            // would leave a stale tick on a reused row.
            if(selectedPosition==i){
                ColorViewHolder.getTickImage(holder).setVisibility(View.VISIBLE);
            }else{
                ColorViewHolder.getTickImage(holder).setVisibility(View.GONE);
            }
            // colorRes is a color resource id, so it is resolved through the context's resources
            // into an ARGB int before filling the cell.
            ColorViewHolder.getColorImage(holder).setBackgroundColor(
                    context.getResources().getColor(colorItem.colorRes)
            );

            // A new listener captures i for this bind; the captured position stays current because
            // every click rebinds all rows.
            ColorViewHolder.getColorImage(holder).setOnClickListener(
                    new ColorClickListener(this,i));
        }
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder{

        public ImageView colorImage;
        public ImageView tickImage;

        @SuppressLint("WrongViewCast")
        public ColorViewHolder(View itemView) {
            super(itemView);
            colorImage=itemView.findViewById(R.id.img_color_text);
            tickImage=itemView.findViewById(R.id.imgTickColor);
        }

        public static ImageView getTickImage(ColorViewHolder holder){
            return holder.tickImage;
        }
        public static ImageView getColorImage(ColorViewHolder holder){
            return holder.colorImage;
        }
    }

    /**
     * Receives the index, into the adapter's colors list, of the tapped cell.
     */
    public interface ColorSelectionListener{
        void onColorSelection(int position);
    }
}
