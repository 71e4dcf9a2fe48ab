package app.ui.listener;

import app.ui.adapter.AppListAdapter;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

/**
 * Runnable that attaches a ready AppListAdapter to StartActivity's appGrid; because it changes a
 * view, run() must execute on the UI thread.
 */
public class SetStartAdapterTask implements Runnable {
    public final StartActivity activity;
    public final AppListAdapter adapter;

    public void run() {
        this.activity.appGrid.setAdapter(this.adapter);
    }

    public SetStartAdapterTask(StartActivity activity2, AppListAdapter customAdapter) {
        this.activity = activity2;
        this.adapter = customAdapter;
    }
}
