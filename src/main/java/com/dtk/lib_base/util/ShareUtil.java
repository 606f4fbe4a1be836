/*
 * Reads the share switch from the app's private preferences.
 */
package com.dtk.lib_base.util;

import android.content.Context;

public class ShareUtil {

    public static final String PREFS_NAME = "share_config";
    public static final String KEY_SHARE_ENABLED = "share_enabled";

    /**
     * Whether the app shares through the share service; off where nothing has turned it on.
     */
    public static boolean isShareEnabled(Context context) {
        // Only reads the flag; whatever turns sharing on must write true under the same file name
        // and key.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_SHARE_ENABLED, false);
    }
}
