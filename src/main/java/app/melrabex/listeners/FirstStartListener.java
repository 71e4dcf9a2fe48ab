/*
 * Holds the FirstActivity it was built with and forwards every click on its view to that
 * activity's image picking step.
 */
package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

/**
 * Click handler that hands control to FirstActivity.pickImage.
 */
public class FirstStartListener implements View.OnClickListener {
    public final FirstActivity activity;
    public FirstStartListener(FirstActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        activity.pickImage();
    }
}
