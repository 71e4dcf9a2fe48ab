package app.melrabex.listeners;

import android.view.View;

import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Adds a new text sticker to the editor's StickerView, selected, and opens the dialog that sets
 * its text.
 */
public class StickerAddListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public StickerAddListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public void onClick(View view) {
        activity.stickerView.addSticker(new TextSticker(activity, "Text"), new StickerItemListener(this, activity.stickerView));
        activity.activeView = activity.stickerView;
        activity.showTextDialog();
    }
}
