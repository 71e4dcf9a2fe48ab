/*
 * When a native ad finishes loading on the share screen, hides the banner layout and shows the
 * native ad container. It fills an inflated ad view through ActShareImage.populateNativeAd and
 * makes that view the container's only child.
 */
package app.melrabex.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.Activty.ActShareImage;
import com.zenlavex.videocall.melrabex.R;

public class ShareAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActShareImage activity;
    public ShareAdLoadedListener(ActShareImage actShareImage) {
        this.activity= actShareImage;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (activity.isNetworkAvailable()) {

            // The banner is hidden before the native ad appears, so the two are never shown
            // together after a native ad loads. Without a network, neither view changes.
            ActShareImage.getBannerLayout(activity).setVisibility(View.GONE);
            ActShareImage.getNativeAdContainer(activity).setVisibility(View.VISIBLE);
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_exit, null);
            ActShareImage.populateNativeAd(this.activity, unifiedNativeAd, unifiedNativeAdView);
            // Clearing the container before adding keeps a single ad view when ads load again.
            // Inflating with a null parent drops the layout root's own layout params.
            ActShareImage.getNativeAdContainer(activity).removeAllViews();
            ActShareImage.getNativeAdContainer(activity).addView(unifiedNativeAdView);
        }
    }
}
