package com.zenvetec.kalyanwinner.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: signed-in state, limits and payout details.
 */
public class ShareprefManager {

    /**
     * Every key shares the one private "kalyanwinner" file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("kalyanwinner", Context.MODE_PRIVATE);
    }

    // Null when the key was never stored.
    public static String getData(String key, Context context) {
        return prefs(context).getString(key, null);
    }

    public static void setData(String key, String value, Context context) {
        // apply writes to disk in the background, but a getData straight after already sees the
        // new value.
        prefs(context).edit().putString(key, value).apply();
    }
}
