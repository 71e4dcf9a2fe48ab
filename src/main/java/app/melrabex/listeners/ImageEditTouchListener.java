/*
 * On any touch of its view, hides the sticker controls and takes the activity's active view and
 * the shared sticker view out of edit mode, for each one that is not null.
 */
package app.melrabex.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class ImageEditTouchListener implements View.OnTouchListener {
    public final ImageEditActivity activity;

    public ImageEditTouchListener(ImageEditActivity imageEditActivity) {
        this.activity =imageEditActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.stickerView.setControlsHidden(true);
        if (ImageEditActivity.getActiveView(this.activity) != null) {
            ImageEditActivity.getActiveView(this.activity).setInEdit(false);
        }
        if (ImageEditActivity.sharedView != null) {
            ImageEditActivity.sharedView.setInEdit(false);
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
