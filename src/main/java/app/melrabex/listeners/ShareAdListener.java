/*
 * Ad listener for ActShareImage. It overrides only onAdFailedToLoad, with an empty body.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.Activty.ActShareImage;

public class ShareAdListener extends AdListener {
    public ShareAdListener(ActShareImage actShareImage) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
