/*
 * Places a loaded native ad into MainActivity only when the activity reports a network connection.
 * It hides the banner and ad layouts and shows the native container. A newly inflated ad view is
 * filled by showNativeAd before it goes into the container. Without a connection, the ad is
 * dropped.
 */
package app.ui.listener;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.R;
import com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity.MainActivity;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity2) {
        this.activity = activity2;
    }

    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        if (this.activity.isNetworkAvailable()) {
            MainActivity.getBannerLayout(this.activity).setVisibility(View.GONE);
            MainActivity.getAdLayout(this.activity).setVisibility(View.GONE);
            MainActivity.getNativeAdContainer(this.activity).setVisibility(View.VISIBLE);
            UnifiedNativeAdView nativeAdView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.s_ad_unit_admob_exit, null);
            MainActivity.showNativeAd(this.activity, unifiedNativeAd, nativeAdView);
            // Clearing the container first keeps exactly one ad view in it when ads load more than
            // once.
            MainActivity.getNativeAdContainer(this.activity).removeAllViews();
            MainActivity.getNativeAdContainer(this.activity).addView(nativeAdView);
        }
    }
}
