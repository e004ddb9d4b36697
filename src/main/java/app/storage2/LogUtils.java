/*
 * Static wrappers over android.util.Log; log and silence both write at verbose level.
 */
package app.storage2;

import android.util.Log;

/**
 * The app's log: every level goes to logcat under the tag "maya", or under the given tag.
 */
public class LogUtils {
    public static final String TAG = "maya";

    public static void debug(String msg) {
        // String.valueOf turns a null message into "null", so a null is logged as text instead of
        // being passed to Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debugTag(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    /** Quiet detail (requests, paths, states): verbose level. */
    public static void silence(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }
}
