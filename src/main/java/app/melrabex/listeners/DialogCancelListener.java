/*
 * Cancels the given dialog on click. Unlike dismiss, cancel also runs the dialog's cancel listener
 * if it has one. The activity argument is not stored.
 */
package app.melrabex.listeners;

import android.app.Dialog;
import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;
    public DialogCancelListener(ImageEditActivity imageEditActivity, Dialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.cancel();
    }
}
