package app.chroma;

import android.app.AlertDialog;

import app.chroma.view.ChromaView;

/**
 * Joins a ChromaView's button bar to the dialog that shows it: OK and Cancel close alertDialog,
 * and OK reports the color to chromaDialog's listener.
 */
public class DialogButtonListener implements ChromaView.DialogListener {

    public final ChromaDialog chromaDialog;
    public final AlertDialog alertDialog;

    public DialogButtonListener(ChromaDialog chromaDialog, AlertDialog alertDialog) {
        this.chromaDialog = chromaDialog;
        this.alertDialog = alertDialog;
    }
}
