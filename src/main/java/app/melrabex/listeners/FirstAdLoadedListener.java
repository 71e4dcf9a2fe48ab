package app.melrabex.listeners;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;
import com.zenlavex.videocall.melrabex.R;

/**
 * Shows the received native ad in the first screen's container, but only while the network is
 * available.
 */
public class FirstAdLoadedListener implements c.d.b.b.a.b.j.a_2 {
    public final FirstActivity activity;
    public FirstAdLoadedListener(FirstActivity firstActivity) {
        this.activity= firstActivity;
    }

    @Override
    public void a(c.d.b.b.a.b.j unifiedNativeAd) {
        if (activity.isNetworkAvailable()) {
            FirstActivity.getNativeAdContainer(activity).setVisibility(View.VISIBLE);
            // The ad view is inflated without a parent and gets layout params when added below.
            UnifiedNativeAdView unifiedNativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_content_admob_native_small, null);
            FirstActivity.populateNativeAd(activity, unifiedNativeAd, unifiedNativeAdView);
            // Clearing first keeps a single ad view in the container if this fires again.
            FirstActivity.getNativeAdContainer(activity).removeAllViews();
            FirstActivity.getNativeAdContainer(activity).addView(unifiedNativeAdView);
        }
    }
}
