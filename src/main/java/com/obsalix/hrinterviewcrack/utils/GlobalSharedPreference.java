/*
 * Wraps the private preferences file "MYPREF" with typed put and get calls for ints, strings and
 * booleans. getInstance lazily makes one shared instance, although the public constructor also
 * allows separate instances over the same file. A missing key reads back as 0, "" or false. Writes
 * use apply, so they are visible to reads at once and reach disk in the background.
 */
package com.obsalix.hrinterviewcrack.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class GlobalSharedPreference {

    private static GlobalSharedPreference mGlobalSharedPreference;
    private SharedPreferences sharedPreferences;
    private static final String PREFERENCE = "MYPREF";


    public GlobalSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE, Context.MODE_PRIVATE);

    }

    /**
     * Not synchronized, and only the context from the first call is used; later contexts are
     * ignored.
     */
    public static GlobalSharedPreference getInstance(Context context) {
        if (mGlobalSharedPreference == null)
            mGlobalSharedPreference = new GlobalSharedPreference(context);

        return mGlobalSharedPreference;
    }

    public void putInteger(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * A stored 0 and a missing key both return 0.
     */
    public int getInteger(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, "");
    }


    /**
     * value is unboxed, so passing null throws a NullPointerException.
     */
    public void putBoolean(String key, Boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public boolean getboolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

}
