package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that puts the erase screen in restore mode.
 */
public class RestoreModeClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public RestoreModeClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterRestoreMode();
    }
}
