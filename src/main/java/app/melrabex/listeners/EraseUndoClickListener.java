package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that forwards to the erase screen's undo step.
 */
public class EraseUndoClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseUndoClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity= imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterEraseMode();
    }
}
