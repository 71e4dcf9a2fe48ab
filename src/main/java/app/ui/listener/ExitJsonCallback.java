/*
 * Handles the exit_3 reply. On success it sets loadAttempted, prints the body and status code,
 * saves the body as exit_json, records the time and calls checkElapsedTimeAndLoad. Failures are
 * ignored.
 */
package app.ui.listener;

import app.network.ApiClient;

public class ExitJsonCallback implements ApiClient.ResponseCallback {
    public final ExitFetchTask task;

    public ExitJsonCallback(ExitFetchTask task2) {
        this.task = task2;
    }

    @Override
    public void onFailure(int response, String rs) {
    }

    @Override
    public void onSuccess(int response, String rs) {
        this.task.activity.loadAttempted = true;
        System.out.println("Response-" + rs);
        System.out.println("Code-" + response);
        this.task.activity.preferenceStore.putString("exit_json", rs);
        this.task.activity.saveExitTime();
        this.task.activity.checkElapsedTimeAndLoad();
    }
}
