/*
 * Ad listener for ActMyCreation. It overrides only onAdFailedToLoad, with an empty body.
 */
package app.melrabex.listeners;

import com.google.android.gms.ads.AdListener;
import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;

public class MyCreationAdListener extends AdListener {
    public MyCreationAdListener(ActMyCreation actMyCreation) {
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
