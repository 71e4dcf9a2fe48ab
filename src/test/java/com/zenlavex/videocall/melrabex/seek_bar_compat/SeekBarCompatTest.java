/*
 * Builds a SeekBarCompat from thumb, progress, track and alpha attributes inside a bare Activity.
 * It then checks the thumb, progress-layer and background drawables after the main looper runs the
 * first layout. Colours appear only after that layout, and a second layout keeps the same thumb. A
 * disabled bar turns all three parts grey.
 */
package com.zenlavex.videocall.melrabex.seek_bar_compat;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.view.ViewGroup;

import app.ui.seekbar.DualColorBarDrawable;

import com.zenlavex.videocall.melrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SeekBarCompatTest {

    private SeekBarCompat bar(boolean enabled) {
        // Each bar gets its own activity, so no state carries over between the two tests.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SeekBarCompat bar = new SeekBarCompat(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.thumbColor, "#FF0000")
                .addAttribute(R.attr.progressColor, "#00FF00")
                .addAttribute(R.attr.trackColor, "#0000FF")
                .addAttribute(R.attr.thumbAlpha, "0.5")
                .build());
        bar.setEnabled(enabled);
        activity.setContentView(bar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 90));
        // The thumb is still null before the looper idles, which shows the attributes are applied
        // at layout, not in the constructor.
        assertNull(bar.thumbDrawable);
        shadowOf(getMainLooper()).idle();
        return bar;
    }

    private static void assertColours(SeekBarCompat bar, int thumb, int progress, int track) {
        assertEquals(thumb, ((GradientDrawable) bar.getThumb()).getColor().getDefaultColor());
        // The progress colour sits on the nine-patch inside the progress layer's ScaleDrawable as
        // an SRC_IN filter. The track colour is read from the background's bar paint.
        ScaleDrawable progressLayer = (ScaleDrawable) ((LayerDrawable) bar.getProgressDrawable()).findDrawableByLayerId(android.R.id.progress);
        assertEquals(new PorterDuffColorFilter(progress, PorterDuff.Mode.SRC_IN),
                ((NinePatchDrawable) progressLayer.getDrawable()).getPaint().getColorFilter());
        assertEquals(track, ((DualColorBarDrawable) bar.getBackground()).barPaint.getColor());
    }

    @Test
    public void xmlColoursAreAppliedOnceAfterFirstLayout() {
        SeekBarCompat bar = bar(true);
        assertColours(bar, 0xFFFF0000, 0xFF00FF00, 0xFF0000FF);
        // thumbAlpha 0.5 becomes 127 of 255: 0.5 × 255 = 127.5, truncated.
        assertEquals(127, bar.getThumb().getAlpha());
        assertEquals(30, bar.getThumb().getIntrinsicWidth());

        Drawable thumb = bar.getThumb();
        bar.requestLayout();
        shadowOf(getMainLooper()).idle();
        // The same instance after another layout pass shows the colours are not built a second
        // time.
        assertSame(thumb, bar.getThumb());
    }

    @Test
    public void disabledBarIsAllGrey() {
        // The disabled state replaces every XML colour with 0xFFCCCCCC.
        assertColours(bar(false), 0xFFCCCCCC, 0xFFCCCCCC, 0xFFCCCCCC);
    }
}
