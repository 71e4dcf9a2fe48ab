package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that puts the erase screen in auto (colour removal) mode.
 */
public class AutoModeClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;

    public AutoModeClickListener(ImageEraseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        activity.enterAutoMode();
    }
}
