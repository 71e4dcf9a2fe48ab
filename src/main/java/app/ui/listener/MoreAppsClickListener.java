/*
 * Opens an app link with an ACTION_VIEW intent. The link is the entry of StartActivity.listAppUrl
 * at the index from MainActivity.getRandomAdIndex. If no installed app can handle it, a toast
 * appears.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class MoreAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public void onClick(View v) {
        // The index from getRandomAdIndex must fall within StartActivity.listAppUrl.
        Uri uri = Uri.parse(StartActivity.listAppUrl.get(MainActivity.getRandomAdIndex(this.activity)));
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Catching ActivityNotFoundException keeps a missing handler from crashing
            // MainActivity.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public MoreAppsClickListener(MainActivity activity2) {
        this.activity = activity2;
    }
}
