/*
 * Checks, under Robolectric, the flash-sale row holders: the hot-goods grid, its click into goods
 * detail, and the collapsed empty row. Module JSON goes through Gson into DdqNewDataBean and the
 * holder binds the first module. The grid is then laid out by idling the main looper before item
 * views are read.
 */
package com.dalravo.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalravo.shoppingguide.ModuleTestSupport;
import com.dalravo.shoppingguide.model.IntentGoodsDetailBean;
import com.dalravo.shoppingguide.page.index.ddq.adapter.vh.ModuleHotVH;
import com.dalravo.shoppingguide.page.index.ddq.adapter.vh.ModulesEmptyVH;
import com.dalravo.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.dalravo.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.dalravo.shoppingguide.util.navigation.GoodsDetailLauncher;
import com.dataoke.shoppingguide.app1450236.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashSaleModulesTest {

    private static DdqNewListBean module(String goods) {
        // One round whose list holds a single module of type 2 with the given goods. An empty
        // goods string gives an empty goods list.
        String json = "{\"current_round\":\"10:00\",\"is_started\":1,\"list\":[{\"type\":2,\"list\":[" + goods + "]}]}";
        return new Gson().fromJson(json, DdqNewDataBean.class).getList().get(0);
    }

    private static String title(RecyclerView grid, int position) {
        // Idling lets the RecyclerView finish its pending layout. Without it findViewByPosition
        // returns null and the cast line throws.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) grid.getLayoutManager().findViewByPosition(position).findViewById(R.id.tv_rec_hot_goods_title)).getText().toString();
    }

    @Test
    public void hotGoodsShowInAGridAndOpenTheirDetail() {
        Activity activity = ModuleTestSupport.host();
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_ddq_module_hot, null);
        // Making the row the activity's content lets the inner grid be measured and laid out,
        // which the position lookups need.
        activity.setContentView(row);
        ModuleHotVH holder = new ModuleHotVH(row, activity);
        RecyclerView grid = row.findViewById(R.id.item_recycler_ddq_module);

        holder.bindData(module("{\"id\":\"1\",\"title\":\"Tea\"},{\"id\":\"2\",\"title\":\"Cup\"},{\"id\":\"3\",\"title\":\"Pot\"},{\"id\":\"4\",\"title\":\"Mat\"}"));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("Mat", title(grid, 3));

        // Rebinding replaces the items rather than adding to them: two goods give a count of 2,
        // not 6.
        holder.bindData(module("{\"id\":\"7\",\"title\":\"Rice\"},{\"id\":\"8\",\"title\":\"Salt\"}"));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Salt", title(grid, 1));

        // Position 1 is Salt, so the detail intent must carry its id 8 and its name.
        grid.getLayoutManager().findViewByPosition(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailLauncher.ACTION_GOODS_DETAIL, intent.getAction());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) intent.getSerializableExtra(GoodsDetailLauncher.EXTRA_GOODS_DETAIL);
        assertEquals("8", bean.getId());
        assertEquals("Salt", bean.getGoodsName());
        // 20011 is the from-type value the test expects the holder to write into the detail bean.
        assertEquals(20011, bean.getFromType());

        holder.bindData(module(""));
        // An empty goods list must empty the adapter, not keep the previous two items.
        assertEquals(0, grid.getAdapter().getItemCount());
    }

    @Test
    public void hiddenEmptyRowStaysWithZeroHeight() {
        Activity activity = ModuleTestSupport.host();
        // Inflating against a FrameLayout without attaching gives FrameLayout params. The
        // RecyclerView cast below therefore passes only if hideEmptyView replaced them.
        View row = LayoutInflater.from(activity).inflate(R.layout.layout_ddq_module_empty, new FrameLayout(activity), false);
        new ModulesEmptyVH(row, activity).hideEmptyView();
        // The hidden row keeps full width but zero height, so it takes no space in the list.
        assertEquals(0, ((RecyclerView.LayoutParams) row.getLayoutParams()).height);
        assertEquals(RecyclerView.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
        assertEquals(View.GONE, row.findViewById(R.id.frame_empty_base).getVisibility());
    }
}
