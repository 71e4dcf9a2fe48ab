/*
 * Exports the edited image for sharing. It hides editing handles, captures and trims the main
 * frame into AppConfig.resultBitmap, and saves it. It then opens the share screen, restores the
 * handles and asks for an interstitial if one has loaded.
 */
package app.melrabex.listeners;

import android.content.Intent;
import android.view.View;

import app.adapter.StickerView;
import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.Activty.ActShareImage;
import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class ImageEditShareListener implements View.OnClickListener {
    public final ImageEditActivity activity;

    public ImageEditShareListener(ImageEditActivity imageEditActivity) {
        this.activity= imageEditActivity;
    }

    @Override
    public void onClick(View view) {
        // Controls and edit frames are turned off first so they are not drawn into the capture
        // below.
        activity.stickerView.hideControls();
        if (ImageEditActivity.getActiveView(activity) != null) {
            ImageEditActivity.getActiveView(activity).setInEdit(false);
        }
        StickerView sharedView = ImageEditActivity.sharedView;
        if (sharedView != null) {
            sharedView.setInEdit(false);
        }
        // The trimmed capture is stored in the static AppConfig.resultBitmap and saved before the
        // share screen is started.
        AppConfig.resultBitmap = ImageEditActivity.trimBitmap(ImageEditActivity.captureMainFrame(activity));
        ImageEditActivity.saveBitmap(activity, AppConfig.resultBitmap);
        activity.startActivity(new Intent(activity, ActShareImage.class));
        // Controls come back right after startActivity, which returns without waiting for the
        // share screen.
        activity.stickerView.showControls();
        ImageEditActivity.showInterstitialIfLoaded(activity);
    }
}
