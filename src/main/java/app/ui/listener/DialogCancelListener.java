/*
 * Click handler for a dialog button in BackActivity. It cancels the dialog, opens StartActivity,
 * then finishes BackActivity so that activity leaves the back stack.
 */
package app.ui.listener;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    public void onClick(View v) {
        // cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
        this.dialog.cancel();
        this.activity.startActivity(new Intent(this.activity, StartActivity.class));
        this.activity.finish();
    }

    public DialogCancelListener(BackActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}
