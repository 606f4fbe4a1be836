/*
 * Writes debug-level messages to logcat under one fixed tag.
 */
package com.dtk.lib_base.log;

import android.util.Log;

public class LogUtil {

    public static final String TAG = "dtk";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
