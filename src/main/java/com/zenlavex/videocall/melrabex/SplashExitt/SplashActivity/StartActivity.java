/*
 * Shows a full-screen start screen with a start button, an adaptive banner ad and a grid of other
 * apps built from cached JSON. onCreate first sets up a "gm" preference flag and, when online,
 * starts AppLaunchTask once. checkSplashTimeAndLoad then picks the cached data through
 * loadSplashData, or a background fetch through fetchSplashData, based on how old the stored
 * timestamp is. loadSplashData parses "splash1_json" into four public static parallel lists,
 * builds an AppListAdapter from them and attaches it on the UI thread. Back presses go to
 * BackActivity unless there is no exit JSON and no network, in which case a second press within
 * two seconds exits.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.ui.listener.BackDelayRunnable;
import app.ui.listener.ItemClickListener;
import app.ui.listener.SetStartAdapterTask;
import app.ui.listener.StartFetchTask;
import app.ui.listener.StartMainClickListener;
import app.ui.adapter.AppListAdapter;
import app.melrabex.core.main.data.config.AppConfig;
import com.app.splash.exit.core.util.AppLaunchTask;
import com.app.splash.exit.core.util.PrefsManager;

import com.zenlavex.videocall.melrabex.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    /**
     * The four lists are filled together by loadSplashData, so index i in each refers to the same
     * app entry; they are cleared and refilled on each load of a non-empty data array.
     */
    public static ArrayList<String> bannerLink = new ArrayList<>();
    public static ArrayList<String> listAppIcons = new ArrayList<>();
    public static ArrayList<String> listAppName = new ArrayList<>();
    public static ArrayList<String> listAppUrl = new ArrayList<>();
    /**
     * Points to the preferences file named after the package and is reassigned on every onCreate;
     * the static editor is reassigned when "gm" is set to "1".
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    /**
     * Holds the cached JSON strings and the fetch time; it is assigned in onCreate, and
     * onBackPressed and the splash loading both read from it.
     */
    public PrefsManager dataStore;

    public ImageView start;
    public AdView mAdView;
    /**
     * Set by the first offline back press; BackDelayRunnable is posted to run 2000 ms later.
     */
    public boolean doubleBackToExitPressedOnce = false;
    public FrameLayout adContainerView;

    public GridView appGrid;

    /**
     * The "gm" preference value: empty before the first run, "0" after first setup, and "1" once
     * AppLaunchTask has been started.
     */
    public String gmState;
    public int gg = 0;
    /**
     * Whole hours since the cached splash data was saved, as computed by checkSplashTimeAndLoad;
     * it is 0 when the stored time cannot be parsed.
     */
    public int hours = 0;
    public Uri uri;

    @Override
    public void onBackPressed() {
        // The double-press exit applies only when there is no cached exit JSON and no network; in
        // every other case BackActivity takes over and this activity finishes.
        if (TextUtils.isEmpty(dataStore.getString("exit_json")) && !isNetworkAvailable()) {
            if (doubleBackToExitPressedOnce) {
                ExitHelper.exit();
            } else {
                doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new BackDelayRunnable(this), 2000);
            }
        } else {
            startActivity(new Intent(this, BackActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_start);
        // Remove notification bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        preferences = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        gmState = preferences.getString("gm", "");
        if (gg == 0) {
            // On the first run "gm" is seeded with "0" and committed synchronously, so the re-read
            // on the next line already sees it.
            if (gmState.equals("")) {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("gm", "0");
                editor.commit();
                gmState = preferences.getString("gm", "");
            }
        }
        // If execute throws, the flag is never set to "1" and the exception is swallowed, so
        // AppLaunchTask is tried again on a later online launch.
        if (isNetworkAvailable()) {
            try {
                if (gmState.equals("0")) {
                    new AppLaunchTask(getApplicationContext()).execute(getString(R.string.app_name));
                    editor = preferences.edit();
                    editor.putString("gm", "1");
                    editor.commit();
                }
            } catch (Exception e) {
            }
        }
        // This must be assigned before checkSplashTimeAndLoad runs, because that method and
        // loadSplashData read from it.
        dataStore = PrefsManager.getInstance(this);

        appGrid = (GridView) findViewById(R.id.grid_More_Apps);
        start = (ImageView) findViewById(R.id.t_start);

        // Start Btn Click
        start.setOnClickListener(new StartMainClickListener(this));


        adContainerView = (FrameLayout) findViewById(R.id.ad_view_container);
        mAdView = new AdView(StartActivity.this);
        mAdView.setAdUnitId(getString(R.string.adaptive_banner_ad_unit_id));
        adContainerView.addView(mAdView);
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a.a("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = builder.build();

        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the screen width from pixels to density-independent units, which the adaptive
        // size call expects; for example, 1080 px at density 2.625 gives 411.
        int adWidth = (int) (widthPixels / density);
        // Step 3 - Get adaptive ad size and pass it to the AdView.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(StartActivity.this, adWidth);
        mAdView.setAdSize(adSize);
        // Step 4 - Start loading the ad in the background.
        mAdView.loadAd(adRequest);

        // This needs appGrid and dataStore, because loadSplashData sets the grid's item listener.
        checkSplashTimeAndLoad();

        // Storage permissions are requested at runtime only on API 23+; the permissions list
        // collects each one not yet granted, and request code 123 tags the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionsNeeded = new ArrayList<String>();
            List<String> permissions = new ArrayList<String>();

            if (!addPermissionIfMissing(permissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            if (!addPermissionIfMissing(permissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionsNeeded.add("Read Storage");
            }
            if (!permissions.isEmpty()) {
                String[] requested = permissions.toArray(new String[permissions.size()]);
                requestPermissions(requested, 123);
            }
        }
    }

    @SuppressLint("WrongConstant")
    public final boolean addPermissionIfMissing(List<String> permissions, String permission) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(permission) != PackageManager
                .PERMISSION_GRANTED) {
            permissions.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated here.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void fetchSplashData() {

        // The fetch runs on a new thread off the main thread, and StartFetchTask receives this
        // activity.
        Thread thread = new Thread(new StartFetchTask(StartActivity.this));
        thread.start();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means offline; isConnectedOrConnecting also counts a connection
        // that is still being set up.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    /**
     * Milliseconds between now and the stored splash time, left in the field after
     * checkSplashTimeAndLoad.
     */
    public long diffInMillisec = 0;

    public void checkSplashTimeAndLoad() {
        Calendar c = Calendar.getInstance();
        // This pattern must match the one in saveSplashTime, or parsing the stored time fails.
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String formattedDate = df.format(c.getTime());

        Date currentDate = null, oldDate = null;

        String oldTime = dataStore.getString("time_of_get_app_splash");

        try {
            // Formatting and then parsing the current time drops the milliseconds, so both dates
            // have second precision.
            currentDate = df.parse(formattedDate);
            // If the stored time is absent or unparsable, the catch sets hours to 0, which counts
            // as fresh and leads to loadSplashData.
            oldDate = df.parse(oldTime);

            diffInMillisec = currentDate.getTime() - oldDate.getTime();
            // Integer division truncates: 5 h 59 min is 21,540,000 ms, and 21,540,000 / 3,600,000
            // gives 5, which is still inside the 6-hour window.
            hours = (int) (diffInMillisec / (1000 * 60 * 60));
        } catch (Exception e) {
            e.printStackTrace();
            hours = 0;
        }

        // Use the cached data if it is less than 6 hours old or there is no network
        if ((hours >= 0 && hours < 6) || !isNetworkAvailable()) {
            loadSplashData();
        } else {
            fetchSplashData();
        }
    }

    /**
     * Records the current time in the format that checkSplashTimeAndLoad parses.
     */
    public void saveSplashTime() {
        SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");

        Calendar c = Calendar.getInstance();
        String formattedDate = df.format(c.getTime());
        dataStore.putString("time_of_get_app_splash", formattedDate);
    }

    /**
     * Once true, an empty data array no longer triggers another fetch; this method only reads it.
     */
    public boolean fetched = false;

    /**
     * Reads the cached "splash1_json". If the string is empty it always fetches; if the data array
     * is empty it fetches only while fetched is false.
     */
    public final void loadSplashData() {
        String splashJson = dataStore.getString("splash1_json");
        if (!TextUtils.isEmpty(splashJson)) {
            try {
                JSONObject jsonObject = new JSONObject(splashJson);

                // optString returns "" for a missing key, so the AppConfig links are overwritten
                // only by non-empty values and otherwise keep their previous ones.
                if (!(jsonObject.optString("ac_link") == null || TextUtils.isEmpty(jsonObject.optString("ac_link")))) {
                    AppConfig.acLink = jsonObject.optString("ac_link");
                }
                if (!(jsonObject.optString("privacy_link") == null || TextUtils.isEmpty(jsonObject.optString("privacy_link")))) {
                    AppConfig.privacyLink = jsonObject.optString("privacy_link");
                }

                // getJSONArray throws JSONException if "data" is missing or is not an array; the
                // catch logs it and leaves the lists unchanged.
                JSONArray appsData = jsonObject.getJSONArray("data");
                if (appsData.length() != 0) {
                    JSONObject data;
                    // The lists are cleared only after a non-empty array is seen, so an empty
                    // response keeps the previous entries.
                    listAppIcons.clear();
                    listAppName.clear();
                    listAppUrl.clear();
                    bannerLink.clear();
                    for (int j = 0; j < appsData.length(); j++) {
                        data = appsData.getJSONObject(j);
                        // Each field is required: getString throws on a missing key, which ends
                        // the loop with the lists partly filled and no adapter set.
                        String application_name = data.getString("application_name");
                        String application_link = data.getString("application_link");
                        String icon = data.getString("icon");
                        String banner = data.getString("banner");

                        System.out.println("photo_name -" + application_name);
                        System.out.println("photo_link -" + application_link);
                        System.out.println("photo_icon -" + icon);

                        // Icon and banner are file names appended to the image base URL, AppConfig.imageUrl.
                        listAppIcons.add(AppConfig.imageUrl + icon);
                        listAppName.add(application_name);
                        listAppUrl.add(application_link);
                        bannerLink.add(AppConfig.imageUrl + banner);
                    }
                    // The adapter gets the URL, icon and name lists; bannerLink is not passed to
                    // it.
                    AppListAdapter adapter = new AppListAdapter(StartActivity.this, listAppUrl, listAppIcons, listAppName);
                    // runOnUiThread runs the task at once when already on the UI thread and posts
                    // it otherwise, so this works from either thread.
                    runOnUiThread(new SetStartAdapterTask(StartActivity.this, adapter));

                } else if (!fetched) {
                    fetchSplashData();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            fetchSplashData();
        }

        // The item listener is set on every path, including fetch branches and parse failures.
        appGrid.setOnItemClickListener(new ItemClickListener(StartActivity.this));
    }
}
