/*
 * Sets up app-wide utilities once per process, at startup.
 */
package com.dalravo.shoppingguide;

import android.app.Application;

import com.dalravo.shoppingguide.util.common.ClipboardUtil;
import com.dalravo.shoppingguide.widget.toast.ToastUtil;

/**
 * The app's Application: hands the application context to the utils that are called without one.
 */
public class ShoppingGuideApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity starts, so ToastUtil.show and
        // ClipboardUtil.copy already have a context when a screen calls them.
        ToastUtil.init(this);
        ClipboardUtil.init(this);
    }
}
