/*
 * Gives a live preview for a seek bar centered at 50. Each move re-tints previewImage, and the
 * value is saved into saturationProgress only when the drag ends.
 */
package app.melrabex.listeners;

import android.content.Context;
import android.os.Vibrator;
import android.widget.SeekBar;

import app.image.filter.ColorMatrixUtils;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

public class ImageEditSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final ImageEditActivity activity;
    public ImageEditSeekListener(ImageEditActivity imageEditActivity) {
        this.activity= imageEditActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // At exactly 50, where the offset below is zero, a 100 ms vibration marks the center.
        if (progress == 50) {
            ((Vibrator) this.activity.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);

        }
        // The third argument is centered on zero: progress 80 gives 30, and progress 20 gives -30.
        activity.previewImage.setColorFilter(ColorMatrixUtils.createColorFilter(0, 0, progress - 50, 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // This reads saturationSeekBar, not the seekBar argument, so the listener must be attached
        // to that bar.
        activity.saturationProgress =activity.saturationSeekBar.getProgress();
    }
}
