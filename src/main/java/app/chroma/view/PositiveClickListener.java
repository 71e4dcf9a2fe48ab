/*
 * Confirms the color dialog: it hands the ChromaView's current color to the ChromaDialog's color
 * listener, if one is set, and then dismisses the dialog.
 */
package app.chroma.view;

import android.view.View;

import app.chroma.ChromaDialog;
import app.chroma.DialogButtonListener;

public class PositiveClickListener implements View.OnClickListener {

    public final ChromaView chromaView;
    public final ChromaView.DialogListener dialog;

    public PositiveClickListener(ChromaView chromaView, ChromaView.DialogListener dialogListener) {
        this.chromaView = chromaView;
        this.dialog = dialogListener;
    }

    @Override
    public void onClick(View view) {
        // The color is read at click time, so it reflects the last slider change. The dialog is
        // dismissed even when no color listener is registered.
        int currentColor = ChromaView.currentColorOf(this.chromaView);
        DialogButtonListener dialog = (DialogButtonListener) this.dialog;
        if (ChromaDialog.listenerOf(dialog.chromaDialog) != null) {
            ChromaDialog.listenerOf(dialog.chromaDialog).onColorSelected(currentColor);
        }
        dialog.alertDialog.dismiss();
    }
}
