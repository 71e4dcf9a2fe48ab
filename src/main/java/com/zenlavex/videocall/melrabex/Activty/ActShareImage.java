/*
 * Shows the finished image held in AppConfig.resultBitmap, uses a shrunken, blurred copy of it as
 * the header background, loads a native ad, and offers share buttons. onCreate routes every share
 * and home button to this activity's onClick. onClick sends the file at AppConfig.savedImagePath,
 * as a FileProvider URI, to one fixed app or to the system chooser, or it opens FirstActivity.
 * resultBitmap must already be set when this activity starts, because both the preview and the
 * blur read it in onCreate. Static bridge methods let code holding the activity reach its ad
 * container, its banner layout and populateNativeAd.
 */
package com.zenlavex.videocall.melrabex.Activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import c.d.b.b.b.d.e;
import c.d.b.b.e.a.Wea;
import c.d.b.b.e.a.cfa;
import c.d.b.b.e.a.fa;
import c.d.b.b.e.a.mb;
import c.d.b.b.e.a.oa;
import c.d.b.b.e.a.se;
import c.d.b.b.e.a.vb;
import c.d.b.b.e.a.xea;
import app.melrabex.core.main.data.config.AppConfig;
import app.melrabex.listeners.ShareAdCallback;
import app.melrabex.listeners.ShareAdListener;
import app.melrabex.listeners.ShareAdLoadedListener;
import app.melrabex.listeners.ShareBackListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.R;

import java.io.File;
import java.util.Objects;

public class ActShareImage extends AppCompatActivity implements View.OnClickListener {

    public LinearLayout nativeAdContainer;
    public ImageView backButton;
    public ImageView shareImageView;
    public ImageView homeButton;
    public ImageView whatsappButton;
    public ImageView instagramButton;
    public ImageView facebookButton;
    public ImageView shareMoreButton;
    /**
     * Header layout whose background becomes the blurred copy of the result.
     */
    public LinearLayout topLayout;
    public LinearLayout bannerLayout;

    /**
     * Static accessor for the banner layout, taking the activity explicitly.
     */
    public static LinearLayout getBannerLayout(ActShareImage actShareImage) {
        return actShareImage.bannerLayout;
    }

    /**
     * Static forwarder to the instance populateNativeAd below.
     */
    public static void populateNativeAd(ActShareImage actShareImage, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        actShareImage.populateNativeAd(nativeAd, unifiedNativeAdView);
    }

    /**
     * Static accessor for the ad container, taking the activity explicitly.
     */
    public static LinearLayout getNativeAdContainer(ActShareImage actShareImage) {
        return actShareImage.nativeAdContainer;
    }

