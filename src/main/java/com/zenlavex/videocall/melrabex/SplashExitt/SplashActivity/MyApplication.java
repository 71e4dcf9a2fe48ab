/*
 * Runs once for the process before any activity starts. It starts the Facebook SDK and Mobile Ads,
 * with AppInitListener as the init callback, and installs a VM StrictMode policy with no checks
 * enabled.
 */
package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.app.Application;
import android.os.StrictMode;

import app.ui.listener.AppInitListener;

import com.google.android.gms.ads.MobileAds;

import com.facebook.FacebookSdk;

public class MyApplication extends Application {



    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(getApplicationContext());

        MobileAds.initialize(this, new AppInitListener(this));

        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    }

}
