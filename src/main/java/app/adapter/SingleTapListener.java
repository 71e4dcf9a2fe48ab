package app.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Reports every single tap as handled, so the gesture detector tells taps apart from scrolls.
 */
public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    public SingleTapListener(StickerTouchListener owner) {
    }

    /**
     * Returning true makes the detector's onTouchEvent report true once a single tap completes.
     */
    @Override
    public boolean onSingleTapUp( MotionEvent motionEvent) {
        return true;
    }
}