    /**
     * Fills the ad layout in the same way as the creation screen. Each asset view is registered
     * before its getter is read. Absent icon, price and store are set GONE, absent stars and
     * advertiser are set INVISIBLE, and the ad is attached at the end.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle events of this ad go to a callback built with this activity.
        videoController.setVideoLifecycleCallbacks(new ShareAdCallback(this));
        MediaView mediaView = (MediaView) unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = (ImageView) unifiedNativeAdView.findViewById(R.id.ad_image);
        // When the ad has video, the media view is registered and the static image is hidden.
        // Otherwise the first entry of b fills the image, so b must hold at least one
        // element.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((oa) ((mb) nativeAd).b.get(0)).b);
        }
        unifiedNativeAdView.setHeadlineView(unifiedNativeAdView.findViewById(R.id.ad_headline));
        unifiedNativeAdView.setBodyView(unifiedNativeAdView.findViewById(R.id.ad_body));
        unifiedNativeAdView.setCallToActionView(unifiedNativeAdView.findViewById(R.id.ad_call_to_action));
        unifiedNativeAdView.setIconView(unifiedNativeAdView.findViewById(R.id.ad_app_icon));
        unifiedNativeAdView.setPriceView(unifiedNativeAdView.findViewById(R.id.ad_price));
        unifiedNativeAdView.setStarRatingView(unifiedNativeAdView.findViewById(R.id.ad_stars));
        unifiedNativeAdView.setStoreView(unifiedNativeAdView.findViewById(R.id.ad_store));
        unifiedNativeAdView.setAdvertiserView(unifiedNativeAdView.findViewById(R.id.ad_advertiser));
        ((TextView) unifiedNativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) unifiedNativeAdView.getBodyView()).setText(nativeAd.getBody());
        ((Button) unifiedNativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
        if (((mb) nativeAd).c_4 == null) {
            unifiedNativeAdView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) unifiedNativeAdView.getIconView()).setImageDrawable(((mb) nativeAd).c_4.b);
            unifiedNativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            unifiedNativeAdView.getPriceView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            unifiedNativeAdView.getStoreView().setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) unifiedNativeAdView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            unifiedNativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) unifiedNativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            unifiedNativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) unifiedNativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            unifiedNativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_share_image);
        // The full-screen flag is passed as both the value and the mask, so only that window flag
        // changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.topLayout = findViewById(R.id.top);
        this.shareImageView = (ImageView) findViewById(R.id.shareimageview);
        // The preview shows the shared bitmap as it is. The bitmap must be non-null here, because
        // the blur below also scales it.
        this.shareImageView.setImageBitmap(AppConfig.resultBitmap);
        this.homeButton = (ImageView) findViewById(R.id.home);
        this.homeButton.setOnClickListener(this);
        this.whatsappButton = (ImageView) findViewById(R.id.iv_whatsapp);
        this.whatsappButton.setOnClickListener(this);
        this.instagramButton = (ImageView) findViewById(R.id.iv_instagram);
        this.instagramButton.setOnClickListener(this);
        this.facebookButton = (ImageView) findViewById(R.id.iv_facebook);
        this.facebookButton.setOnClickListener(this);
        this.shareMoreButton = (ImageView) findViewById(R.id.iv_Share_More);
        this.shareMoreButton.setOnClickListener(this);
        // A downscaled, blurred copy of the result serves as the header background
        Bitmap sourceBitmap = AppConfig.resultBitmap;
        // Each side is scaled to 40% with rounding and without filtering. For example, a 1000 x
        // 750 source becomes 400 x 300, so the blur processes 16% of the original pixels.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(sourceBitmap, Math.round(sourceBitmap.getWidth() * 0.4f), Math.round(sourceBitmap.getHeight() * 0.4f), false);
        // A bitmap made from the scaled one, used as the buffer that receives the blur result.
        Bitmap blurredBitmap = Bitmap.createBitmap(scaledBitmap);
        RenderScript renderScript = RenderScript.create(this);
        // An intrinsic blur over four 8-bit channels per pixel, to match the bitmap allocations
        // created next.
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
        // The radius is counted in pixels of the scaled bitmap, and ScriptIntrinsicBlur accepts
        // values above 0 up to 25. Measured against the full image, 7.5 covers about 7.5 / 0.4 =
        // 18.75 source pixels.
        blurScript.setRadius(7.5f);
        blurScript.setInput(inputAllocation);
        // The blur runs into the output allocation, and copyTo moves the result back into
        // blurredBitmap. The bitmap stays usable after the allocations, the script and the
        // RenderScript context are destroyed.
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurredBitmap);
        inputAllocation.destroy();
        outputAllocation.destroy();
        blurScript.destroy();
        renderScript.destroy();
        // The drawable is built with this activity's resources, so its density follows them.
        this.topLayout.setBackgroundDrawable(new BitmapDrawable(getResources(), blurredBitmap));
        this.bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);
        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.admob_native);
        Objects.requireNonNull(this, "context cannot be null");
        // The same loader setup as the creation screen, but with a different ad unit id from
        // resources. Each step catches its own RemoteException, logs it and moves on.
        cfa adLoaderBuilder = Wea.a.c_4.a(this, adUnitId, new se());
        ShareAdLoadedListener adLoadedListener = new ShareAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new vb(adLoadedListener));
        } catch (RemoteException ex) {
            e.d("Failed to add google native ad listener", ex);
        }
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        // Default video options are placed into the native ad options builder through its e field
        // before build is called.
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new fa(adOptions));
        } catch (RemoteException ex) {
            e.d("Failed to specify native ad options", ex);
        }
        ShareAdListener adListener = new ShareAdListener(this);
        try {
            adLoaderBuilder.b(new xea(adListener));
        } catch (RemoteException ex) {
            e.d("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            // The loader is built only after the loaded listener, the options and the ad listener
            // have all been added.
            adLoader = new AdLoader(this, adLoaderBuilder.ma());
        } catch (RemoteException ex) {
            e.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        // A fresh default request starts the load; AdLoader works asynchronously, so this call
        // returns before any ad is available.
        adLoader.loadAd(new AdRequest.Builder().build());
        this.backButton = (ImageView) findViewById(R.id.ic_back);
        // The on-screen back icon has its own listener built with this activity; the system back
        // key goes to onBackPressed.
        this.backButton.setOnClickListener(new ShareBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // The system back key just finishes this activity.
        finish();
    }

    @Override
    public void onClick(View view) {
        // The share intent is built for every click, before the switch, so the FileProvider lookup
        // runs even for home. savedImagePath must lie under a path configured for
        // AppConfig.fileProviderAuthority, otherwise getUriForFile throws
        // IllegalArgumentException.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The text extra is the share message, followed by " Created By : " and the creator name.
        intent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareMessage + " Created By : " + AppConfig.creatorName);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AppConfig.fileProviderAuthority, new File(AppConfig.savedImagePath)));
        // Each direct-share case sets this before its try block, so it is always assigned when the
        // toast after the switch is reached.
        String missingAppMessage;
        // Each direct-share case pins the intent to one package. If that app is missing,
        // startActivity throws, the case breaks out, and a long toast names the app.
        // Home and the chooser return without a toast, and unknown ids do nothing.
        switch (view.getId()) {
            case R.id.home:
                // Opens FirstActivity on top of this one without finishing it.
                startActivity(new Intent(this, FirstActivity.class));
                return;
            case R.id.iv_Share_More:
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.iv_facebook:
                missingAppMessage = "Facebook doesn't installed";
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    break;
                }
            case R.id.iv_instagram:
                missingAppMessage = "Instagram doesn't installed";
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    break;
                }
            case R.id.iv_whatsapp:
                missingAppMessage = "WhatsApp doesn't installed";
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception ex) {
                    break;
                }
            default:
                return;
        }
        // This toast is reached only through the break of a direct-share case whose startActivity
        // threw.
        Toast.makeText(this, missingAppMessage, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns true when an active network exists and is connected or still connecting. With no
     * active network the info is null and the result is false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
