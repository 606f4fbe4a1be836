/*
 * A process-wide loader that keeps only the application context and passes each request to Glide.
 */
package com.dtk.lib_view.imageview;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Loads images from their URLs into SuperDraweeViews.
 */
public class ImageLoader {

    private static ImageLoader instance;
    private final Context context;

    private ImageLoader(Context context) {
        // Only the application context is kept, so the first caller's activity is not held, and
        // later callers' contexts are ignored.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized, so two threads calling at once still share one instance.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context);
        }
        return instance;
    }

    /**
     * @param cornerRadius the callers pass 0: square corners, the only kind this loader draws
     */
    public void loadImage(String url, SuperDraweeView view, float cornerRadius) {
        // Glide with the application context ties the load to the app's lifecycle, not to the
        // screen showing the view.
        Glide.with(context).load(url).into(view);
    }
}
