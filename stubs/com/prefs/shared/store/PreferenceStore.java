// Stand-in for a shared-preferences helper library: static reads and writes on the app's default SharedPreferences.
package com.prefs.shared.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    /** Stores an int. */
    public static void b(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
