/*
 * Exercises StartActivity and MainActivity against the fixture's prepared server replies, shared
 * preferences and network switch. The tests cover fetching and caching the app list under a
 * six-hour age rule, the grid it fills and where a tap leads, the start button and its permission
 * request, back-press handling by network state and cached exit list, and a launch report sent
 * once. Preferences written by one activity are read by the next one built in the same test, so
 * the order of steps matters.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.widget.ImageView;

import app.melrabex.core.main.data.config.AppConfig;
import com.zenlavex.videocall.melrabex.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest extends PromoFixture {

    /**
     * Runs the full create, start and resume lifecycle; each call is a new instance that reads the
     * preferences as they stand then.
     */
    StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    @Test
    public void fetchesListThenShowsCacheAndOpensTappedApp() throws Exception {
        String answer = list("Alpha", "Beta", "Gamma");
        answers.put(MAIN, answer);
        StartActivity a = start();
        // The fetch finishes off the main thread, so the test polls for the adapter rather than
        // asserting at once.
        waitFor(() -> a.appGrid.getAdapter() != null);
        assertEquals(answer, prefs().getString("splash1_json"));
        assertFalse(prefs().getString("time_of_get_app_splash").isEmpty());
        // Three apps fill 120 cells. The sampled cells below (0, 4, 5, 60) pin which app each
        // position shows.
        assertEquals(120, a.appGrid.getAdapter().getCount());
        assertEquals("Alpha Beta", cell(a.appGrid, 0) + " " + cell(a.appGrid, 4));
        ImageView icon = a.appGrid.getAdapter().getView(4, null, a.appGrid).findViewById(R.id.imglogo);
        waitFor(() -> shows(icon, "Beta.png"));
        // The fetch also sets these static AppConfig links, so other screens read them from shared
        // state.
        assertEquals("market://more?id=3", AppConfig.acLink);
        assertEquals("http://privacy.test/3", AppConfig.privacyLink);

        a.appGrid.performItemClick(null, 7, 7);
        assertEquals("market://details?id=Beta", shadowOf(app).getNextStartedActivity().getDataString());

        // Within 6 hours, and offline, the cache shows without a fetch.
        assertEquals("Gamma", cell(start().appGrid, 5));
        network(false);
        prefs().putString("time_of_get_app_splash", time(30));
        StartActivity offline = start();
        assertEquals("Alpha", cell(offline.appGrid, 60));
        // A single GET means neither the in-window start nor the offline start fetched again; both
        // showed the saved list.
        assertEquals(1, count("GET " + MAIN));

        // With activity checking on, starting an intent that nothing handles throws, so the tap
        // has to fall back to the toast below.
        shadowOf(app).checkActivities(true);
        offline.appGrid.performItemClick(null, 2, 2);
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListIsFetchedOnce() throws Exception {
        answers.put(MAIN, list());
        StartActivity a = start();
        waitFor(() -> list().equals(prefs().getString("splash1_json")));
        // The 300 ms pause gives any second fetch time to show up before the count is checked. An
        // empty list is saved but leaves the grid without an adapter.
        Thread.sleep(300);
        assertEquals(1, count("GET " + MAIN));
        assertNull(a.appGrid.getAdapter());
    }

    @Test
    public void cacheIsFetchedAgainFromSixHoursOld() throws Exception {
        answers.put(MAIN, list("New"));
        prefs().putString("splash1_json", list("Old"));
        // A cache 5.99 hours old is shown with no fetch; at exactly 6 hours a fetch replaces it,
        // so the stale boundary is inclusive.
        prefs().putString("time_of_get_app_splash", time(5.99));
        StartActivity a = start();
        assertEquals("Old", cell(a.appGrid, 0));
        prefs().putString("time_of_get_app_splash", time(6));
        StartActivity b = start();
        waitFor(() -> b.appGrid.getAdapter() != null);
        assertEquals("New", cell(b.appGrid, 0));
        assertEquals(1, count("GET " + MAIN));
    }

    @Test
    public void startButtonOpensHomeAndStoragePermissionsAreAsked() {
        StartActivity a = start();
        a.findViewById(R.id.t_start).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The start button's intent carries AdShow=true, and the same press asks for both storage
        // permissions with request code 123.
        assertTrue(home.getBooleanExtra("AdShow", false));
        assertEquals(123, shadowOf(a).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
    }

    @Test
    public void backOpensExitScreenOrExitsOnSecondPressWithin2s() {
        // The same back-press rules are checked on both screens.
        for (Class<? extends Activity> screen : Arrays.asList(StartActivity.class, MainActivity.class)) {
            // Online, or offline with "exit_json" cached: the exit screen.
            network(true);
            // With the network on, even an empty cached exit list leads to the exit screen.
            // Offline, a non-empty cached list is enough.
            prefs().putString("exit_json", "");
            Activity a = Robolectric.buildActivity(screen).setup().get();
            a.onBackPressed();
            assertEquals(BackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            assertTrue(a.isFinishing());
            network(false);
            prefs().putString("exit_json", list("X"));
            Robolectric.buildActivity(screen).setup().get().onBackPressed();
            assertEquals(BackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            // Offline, nothing cached: a second press within 2 s ends the app.
            prefs().putString("exit_json", "");
            Activity c = Robolectric.buildActivity(screen).setup().get();
            c.onBackPressed();
            assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
            // A press 2000 ms after the first counts as a new first press (a second toast, no
            // kill). Only the immediate third press ends the process.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            c.onBackPressed();
            assertFalse(ShadowProcess.wasKilled(Process.myPid()));
            assertEquals(2, ShadowToast.shownToastCount());
            c.onBackPressed();
            assertTrue(ShadowProcess.wasKilled(Process.myPid()));
            // Killed-process and toast records are static and would leak into the next screen's
            // pass without these resets.
            ShadowProcess.clearKilledProcesses();
            ShadowToast.reset();
        }
    }

    @Test
    public void launchIsReportedOnceOnFirstStartWithNetwork() throws Exception {
        network(false);
        start();
        // An offline first start stores "gm" as "0" in the package-named preferences and posts
        // nothing.
        assertEquals("0", app.getSharedPreferences(app.getPackageName(), 0).getString("gm", ""));
        network(true);
        start();
        waitFor(() -> count("POST launch_3/" + AppConfig.endpointSuffix + " app_name=Melrabex") == 1);
        start();
        Thread.sleep(300);
        // Only the first online start posts the launch report; the later start posts nothing, and
        // "POST " matches every post.
        assertEquals(1, count("POST "));
    }
}
