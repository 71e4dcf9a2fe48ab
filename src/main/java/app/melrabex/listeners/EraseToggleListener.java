package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Flips softEdgeEnabled on each click. The button's opacity mirrors the state: 0.55 when off,
 * 1.0 when on.
 */
public class EraseToggleListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseToggleListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.softEdgeEnabled) {
            activity.softEdgeEnabled = false;
            activity.softEdgeButton.setAlpha(0.55f);
            // The early return keeps the off path from reaching updateToolIcons.
            return;
        }
        activity.softEdgeEnabled = true;
        activity.softEdgeButton.setAlpha(1.0f);
        activity.updateToolIcons(8);
    }
}
