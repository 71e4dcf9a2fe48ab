package com.zenlavex.videocall.melrabex.Adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Overlay above the eraser's image. It shows what the current mode works with: the brush circle
 * (mode 1), the auto target (mode 2) or the lasso outline (mode 3); mode 0 shows nothing. The
 * point drawn is the finger's point (centerX, centerY) moved up by offset, which is where
 * ImageEraseActivity erases; the auto target is moved up by targetOffset, where a tap picks.
 */
public class BrushView extends View {
    /** Brush radius in screen pixels. */
    public float radius = 35f;
    /** Finger position in this view's coordinates. */
    public float centerX;
    public float centerY;
    /** Gap in screen pixels between the finger and the brush point. */
    public float offset = 250f;
    /** Gap in screen pixels between the finger and the auto target: where a tap in auto mode picks. */
    public float targetOffset;
    /** Lasso outline in screen coordinates, already moved up by offset. */
    public Path lassoPath = new Path();
    /** 0 none, 1 brush, 2 auto target, 3 lasso. */
    public int mode = 1;
    public Paint circlePaint;
    public Paint fingerPaint;

    public BrushView(Context context) {
        this(context, null);
    }

    public BrushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(3f);
        circlePaint.setColor(Color.RED);
        fingerPaint = new Paint();
        fingerPaint.setAntiAlias(true);
        fingerPaint.setColor(Color.argb(120, 255, 0, 0));
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Starts a new lasso outline at the finger's point less the offset.
     */
    public void startLasso(float x, float y) {
        lassoPath.reset();
        lassoPath.moveTo(x, y - offset);
        invalidate();
    }

    public void extendLasso(float x, float y) {
        lassoPath.lineTo(x, y - offset);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float pointY = centerY - offset;
        if (mode == 1) {
            canvas.drawCircle(centerX, pointY, radius, circlePaint);
            canvas.drawCircle(centerX, centerY, 15f, fingerPaint);
        } else if (mode == 2) {
            // Target: a ring with a cross through the pixel whose colour is picked.
            pointY = centerY - targetOffset;
            canvas.drawCircle(centerX, pointY, 30f, circlePaint);
            canvas.drawLine(centerX - 45f, pointY, centerX + 45f, pointY, circlePaint);
            canvas.drawLine(centerX, pointY - 45f, centerX, pointY + 45f, circlePaint);
            canvas.drawCircle(centerX, centerY, 15f, fingerPaint);
        } else if (mode == 3) {
            canvas.drawPath(lassoPath, circlePaint);
            canvas.drawCircle(centerX, pointY, 5f, circlePaint);
            canvas.drawCircle(centerX, centerY, 15f, fingerPaint);
        }
    }
}
