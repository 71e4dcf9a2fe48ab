/*
 * Confirms a text edit dialog. The entered text is written into the currently selected text
 * sticker, the sticker is redrawn, and the dialog is closed.
 */
package app.melrabex.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import app.melrabex.sticker.TextSticker;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class EditTextConfirmListener implements View.OnClickListener {
    public final ImageEditActivity activity;
    public final Dialog dialog;
    public final EditText input;

    public EditTextConfirmListener(ImageEditActivity imageEditActivity, EditText editText, Dialog dialog) {
        this.activity=imageEditActivity;
        this.input=editText;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        // Only a text sticker is updated. Any other sticker, or no selection, goes straight to
        // dismiss. The text passes through the activity's stored content before it reaches the
        // sticker. refresh and invalidate then redraw the sticker.
        if (activity.stickerView.getCurrentSticker() instanceof TextSticker) {
            activity.selectedTextSticker = (TextSticker) activity.stickerView.getCurrentSticker();
            ImageEditActivity.setTextContent(activity, input.getText().toString());
            activity.selectedTextSticker.text = ImageEditActivity.getTextContent(activity);
            activity.selectedTextSticker.refresh();
            activity.stickerView.invalidate();
        }
        dialog.dismiss();
    }
}
