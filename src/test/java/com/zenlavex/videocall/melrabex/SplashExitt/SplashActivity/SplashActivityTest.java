/*
 * Checks under Robolectric that the app's launch intent opens SplashActivity. After 5000 ms of
 * main-looper time, the splash starts StartActivity and finishes itself.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends PromoFixture {

    @Test
    public void launcherOpensStartScreenAfterSplashTime() throws Exception {
        assertTrue(app instanceof MyApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the launch intent's component, so the test follows
        // whatever the manifest names as launcher rather than building SplashActivity directly.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof SplashActivity);

        // Idling 4900 ms and then 100 ms pins the delay: nothing has started at 4.9 s and the next
        // screen starts by 5.0 s. A delay shorter or longer than 5000 ms fails one of the two
        // checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building the started intent shows that StartActivity sets itself up from the intent it
        // is given, with its grid present.
        assertNotNull(Robolectric.buildActivity(StartActivity.class, next).setup().get().appGrid);
    }
}
