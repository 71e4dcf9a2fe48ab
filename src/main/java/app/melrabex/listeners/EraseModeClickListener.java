package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Click handler that puts the erase screen in erase mode.
 */
public class EraseModeClickListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseModeClickListener(ImageEraseActivity imageEraseActivity) {
        this.activity= imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.enterEraseMode();
    }
}
