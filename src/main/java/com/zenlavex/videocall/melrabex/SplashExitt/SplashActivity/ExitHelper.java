package com.zenlavex.videocall.melrabex.SplashExitt.SplashActivity;

/**
 * Ends the app: the double back press on the start and home screens, and back on WebActivity.
 */
public class ExitHelper {
    public static void exit() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
