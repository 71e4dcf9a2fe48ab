/*
 * Closes the color dialog without reporting a color. A click dismisses the AlertDialog held by the
 * DialogButtonListener.
 */
package app.chroma.view;

import android.view.View;

import app.chroma.DialogButtonListener;

public class NegativeClickListener implements View.OnClickListener {

    /**
     * This must be a DialogButtonListener by click time, because onClick casts it.
     */
    public final ChromaView.DialogListener dialog;

    public NegativeClickListener(ChromaView chromaView, ChromaView.DialogListener dialogListener) {
        this.dialog = dialogListener;
    }

    @Override
    public void onClick(View view) {
        ((DialogButtonListener)this.dialog).alertDialog.dismiss();
    }
}
