/*
 * Sticker selection callback for ImageEditActivity. It only stores the activity and declares no
 * methods of its own.
 */
package app.melrabex.listeners;

import app.adapter.StickerTouchListener;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class ImageEditStickerListener implements StickerTouchListener.StickerSelectListener {
    public final ImageEditActivity activity;
    public ImageEditStickerListener(ImageEditActivity imageEditActivity) {
        this.activity= imageEditActivity;
    }
}
