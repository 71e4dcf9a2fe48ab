/*
 * Handles taps on BackActivity's app grid. It opens the matching entry of BackActivity.appLinks
 * with an ACTION_VIEW intent and stores the parsed Uri in the activity's targetUri.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;

public class ExitItemClickListener implements AdapterView.OnItemClickListener {
    public final BackActivity activity;

    public ExitItemClickListener(BackActivity activity2) {
        this.activity = activity2;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Wraps repeated grid positions back onto the link list, e.g. position 57 with 10 links
        // becomes 7; an empty appLinks makes the modulo throw.
        position = position % BackActivity.appLinks.size();
        this.activity.targetUri = Uri.parse(BackActivity.appLinks.get(position));
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, this.activity.targetUri));
        } catch (ActivityNotFoundException e) {
            // When no installed app handles the link, a toast is shown instead of a crash.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
