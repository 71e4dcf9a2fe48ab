package com.zenlavex.videocall.melrabex.seek_bar_compat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.ui.seekbar.LayoutCallbackListener;
import app.ui.seekbar.ThumbStyleCallable;

import com.zenlavex.videocall.melrabex.R;

/**
 * The project's styled seek bar. It starts from the Holo light seek bar, whose progress drawable
 * has a scaled progress layer over a nine-patch track; after its first layout ThumbStyleCallable
 * swaps in a round thumb and the colours given in XML (grey while disabled).
 */
public class SeekBarCompat extends SeekBar {

    public int thumbColor;
    public int progressColor;
    public int trackColor;
    /**
     * 0 to 255, from the thumbAlpha attribute (0 to 1).
     */
    public int thumbAlpha;
    /**
     * True when the XML gives none of the colours nor the alpha: the bar then keeps its own look.
     */
    public boolean defaultStyle;
    public GradientDrawable thumbDrawable;

    public SeekBarCompat(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_Holo_Light_SeekBar);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekBarCompat);
        defaultStyle = !(a.hasValue(R.styleable.SeekBarCompat_thumbColor) || a.hasValue(R.styleable.SeekBarCompat_progressColor)
                || a.hasValue(R.styleable.SeekBarCompat_trackColor) || a.hasValue(R.styleable.SeekBarCompat_thumbAlpha));
        int accent = getResources().getColor(R.color.colorAccent);
        thumbColor = a.getColor(R.styleable.SeekBarCompat_thumbColor, accent);
        progressColor = a.getColor(R.styleable.SeekBarCompat_progressColor, accent);
        trackColor = a.getColor(R.styleable.SeekBarCompat_trackColor, getResources().getColor(R.color.grey));
        thumbAlpha = (int) (a.getFloat(R.styleable.SeekBarCompat_thumbAlpha, 1.0F) * 255);
        a.recycle();
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallbackListener(this, new ThumbStyleCallable(this)));
    }

    public static boolean usesDefaultStyle(SeekBarCompat seekBar) {
        return seekBar.defaultStyle;
    }

    /**
     * The bar's height: the thumb's diameter is a third of it.
     */
    public static int getThumbBaseSize(SeekBarCompat seekBar) {
        return seekBar.getHeight();
    }

    public static boolean isSeekBarEnabled(SeekBarCompat seekBar) {
        return seekBar.isEnabled();
    }

    public static int getThumbAlpha(SeekBarCompat seekBar) {
        return seekBar.thumbAlpha;
    }

    /**
     * The colour behind the track: the bar's own background colour when it has one, else
     * transparent.
     */
    public static int getBackgroundFillColor(SeekBarCompat seekBar) {
        if (seekBar.getBackground() instanceof ColorDrawable) {
            return ((ColorDrawable) seekBar.getBackground()).getColor();
        }
        return Color.TRANSPARENT;
    }

    /**
     * Drops the old background before the track drawable takes its place.
     */
    public static void prepareBackground(SeekBarCompat seekBar) {
        seekBar.setBackground(null);
    }
}
