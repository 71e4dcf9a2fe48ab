package com.app.splash.exit.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store: the promo server's cached answers ("splash1_json", "exit_json")
 * and the times they were fetched. Every instance reads and writes the same preferences file.
 */
public class PrefsManager {
    public final SharedPreferences preferences;

    public PrefsManager(Context context) {
        this.preferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        return new PrefsManager(context.getApplicationContext());
    }

    /**
     * Returns "" for a key that was never stored.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    /**
     * Written at once, so that a fetch thread's answer is in the store before it reads it back.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }
}
