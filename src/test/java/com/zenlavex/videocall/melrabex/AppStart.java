package com.zenlavex.videocall.melrabex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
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
 * The app's start (not a test of the suite): starts the manifest's launcher activity as Android does,
 * follows every activity it starts, and prints each screen with its texts until nothing changes for 8 s.
 * bash stubs/promo/start.sh runs it against the promo server's stand-in (-Dpromo.server=<its URL>).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        say("Application " + app.getClass().getName() + " created");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        String shown = null;
        for (int quiet = 0, ms = 0; quiet < 80 && ms < 60000; ms += 100) {
            if (intent != null) {
                if (intent.getComponent() == null) {
                    say("== Opens outside the app: " + intent);
                } else {
                    Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                    screen = Robolectric.buildActivity(c, intent).setup().get();
                    shown = null;
                }
            }
            List<String> texts = new ArrayList<>();
            if (screen != null) {
                texts(screen.getWindow().getDecorView(), texts);
            }
            String now = String.join("\n", texts);
            if (screen != null && !now.equals(shown)) {
                say("== Screen " + screen.getClass().getSimpleName() + (shown == null ? "" : " (updated)"));
                say(now.isEmpty() ? "   (no texts)" : now);
                shown = now;
                quiet = 0;
            } else {
                quiet++;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    /** The texts of the shown TextViews, the descriptions of unnamed buttons, and a grid's distinct items. */
    static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add("   text: " + ((TextView) v).getText());
        } else if (v.isClickable() && v.getContentDescription() != null) {
            out.add("   button: " + v.getContentDescription());
        }
        if (v instanceof GridView && ((GridView) v).getAdapter() != null) {
            GridView grid = (GridView) v;
            Adapter adapter = grid.getAdapter();
            List<String> items = new ArrayList<>();
            for (int i = 0; i < adapter.getCount(); i++) {
                List<String> item = new ArrayList<>();
                texts(adapter.getView(i, null, grid), item);
                String cell = String.join(" /", item).replace("   text: ", " ");
                if (items.contains(cell)) {
                    break;
                }
                items.add(cell);
            }
            out.add("   grid (" + adapter.getCount() + " cells, repeating):" + String.join(" |", items));
        } else if (v instanceof ViewGroup && !(v instanceof GridView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    static void say(String line) {
        System.out.println(line);
    }
}
