package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that switches the erase screen to its erase tool.
 */
public class EraseToolClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;

    public EraseToolClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity = imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        activity.enterLassoMode();
    }
}
