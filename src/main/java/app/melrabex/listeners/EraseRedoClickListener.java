package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that forwards to the erase screen's redo step.
 */
public class EraseRedoClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseRedoClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterRestoreMode();
    }
}
