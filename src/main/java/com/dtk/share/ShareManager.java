/*
 * A single eagerly created instance builds and fires one share request per call. Any outcome
 * reaches the caller only through the listener passed in.
 */
package com.dtk.share;

import android.app.Activity;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Shares through the share service (com.umeng.socialize), whose answer goes to the listener.
 */
public class ShareManager {

    private static final ShareManager INSTANCE = new ShareManager();

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    public void shareImage(Activity activity, String text, Bitmap bitmap, UMShareListener listener) {
        // Always targets SHARE_MEDIA.WEIXIN, sending the given text with the bitmap wrapped as a
        // UMImage. The listener is registered as the request's callback before share() starts it.
        new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .withText(text)
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(listener)
                .share();
    }
}
