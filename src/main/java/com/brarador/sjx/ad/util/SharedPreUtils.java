/*
 * Single shared accessor for the private preferences file named sjx. Each call looks the file up
 * through App's context and reads or writes one boolean.
 */
package com.brarador.sjx.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarador.sjx.ad.application.App;

/**
 * The app's one preferences file.
 */
public class SharedPreUtils {
    private static final SharedPreUtils INSTANCE = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Needs App.onCreate to have run, since getContext returns null before then.
        return App.getContext().getSharedPreferences("sjx", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply writes to disk in the background and does not report a failure.
        preferences().edit().putBoolean(key, value).apply();
    }
}
