package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

import android.app.Application;
import android.os.StrictMode;

import app.ui.listener.AppInitListener;

import c.d.b.b.a.k;

import com.facebook.x;

public class MyApplication extends Application {



    @Override
    public void onCreate() {
        super.onCreate();
        // Runs once per process before any activity starts.
        x.c(getApplicationContext());

        k.a(this, new AppInitListener(this));

        // An empty VmPolicy enables no checks and replaces any VM policy already set.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

    }

}
