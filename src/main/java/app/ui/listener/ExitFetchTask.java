/*
 * Runnable that requests the exit_3/ path plus AppConfig.endpointSuffix through ApiClient. The
 * reply goes to an ExitJsonCallback, which reaches BackActivity through this task's activity
 * field.
 */
package app.ui.listener;

import app.network.ApiClient;
import app.melrabex.core.main.data.config.AppConfig;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.BackActivity;

public class ExitFetchTask implements Runnable {

    public final BackActivity activity;

    public ExitFetchTask(BackActivity activity2) {
        this.activity = activity2;
    }

    public void run() {
        ApiClient.request("", "exit_3/" + AppConfig.endpointSuffix, false, new ExitJsonCallback(this));
    }
}
