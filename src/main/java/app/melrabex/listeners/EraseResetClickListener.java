package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that forwards to the erase screen's reset step.
 */
public class EraseResetClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseResetClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterPanMode();
    }
}
