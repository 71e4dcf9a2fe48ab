/*
 * Sends a back button click to ActShareImage.onBackPressed, so it takes the same path as the
 * system back key on that screen.
 */
package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ActShareImage;

public class ShareBackListener implements View.OnClickListener {
    public final ActShareImage activity;

    public ShareBackListener(ActShareImage actShareImage) {
        this.activity= actShareImage;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
