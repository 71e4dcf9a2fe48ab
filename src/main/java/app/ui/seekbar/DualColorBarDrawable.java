/*
 * Paints a seek bar track by filling the whole bounds with a background color, then drawing a
 * horizontal bar whose thickness comes from a dimension resource. The bar is centred vertically
 * and inset from the left and right edges.
 */
package app.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.zenlavex.videocall.melrabex.R;

public class DualColorBarDrawable
  extends Drawable
{
  public Paint backgroundPaint;
  public Paint barPaint;
  public float endInset;
  public float startInset;
  public float thickness;
  
  public DualColorBarDrawable(Context context, int barColor, int backgroundColor, float startInset, float endInset)
  {
    backgroundPaint = new Paint();
    barPaint = new Paint();
    this.startInset = startInset;
    this.endInset = endInset;
    barPaint.setColor(barColor);
    backgroundPaint.setColor(backgroundColor);
    // The thickness comes from the one_dp dimension, which getDimension returns already converted
    // to pixels for the current density.
    thickness = context.getResources().getDimension(R.dimen.one_dp);
  }
  
  @Override
  public void draw(Canvas canvas)
  {
    float left = getBounds().left;
    float top = getBounds().top;
    float right = getBounds().right;
    float bottom = getBounds().bottom;
    canvas.drawRect(left, top, right, bottom, backgroundPaint);
    // thin bar centred vertically, inset by the horizontal paddings
    float barLeft = startInset + getBounds().left;
    float centerY = getBounds().centerY();
    // Example: bounds (0,0,200,40) with insets 16 and 16 and thickness 2 give a bar of
    // (16,19,184,21).
    float barTop = centerY - thickness / 2.0F;
    float barRight = getBounds().right - endInset;
    float barBottom = thickness / 2.0F + centerY;
    canvas.drawRect(barLeft, barTop, barRight, barBottom, barPaint);
  }
  
  @Override
  public int getOpacity()
  {
    return PixelFormat.UNKNOWN;
  }
  
  @Override
  public void setAlpha(int alpha) {}
  
  @Override
  public void setColorFilter(ColorFilter colorFilter) {}
}
