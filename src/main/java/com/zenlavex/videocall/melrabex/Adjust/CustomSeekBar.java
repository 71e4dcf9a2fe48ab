/*
 * Draws a seek bar whose coloured fill starts at the horizontal centre and grows toward the
 * current progress, rather than from the left edge. onDraw paints a gray track, adds an accent bar
 * right of centre when progress is above 50 or a primary bar left of centre when it is below, and
 * then lets the base class draw on top.
 */
package com.zenlavex.videocall.melrabex.Adjust;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zenlavex.videocall.melrabex.R;

public class CustomSeekBar extends AppCompatSeekBar {
    public Rect trackRect;
    public Paint paint;
    public int trackHeight;

    /**
     * Layout inflation uses this constructor. It creates the rect and paint that onDraw reuses on
     * every frame and sets a 6 px track height.
     */
    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        trackRect = new Rect();
        paint = new Paint();
        trackHeight = 6;
    }

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {

        // full track rect, centred vertically
        trackRect.set(
                getThumbOffset(),
                getHeight() / 2 - trackHeight / 2,
                getWidth() - getThumbOffset(),
                getHeight() / 2 + trackHeight / 2
        );
        // paint the whole track gray
        paint.setColor(Color.GRAY);
        canvas.drawRect(trackRect, paint);

        // fill from the centre towards the current progress
        if (getProgress() > 50) {
            // The fill widens by width*(progress-50)/100. On a 400 px view at progress 75 it spans
            // 200 to 300. At exactly 50 neither branch runs, so only gray shows.
            trackRect.set(
                    getWidth() / 2,
                    getHeight() / 2 - trackHeight / 2,
                    getWidth() / 2 + getWidth() * (getProgress() - 50) / 100,
                    getHeight() / 2 + trackHeight / 2
            );
            paint.setColor(getResources().getColor(R.color.colorAccent));
            canvas.drawRect(trackRect, paint);
        }
        if (getProgress() < 50) {
            // This is the mirror case: progress 20 on a 400 px view gives a left edge of
            // 200-120=80.
            trackRect.set(
                    getWidth() / 2 - getWidth() * (50 - getProgress()) / 100,
                    getHeight() / 2 - trackHeight / 2,
                    getWidth() / 2,
                    getHeight() / 2 + trackHeight / 2
            );
            paint.setColor(getResources().getColor(R.color.colorPrimary));
            canvas.drawRect(trackRect, paint);
        }

        // Called last so the base class draws its own track and thumb over the custom bars.
        super.onDraw(canvas);
    }
}
