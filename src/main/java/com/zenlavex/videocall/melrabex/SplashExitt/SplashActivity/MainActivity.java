/*
 * Home screen with rate, privacy, start, more and share actions, plus two ad areas. onCreate
 * builds and starts a native ad loader. When online, it fills a self-promotion card from
 * StartActivity's static app lists at a random index; it shows the banner layout instead when
 * offline or when those lists are all empty. populateNativeAd binds a loaded native ad into its
 * view, and other classes reach it and this activity's layouts through the static helpers. Back
 * opens BackActivity when cached exit data exists or the network is up, and otherwise needs a
 * second press to exit.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.melrabex.core.main.data.config.AppConfig;
import app.ui.listener.MainAdListener;
import app.ui.listener.MainAdLoadCallback;
import app.ui.listener.MainNativeAdListener;
import app.ui.listener.MainMoreClickListener;
import app.ui.listener.MainResetTask;
import app.ui.listener.MainShareClickListener;
import app.ui.listener.MoreAppsClickListener;
import com.app.splash.exit.core.util.PrefsManager;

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

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zenlavex.videocall.melrabex.Activty.FirstActivity;
import com.zenlavex.videocall.melrabex.R;

import java.util.Objects;
import java.util.Random;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView rate;
    public ImageView privacy;
    public ImageView start;

    public LinearLayout llAd, ll;

    public ImageView adImgIcon, adImgPic;
    public TextView tvAdName, adinstall;
    public RatingBar adratingbar;
    /**
     * Picked once per onCreate in the online branch and stays 0 otherwise. Other classes read it
     * through getRandomAdIndex.
     */
    public int randomAdIndex;

    public LinearLayout adLayout, bannerLayout, nativeAdContainer;

    /**
     * Set by the first offline back press. onBackPressed exits on any later press while it is
     * still true.
     */
    public boolean backPressedOnce = false;
    public PrefsManager adPrefs;

    public ImageView share,more;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        adPrefs = PrefsManager.getInstance(this);


        llAd = (LinearLayout) findViewById(R.id.llAd);
        ll = (LinearLayout) findViewById(R.id.banner_layout);

        rate = (ImageView) findViewById(R.id.rate);
        privacy = (ImageView) findViewById(R.id.privacy);

        start = (ImageView) findViewById(R.id.start);

        share = (ImageView) findViewById(R.id.share);

        more = (ImageView) findViewById(R.id.more);

        // These are the same views as llAd and ll, looked up again under the names that the static
        // getters return.
        adLayout = (LinearLayout) findViewById(R.id.llAd);
        bannerLayout = (LinearLayout) findViewById(R.id.banner_layout);

        nativeAdContainer = (LinearLayout) findViewById(R.id.native_ad_container);

        String nativeAdUnitId = getString(R.string.admob_native);
        Objects.requireNonNull(this, "context cannot be null");
        cfa adLoaderBuilder = Wea.a.c_4.a(this, nativeAdUnitId, new se());

        MainNativeAdListener nativeAdListener = new MainNativeAdListener(this);
        // Each builder step has its own try, so a RemoteException only logs and the later steps
        // still run.
        try {
            adLoaderBuilder.a(new vb(nativeAdListener));
        } catch (RemoteException ex) {
            e.d("Failed to add google native ad listener", ex);
        }

        VideoOptions videoOptions = new VideoOptions.Builder().build();

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        adOptionsBuilder.e = videoOptions;
        NativeAdOptions adOptions = adOptionsBuilder.build();

        try {
            adLoaderBuilder.a(new fa(adOptions));
        } catch (RemoteException ex) {
            e.d("Failed to specify native ad options", ex);
        }

        MainAdListener adListener = new MainAdListener(this);
        try {
            adLoaderBuilder.b(new xea(adListener));
        } catch (RemoteException ex) {
            e.d("Failed to set AdListener.", ex);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(this, adLoaderBuilder.ma());
        } catch (RemoteException ex) {
            e.c("Failed to build AdLoader.", ex);
            adLoader = null;
        }
        // Loading starts before the network check below, so a native ad is requested even when
        // offline.
        adLoader.loadAd(new AdRequest.Builder().build());


        // Both branches choose which of the two layouts is visible, and the online branch can
        // still switch back to the banner.
        if (isNetworkAvailable()) {

            ll.setVisibility(View.GONE);
            llAd.setVisibility(View.VISIBLE);

            adImgIcon = (ImageView) findViewById(R.id.ad_app_icon);
            adratingbar = (RatingBar) findViewById(R.id.ad_stars);
            adImgPic = (ImageView) findViewById(R.id.ad_banner);
            adinstall = (TextView) findViewById(R.id.ad_call_to_install);
            tvAdName = (TextView) findViewById(R.id.ad_appname);

            // nextInt(100000) % 10 gives 0 to 9. Each StartActivity list must hold an entry at
            // that index when non-empty.
            randomAdIndex = new Random().nextInt(100000) % 10;


            // The banner is used only when all four lists are empty. If any one has entries, the
            // card reads icons, banners and names at randomAdIndex.
            if (StartActivity.bannerLink.isEmpty()  && StartActivity.listAppUrl.isEmpty() && StartActivity.listAppIcons.isEmpty() && StartActivity.listAppName.isEmpty()){
                llAd.setVisibility(View.GONE);
                ll.setVisibility(View.VISIBLE);


            }else {
                Glide.with(this).load(StartActivity.listAppIcons.get(randomAdIndex)).into(adImgIcon);
                Glide.with(this).load(StartActivity.bannerLink.get(randomAdIndex)).into(adImgPic);
                tvAdName.setText( StartActivity.listAppName.get(randomAdIndex));
                // The card always shows a fixed four-star rating.
                adratingbar.setRating(4);

                // Only the install text gets a click handler here. The card's icon and image have
                // none.
                adinstall.setOnClickListener(new MoreAppsClickListener(MainActivity.this));
            }
        } else {
            ll.setVisibility(View.VISIBLE);
            llAd.setVisibility(View.GONE);

        }

        more.setOnClickListener(new MainMoreClickListener(MainActivity.this));

        rate.setOnClickListener(this);
        privacy.setOnClickListener(this);

        start.setOnClickListener(this);

        AlphaAnimation startFade = new AlphaAnimation(1.0f, 0.0f);
        startFade.setDuration(500);
        startFade.setInterpolator(new LinearInterpolator());
        startFade.setRepeatCount(Animation.INFINITE);
        startFade.setRepeatMode(Animation.REVERSE);
        share.setOnClickListener(new MainShareClickListener(MainActivity.this));


    }

    /**
     * Static accessors give other classes this activity's layouts, its random index and its native
     * ad binding.
     */
    public static LinearLayout getBannerLayout(MainActivity activity) {
        return activity.bannerLayout;
    }

    public static void showNativeAd(MainActivity activity, UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        activity.populateNativeAd(nativeAd, adView);
    }

    public static LinearLayout getAdLayout(MainActivity activity) {
        return activity.adLayout;
    }

    public static LinearLayout getNativeAdContainer(MainActivity activity) {
        return activity.nativeAdContainer;
    }

    public static int getRandomAdIndex(MainActivity activity) {
        return activity.randomAdIndex;
    }


    @Override
    public void onClick(View view) {
        // Ids other than rate, privacy and start fall through and do nothing. Share and more have
        // their own listeners.
        switch (view.getId()) {


            case R.id.rate:
                // Rating needs a connection; when offline it only shows a toast.
                if (isNetworkAvailable()) {
                    openPlayStore();
                } else {
                    Toast.makeText(MainActivity.this, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                }
                return;

            case R.id.privacy:
                startActivity(new Intent(getApplicationContext(), WebActivity.class));
                return;
            case R.id.start:
                startActivity(new Intent(getApplicationContext(), FirstActivity.class));
                return;
        }
    }

    @Override
    public void onBackPressed() {

        // The exit screen is used when cached exit JSON is present, even offline, or when the
        // network is up so it can fetch. The key is the same one BackActivity caches under.
        if (!TextUtils.isEmpty(adPrefs.getString("exit_json")) || isNetworkAvailable()) {
            Intent back = new Intent(MainActivity.this, BackActivity.class);
            back.putExtra("AdShow", true);
            startActivity(back);
            finish();
        }
        else {
            // Offline with no cache, the first press sets backPressedOnce, shows a toast and posts
            // MainResetTask to run 2000 ms later. A press while the flag is still set calls
            // ExitHelper.exit.
            if (backPressedOnce) {
                ExitHelper.exit();
            } else {
                backPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                new Handler().postDelayed(new MainResetTask(this), 2000);
            }
        }
    }

    /**
     * Binds a loaded native ad into adView. It chooses media or a still image, registers each
     * asset view, fills text and optional assets, and finally hands the ad to the view.
     * MainAdLoadCallback is set as the video lifecycle callback before the video check, so ads
     * without video get it too.
     */
    public final void populateNativeAd(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        VideoController vc = nativeAd.getVideoController();
        vc.setVideoLifecycleCallbacks(new MainAdLoadCallback(MainActivity.this));
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImageView = adView.findViewById(R.id.ad_image);
        // Video ads use the MediaView and hide the still image. Other ads register the image view
        // and hide the MediaView.
        if (vc.hasVideoContent()) {
            adView.setMediaView(mediaView);
            mainImageView.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImageView);
            mediaView.setVisibility(View.GONE);
            mainImageView.setImageDrawable(((oa) ((mb) nativeAd).b.get(0)).b);
        }
        // Views are registered before their text is set, because the setters below read them back
        // through the getters.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        mb nativeAdInternal = (mb) nativeAd;
        // Optional assets are hidden when absent. Icon, price and store use GONE and free their
        // space, while rating and advertiser use INVISIBLE and keep theirs.
        if (nativeAdInternal.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(((mb) nativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Done last, after every asset view is registered and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void openPlayStore() {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    public void openMoreApps() {
        try {
            // Same handling as openPlayStore, but for the AppConfig.acLink address.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.acLink)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText);
        // Every share inserts the banner drawable into the device's image store and attaches the
        // returned content URI, so repeated shares add repeated images.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeResource(getResources(), R.drawable.banner), null, null)));
        startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }


}
