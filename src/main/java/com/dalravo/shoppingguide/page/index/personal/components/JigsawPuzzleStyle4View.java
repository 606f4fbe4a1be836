/*
 * Shows up to four banner images of a home pick module in fixed slots, each opening its own jump
 * target. setData parses the module's JSON into MTopBannerData and clears the image and click
 * listener of all four slots. It then assigns parsed items to the slots in list order. If parsing
 * fails or no items come back, every slot stays blank. A click on a filled slot records a click
 * event carrying its slot number and then navigates through JumpHelper, with a page name derived
 * from that event.
 */
package com.dalravo.shoppingguide.page.index.personal.components;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackEvent;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackHelper;
import com.dalravo.shoppingguide.util.route.jump.JumpHelper;
import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class JigsawPuzzleStyle4View extends FrameLayout {
    @Bind(R.id.img1)
    SuperDraweeView img1;
    @Bind(R.id.img2)
    SuperDraweeView img2;
    @Bind(R.id.img3)
    SuperDraweeView img3;
    @Bind(R.id.img4)
    SuperDraweeView img4;
    @Bind(R.id.root)
    LinearLayout root;
    private String moduleJson;
    private Activity activity;
    private MTopBannerData bannerData;
    private HomePickData pickData;
    private Context context;
    private String moduleTitle;
    private int position;

    public JigsawPuzzleStyle4View(@NonNull Context context) {
        this(context, null);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JigsawPuzzleStyle4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_pick_modules_jigsaw_puzzle_style4, this, true);
        ButterKnife.bind(this);
        context = getContext().getApplicationContext();
        // Image loading and tracking use the application context, while JumpHelper gets the
        // Activity. The cast means this view must be created with an Activity context, or
        // construction throws.
        activity = (Activity) getContext();
    }

    public void setData(HomePickData data, int position) {
        this.position = position;
        pickData = data;
        // Parse errors are ignored and leave bannerData null.
        bannerData = null;
        try {
            moduleTitle = pickData.getModuleTitle();
            moduleJson = pickData.getModuleDataJsonStr();
            bannerData = new Gson().fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            // 数据解析失败时忽略
        }
        // Every slot is emptied first, so one that this data doesn't fill shows and opens nothing.
        for (SuperDraweeView img : new SuperDraweeView[]{img1, img2, img3, img4}) {
            // Cancels any Glide load still running for the slot and frees its image before the new
            // data is applied.
            Glide.clear(img);
            img.setOnClickListener(null);
        }
        // The return comes after the reset, so empty or unreadable data leaves all four slots
        // blank and unclickable.
        if (bannerData == null || bannerData.getBannerItemList() == null || bannerData.getBannerItemList().isEmpty()) {
            return;
        }
        // Slot order matches list order: item 0 goes to img1, and so on up to item 3 in img4.
        List<SuperDraweeView> imgs = new ArrayList<>();
        imgs.add(img1);
        imgs.add(img2);
        imgs.add(img3);
        imgs.add(img4);
        // Only the first four items are used. With fewer, the remaining slots stay empty.
        for (int i = 0; i < bannerData.getBannerItemList().size(); i++) {
            // With six items, for example, i = 4 and i = 5 fail this test, so those items get no
            // slot.
            if (i < imgs.size()) {
                // Held as final so that each click handler reads its own slot's item and not a
                // later loop value.
                final MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);
                ImageLoader.getInstance(context).loadImage(item.getBannerImgUrl(),
                        imgs.get(i),
                        0.0F);
                // Copies the loop counter for the lambda; the tracked name adds one, so img4
                // reports suffix 4.
                final int index = i;
                imgs.get(i).setOnClickListener(view -> {
                    // The jump bean is read at click time, and an item without one makes the click
                    // do nothing.
                    JumpBean jbean = item.getJumpBean();
                    if (jbean != null) {
                        int target_type = jbean.getJump_type();
                        TrackEvent trackEvent = new TrackEvent();
                        trackEvent.setAction("click");
                        trackEvent.setElementName("首页轮播banner" + (index + 1));
                        trackEvent.setPagePath("首页/首页顶部分类1");
                        Properties properties = new Properties();
                        // Goods jumps record only the jump value as gid. Other types take their
                        // properties from TrackHelper, and its returned object replaces the local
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
                        // Tracking happens before JumpHelper.jump, and the page name handed to the
                        // jump comes from this event's path and element name.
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
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        // Colors the inner root layout instead of this frame.
        root.setBackgroundColor(color);
    }
}
