// Stand-in for AndroidAutoSize's LogUtils: static log helpers over android.util.Log, tag "AndroidAutoSize".
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AndroidAutoSize";

    private LogUtils() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
