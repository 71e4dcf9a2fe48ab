package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that puts the erase screen in lasso mode.
 */
public class LassoModeClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;

    public LassoModeClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity = imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enterLassoMode();
    }
}
