/*
 * Tests the exit screen against PromoFixture's local server. The first open fetches the exit list
 * and caches it with its fetch time, a later open reads the cache without a request, and a grid
 * tap opens the app's market link. The back dialog's No returns to StartActivity, and its Yes
 * finishes without starting anything. The tests also check that ThankYouActivity's OK finishes it
 * and that WebActivity's back kills the process.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Process;

import com.zenlavex.videocall.melrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class BackActivityTest extends PromoFixture {

    BackActivity back() {
        return Robolectric.buildActivity(BackActivity.class).setup().get();
    }

    @Test
    public void exitListIsFetchedThenCachedAndTapOpensApp() throws Exception {
        String answer = list("E0", "E1", "E2");
        answers.put(EXIT, answer);
        BackActivity a = back();
        // The fetch runs off the main thread; waitFor drives the looper until the adapter is set.
        waitFor(() -> a.appGrid.getAdapter() != null);
        assertEquals(answer, prefs().getString("exit_json"));
        assertFalse(prefs().getString("time_of_get_app_EXIT").isEmpty());
        // The assertions show 120 cells built from 3 apps: position p shows app p mod 3, so 4 is
        // E1 and 5 is E2.
        assertEquals(120, a.appGrid.getAdapter().getCount());
        assertEquals("E1", cell(a.appGrid, 4));
        a.appGrid.performItemClick(null, 5, 5);
        assertEquals("market://details?id=E2", shadowOf(app).getNextStartedActivity().getDataString());

        BackActivity again = back();
        assertEquals("E0", cell(again.appGrid, 0));
        // One GET in total shows the second open read the cache.
        assertEquals(1, count("GET " + EXIT));
    }

    @Test
    public void backDialogNoReturnsToStartYesClosesApp() {
        prefs().putString("exit_json", list("E0"));
        // A fetch time of 0 hours ago makes the cached list current for this open.
        prefs().putString("time_of_get_app_EXIT", time(0));
        BackActivity a = back();
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());

        BackActivity b = back();
        b.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(b.isFinishing());
        // Yes starts no other activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void thankYouOkClosesAppAndWebBackEndsIt() {
        ThankYouActivity t = Robolectric.buildActivity(ThankYouActivity.class).setup().get();
        t.findViewById(R.id.ok).performClick();
        assertTrue(t.isFinishing());
        Robolectric.buildActivity(WebActivity.class).setup().get().onBackPressed();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
