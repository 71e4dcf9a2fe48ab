package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

/**
 * Flips toggleOn on each click. The button's opacity mirrors the state: 0.55 when off, 1.0 when
 * on.
 */
public class EraseToggleListener implements View.OnClickListener {
    public final ImageEraseActivity activity;
    public EraseToggleListener(ImageEraseActivity imageEraseActivity) {
        this.activity=imageEraseActivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.toggleOn) {
            activity.toggleOn = false;
            activity.toggleButton.setAlpha(0.55f);
            // The early return keeps the off path from reaching setToolVisibility.
            return;
        }
        activity.toggleOn = true;
        activity.toggleButton.setAlpha(1.0f);
        activity.setToolVisibility(8);
    }
}
