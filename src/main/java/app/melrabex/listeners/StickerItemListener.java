/*
 * Sticker event callback that holds its parent StickerAddListener and the StickerView it serves.
 * It overrides no callback methods.
 */
package app.melrabex.listeners;

import app.adapter.StickerView;

public class StickerItemListener implements StickerView.StickerEventCallback {
    public final StickerAddListener parentListener;
    public final StickerView stickerView;
    public StickerItemListener(StickerAddListener stickerAddListener, StickerView stickerView) {
        this.parentListener =stickerAddListener;
        this.stickerView= stickerView;
    }
}
