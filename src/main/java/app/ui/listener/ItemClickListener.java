/*
 * Opens the link of an app tapped in the start screen's grid with a VIEW intent, and shows a toast
 * instead when no installed app can handle that link.
 */
package app.ui.listener;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class ItemClickListener implements AdapterView.OnItemClickListener {
    public final StartActivity activity;

    public ItemClickListener(StartActivity activity2) {
        this.activity = activity2;
    }

    /**
     * The grid repeats the apps, so the position is wrapped into listAppUrl before its link opens.
     */
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // listAppUrl must hold at least one link, since a remainder by zero throws. For example,
        // with 4 links, position 9 becomes 9 % 4 = 1, the second link.
        position = position % StartActivity.listAppUrl.size();
        // The parsed Uri is kept on the activity as well as used for the intent.
        this.activity.uri = Uri.parse(StartActivity.listAppUrl.get(position));
        try {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, this.activity.uri));
        } catch (ActivityNotFoundException e) {
            // Without this catch, a link that no app can open would end the activity with an
            // exception.
            Toast.makeText(this.activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
