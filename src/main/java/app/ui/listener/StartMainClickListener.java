/*
 * Click handler that opens MainActivity from StartActivity with the boolean extra AdShow set to
 * true. StartActivity is not finished, so it stays on the back stack beneath MainActivity.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class StartMainClickListener implements View.OnClickListener {
    public final StartActivity activity;

    public void onClick(View v) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class).putExtra("AdShow", true));
    }

    public StartMainClickListener(StartActivity activity2) {
        this.activity = activity2;
    }
}
