package app.melrabex.listeners;

import app.editor.textstyle.ColorAdapter;
import app.editor.textstyle.EditorResources;
import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Colours the selected text sticker with the tapped swatch of the text colour list.
 */
public class ImageEditColorListener implements ColorAdapter.ColorSelectionListener {
    public final ImageEditActivity activity;

    public ImageEditColorListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public void onColorSelection(int position) {
        // With no selection or a non-text sticker, nothing changes.
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            activity.selectedTextSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            // The presets come in the same order as the list the colour adapter shows.
            activity.selectedTextSticker.paint.setColor(activity.getResources().getColor(EditorResources.getColorPresets().get(position).colorRes));
            activity.selectedTextSticker.refresh();
            activity.stickerView.invalidate();
        }
    }
}
