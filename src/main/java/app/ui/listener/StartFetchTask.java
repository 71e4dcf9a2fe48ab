package app.ui.listener;

import app.network.ApiClient;
import app.melrabex.core.main.data.config.AppConfig;
import app.util.StringBuilders;

import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.StartActivity;

public class StartFetchTask implements Runnable {

    public final StartActivity activity;

    public StartFetchTask(StartActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Requests "main_3/" plus AppConfig.endpointSuffix. StartResponseListener handles the reply.
     */
    public void run() {
        ApiClient.request("", StringBuilders.of("main_3/").append(AppConfig.endpointSuffix).toString(), false, new StartResponseListener(this));
    }
}
