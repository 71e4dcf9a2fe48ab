/*
 * Builds an Android ColorFilter from four integer settings by chaining up to four color matrices
 * onto one ColorMatrix, in this order: hue rotation, contrast, brightness offset, then saturation.
 * Each input is clamped first, hue to ±180 and the others to ±100. A zero value skips its stage,
 * so all zeros leave the identity matrix. postConcat applies each new stage after the ones already
 * in mtx, so moving a block changes the result.
 */
package app.image.filter;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

public class ColorMatrixUtils {
  // Contrast curve, indexed by the clamped contrast amount (0..100).
  public static double[] curveTable = { 0.0D, 0.01D, 0.02D, 0.04D, 0.05D, 0.06D, 0.07D, 0.08D, 0.1D, 0.11D, 0.12D, 0.14D, 0.15D, 0.16D, 0.17D, 0.18D, 0.2D, 0.21D, 0.22D, 0.24D, 0.25D, 0.27D, 0.28D, 0.3D, 0.32D, 0.34D, 0.36D, 0.38D, 0.4D, 0.42D, 0.44D, 0.46D, 0.48D, 0.5D, 0.53D, 0.56D, 0.59D, 0.62D, 0.65D, 0.68D, 0.71D, 0.74D, 0.77D, 0.8D, 0.83D, 0.86D, 0.89D, 0.92D, 0.95D, 0.98D, 1.0D, 1.06D, 1.12D, 1.18D, 1.24D, 1.3D, 1.36D, 1.42D, 1.48D, 1.54D, 1.6D, 1.66D, 1.72D, 1.78D, 1.84D, 1.9D, 1.96D, 2.0D, 2.12D, 2.25D, 2.37D, 2.5D, 2.62D, 2.75D, 2.87D, 3.0D, 3.2D, 3.4D, 3.6D, 3.8D, 4.0D, 4.3D, 4.7D, 4.9D, 5.0D, 5.5D, 6.0D, 6.5D, 6.8D, 7.0D, 7.3D, 7.5D, 7.8D, 8.0D, 8.4D, 8.7D, 9.0D, 9.4D, 9.6D, 9.8D, 10.0D };
  
  public static ColorFilter createColorFilter(int brightness, int contrast, int saturation, int hue) {
    ColorMatrix mtx = new ColorMatrix();
    float h = hue;
    // Clamps hue to -180..180 degrees and converts it to radians, e.g. 90 becomes about 1.571
    // (pi/2).
    h = clamp(h, 180.0F) / 180.0F * (float) Math.PI;
    if (h != 0.0F) {
      float cosVal = (float)Math.cos(h);
      float sinVal = (float)Math.sin(h);
      float lumR = 0.213F;
      float lumG = 0.715F;
      float lumB = 0.072F;
      ColorMatrix colorMatrix = new ColorMatrix(new float[] { lumR + 0.787F * cosVal + sinVal * -0.213F, 	lumG + -0.715F * cosVal + sinVal * -0.715F, 	lumB + -0.072F * cosVal + sinVal * 0.928F, 0.0F, 0.0F, 
          lumR + cosVal * -0.213F + sinVal * 0.143F, lumG + cosVal * 0.28500003F + sinVal * 0.14F, 	lumB + cosVal * -0.072F + sinVal * -0.283F, 0.0F, 0.0F, 
          lumR + cosVal * -0.213F + sinVal * -0.787F, 	lumG + cosVal * -0.715F + sinVal * 0.715F, 	lumB + cosVal * 0.928F + sinVal * 0.072F, 0.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 0.0F, 1.0F });
      mtx.postConcat(colorMatrix);
    } 
    // Clamping to -100..100 keeps positive values within curveTable's 101 entries (indices
    // 0..100).
    contrast = (int)clamp(contrast, 100.0F);
    float v;
    if (contrast != 0) {
      if (contrast < 0) {
        // Negative contrast maps linearly: -50 gives v = -0.5, then v = 63.5, scale c = 0.5 and
        // offset t = 31.75, which narrows the spread of channel values.
        v = contrast / 100.0F;
      } else {
        float mult = contrast % 1;
        if (mult == 0.0F) {
          // Positive contrast reads the table: 50 gives v = 1.0, so v becomes 254, c = 2.0 and t =
          // -63.5; 100 gives 10.0 and c = 11.
          v = (float)curveTable[contrast];
        } else {
          v = (1.0F - mult) * (float)curveTable[contrast] + (float)curveTable[contrast + 1] * mult;
        } 
      } 
      v = v * 127.0F + 127.0F;
      float c = v / 127.0F;
      float t = 0.5F * (127.0F - v);
      ColorMatrix colorMatrix = new ColorMatrix(new float[] { c, 0.0F, 0.0F, 0.0F, t, 
          0.0F, c, 0.0F, 0.0F, t, 
          0.0F, 0.0F, c, 0.0F, t, 
          0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 0.0F, 1.0F });
      mtx.postConcat(colorMatrix);
    } 
    // Brightness is a plain offset in 0..255 units, so 40 adds 40 to R, G and B and leaves alpha
    // untouched.
    brightness = (int)clamp(brightness, 100.0F);
    if (brightness != 0) {
      ColorMatrix colorMatrix = new ColorMatrix(new float[] { 1.0F, 0.0F, 0.0F, 0.0F, brightness, 
          0.0F, 1.0F, 0.0F, 0.0F, brightness, 
          0.0F, 0.0F, 1.0F, 0.0F, brightness, 
          0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 0.0F, 1.0F });
      mtx.postConcat(colorMatrix);
    } 
    saturation = (int)clamp(saturation, 100.0F);
    if (saturation != 0) {
      // Positive saturation is tripled: 50 gives x = 2.5, -50 gives x = 0.5, and -100 gives x = 0,
      // where every row equals the weight row and the output is gray.
      float s = (saturation > 0) ? (3.0F * saturation) : saturation;
      float x = 1.0F + s / 100.0F;
      float lumR = 0.3086F;
      float lumG = 0.6094F;
      float lumB = 0.082F;
      ColorMatrix colorMatrix = new ColorMatrix(new float[] { lumR * (1.0F - x) + x, lumG * (1.0F - x), 	lumB * (1.0F - x), 0.0F, 0.0F, 
          lumR * (1.0F - x), lumG * (1.0F - x) + x, 	lumB * (1.0F - x), 0.0F, 0.0F, 
          lumR * (1.0F - x), lumG * (1.0F - x), lumB * (1.0F - x) + x, 0.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 
          0.0F, 0.0F, 0.0F, 0.0F, 1.0F });
      mtx.postConcat(colorMatrix);
    } 
    return new ColorMatrixColorFilter(mtx);
  }
  
  /**
   * Bounds src to -range..range, e.g. clamp(250, 180) is 180; range is expected to be
   * non-negative.
   */
  public static float clamp(float src, float range) {
    return Math.min(range, Math.max(-range, src));
  }
}
