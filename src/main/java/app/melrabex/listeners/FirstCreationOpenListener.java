/*
 * Opens the saved creations screen from FirstActivity and then tells the activity that the screen
 * was opened.
 */
package app.melrabex.listeners;

import android.content.Intent;
import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

public class FirstCreationOpenListener implements View.OnClickListener {
    public final FirstActivity activity;
    public FirstCreationOpenListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, ActMyCreation.class);
        activity.startActivity(intent);
        // startActivity only queues the launch, so onCreationOpened runs before the new screen
        // appears.
        FirstActivity.onCreationOpened(activity);
    }
}
