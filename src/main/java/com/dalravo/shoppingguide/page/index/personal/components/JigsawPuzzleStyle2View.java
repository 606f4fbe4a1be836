/*
 * Renders a home pick module as a staggered grid of banner cells. setData stores the module,
 * parses its JSON into MTopBannerData and stops if there are no banner items. Otherwise it
 * rebuilds the grid with the given column count, passes the whole HomePickData to a
 * DetailsStillsAdapter and sets a click handler. Each click on an item with a jump target records
 * a click event. It then opens the target through JumpHelper, with a page name built from that
 * event's path and element name.
 */
package com.dalravo.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.grid.DetailsStillsAdapter;
import com.dalravo.shoppingguide.page.index.home.adapter.vh.pick.grid.GridSpacingItemDecoration;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackEvent;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackHelper;
import com.dalravo.shoppingguide.util.route.jump.JumpHelper;
import com.dtk.lib_base.entity.JumpBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Properties;

public class JigsawPuzzleStyle2View extends FrameLayout {
    @Bind(R.id.recycerview)
    RecyclerView recyclerView;
    @Bind(R.id.root)
    LinearLayout root;
    /**
     * Column count from the latest setData call, used for the layout manager and the adapter, and
     * for the spacing decoration on the first pass.
     */
    private int spanCount;
    private String moduleJson;
    private Activity activity;
    private MTopBannerData bannerData;
    private HomePickData pickData;
    private Context context;
    private String moduleTitle;
    private int position;
    /**
     * Created and added at most once, so repeated setData calls don't stack spacing. It keeps the
     * span count of the first call that reached it.
     */
    private GridSpacingItemDecoration itemDecoration;

    public JigsawPuzzleStyle2View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style2_gridview, this, true);
        ButterKnife.bind(this);
        // The application context goes to the adapter and to tracking, and the Activity is kept
        // for navigation. The cast needs this view to be created with an Activity context, or
        // construction throws ClassCastException.
        context = getContext().getApplicationContext();
        activity = (Activity) getContext();
    }

    public void setData(HomePickData data, int spanCount) {
        this.spanCount = spanCount;
        pickData = data;
        // Any exception from reading or parsing the module is swallowed. bannerData is not reset
        // first, so after a failed parse the value from an earlier call still decides the check
        // below.
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            // 数据解析失败时忽略
        }
        // With no parsed data or an empty item list, the grid is left as it was and no new click
        // handler is set.
        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        // A new layout manager and adapter are made on every call that gets past the check.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(this.spanCount, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        DetailsStillsAdapter adapter = new DetailsStillsAdapter(context);
        recyclerView.setAdapter(adapter);
        if (itemDecoration == null) {
            itemDecoration = new GridSpacingItemDecoration(this.spanCount, 0, true);
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The adapter receives the whole HomePickData, not the parsed banner list, along with the
        // column count.
        adapter.setData(data, this.spanCount);
        adapter.setOnBannerClickListener(
                (item, adapterPosition) -> {
                    JumpBean jbean = item.getJumpBean();
                    if (jbean != null) {
                        int target_type = jbean.getJump_type();
                        TrackEvent trackEvent = new TrackEvent();
                        trackEvent.setAction("click");
                        // Adapter positions start at zero, so the first cell is tracked with
                        // suffix 1.
                        trackEvent.setElementName("首页轮播banner" + (adapterPosition + 1));
                        trackEvent.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Goods jumps record only the jump value as gid. Other types take their
                        // properties from TrackHelper, and the returned object replaces the local
                        // one.
                        if (target_type == JumpHelper.JUMP_TYPE_GOODS) {
                            trackEvent.setContentType("goods");
                            // 跳转到商品
                            properties.put("gid", jbean.getJump_value());
                        } else {
                            trackEvent.setContentType("normal");
                            // 跳转到其他
                            properties = TrackHelper.appendJumpProperties(properties, jbean);
                        }
                        trackEvent.setProperties(properties);
                        // Tracking runs before the jump, and the page name passed to the jump is
                        // derived from this event's path and element name.
                        TrackHelper.track(context,
                                trackEvent.getAction(),
                                trackEvent.getElementName(),
                                trackEvent.getPagePath(),
                                trackEvent.getContentType(),
                                trackEvent.getProperties());
                        // 添加页面追踪
                        String trackPageName = TrackHelper.getTrackPageName(false, trackEvent.getPagePath(), trackEvent.getElementName());
                        // 跳转
                        JumpHelper.jump(activity, jbean, trackPageName);
                    }
                });
    }

    @Override
    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }
}
