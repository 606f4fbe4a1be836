/*
 * Shows one home-page row of four images that can open jump targets when tapped. The constructor
 * binds the views and keeps the Activity and its application context. bindData, called for each
 * row, sizes the root to screen width, parses the module JSON from HomePickData into
 * MTopBannerData with Gson, clears all four slots and fills them from the banner items in order. A
 * tap on a slot whose item has a JumpBean sends a click event through TrackHelper, then passes the
 * bean to JumpHelper.jump with a source name built from that event's page path and element name.
 */
package com.dalravo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.obj.MTopBannerData;
import com.dalravo.shoppingguide.util.route.jump.JumpHelper;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackEvent;
import com.dalravo.shoppingguide.util.analytics.track.event.TrackHelper;
import com.bumptech.glide.Glide;
import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_view.imageview.ImageLoader;
import com.dtk.lib_view.imageview.SuperDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import base.android.common.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * 拼图模块VH
 * 使用banner类型数据结构
 */
public final class HomeModuleJigsawPuzzleStyle4VH extends RecyclerView.ViewHolder {

    /**
     * Application context for screen width, image loading and tracking; the Activity goes to
     * JumpHelper.jump.
     */
    private Context appContext;
    private Activity activity;

    @Bind(R.id.root)
    LinearLayout root;

    @Bind(R.id.img1)
    SuperDraweeView img1;

    @Bind(R.id.img2)
    SuperDraweeView img2;

    @Bind(R.id.img3)
    SuperDraweeView img3;

    @Bind(R.id.img4)
    SuperDraweeView img4;



    private MTopBannerData bannerData;
    private HomePickData pickData;
    private int position;
    private String title;
    private String moduleJson;




    public HomeModuleJigsawPuzzleStyle4VH(View itemView, Activity activity) {
        super(itemView);
        // ButterKnife must fill root and img1 to img4 here, before bindData or setRootColor
        // touches them.
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * May run again on a recycled holder; bannerData is reset and every slot cleared before new
     * data goes in.
     */
    public void bindData(HomePickData pickData, int position) {

        // The params are logged before the sizing below may replace them.
        Log.i("==========","====xxxx========"+root.getLayoutParams());

        // Missing params become RecyclerView params of screen width and wrap-content height;
        // existing RecyclerView params only get their width changed in place; params of any other
        // type are left unchanged.
        if(root.getLayoutParams()==null){

            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ScreenUtil.getScreenWidth(appContext), ViewGroup.LayoutParams.WRAP_CONTENT);
            root.setLayoutParams(params);

        }else if (root.getLayoutParams() != null && root.getLayoutParams() instanceof RecyclerView.LayoutParams) {
            ((RecyclerView.LayoutParams) root.getLayoutParams()).width = ScreenUtil.getScreenWidth(appContext);
        }

        /****************************Attributes*****************************/

        this.position = position;
        this.pickData = pickData;

        /****************************Parse Data*****************************/

        bannerData = null;
        // A null pickData throws here and ends in the same catch as a parse failure.
        try {
            title = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            bannerData = gson.fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {
            // A parse failure is only logged and leaves bannerData null.
            Log.i("========","========"+e.getMessage());
        }

        // Every slot is emptied first, so one that this item doesn't fill shows and opens nothing.
        for (SuperDraweeView img : new SuperDraweeView[]{img1, img2, img3, img4}) {
            // Glide.clear cancels any pending Glide request for the view so the recycled slot
            // drops the previous row's image.
            Glide.clear(img);
            img.setOnClickListener(null);
        }
        // A null object, a null list and an empty list all return here with every slot blank.
        if (null == bannerData || null == bannerData.getBannerItemList() || bannerData.getBannerItemList().isEmpty()) {

            return;
        }

        /****************************Refresh UI*****************************/

        List<SuperDraweeView> imgs = new ArrayList<>();
        // Order fixes the mapping: item 0 goes to img1 through item 3 to img4.
        imgs.add(img1);
        imgs.add(img2);
        imgs.add(img3);
        imgs.add(img4);

        // Up to four items fill img1 to img4 in order and extra items are ignored. With fewer
        // items, the remaining slots stay empty.
        for(int i=0;i<bannerData.getBannerItemList().size();i++){

            if(i<imgs.size()){

                MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);

                ImageLoader.getInstance(appContext).loadImage(item.getBannerImgUrl(),imgs.get(i),0.0f);

                // i is copied for the lambda, which can capture only effectively final locals; the
                // copy gives a one-based name, e.g. index 3 tracks as "首页轮播banner4".
                int itemIndex = i;
                imgs.get(i).setOnClickListener(view -> {


                    JumpBean bean = item.getJumpBean();
                    // Without a JumpBean a tap sends no event and jumps nowhere.
                    if(bean!=null){

                        int jumpType = bean.getJump_type();

                        /***************************************region 埋点***********************************/

                        TrackEvent uploadEvent = new TrackEvent();
                        uploadEvent.setAction("click");
                        uploadEvent.setElementName("首页轮播banner" + (itemIndex + 1));
                        // All four slots share this page path; the element name is what tells them
                        // apart.
                        uploadEvent.setPagePath("首页/首页顶部分类1");
                        Properties uploadProperties = new Properties();
                        // 1: 跳转商品
                        if (jumpType == JumpHelper.JUMP_TYPE_GOODS) {
                            // Jump type 1 tracks the jump value under "gid" as "goods". Other
                            // types get their properties from TrackHelper.appendJumpProperties.
                            uploadEvent.setContentType("goods");
                            uploadProperties.put("gid", bean.getJump_value());
                        } else {
                            uploadEvent.setContentType("normal");
                            uploadProperties = TrackHelper.appendJumpProperties(uploadProperties, bean);
                        }
                        uploadEvent.setProperties(uploadProperties);
                        TrackHelper.track(appContext, uploadEvent.getAction(), uploadEvent.getElementName(), uploadEvent.getPagePath(), uploadEvent.getContentType(), uploadEvent.getProperties());

                        /***************************************endregion***********************************/

                        String FROM_SOURCE = TrackHelper.getTrackPageName(
                                false,
                                uploadEvent.getPagePath(),
                                uploadEvent.getElementName());

                        // The source name reuses the page path and element name that were just
                        // tracked.
                        JumpHelper.jump(activity, bean, FROM_SOURCE);
                    }


                });





            }


        }

    }



    /**
     * Usable any time after construction; bindData never resets this color.
     */
    public void setRootColor(int color){
        root.setBackgroundColor(color);
    }


}
