package app.melrabex.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * One picture placed on a StickerView. The drawable is drawn at its own size with its top-left
 * corner at (x, y) in the view's coordinates; dragging the sticker moves that corner.
 */
public class Sticker {
    public Drawable drawable;
    public float x;
    public float y;
    public int width;
    public int height;

    public Sticker(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            width = drawable.getIntrinsicWidth();
            height = drawable.getIntrinsicHeight();
        }
    }

    /**
     * True when the point (in the view's coordinates) lies inside the sticker's bounds.
     */
    public boolean contains(float pointX, float pointY) {
        return pointX >= x && pointX <= x + width && pointY >= y && pointY <= y + height;
    }

    public void draw(Canvas canvas) {
        drawable.setBounds(Math.round(x), Math.round(y), Math.round(x) + width, Math.round(y) + height);
        drawable.draw(canvas);
    }
}
