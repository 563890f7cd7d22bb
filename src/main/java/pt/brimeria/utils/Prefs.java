/*
 * Holds one static SharedPreferences reference that callers must set before use. saveInt writes a
 * single integer and does nothing while no store is set.
 */
package pt.brimeria.utils;

import android.content.SharedPreferences;
import android.os.Build;

public class Prefs {

    private static SharedPreferences preferences = null;

    public static SharedPreferences getPreferences() {
        return Prefs.preferences;
    }

    public static void setPreferences(SharedPreferences pref) {
        Prefs.preferences = pref;
    }

    public static void saveInt(String key, int value) {
        if (Prefs.preferences != null) {
            SharedPreferences.Editor editor = Prefs.preferences.edit();
            editor.putInt(key, value);
            // apply() is only available from API level 9
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                // apply writes to disk asynchronously, while commit on older devices writes
                // synchronously on the calling thread.
                editor.apply();
            } else {
                editor.commit();
            }
        }
    }
}
