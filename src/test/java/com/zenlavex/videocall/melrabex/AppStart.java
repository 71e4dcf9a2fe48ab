/*
 * Starts the app from its launcher intent under Robolectric and prints what each screen shows; it
 * asserts nothing. Each loop step builds the activity for any newly started explicit intent and
 * walks its decor view for texts. It prints the screen whenever that text changes, then advances
 * the main looper by 100 ms. It stops after 80 unchanged steps or once its millisecond counter
 * reaches 60000.
 */
package com.zenlavex.videocall.melrabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, not a test of the suite: starts the manifest's launcher activity as Android does,
 * follows each activity started, and prints each screen with its texts until 8 s pass unchanged.
 * stubs/promo/start.sh runs it against the promo server's stand-in (-Dpromo.server=<its URL>).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + " created");
        // The launcher intent enters the loop as if it were the next started activity.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        String shown = null;
        // quiet counts consecutive steps with unchanged text, so 80 steps at 100 ms give the 8 s;
        // ms caps the run at 600 steps.
        for (int quiet = 0, ms = 0; quiet < 80 && ms < 60000; ms += 100) {
            // An intent with no component, such as a market link, is only printed, and the current
            // screen stays.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== Started, not a screen of the app: " + intent);
            } else if (intent != null) {
                screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // Clearing shown forces a new screen to print even if its texts match the previous
                // one.
                shown = null;
            }
            List<String> texts = new ArrayList<>();
            texts(screen.getWindow().getDecorView(), texts);
            String now = String.join("\n", texts);
            // Equal text adds one to quiet; any change resets it to 0, which triggers the print
            // below.
            quiet = now.equals(shown) ? quiet + 1 : 0;
            if (quiet == 0) {
                // "(updated)" marks a reprint of the same activity after its text changed.
                System.out.println("== Screen " + screen.getClass().getSimpleName() + (shown == null ? "" : " (updated)") + "\n" + now);
                shown = now;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Real sleep gives background fetch threads time to post their results before the next
            // idle.
            Thread.sleep(30);
            // Robolectric records started activities on the application; null means nothing new
            // started.
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** Shown TextViews' texts, clickable views' descriptions, and a grid's items up to the first repeat. */
    static void texts(View v, List<String> out) {
        // A view that is not VISIBLE is skipped along with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with text is listed as text even if it is clickable.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add("   text: " + ((TextView) v).getText());
        } else if (v.isClickable() && v.getContentDescription() != null) {
            out.add("   button: " + v.getContentDescription());
        }
        // Grids are read through their adapter, not their laid-out children, and cells stop at the
        // first repeat, so a grid of 120 cells built from 3 apps prints 3.
        if (v instanceof GridView && ((GridView) v).getAdapter() != null) {
            GridView grid = (GridView) v;
            List<String> items = new ArrayList<>();
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                List<String> item = new ArrayList<>();
                texts(grid.getAdapter().getView(i, null, grid), item);
                // Each cell's texts are joined by commas without the "   text: " prefix, for
                // example [E0].
                String cell = "[" + String.join(",", item).replace("   text: ", "") + "]";
                if (items.contains(cell)) {
                    break;
                }
                items.add(cell);
            }
            out.add("   grid of " + grid.getAdapter().getCount() + " cells, repeating " + String.join(" ", items));
        } else if (v instanceof ViewGroup && !(v instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
