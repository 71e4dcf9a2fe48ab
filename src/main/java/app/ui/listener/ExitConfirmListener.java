package app.ui.listener;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.ThankYouActivity;

public class ExitConfirmListener implements View.OnClickListener {
    public final BackActivity activity;
    public final Dialog dialog;

    @SuppressLint({"NewApi"})
    public void onClick(View v) {
        // When an ad is loaded, ThankYouActivity opens and the interstitial is shown. Otherwise the
        // dialog is dismissed and finishAffinity closes this activity together with the ones below
        // it in the task.
        if (BackActivity.getInterstitialAd(this.activity).isLoaded()) {
            this.activity.startActivity(new Intent(this.activity, ThankYouActivity.class));
            BackActivity.showInterstitialAd(this.activity);
            return;
        }
        this.dialog.dismiss();
        this.activity.finishAffinity();
    }

    public ExitConfirmListener(BackActivity activity2, Dialog dialog2) {
        this.activity = activity2;
        this.dialog = dialog2;
    }
}
