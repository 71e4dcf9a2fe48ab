package app.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The editor's strip of stickers: one image per drawable id. Taps are handled by the list's
 * StickerTouchListener, which reads the same ids by position.
 */
public class StickerStripAdapter extends RecyclerView.Adapter<StickerStripAdapter.StickerViewHolder> {
    public Context context;
    public int[] stickerIds;

    public StickerStripAdapter(Context context, int[] stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ImageView imageView = new ImageView(context);
        // 56 dp square cells, with the sticker scaled inside.
        int size = Math.round(56 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new StickerViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int i) {
        holder.image.setImageResource(stickerIds[i]);
    }

    @Override
    public int getItemCount() {
        return stickerIds.length;
    }

    public static class StickerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public StickerViewHolder(ImageView itemView) {
            super(itemView);
            image = itemView;
        }
    }
}
