/*
 * Builds the fixtures and checks that the module tests share. bannerModule makes module data
 * through module, and the view under test binds it. glideModel and assertSlotJumps then read what
 * the view loaded and what its first three slots start.
 */
package com.dalravo.shoppingguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dalravo.shoppingguide.model.IntentGoodsDetailBean;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dtk.lib_base.log.LogUtil;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the module tests share: a host Activity, modules as the home API gives them, and what a
 * banner slot's tap must do.
 */
public final class ModuleTestSupport {

    public static Activity host() {
        // setup() takes the activity through create, start and resume, so views set as its content
        // can lay out and start activities.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The URL Glide was last asked to load into the view. */
    public static Object glideModel(View view) {
        // Reads a field named model from whatever object sits in the view's tag. A view with no
        // tag gives null, which the tests treat as nothing loaded.
        return view.getTag() == null ? null : ReflectionHelpers.getField(view.getTag(), "model");
    }

    /** A pick module whose banner items are: a goods jump, a link jump, no jump, then plain ones. */
    public static HomePickData bannerModule(int items) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < items; i++) {
            // Item 0 jumps to goods g100 with jump_type 1, item 1 opens a link with jump_type 3,
            // and later items carry no jumpBean. For example, bannerModule(3) gives images b0.png,
            // b1.png and b2.png, and bannerModule(0) gives an empty bannerItemList.
            String jump = i == 0 ? ",\"jumpBean\":{\"jump_type\":1,\"jump_value\":\"g100\"}"
                    : i == 1 ? ",\"jumpBean\":{\"jump_type\":3,\"jump_value\":\"http://127.0.0.1/page\"}" : "";
            list.append(i == 0 ? "" : ",").append("{\"bannerImgUrl\":\"http://127.0.0.1/b").append(i).append(".png\"").append(jump).append("}");
        }
        return module("{\"bannerItemList\":[" + list + "]}");
    }

    public static HomePickData module(String moduleDataJsonStr) {
        // moduleDataJsonStr holds JSON as text, so toJson turns the data into a quoted, escaped
        // string. Even input that is not JSON still makes a valid wrapper.
        return new Gson().fromJson("{\"moduleTitle\":\"m\",\"moduleDataJsonStr\":" + new Gson().toJson(moduleDataJsonStr) + "}",
                HomePickData.class);
    }

    /** Taps the first three slots of bannerModule: goods detail, link, nothing; each jump tracked first. */
    public static void assertSlotJumps(Activity activity, View goods, View link, View none) {
        // Cleared so that the first log entry under LogUtil.TAG comes from the goods tap below.
        ShadowLog.clear();
        goods.performClick();
        // Each getNextStartedActivity call takes the next started intent in order. Any intent left
        // unread from earlier in the test would therefore be checked here instead.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailLauncher.ACTION_GOODS_DETAIL, detail.getAction());
        assertEquals("g100", ((IntentGoodsDetailBean) detail.getSerializableExtra(GoodsDetailLauncher.EXTRA_GOODS_DETAIL)).getId());
        assertTrue(ShadowLog.getLogsForTag(LogUtil.TAG).get(0).msg.contains("首页轮播banner1"));

        link.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/page", view.getDataString());

        none.performClick();
        // The slot without a jumpBean must start no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
