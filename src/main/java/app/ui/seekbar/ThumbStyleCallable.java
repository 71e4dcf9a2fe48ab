/*
 * Restyles a SeekBarCompat that does not use its default style. It builds a round thumb, tints the
 * progress layer, hides the stock background layer and sets a DualColorBarDrawable as the view
 * background. While the bar is enabled, colors come from its thumbColor, progressColor and
 * trackColor fields; while disabled, each falls back to light gray. The return value is always
 * null, so the work lies only in its side effects on the seek bar.
 */
package app.ui.seekbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.graphics.drawable.ScaleDrawable;

import com.zenlavex.videocall.melrabex.seek_bar_compat.SeekBarCompat;

import java.util.concurrent.Callable;

public class ThumbStyleCallable
  implements Callable
{
  public final SeekBarCompat seekBar;
  
  public ThumbStyleCallable(SeekBarCompat seekBarCompat)
  {
    seekBar = seekBarCompat;
  }
  
  @Override
  @TargetApi(16)
  public Object call()
  {
    // With the default style nothing is changed and null is returned.
    if (!SeekBarCompat.usesDefaultStyle(seekBar))
    {
      seekBar.thumbDrawable = new GradientDrawable();
      seekBar.thumbDrawable.setShape(GradientDrawable.OVAL);
      // light gray is used for every part while disabled
      int progressFilterColor = Color.LTGRAY;
      // Integer division: a base size of 31 gives a 10 by 10 oval.
      seekBar.thumbDrawable.setSize(SeekBarCompat.getThumbBaseSize(seekBar) / 3, SeekBarCompat.getThumbBaseSize(seekBar) / 3);
      int thumbColor;
      if (SeekBarCompat.isSeekBarEnabled(seekBar)) {
        thumbColor = seekBar.thumbColor;
      } else {
        thumbColor = Color.LTGRAY;
      }
      seekBar.thumbDrawable.setColor(thumbColor);
      seekBar.thumbDrawable.setDither(true);
      seekBar.thumbDrawable.setAlpha(SeekBarCompat.getThumbAlpha(seekBar));
      seekBar.setThumb(seekBar.thumbDrawable);
      // Requires the progress drawable to be a LayerDrawable whose progress layer is a
      // ScaleDrawable and whose background layer is a NinePatchDrawable; any other type throws
      // ClassCastException.
      LayerDrawable progressLayers = (LayerDrawable)seekBar.getProgressDrawable();
      ScaleDrawable progressLayer = (ScaleDrawable)progressLayers.findDrawableByLayerId(android.R.id.progress);
      if (SeekBarCompat.isSeekBarEnabled(seekBar)) {
        progressFilterColor = seekBar.progressColor;
      }
      // SRC_IN keeps the layer's shape and alpha but replaces its color with the filter color.
      progressLayer.setColorFilter(progressFilterColor, PorterDuff.Mode.SRC_IN);
      NinePatchDrawable backgroundLayer = (NinePatchDrawable)progressLayers.findDrawableByLayerId(android.R.id.background);
      // TRANSPARENT with SRC_IN makes the stock background layer invisible, leaving the track to
      // the view background set below.
      backgroundLayer.setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
      Context context = seekBar.getContext();
      int trackColor;
      if (SeekBarCompat.isSeekBarEnabled(seekBar)) {
        trackColor = seekBar.trackColor;
      } else {
        trackColor = Color.LTGRAY;
      }
      // The horizontal paddings become the bar insets, so the track line starts and ends where the
      // padded content does.
      DualColorBarDrawable barDrawable = new DualColorBarDrawable(context, trackColor, SeekBarCompat.getBackgroundFillColor(seekBar), seekBar.getPaddingLeft(), seekBar.getPaddingRight());
      SeekBarCompat.prepareBackground(seekBar);
      seekBar.setBackground(barDrawable);
    }
    return null;
  }
}
