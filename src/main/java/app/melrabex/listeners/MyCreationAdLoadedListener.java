/*
 * When a native ad finishes loading on the saved creations screen, inflates a small native ad view
 * and fills it through ActMyCreation.populateNativeAd. The filled view becomes the only child of
 * that screen's native ad container.
 */
package app.melrabex.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.Activty.ActMyCreation;
import com.zenlavex.videocall.melrabex.R;

public class MyCreationAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActMyCreation activity;
    public MyCreationAdLoadedListener(ActMyCreation actMyCreation) {
        this.activity= actMyCreation;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // With no network, the loaded ad is dropped and the container keeps its current visibility
        // and contents.
        if (activity.isNetworkAvailable()) {
            ActMyCreation.getNativeAdContainer(activity).setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            ActMyCreation.populateNativeAd(this.activity, unifiedNativeAd, unifiedNativeAdView);
            // Clearing the container before adding keeps a single ad view when ads load again.
            // Inflating with a null parent drops the layout root's own layout params.
            ActMyCreation.getNativeAdContainer(activity).removeAllViews();
            ActMyCreation.getNativeAdContainer(activity).addView(unifiedNativeAdView);
        }
    }
}
