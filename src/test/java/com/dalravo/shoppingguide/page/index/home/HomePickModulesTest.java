/*
 * Checks, under Robolectric, the home page's pick-module holders. Each test inflates a holder's
 * row and binds a HomePickData from ModuleTestSupport or newsModule. It then reads image loads
 * through glideModel and jumps through assertSlotJumps, and reads layout params, backgrounds and
 * visibility straight from the views.
 */
package com.dalravo.shoppingguide.page.index.home;

import static com.dalravo.shoppingguide.ModuleTestSupport.bannerModule;
import static com.dalravo.shoppingguide.ModuleTestSupport.glideModel;
import static com.dalravo.shoppingguide.ModuleTestSupport.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dalravo.shoppingguide.ModuleTestSupport;
import com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleJigsawPuzzleStyle3VH;
import com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleJigsawPuzzleStyle4VH;
import com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleNewsFlashVH;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.view.IndexHomeModuleNewsFlashView;
import com.dalravo.shoppingguide.util.common.DensityUtil;
import com.dataoke.shoppingguide.app1450236.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomePickModulesTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own freshly set-up host
     * activity.
     */
    private final Activity activity = ModuleTestSupport.host();

    @Test
    public void jigsawStyle3FillsThreeSlotsAndJumps() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Inflating against a RecyclerView that has a layout manager gives the row RecyclerView
        // layout params without attaching it, and the width check reads those params.
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style3, list, false);
        HomeModuleJigsawPuzzleStyle3VH holder = new HomeModuleJigsawPuzzleStyle3VH(row, activity);
        // Module data that is not JSON must leave the first slot with no load rather than throw.
        holder.bindData(module("not json"), 0);
        assertNull(glideModel(row.findViewById(R.id.img1)));

        holder.bindData(bannerModule(5), 0);
        // Binding five items stretches the row to the screen width in pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, row.getLayoutParams().width);
        // Slots take items in order: img1 gets item 0 (b0.png) and img3 gets item 2 (b2.png).
        assertEquals("http://127.0.0.1/b0.png", glideModel(row.findViewById(R.id.img1)));
        assertEquals("http://127.0.0.1/b2.png", glideModel(row.findViewById(R.id.img3)));
        ModuleTestSupport.assertSlotJumps(activity, row.findViewById(R.id.img1), row.findViewById(R.id.img2), row.findViewById(R.id.img3));

        // setRootColor must show up as a plain ColorDrawable on the row itself.
        holder.setRootColor(0xFF112233);
        assertEquals(0xFF112233, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void jigsawStyle4FillsFourSlotsAtScreenWidth() {
        // Inflated with no parent, so the row has no layout params until bindData sets them. The
        // cast in the width check depends on bindData using RecyclerView params.
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, null);
        HomeModuleJigsawPuzzleStyle4VH holder = new HomeModuleJigsawPuzzleStyle4VH(row, activity);
        holder.bindData(bannerModule(5), 0);
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, ((RecyclerView.LayoutParams) row.getLayoutParams()).width);
        // img4 takes item 3, so the four-slot style reads one item more than style 3.
        assertEquals("http://127.0.0.1/b3.png", glideModel(row.findViewById(R.id.img4)));
        ModuleTestSupport.assertSlotJumps(activity, row.findViewById(R.id.img1), row.findViewById(R.id.img2), row.findViewById(R.id.img3));

        // Rebound with fewer items, then none: the slots left over show and open nothing.
        holder.bindData(bannerModule(2), 0);
        // The five-item bind must not leave its image or jump behind in a slot that now has no
        // item.
        assertNull(glideModel(row.findViewById(R.id.img3)));
        assertFalse(row.findViewById(R.id.img3).hasOnClickListeners());
        holder.bindData(bannerModule(0), 0);
        assertNull(glideModel(row.findViewById(R.id.img1)));
        assertFalse(row.findViewById(R.id.img1).hasOnClickListeners());
    }

    /**
     * look is spliced in before moduleDataJsonStr, so it must end with a comma. The module data is
     * escaped JSON text with flipperTime 3 and two news items, a and b.
     */
    private static HomePickData newsModule(String look) {
        return new Gson().fromJson("{\"icon\":\"http://127.0.0.1/icon.png\"," + look
                + "\"moduleDataJsonStr\":\"{\\\"flipperTime\\\":3,\\\"newsFlashItemList\\\":[{\\\"content\\\":\\\"a\\\"},{\\\"content\\\":\\\"b\\\"}]}\"}", HomePickData.class);
    }

    @Test
    public void newsFlashFlipsItsItemsAndTakesItsPlaceInTheList() {
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_index_home_pick_modules_news_flash, null);
        HomeModuleNewsFlashVH holder = new HomeModuleNewsFlashVH(row, activity);
        View base = row.findViewById(R.id.relative_home_modules_news_flash_base);
        View background = row.findViewById(R.id.img_index_home_pick_modules_news_flash_bac);
        View divider = row.findViewById(R.id.v_index_home_pick_modules_guidance_cut_news_flash);

        holder.bindData(newsModule("\"moduleBacImg\":\"http://127.0.0.1/bac.png\",\"moduleBacColor\":\"#FF0000\","), 0, false);
        IndexHomeModuleNewsFlashView flipper = row.findViewById(R.id.index_home_pick_modules_flash_view);
        assertEquals(2, flipper.getChildCount());
        // flipperTime 3 becomes a flip interval of 3 × 1000 = 3000 ms.
        assertEquals(3000, flipper.getFlipInterval());
        // At position 0 with the flag false, the base gets 5 dp margins above and below, the
        // all-corners background and a hidden divider. It also gets a 50 dp background image
        // loaded from moduleBacImg.
        assertEquals(DensityUtil.dp2px(5), ((FrameLayout.LayoutParams) base.getLayoutParams()).topMargin);
        assertEquals(DensityUtil.dp2px(5), ((FrameLayout.LayoutParams) base.getLayoutParams()).bottomMargin);
        assertEquals(R.drawable.shape_index_home_pick_modules_list_bac_all, shadowOf(base.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, divider.getVisibility());
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals("http://127.0.0.1/bac.png", glideModel(background));
        assertEquals(DensityUtil.dp2px(50), background.getLayoutParams().height);
        assertEquals("http://127.0.0.1/icon.png", glideModel(row.findViewById(R.id.image_news_flash_logo)));

        // At position 1 with the flag true, the top margin drops to 0 and the bottom-corners
        // background and divider show.
        holder.bindData(newsModule("\"moduleBacColor\":\"#00FF00\","), 1, true);
        assertEquals(0, ((FrameLayout.LayoutParams) base.getLayoutParams()).topMargin);
        assertEquals(R.drawable.shape_index_home_pick_modules_list_bac_bottom, shadowOf(base.getBackground()).getCreatedFromResId());
        assertEquals(View.VISIBLE, divider.getVisibility());
        // With no moduleBacImg, the background view shows the parsed colour instead: #00FF00
        // becomes 0xFF00FF00, and the height is 45 dp.
        assertEquals(0xFF00FF00, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(DensityUtil.dp2px(45), background.getLayoutParams().height);

        holder.bindData(newsModule("\"moduleBacColor\":\"green-ish\","), 1, true);
        // A colour that cannot be parsed, with no image either, hides the background view
        // entirely.
        assertEquals(View.GONE, background.getVisibility());
    }
}
