/*
 * Reads and writes typed values in the private "flip_clock" SharedPreferences of the app instance,
 * choosing the typed getter or putter from the runtime class of the value passed in.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.mad.healclock.AppIns;

public class PrefsUtils {

    /**
     * The default's class picks the getter: get("k", 5) boxes to Integer and calls getInt, while
     * get("k", 5L) calls getLong. A null default or any other type returns null. A key stored
     * under a different type makes the typed getter throw ClassCastException.
     */
    public static <T> T get(String k, T def) {
        SharedPreferences preferences = AppIns.app.getSharedPreferences("flip_clock", Context.MODE_PRIVATE);

        T res = null;
        if (def instanceof Boolean) {
            res =(T) Boolean.valueOf(preferences.getBoolean(k, (Boolean) def));

        } else if (def instanceof String) {
            res =(T) preferences.getString(k, (String) def);

        } else if (def instanceof Float) {
            res =(T) Float.valueOf(preferences.getFloat(k, (Float) def));

        } else if (def instanceof Long) {
            res =(T) Long.valueOf(preferences.getLong(k, (Long) def));

        } else if (def instanceof Integer) {
            res =(T) Integer.valueOf(preferences.getInt(k, (Integer) def));
        }

        return res;
    }

    /**
     * apply() saves in the background. A null or unsupported value matches no branch, so nothing
     * is written and any existing key is left as it is.
     */
    public static void put(String k, Object v) {
        SharedPreferences preferences = AppIns.app.getSharedPreferences("flip_clock", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        if (v instanceof Boolean) {
            editor.putBoolean(k, (Boolean) v);
        } else if (v instanceof String) {
            editor.putString(k, (String) v);
        } else if (v instanceof Integer) {
            editor.putInt(k, (Integer) v);
        } else if (v instanceof Float) {
            editor.putFloat(k, (Float) v);
        } else if (v instanceof Long) {
            editor.putLong(k, (Long) v);
        }

        editor.apply();
    }

}
