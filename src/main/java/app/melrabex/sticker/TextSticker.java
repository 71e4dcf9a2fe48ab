package app.melrabex.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

/**
 * A sticker that draws one line of text. Its font and colour live in paint and its shadow colour
 * in shadowColor; after changing text or any of them, refresh() measures the sticker again.
 */
public class TextSticker extends Sticker {
    public String text;
    public TextPaint paint;
    /**
     * 0 (transparent) until a shadow colour is chosen, so no shadow shows.
     */
    public int shadowColor;
    /**
     * Space between the text and the sticker's bounds, which also leaves room for the shadow.
     */
    public int padding;

    public TextSticker(Context context, String text) {
        super(null);
        float density = context.getResources().getDisplayMetrics().density;
        this.text = text;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(32 * density);
        paint.setColor(Color.BLACK);
        padding = Math.round(6 * density);
        refresh();
    }

    /**
     * Applies the shadow colour and sizes the sticker to the text in the current font.
     */
    public void refresh() {
        paint.setShadowLayer(4, 3, 3, shadowColor);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        width = Math.round(paint.measureText(text)) + 2 * padding;
        height = Math.round(metrics.descent - metrics.ascent) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, x + padding, y + padding - paint.getFontMetrics().ascent, paint);
    }
}
