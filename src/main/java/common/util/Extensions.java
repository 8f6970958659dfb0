package common.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The app's small helpers: inflating a row, Kotlin's null-safe string equality, and the string
 * preferences (one file for the whole app).
 */
public final class Extensions {

    public static View inflate(ViewGroup parent, int layoutId, boolean attachToRoot, int mask) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, attachToRoot);
    }

    public static boolean textEquals(String a, String b, boolean ignoreCase, int mask) {
        return a == null ? b == null : (ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b));
    }

    public static String readPref(Context context, String key) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(key, "");
    }

    public static void savePref(Context context, String key, String value) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
