/*
 * Exit screen that shows a grid of promoted apps and asks for confirmation when back is pressed.
 * onCreate sets up an interstitial and then calls checkElapsedTimeAndLoad. That method uses the
 * JSON list cached in PrefsManager if it is recent or the device is offline, and otherwise starts
 * ExitFetchTask on a new thread. populateAppGrid parses the cached JSON into three static parallel
 * lists and posts an adapter over them to the UI thread. MainActivity reads the same "exit_json"
 * key to decide whether to open this screen.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import app.melrabex.core.main.data.config.AppConfig;
import app.ui.adapter.BackAppAdapter;
import app.ui.listener.BackAdListener;
import app.ui.listener.DialogCancelListener;
import app.ui.listener.ExitConfirmListener;
import app.ui.listener.ExitFetchTask;
import app.ui.listener.ExitItemClickListener;
import app.ui.listener.SetBackAdapterTask;
import com.app.splash.exit.core.util.PrefsManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.zenlavex.videocall.melrabex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackActivity extends Activity {
    /**
     * Parallel lists filled by populateAppGrid, where index i in imageUrls, appLinks and appNames
     * describes the same app. Because they are static they outlive the activity, and they are
     * cleared only when a non-empty array is parsed.
     */
    public static ArrayList<String> imageUrls = new ArrayList();
    public static ArrayList<String> appLinks = new ArrayList();
    public static ArrayList<String> appNames = new ArrayList();
    public GridView appGrid;
    /**
     * When true, an empty cached data array does not start another fetch.
     */
    public boolean loadAttempted = false;
    public InterstitialAd interstitialAd;
    public PrefsManager preferenceStore;
    /**
     * Whole hours since the stored fetch time, or 0 when that time cannot be parsed.
     */
    public int hoursSinceExit;

    public Uri targetUri;

    public static void loadInterstitialAd(BackActivity context) {
        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        context.interstitialAd.a.a(adRequestInterstitial.a);
    }

    /**
     * A call made before the ad has loaded does nothing.
     */
    public static void showInterstitialAd(BackActivity context) {
        if (context.interstitialAd != null && context.interstitialAd.isLoaded())
            context.interstitialAd.a.c();

    }

    public static InterstitialAd getInterstitialAd(BackActivity context) {
        return context.interstitialAd;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_back);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new BackAdListener(BackActivity.this));
        interstitialAd.a.a(new AdRequest.Builder().build().a);
        // The prefs store and the grid must be assigned before checkElapsedTimeAndLoad runs,
        // because it reads the store and, through populateAppGrid, sets the grid's click listener.
        this.preferenceStore = PrefsManager.getInstance(this);
        this.appGrid = (GridView) findViewById(R.id.gvAppList);
        checkElapsedTimeAndLoad();


    }

    public final void fetchAppsInBackground() {
        // Each call starts a separate thread that runs ExitFetchTask with this activity.
        new Thread(new ExitFetchTask(this)).start();
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public void checkElapsedTimeAndLoad() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentDate = dateFormat.format(calendar.getTime());
        String startingDate = this.preferenceStore.getString("time_of_get_app_EXIT");
        try {
            // If the key was never written or holds text in another format, parse throws and the
            // catch below treats the age as 0 hours.
            Date startingDateObj = dateFormat.parse(startingDate);
            // Integer division drops the partial hour.
            this.hoursSinceExit = (int) ((dateFormat.parse(currentDate).getTime() - startingDateObj.getTime()) / DateUtils.HOUR_IN_MILLIS);
        } catch (Exception e) {
            e.printStackTrace();
            this.hoursSinceExit = 0;
        }
        // use the cached list within 6 hours of the last fetch or when offline
        if ((hoursSinceExit >= 0 && hoursSinceExit < 6) || !isNetworkAvailable()) {
            populateAppGrid();
        } else {
            fetchAppsInBackground();
        }
    }

    public void saveExitTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Must use the same pattern as checkElapsedTimeAndLoad; otherwise later parses fail and
        // the age falls back to 0.
        this.preferenceStore.putString("time_of_get_app_EXIT", dateFormat.format(Calendar.getInstance().getTime()));
    }

    public final void populateAppGrid() {
        String responseString = preferenceStore.getString("exit_json");
        if (!TextUtils.isEmpty(responseString)) {
           try {
                JSONArray appsList = new JSONObject(responseString).getJSONArray("data");
                if (appsList.length() > 0) {
                    // The lists are cleared only after the new array is known to be non-empty, so
                    // an empty response keeps the previous entries.
                    imageUrls.clear();
                    appNames.clear();
                    appLinks.clear();
                    for (int i = 0; i < appsList.length(); i++) {
                        JSONObject appItem = appsList.getJSONObject(i);
                        // getString throws if any of the three keys is missing. That ends the loop
                        // with the lists partly filled and no adapter set.
                        String name = appItem.getString("application_name");
                        String link = appItem.getString("application_link");
                        String img = appItem.getString("icon");
                        System.out.println("photo_name -" +name);
                        System.out.println("photo_link -"+link);
                        System.out.println("photo_icon -"+img);

                        // Each icon value is joined to AppConfig.imageUrl to form its entry in
                        // imageUrls.
                        imageUrls.add(AppConfig.imageUrl + img);
                        appNames.add(name);
                        appLinks.add(link);
                    }
                    BackAppAdapter adapter = new BackAppAdapter(BackActivity.this, appLinks, imageUrls, appNames);
                    // runOnUiThread lets this method be called from a background thread while the
                    // adapter is still attached on the main thread.
                    runOnUiThread(new SetBackAdapterTask(this, adapter));
                }else if (!loadAttempted){
                    fetchAppsInBackground();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchAppsInBackground();
        }
        // Set on every path, including after a parse error or when a fetch was started instead.
        appGrid.setOnItemClickListener(new ExitItemClickListener(this));


    }


    @Override
    public void onBackPressed() {

        // Back never calls super here. Leaving depends on the listeners on the dialog's buttons,
        // while a touch outside only cancels the dialog.
        final Dialog exit_dialog = new Dialog(this, R.style.MyDialog);
        exit_dialog.setCanceledOnTouchOutside(true);
        exit_dialog.setContentView(R.layout.backdlg);
        exit_dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        ImageView btn_no = (ImageView) exit_dialog.findViewById(R.id.btn_no);
        ImageView btn_yes = (ImageView) exit_dialog.findViewById(R.id.btn_yes);
        btn_no.setOnClickListener(new DialogCancelListener(this, exit_dialog));
        btn_yes.setOnClickListener(new ExitConfirmListener(this, exit_dialog));

        exit_dialog.show();
    }



}
