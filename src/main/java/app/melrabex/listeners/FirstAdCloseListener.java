/*
 * Ad listener for FirstActivity. It overrides only onAdFailedToLoad, with an empty body.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;

public class FirstAdCloseListener extends AdListener {

    public FirstAdCloseListener(FirstActivity firstActivity) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
