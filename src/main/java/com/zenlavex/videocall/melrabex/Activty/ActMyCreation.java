/*
 * Shows a grid of the images saved in the app's folder on external storage, with a native ad in a
 * container above it. Tapping a grid cell opens that image in a full-screen dialog. onCreate first
 * starts the ad load, then scans the folder, collects image paths into the static creationPaths
 * list, and attaches the grid adapter and the click handlers. The static bridge methods take the
 * activity as an argument, so code holding it can reach the ad container and populateNativeAd.
 * creationPaths and selectedPosition are static, so they are shared by every instance and outlive
 * the activity.
 */
package com.zenlavex.videocall.melrabex.Activty;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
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
import app.adapter.CreationGridAdapter;
import app.melrabex.core.main.data.config.AppConfig;
import app.melrabex.listeners.FileTimeComparator;
import app.melrabex.listeners.MyCreationAdCallback;
import app.melrabex.listeners.MyCreationAdListener;
import app.melrabex.listeners.MyCreationAdLoadedListener;
import app.melrabex.listeners.MyCreationBackListener;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;

public class ActMyCreation extends AppCompatActivity {

    /**
     * Paths of the images found in the save folder, in grid order. The list is static, so every
     * instance shares it, and each onCreate clears it before refilling it, which keeps repeated
     * visits from adding duplicates.
     */
    public static ArrayList<String> creationPaths = new ArrayList<>();

    /**
     * Index of the last tapped grid cell. The click listener writes it just before using it to
     * look up the path to show.
     */
    public static int selectedPosition;
    public GridView gridView;
    public CreationGridAdapter gridAdapter;
    public ImageView backButton;
    public FrameLayout nativeAdContainer;

    /**
     * Static accessor that takes the activity explicitly, so code holding an ActMyCreation
     * reference can reach its ad container.
     */
    public static FrameLayout getNativeAdContainer(ActMyCreation actMyCreation) {
        return actMyCreation.nativeAdContainer;
    }

    /**
     * Static forwarder to the instance populateNativeAd, with the target activity passed as an
     * extra first argument.
     */
    public static void populateNativeAd(ActMyCreation actMyCreation, UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        actMyCreation.populateNativeAd(nativeAd, unifiedNativeAdView);
    }

    /**
     * Each setXView call registers a view with the ad view, and the matching getXView read below
     * returns that registered view, so every registration must come before its read. Optional
     * fields with no value are hidden in two ways: icon, price and store use GONE and free their
     * space, while stars and advertiser use INVISIBLE and keep it.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView unifiedNativeAdView) {
        VideoController videoController = nativeAd.getVideoController();
        // Video lifecycle events of this ad go to a callback built with this activity.
        videoController.setVideoLifecycleCallbacks(new MyCreationAdCallback(this));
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
        // The ad is handed to the view last, after every asset view has been registered and
        // filled.
        unifiedNativeAdView.setNativeAd(nativeAd);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_my_creation);
        // The full-screen flag is passed as both the value and the mask, so only that window flag
        // changes.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.nativeAdContainer = (FrameLayout) findViewById(R.id.native_ad_container);
        String adUnitId = getString(R.string.small_native_admob);
        Objects.requireNonNull(this, "context cannot be null");
        // Ad loading is set up on a builder for the ad unit id read from resources. The loaded
        // listener, the options and the ad listener are each added in their own try block, so a
        // RemoteException in one step is logged and the following steps still run.
        cfa adLoaderBuilder = Wea.a.c_4.a(this, adUnitId, new se());
        MyCreationAdLoadedListener adLoadedListener = new MyCreationAdLoadedListener(this);
        try {
            adLoaderBuilder.a(new vb(adLoadedListener));
        } catch (RemoteException ex) {
            e.d("Failed to add google native ad listener", ex);
        }
        // Default video options are placed into the native ad options builder through its e field
        // before build is called.
        VideoOptions videoOptions = new VideoOptions.Builder().build();
        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();
        try {
            adLoaderBuilder.a(new fa(adOptions));
        } catch (RemoteException ex) {
            e.d("Failed to specify native ad options", ex);
        }
        MyCreationAdListener adListener = new MyCreationAdListener(this);
        try {
            adLoaderBuilder.b(new xea(adListener));
        } catch (RemoteException ex) {
            e.d("Failed to set AdListener.", ex);
        }
        AdLoader adLoader;
        try {
            // The loader is built only after all three settings have been added to the builder.
            adLoader = new AdLoader(this, adLoaderBuilder.ma());
        } catch (RemoteException ex) {
            e.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        // A fresh default request starts the load; AdLoader works asynchronously, so this call
        // returns before any ad is available.
        adLoader.loadAd(new AdRequest.Builder().build());
        this.gridView = (GridView) findViewById(R.id.lv_my_creation);
        // The adapter receives the shared list object before the list is cleared and refilled
        // below. The adapter is attached to the grid only after the list is complete.
        this.gridAdapter = new CreationGridAdapter(this, creationPaths);
        creationPaths.clear();
        // listFiles returns null when the folder does not exist or cannot be listed; the else
        // branch then leaves creationPaths empty.
        File[] files = new File(Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.saveFolder + "/").listFiles();
        if (files != null) {
            // Sorting through Arrays.asList reorders files itself, because the list is a view of
            // the array.
            Collections.sort(Arrays.asList(files), new FileTimeComparator());
            // Files are walked from last to first after sorting, and the reverse further down
            // restores the comparator's order. For example, sorted [a, b, c] are added as c, b, a
            // and then reversed to a, b, c, with non-image files skipped.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // The extension test is a case-sensitive substring match anywhere in the path. So
                // photo.JPG is skipped, while any path that contains .png somewhere is kept.
                if (path.contains(".jpg") || path.contains(".png") || path.contains(".jpeg")) {
                    creationPaths.add(path);
                }
                System.out.println(path);
            }
        } else {
            System.out.println("Empty Folder");
        }
        Collections.reverse(creationPaths);
        this.gridView.setAdapter(this.gridAdapter);
        // Taps go to the inner listener below, which reads creationPaths and writes
        // selectedPosition.
        this.gridView.setOnItemClickListener(new GridItemClickListener());
        this.backButton = (ImageView) findViewById(R.id.Iv_back_creation);
        // The on-screen back icon has its own listener built with this activity; the system back
        // key goes to onBackPressed.
        this.backButton.setOnClickListener(new MyCreationBackListener(this));
    }

    @Override
    public void onBackPressed() {
        // The system back key just finishes this activity.
        finish();
    }

    /**
     * Inner, non-static class, so it uses the outer activity's adapter, window manager and static
     * path list directly.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        public GridItemClickListener() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            gridAdapter.getItemId(position);
            selectedPosition = position;
            final Dialog dialog = new Dialog(ActMyCreation.this);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // The display size in pixels, used to stretch the dialog window over the whole screen.
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels;
            int width = displayMetrics.widthPixels;
            // The no-title feature has to be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.act_full_image);
            dialog.getWindow().setLayout(width, height);
            // Touching outside the dialog dismisses it. The stored value is a plain file path,
            // which is parsed as a URI for the ImageView before the dialog is shown.
            dialog.setCanceledOnTouchOutside(true);
            ((ImageView) dialog.findViewById(R.id.iv_image)).setImageURI(Uri.parse(creationPaths.get(selectedPosition)));
            dialog.show();
        }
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
