/*
 * Watches touches on a RecyclerView without consuming them. When the gesture detector reports a
 * single tap over a child, the child's adapter position indexes the activity's sticker id array,
 * and that drawable is shown in the activity's sticker view. The listener passed in must be an
 * ImageEditStickerListener, because its activity field is read through a cast.
 */
package app.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.melrabex.listeners.ImageEditStickerListener;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Listens for taps on items in a {@link RecyclerView} and shows the tapped sticker in the editor.
 */
public class StickerTouchListener implements RecyclerView.OnItemTouchListener {

    public StickerSelectListener listener;
    public GestureDetector gestureDetector;

    public interface StickerSelectListener {
    }

    public StickerTouchListener(Context context, StickerSelectListener listener) {
        this.listener = listener;
        // SingleTapListener returns true on tap up, so onTouchEvent reports true only for a
        // completed single tap.
        gestureDetector = new GestureDetector(context, new SingleTapListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Because of short-circuiting, the detector sees events only while a child is under the
        // touch and a listener is set.
        if (childView != null && this.listener != null && this.gestureDetector.onTouchEvent(motionEvent)) {
            // The position indexes stickerIds directly, so it must lie within that array.
            int position = recyclerView.getChildAdapterPosition(childView);
            ImageEditActivity activity = ((ImageEditStickerListener) this.listener).activity;
            activity.stickerView.setImageResource(ImageEditActivity.stickerIds(activity)[position]);
        }
        // Returning false leaves every event to the children and to the RecyclerView's own
        // scrolling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
