/*
 * Runnable that attaches a ready BackAppAdapter to BackActivity's appGrid. setAdapter changes a
 * view, so run() must execute on the UI thread.
 */
package app.ui.listener;

import app.ui.adapter.BackAppAdapter;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;

public class SetBackAdapterTask implements Runnable {
    public final BackActivity activity;
    public final BackAppAdapter adapter;

    public void run() {
        this.activity.appGrid.setAdapter(this.adapter);
    }

    public SetBackAdapterTask(BackActivity activity2, BackAppAdapter customBackAdapter) {
        this.activity = activity2;
        this.adapter = customBackAdapter;
    }
}
