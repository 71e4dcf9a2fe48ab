package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that runs the erase screen's applyErase step.
 */
public class EraseApplyClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;

    public EraseApplyClickListener(ImageEraseActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {

        activity.enterAutoMode();
    }
}
