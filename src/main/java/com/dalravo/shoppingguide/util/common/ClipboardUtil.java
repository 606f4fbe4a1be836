/*
 * Copies plain text to the system clipboard through the application context that init stores.
 */
package com.dalravo.shoppingguide.util.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    /**
     * Null until init runs, and copy uses it directly, so init must come first.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the primary clip held with one plain-text item labelled "text".
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
