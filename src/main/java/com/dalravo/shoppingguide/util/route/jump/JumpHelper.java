/*
 * Logs each jump and then does one of two things: it builds a goods detail bean from the jump
 * value, or it hands the value to the system as a link to view.
 */
package com.dalravo.shoppingguide.util.route.jump;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalravo.shoppingguide.model.IntentGoodsDetailBean;
import com.dalravo.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtil;

/**
 * Follows a module's jump: jump type 1 is a goods id and opens its detail screen; any other type
 * opens the jump value as a link.
 */
public class JumpHelper {

    public static final int JUMP_TYPE_GOODS = 1;

    public static void jump(Activity activity, JumpBean bean, String fromSource) {
        LogUtil.log("JumpHelper_jump---->" + bean.getJump_type() + " " + bean.getJump_value() + " from " + fromSource);
        if (bean.getJump_type() == JUMP_TYPE_GOODS) {
            IntentGoodsDetailBean goods = new IntentGoodsDetailBean();
            // Only the id is set, so the detail screen gets fromType 0 and a null goods name.
            goods.setId(bean.getJump_value());
            GoodsDetailLauncher.launch(activity, goods);
        } else {
            // Any app that handles the parsed URI may answer; when none does, startActivity throws
            // ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getJump_value())));
        }
    }
}
