package app.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.melrabex.sticker.Sticker;

import java.util.ArrayList;

/**
 * Layer over the edited picture that holds the sticker chosen in the strip and the text stickers.
 * A touch selects the topmost sticker under the finger and a drag moves it. While inEdit is true a
 * frame marks the selected sticker; the editor clears it before capturing the picture.
 */
public class StickerView extends View {

    /**
     * Receives this view's sticker events. It declares no methods; StickerItemListener leads back
     * to the StickerAddListener and the view it was made for.
     */
    public interface StickerEventCallback {
    }

    /**
     * Drawn in this order, so the last sticker is on top.
     */
    public ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * The one sticker from the strip; setImageResource replaces it.
     */
    public Sticker imageSticker;
    /**
     * The selected sticker, or null when a touch missed every sticker.
     */
    public Sticker currentSticker;
    public boolean inEdit = true;
    public StickerEventCallback callback;
    public Paint framePaint;
    public float lastX;
    public float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint = new Paint();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /**
     * Shows the drawable in place of the previous strip sticker, centred and selected.
     */
    public void setImageResource(int resId) {
        if (imageSticker != null) {
            stickers.remove(imageSticker);
        }
        imageSticker = new Sticker(getResources().getDrawable(resId));
        add(imageSticker);
    }

    /**
     * Adds the sticker centred and selected.
     */
    public void addSticker(Sticker sticker, StickerEventCallback callback) {
        this.callback = callback;
        add(sticker);
    }

    public void add(Sticker sticker) {
        sticker.x = (getWidth() - sticker.width) / 2f;
        sticker.y = (getHeight() - sticker.height) / 2f;
        stickers.add(sticker);
        currentSticker = sticker;
        setInEdit(true);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * True shows the frame around the selected sticker, false hides it.
     */
    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setControlsHidden(boolean hidden) {
        setInEdit(!hidden);
    }

    public void hideControls() {
        setControlsHidden(true);
    }

    public void showControls() {
        setControlsHidden(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (inEdit && currentSticker != null) {
            canvas.drawRect(currentSticker.x, currentSticker.y, currentSticker.x + currentSticker.width,
                    currentSticker.y + currentSticker.height, framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            currentSticker = null;
            // Walking from the top, so the sticker drawn last wins where two overlap.
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    currentSticker = stickers.get(i);
                    break;
                }
            }
            setInEdit(currentSticker != null);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE && currentSticker != null) {
            currentSticker.x += event.getX() - lastX;
            currentSticker.y += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        // Only a touch that picked a sticker keeps the rest of the gesture.
        return currentSticker != null;
    }
}
