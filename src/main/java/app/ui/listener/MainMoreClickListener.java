/*
 * Click handler bound to one MainActivity when it is built; it keeps no state of its own beyond
 * that reference.
 */
package app.ui.listener;

import android.view.View;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

/**
 * Forwards the click to MainActivity.openMoreApps.
 */
public class MainMoreClickListener implements View.OnClickListener {
    public final MainActivity activity;

    /**
     * Every click takes this same path, whatever view v was clicked.
     */
    public void onClick(View v) {
        this.activity.openMoreApps();
    }

    public MainMoreClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
