/*
 * Static logging helpers that write info and error messages under one shared tag, and drop them
 * unless the enabled flag is set.
 */
package pt.brimeria.utils;

import android.util.Log;

public class DebugLog {
    protected static boolean enabled = false;
    protected static String tag = "NightMode";

    public static void info(String message) {
        if (DebugLog.enabled) {
            Log.i(DebugLog.tag, message);
        }
    }

    public static void error(String message) {
        if (DebugLog.enabled) {
            Log.e(DebugLog.tag, message);
        }
    }
}
