package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that puts the erase screen in pan and zoom mode.
 */
public class PanModeClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public PanModeClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterPanMode();
    }
}
