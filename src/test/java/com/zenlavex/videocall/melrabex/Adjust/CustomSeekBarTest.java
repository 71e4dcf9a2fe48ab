/*
 * Checks how CustomSeekBar paints its track. The band from the middle to the progress point uses
 * the accent colour above 50 and the primary colour below it, and the rest of the track is grey.
 * One bar laid out 300 × 30 is drawn into fresh bitmaps with native graphics so single pixels can
 * be read.
 */
package com.zenlavex.videocall.melrabex.Adjust;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.zenlavex.videocall.melrabex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSeekBarTest {

    /**
     * The bar is reused across calls, so each bitmap shows only the latest progress on a blank
     * background.
     */
    private static Bitmap draw(CustomSeekBar bar, int progress) {
        bar.setProgress(progress);
        Bitmap bitmap = Bitmap.createBitmap(300, 30, Bitmap.Config.ARGB_8888);
        bar.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void bandRunsFromMiddleTowardProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomSeekBar bar = new CustomSeekBar(activity, Robolectric.buildAttributeSet().build());
        // At this width progress p sits at x 3p, so 70 gives 210 and 20 gives 60, matching the
        // expected bands.
        bar.layout(0, 0, 300, 30);
        int accent = activity.getColor(R.color.colorAccent);
        int primary = activity.getColor(R.color.colorPrimary);

        // above 50: accent from x 150 to 210, grey elsewhere on the track
        Bitmap above = draw(bar, 70);
        assertEquals(Color.GRAY, above.getPixel(100, 15));
        assertEquals(accent, above.getPixel(180, 15));
        assertEquals(Color.GRAY, above.getPixel(240, 15));
        // y 2 is above the track, where nothing is painted.
        assertEquals(Color.TRANSPARENT, above.getPixel(180, 2));

        // below 50: primary from x 60 to 150
        Bitmap below = draw(bar, 20);
        assertEquals(Color.GRAY, below.getPixel(40, 15));
        assertEquals(primary, below.getPixel(100, 15));
        assertEquals(Color.GRAY, below.getPixel(180, 15));

        // at 50 the track is all grey beside the thumb, which is painted over its middle
        Bitmap middle = draw(bar, 50);
        // x 140 and 160 lie on either side of the thumb, which covers x 150.
        assertEquals(Color.GRAY, middle.getPixel(140, 15));
        assertEquals(Color.GRAY, middle.getPixel(160, 15));
    }
}
