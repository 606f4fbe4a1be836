/*
 * Shows one home-page row of three images, each of which can open a jump target when tapped. The
 * constructor binds the views and keeps the Activity and its application context. bindData, called
 * for each row, stretches the root to screen width, parses the module JSON from HomePickData into
 * MTopBannerData with Gson, clears all three slots and fills them from the banner items in order.
 * A tap on a slot whose item has a JumpBean sends a click event through TrackHelper, then calls
 * JumpHelper.jump with a source name built from that event's page path and element name.
 */
package com.dalravo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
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
public final class HomeModuleJigsawPuzzleStyle3VH extends RecyclerView.ViewHolder {

    /**
     * The application context serves screen width, image loading and tracking; the Activity is
     * kept for JumpHelper.jump.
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




    private MTopBannerData bannerData;
    private HomePickData pickData;
    private int position;
    private String title;
    private String moduleJson;




    public HomeModuleJigsawPuzzleStyle3VH(View itemView, Activity activity) {
        super(itemView);
        // Binding has to come first, since root and the image fields stay null until ButterKnife
        // fills them.
        ButterKnife.bind(this, itemView);
        appContext = activity.getApplicationContext();
        this.activity = activity;
    }

    /**
     * Can run again on a recycled holder: bannerData is reset and every slot cleared before new
     * data goes in.
     */
    public void bindData(HomePickData pickData, int position) {
        try {

            // Existing RecyclerView params only get their width changed in place; otherwise new
            // ViewGroup params of screen width and wrap-content height are set, and an exception
            // here does not stop the bind.
            if (root.getLayoutParams() != null && root.getLayoutParams() instanceof RecyclerView.LayoutParams) {
                ((RecyclerView.LayoutParams) root.getLayoutParams()).width = ScreenUtil.getScreenWidth(appContext);
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth(appContext), ViewGroup.LayoutParams.WRAP_CONTENT);
                root.setLayoutParams(params);
            }
        } catch (Exception e) {

        }

        /****************************Attributes*****************************/

        this.position = position;
        this.pickData = pickData;

        /****************************Parse Data*****************************/

        bannerData = null;
        // A null pickData throws on this line and ends in the same catch as a parse failure.
        try {
            title = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            // A parse failure is swallowed and leaves bannerData null.
            bannerData = gson.fromJson(moduleJson, new TypeToken<MTopBannerData>() {
            }.getType());
        } catch (Exception e) {

        }

        // Every slot is emptied first, so one that this module doesn't fill shows and opens nothing.
        for (SuperDraweeView img : new SuperDraweeView[]{img1, img2, img3}) {
            // Glide.clear cancels any pending Glide request for the view, so a recycled slot drops
            // the previous row's image.
            Glide.clear(img);
            img.setOnClickListener(null);
        }
        if (null == bannerData || null == bannerData.getBannerItemList() || bannerData.getBannerItemList().isEmpty()) {

            return;
        }

        /****************************Refresh UI*****************************/

        List<SuperDraweeView> imgs = new ArrayList<>();
        // List order fixes the mapping: item 0 goes to img1, item 1 to img2, item 2 to img3.
        imgs.add(img1);
        imgs.add(img2);
        imgs.add(img3);

        // Only the first three items are shown and extra items are ignored. With fewer than three,
        // the unused slots stay empty.
        for(int i=0;i<bannerData.getBannerItemList().size();i++){

            if(i<imgs.size()){

                MTopBannerData.BannerItem item = bannerData.getBannerItemList().get(i);

                ImageLoader.getInstance(appContext).loadImage(item.getBannerImgUrl(),imgs.get(i),0.0f);

                // The lambda can capture only effectively final locals, so i is copied; the copy
                // gives a one-based name, e.g. index 2 tracks as "首页轮播banner3".
                int itemIndex = i;
                imgs.get(i).setOnClickListener(view -> {


                    JumpBean bean = item.getJumpBean();
                    // A tapped item without a JumpBean does nothing: no event and no jump.
                    if(bean!=null){

                        int jumpType = bean.getJump_type();

                        /***************************************region 埋点***********************************/

                        TrackEvent uploadEvent = new TrackEvent();
                        uploadEvent.setAction("click");
                        uploadEvent.setElementName("首页轮播banner" + (itemIndex + 1));
                        // Every slot reports the same page path; only the element name tells the
                        // slots apart.
                        uploadEvent.setPagePath("首页/首页顶部分类1");
                        Properties uploadProperties = new Properties();
                        // 1: 跳转商品
                        if (jumpType == JumpHelper.JUMP_TYPE_GOODS) {
                            // Jump type 1 records the jump value as "gid" with content type
                            // "goods". Every other type goes through
                            // TrackHelper.appendJumpProperties.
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

                        // The source name is built from the same page path and element name that
                        // were just tracked.
                        JumpHelper.jump(activity, bean, FROM_SOURCE);
                    }


                });





            }


        }

    }



    /**
     * Works any time after construction because root is bound in the constructor; bindData does
     * not reset this color.
     */
    public void setRootColor(int color){
        root.setBackgroundColor(color);
    }


}
