/*
 * Runnable that requests the main_3/ path plus AppConfig.endpointSuffix through ApiClient. The
 * reply goes to a StartResponseListener, which reaches StartActivity through this task's activity
 * field.
 */
package app.ui.listener;

import app.network.ApiClient;
import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class StartFetchTask implements Runnable {

    public final StartActivity activity;

    public StartFetchTask(StartActivity activity2) {
        this.activity = activity2;
    }

    public void run() {
        ApiClient.request("", "main_3/" + AppConfig.endpointSuffix, false, new StartResponseListener(this));
    }
}
