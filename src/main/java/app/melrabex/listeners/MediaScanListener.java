package app.melrabex.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.zenlavex.videocall.melrabex.Activty.ImageEditActivity;

/**
 * Scan completion callback for ImageEditActivity. onScanCompleted ignores the path and URI, and
 * the activity argument is not stored.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public MediaScanListener(ImageEditActivity imageEditActivity) {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
