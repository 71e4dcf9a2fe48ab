/*
 * Performs one fill step on the erase screen. It passes the touched pixel of editBitmap, that
 * pixel's color and Color.TRANSPARENT to floodFillFrom, then records the result as a new undoable
 * stroke. After a fixed delay it hides the progress bar and lets the window accept touches again.
 */
package app.melrabex.listeners;

import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import com.zenlavex.videocall.melrabex.Activty.ImageEraseActivity;

public class EraseRunnable implements Runnable {
    public final ImageEraseActivity activity;
    public EraseRunnable(ImageEraseActivity imageEraseActivity) {
        this.activity= imageEraseActivity;
    }

    @Override
    public void run() {
        // When replaceLastFill is set, the previous fill is discarded first, so this fill takes
        // its place.
        if (this.activity.replaceLastFill) {
            this.activity.discardLastFill();
        }
        // The seed color is read from the edit bitmap at the touch point. touchX and touchY
        // must lie inside the bitmap, or getPixel throws.
        ImageEraseActivity.floodFillFrom(this.activity, this.activity.editBitmap, new Point(this.activity.touchX, this.activity.touchY), this.activity.editBitmap.getPixel(this.activity.touchX, this.activity.touchY), Color.TRANSPARENT);
        // When hasSeed is false, no stroke is recorded and the undo and redo buttons keep their
        // state, but the delayed cleanup still runs. After a commit, undo is enabled and redo is
        // disabled.
        if (this.activity.hasSeed) {
            ImageEraseActivity.commitStrokeFor(this.activity);
            this.activity.imageView.invalidate();
            this.activity.undoButton.setEnabled(true);
            this.activity.redoButton.setEnabled(false);
        }
        // new Handler() binds to the calling thread's looper, so this must run on a thread that
        // has one. The cleanup below runs 100 ms later.
        new Handler().postDelayed(new DelayedHideRunnable(), 100);
    }

    class DelayedHideRunnable implements Runnable {
        public DelayedHideRunnable() {
        }

        @Override
        public void run() {
            ImageEraseActivity.getProgressBar(activity).setVisibility(View.INVISIBLE);
            // The threshold controls are shown again only when mode is 4. The seek bar is
            // re-enabled in every mode.
            if (activity.mode == 4) {
                activity.thresholdContainer.setVisibility(View.VISIBLE);
            }
            activity.thresholdSeekBar.setEnabled(true);
            // Clearing FLAG_NOT_TOUCHABLE lets the window receive touch events again.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

}
