/*
 * Starts the goods detail screen by action rather than by class, passing the bean as a
 * Serializable extra.
 */
package com.dalravo.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;

import com.dalravo.shoppingguide.model.IntentGoodsDetailBean;

/**
 * Opens the app's goods detail screen, which answers ACTION_GOODS_DETAIL and reads the bean from
 * EXTRA_GOODS_DETAIL.
 */
public class GoodsDetailLauncher {

    public static final String ACTION_GOODS_DETAIL = "com.dataoke.shoppingguide.app1450236.action.GOODS_DETAIL";
    public static final String EXTRA_GOODS_DETAIL = "intent_goods_detail";

    public static void launch(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(ACTION_GOODS_DETAIL);
        // Limits resolution to this app's own package, so no other app can answer the action.
        intent.setPackage(activity.getPackageName());
        intent.putExtra(EXTRA_GOODS_DETAIL, bean);
        // Throws ActivityNotFoundException when no activity in the package declares the action.
        activity.startActivity(intent);
    }
}
