package app.melrabex.listeners;

import android.view.View;

import app.editor.textstyle.EditorResources;
import app.editor.textstyle.ShadowColorAdapter;
import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Gives the selected text sticker the tapped swatch of the shadow list as its shadow colour.
 */
public class ImageEditShadowListener implements ShadowColorAdapter.ShadowColorListener {
    public final ImageEditActivity activity;

    public ImageEditShadowListener(ImageEditActivity imageEditActivity) {
        this.activity = imageEditActivity;
    }

    @Override
    public void onColorSelected(View view, int position) {
        // With no selection or a non-text sticker, nothing changes.
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            activity.selectedTextSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            // The presets come in the same order as the list the shadow adapter shows.
            activity.selectedTextSticker.shadowColor = activity.getResources().getColor(EditorResources.getColorPresetsCopy().get(position).colorRes);
            activity.selectedTextSticker.refresh();
            activity.stickerView.invalidate();
        }
    }
}
