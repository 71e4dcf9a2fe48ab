package com.app.splash.exit.core.util;

import android.content.Context;
import android.os.AsyncTask;

import app.melrabex.core.main.data.config.AppConfig;
import app.network.ApiClient;

import java.net.URLEncoder;

/**
 * Tells the promo server about the app's first start with a network: a POST of
 * "app_name=<name>" to "launch_3/" plus AppConfig.endpointSuffix. The answer is not used.
 */
public class AppLaunchTask extends AsyncTask<String, Void, Void> {

    public AppLaunchTask(Context context) {
    }

    @Override
    protected Void doInBackground(String... appName) {
        try {
            ApiClient.request("app_name=" + URLEncoder.encode(appName[0], "UTF-8"),
                    "launch_3/" + AppConfig.endpointSuffix, true,
                    new ApiClient.ResponseCallback() {
                        public void onSuccess(int response, String rs) {
                        }

                        public void onFailure(int response, String rs) {
                        }
                    });
        } catch (java.io.UnsupportedEncodingException e) {
        }
        return null;
    }
}
