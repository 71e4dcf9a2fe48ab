/*
 * When a native ad finishes loading, inflates a small native ad view and fills it through
 * FirstActivity.populateNativeAd. The filled view becomes the only child of the activity's native
 * ad container, which is made visible.
 */
package app.melrabex.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;
import com.zenlavex.videocall.melrabex.R;

public class FirstAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final FirstActivity activity;
    public FirstAdLoadedListener(FirstActivity firstActivity) {
        this.activity= firstActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // With no network, the loaded ad is dropped and the container keeps its current visibility
        // and contents.
        if (activity.isNetworkAvailable()) {
            FirstActivity.getNativeAdContainer(activity).setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            FirstActivity.populateNativeAd(activity, unifiedNativeAd, unifiedNativeAdView);
            // removeAllViews before addView keeps a single ad view in the container when another
            // ad loads. Inflating with a null parent drops the layout root's own layout params.
            FirstActivity.getNativeAdContainer(activity).removeAllViews();
            FirstActivity.getNativeAdContainer(activity).addView(unifiedNativeAdView);
        }
    }
}
