/*
 * Handles the main_3 reply. On success it sets fetched, prints the body and code, saves the body
 * as splash1_json in dataStore, then calls saveSplashTime and checkSplashTimeAndLoad. Failures are
 * ignored.
 */
package app.ui.listener;

import app.network.ApiClient;

public class StartResponseListener implements ApiClient.ResponseCallback {
    public final StartFetchTask task;

    @Override
    public void onFailure(int response, String rs) {
    }

    public StartResponseListener(StartFetchTask task2) {
        this.task = task2;
    }

    @Override
    public void onSuccess(int response, String rs) {
        this.task.activity.fetched = true;
        System.out.println("Response-" + rs);
        System.out.println("Code-" + response);
        this.task.activity.dataStore.putString("splash1_json", rs);
        this.task.activity.saveSplashTime();
        this.task.activity.checkSplashTimeAndLoad();
    }
}
