/*
 * Launch screen shown for a fixed delay. onCreate creates an interstitial with SplashAdListener,
 * styles the title with a font from the app's assets, and logs the signing key hash. It then posts
 * SplashNavigateTask to run after SPLASH_TIME_OUT milliseconds. The static helpers let code that
 * holds this activity load or show that interstitial.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import app.ui.listener.SplashAdListener;
import app.ui.listener.SplashNavigateTask;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import com.facebook.FacebookSdk;
import com.zenlavex.videocall.melrabex.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SplashActivity extends Activity {
    public String TAG = "splash";
    /**
     * Starts true and is set to false in onPause; nothing in this class sets it back.
     */
    public boolean isActive = true;
    /**
     * Delay in milliseconds before SplashNavigateTask runs; 5000 is five seconds.
     */
    public static int SPLASH_TIME_OUT = 5000;
    public InterstitialAd interstitialAd;

    /**
     * A call made before the ad has loaded does nothing.
     */
    public static void showInterstitialAd(SplashActivity context) {
        if (context.interstitialAd != null &&  context.interstitialAd.isLoaded()) {
            context.interstitialAd.a.c();
        }
    }

    public static void loadInterstitialAd(SplashActivity context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        context.interstitialAd.a.a(adRequest.a);
    }

    public TextView text1;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        FacebookSdk.sdkInitialize(getApplicationContext());

        // Built in a local variable, then stored in the field that the static helpers use.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        interstitialAd.setAdListener(new SplashAdListener(this));
        this.interstitialAd = interstitialAd;
        this.interstitialAd.a.a(new AdRequest.Builder().build().a);

        text1 = (TextView) findViewById(R.id.text1);
        // Typeface.createFromAsset throws if splash_font.otf is not in the app's assets.
        text1.setTypeface(Typeface.createFromAsset(getAssets(),
                "splash_font.otf"));

        printKeyHash(this);

        // Handler() binds to the main looper here, so the task runs on the UI thread after the
        // delay whether or not the interstitial has loaded.
        new Handler().postDelayed(new SplashNavigateTask(this), SPLASH_TIME_OUT);
    }


    /**
     * Logs a Base64 SHA-1 digest of each signing certificate. Base64.DEFAULT appends a newline.
     * Failures are only logged.
     */
    public void printKeyHash(Context context) {
        // Any failure while looking up the package or hashing is only logged, so the splash goes
        // on.
        try {
            {
                for (Signature signature : getPackageManager().getPackageInfo(getPackageName(),
                        PackageManager.GET_SIGNATURES).signatures) {

                    MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                    messageDigest.update(signature.toByteArray());

                    String hashKey = new String(Base64.encode(messageDigest.digest(), Base64.DEFAULT));

                    Log.i(TAG, "printHashKey() Hash Key: " + hashKey);

                }


            }
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "printHashKey()", e);
        } catch (Exception e) {
            Log.e(TAG, "printHashKey()", e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.isActive = false;
    }
}
