/*
 * Sends a back button click to ActMyCreation.onBackPressed, so it takes the same path as the
 * system back key on that screen.
 */
package app.melrabex.listeners;

import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;

public class MyCreationBackListener implements View.OnClickListener {
    public final ActMyCreation activity;
    public MyCreationBackListener(ActMyCreation actMyCreation) {
        this.activity= actMyCreation;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
