/*
 * Home screen of the editor. onCreate makes the window fullscreen, starts loading an interstitial
 * and a native ad, and hands the two buttons to listener classes that receive this activity. A
 * gallery pick started by pickImage comes back through onActivityResult, which decodes the photo
 * into the static selectedBitmap before opening ImageEraseActivity. The static methods let outside
 * classes reach the ad container, fill a loaded native ad through populateNativeAd, and show the
 * interstitial. The ad fields are set in onCreate, so these methods rely on it having run.
 */
package com.zenlavex.videocall.melrabex.Activty;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.d.b.b.b.d.e;
import c.d.b.b.e.a.Wea;
import c.d.b.b.e.a.cfa;
import c.d.b.b.e.a.fa;
import c.d.b.b.e.a.mb;
import c.d.b.b.e.a.oa;
import c.d.b.b.e.a.se;
import c.d.b.b.e.a.vb;
import c.d.b.b.e.a.xea;
import app.melrabex.listeners.FirstAdCallback;
import app.melrabex.listeners.FirstAdCloseListener;
import app.melrabex.listeners.FirstAdListener;
import app.melrabex.listeners.FirstAdLoadedListener;
import app.melrabex.listeners.FirstCreationOpenListener;
import app.melrabex.listeners.FirstStartListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

/**
 * Editor home. The start button picks a photo from the gallery and opens it in
 * ImageEraseActivity; the My creations button opens ActMyCreation. It hosts a native ad slot and
 * an interstitial.
 */
public class FirstActivity extends AppCompatActivity {
    /** Request code of the gallery pick. */
    public static final int PICK_IMAGE = 100;

    /**
     * The picked photo at its full size. ImageEraseActivity reads it in onCreate.
     */
    public static Bitmap selectedBitmap;
    /**
     * Both buttons are looked up and given their listeners at the end of onCreate.
     */
    public Button startButton;
    public Button creationButton;
    /**
     * Assigned in onCreate before the native ad load starts, so getNativeAdContainer returns it
     * rather than null once loading is under way.
     */
    public FrameLayout nativeAdContainer;
    /**
     * Created and sent a load request in onCreate; showInterstitialAd checks it for null and
     * isLoaded before showing.
     */
    public InterstitialAd interstitialAd;

    /**
     * Static bridges to instance members that take the activity as an explicit argument.
     */
    public static FrameLayout getNativeAdContainer(FirstActivity firstActivity) {
        return firstActivity.nativeAdContainer;
    }

    /**
     * Lets code outside the activity fill a native ad view through the instance method of the same
     * name.
     */
    public static void populateNativeAd(FirstActivity firstActivity, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        firstActivity.populateNativeAd(nativeAd, unifiedNativeAdView);
    }

    /**
     * Shows the interstitial only when one has loaded.
     */
    public static void showInterstitialAd(FirstActivity firstActivity) {
        // A call made before loading finishes is skipped, not queued; a later call shows the ad if
        // loading has finished by then.
        if (firstActivity.interstitialAd != null && firstActivity.interstitialAd.isLoaded())
            firstActivity.interstitialAd.a.c();
    }

    /**
     * Runs after My creations has been asked to open: the interstitial, if loaded, shows over it.
     */
    public static void onCreationOpened(FirstActivity firstActivity) {
        showInterstitialAd(firstActivity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        // Hides the status bar for this window; the flag is both the value and the mask, so no
        // other window flag changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The interstitial starts loading at once so it can be ready by the time
        // showInterstitialAd runs; its ad events go to FirstAdListener.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new FirstAdListener(this));
        interstitialAd.a.a(new AdRequest.Builder().build().a);

        nativeAdContainer = (FrameLayout) findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.small_native_admob);
        Objects.requireNonNull(this, "context cannot be null");
        cfa adLoaderBuilder = Wea.a.c_4.a(this, adUnitId, new se());
        FirstAdLoadedListener adLoadedListener = new FirstAdLoadedListener(this);
        // Each registration on the builder has its own try, so a RemoteException is logged and the
        // remaining setup still runs.
        try {
            adLoaderBuilder.a(new vb(adLoadedListener));
        } catch (RemoteException ex) {
            e.d("Failed to add google native ad listener", ex);
        }
        // Default video options are put into the native ad options builder before those options
        // are built and registered.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new fa(adOptions));
        } catch (RemoteException ex) {
            e.d("Failed to specify native ad options", ex);
        }
        FirstAdCloseListener adListener = new FirstAdCloseListener(this);
        try {
            adLoaderBuilder.b(new xea(adListener));
        } catch (RemoteException ex) {
            e.d("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            // Built only after every listener and option has been registered, so the loader
            // carries all of them.
            adLoader = new AdLoader(this, adLoaderBuilder.ma());
        } catch (RemoteException ex) {
            e.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        // A single load request is sent; nothing in this method retries it.
        adLoader.loadAd(new AdRequest.Builder().build());

        // The buttons are wired after the ad setup; each listener is given this activity to call
        // back into.
        startButton = findViewById(R.id.first_start);
        startButton.setOnClickListener(new FirstStartListener(this));
        creationButton = findViewById(R.id.first_creation);
        creationButton.setOnClickListener(new FirstCreationOpenListener(this));
    }

    /**
     * Asks the gallery for a picture; the answer arrives in onActivityResult.
     */
    public void pickImage() {
        // ACTION_PICK on the shared image collection lets the user choose one photo. PICK_IMAGE
        // marks the answer so onActivityResult can tell it from other results.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, PICK_IMAGE);
    }

    /**
     * A picked photo is decoded into selectedBitmap and opened in the eraser. A cancelled pick, or
     * one that cannot be read or decoded, leaves this screen as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick (a result other than RESULT_OK) and a result
        // without data all end here.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null)
            return;
        Bitmap bitmap;
        try {
            // The photo is read from the content Uri the gallery returned, through the content
            // resolver, not from a file path.
            InputStream in = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data it cannot decode, which the check below catches.
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException ex) {
            return;
        }
        if (bitmap == null)
            return;
        // The bitmap travels in a static field, not in the intent, and stays there until another
        // pick replaces it.
        selectedBitmap = bitmap;
        startActivity(new Intent(this, ImageEraseActivity.class));
    }

    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        // The video controller tells which media view to use and receives FirstAdCallback's
        // lifecycle callbacks.
        VideoController videoController = nativeAd.getVideoController();
        videoController.setVideoLifecycleCallbacks(new FirstAdCallback(this));
        MediaView mediaView = unifiedNativeAdView.findViewById(R.id.ad_media);
        ImageView imageView = unifiedNativeAdView.findViewById(R.id.ad_image);
        // An ad with video registers the MediaView and hides the ImageView; an ad without video
        // does the reverse.
        if (videoController.hasVideoContent()) {
            unifiedNativeAdView.setMediaView(mediaView);
            imageView.setVisibility(View.GONE);
        } else {
            unifiedNativeAdView.setImageView(imageView);
            mediaView.setVisibility(View.GONE);
            imageView.setImageDrawable(((oa) ((mb) nativeAd).b.get(0)).b);
        }
        // Every asset view is registered before any is filled, since the get…View calls below read
        // these registrations back.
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
        // A missing icon, price or store is GONE; a missing rating or advertiser is INVISIBLE and
        // keeps its space.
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
        // getStarRating gives a Double; its float value is what the RatingBar takes.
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
        // The ad is attached last, after every asset view has been registered and filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    /**
     * True only when an active network exists and is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when there is no active network, which the null check
        // turns into false.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
