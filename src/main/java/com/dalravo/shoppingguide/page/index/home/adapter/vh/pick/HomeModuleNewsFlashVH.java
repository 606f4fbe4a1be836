/*
 * Shows a home-page row that passes news items to an IndexHomeModuleNewsFlashView, with a logo
 * icon and an optional background image or color behind it. bindData parses the module JSON from
 * HomePickData into MNewsFlashData with Gson and stops on a null result; otherwise it runs
 * applyLayout, then applyBackground, then loads the icon. The isBottom flag stored by bindData
 * picks margins, the base drawable and the cut view's visibility in applyLayout, and the
 * background height in resizeBackground. applyLayout also hands the parsed items and flip interval
 * to the news view.
 */
package com.dalravo.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;
import com.dalravo.shoppingguide.page.index.home.obj.HomePickData;
import com.dalravo.shoppingguide.page.index.home.obj.MNewsFlashData;
import com.dalravo.shoppingguide.page.index.home.view.IndexHomeModuleNewsFlashView;
import com.dalravo.shoppingguide.util.common.ColorUtil;
import com.dalravo.shoppingguide.util.common.DensityUtil;
import com.dalravo.shoppingguide.util.image.ImageLoadUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HomeModuleNewsFlashVH extends RecyclerView.ViewHolder {

    @Bind(R.id.img_index_home_pick_modules_news_flash_bac)
    ImageView imgIndexHomePickModulesNewsFlashBac;

    @Bind(R.id.v_index_home_pick_modules_guidance_cut_news_flash)
    View v_index_home_pick_modules_guidance_cut_news_flash;

    @Bind(R.id.relative_home_modules_news_flash_base)
    RelativeLayout relative_home_modules_news_flash_base;

    @Bind(R.id.image_news_flash_logo)
    ImageView image_news_flash_logo;

    @Bind(R.id.index_home_pick_modules_flash_view)
    IndexHomeModuleNewsFlashView index_home_pick_modules_flash_view;

    /***************************************************************/

    private Activity activity;
    private Context appContext;

    private String title;
    private HomePickData pickData;
    private int position;
    private String moduleJson;
    /**
     * Holds pixels, recomputed by resizeBackground: dp2px of 50 for most rows and of 45 for the
     * bottom row.
     */
    private int backgroundHeight = 0; // 公告背景高度
    private String backgroundColor;
    private String iconUrl;
    private String backgroundImage;
    private MNewsFlashData newsFlashData; // 数据实体类
    private List<MNewsFlashData.NewsFlashItem> newsFlashItems = new ArrayList<>();
    private int flipperTime = 0;
    /**
     * Set by each bindData before applyLayout and resizeBackground read it.
     */
    private boolean isBottom = false;

    public HomeModuleNewsFlashVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this,itemView);
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public void bindData(HomePickData pickData, int position, boolean isBottom) {

        this.position = position;
        this.pickData = pickData;
        this.isBottom = isBottom;

        try {
            title = this.pickData.getModuleTitle();
            moduleJson = this.pickData.getModuleDataJsonStr();

            Gson gson = new Gson();
            // Because this empty instance is assigned before parsing, a parse exception leaves it
            // in place rather than null and binding goes on with empty data; only a null result
            // from fromJson, such as for a null JSON string, reaches the return below.
            newsFlashData = new MNewsFlashData();

            newsFlashData = gson.fromJson(moduleJson,
                    new TypeToken<MNewsFlashData>() {
                    }.getType());
        } catch (Exception e) {

        }

        // On return the views keep whatever an earlier bind put in them.
        if (null == newsFlashData) {
            return;
        }

        // Reset here; if applyBackground ends up hiding the background, resizeBackground is
        // skipped and it stays 0.
        backgroundHeight = 0;

        // These three values come from pickData itself, not from the parsed JSON.
        backgroundImage = pickData.getModuleBacImg();
        // 数据填充
        iconUrl = pickData.getIcon();
        backgroundColor = pickData.getModuleBacColor();

        /***** 应用布局 ****/
        applyLayout();

        /***** 应用背景 ****/
        applyBackground();

        ImageLoadUtil.loadImage(appContext,iconUrl, image_news_flash_logo);

    }

    /***** 应用背景 ****/
    private void applyBackground(){
        // 检测背景图片
        if (!TextUtils.isEmpty(backgroundImage)) {
            // 重新设置背景大小
            resizeBackground();
            // 显示背景图片
            imgIndexHomePickModulesNewsFlashBac.setVisibility(View.VISIBLE);
            // 填充充背景
            ImageLoadUtil.loadImage(appContext, backgroundImage,imgIndexHomePickModulesNewsFlashBac);
        } else if (!TextUtils.isEmpty(backgroundColor)){
            // 检测背景色
            int transformColor = ColorUtil.parseColor(backgroundColor);
            // 应用背景色
            if (transformColor!=0){
                // Reached only when backgroundImage is empty; a parsed color of 0, which is also
                // fully transparent black, counts as no color and hides the view below.
                resizeBackground();
                imgIndexHomePickModulesNewsFlashBac.setVisibility(View.VISIBLE);
                imgIndexHomePickModulesNewsFlashBac.setBackgroundColor(transformColor);
            } else {
                imgIndexHomePickModulesNewsFlashBac.setVisibility(View.GONE);
            }
        } else {
            // 不处理条件
            imgIndexHomePickModulesNewsFlashBac.setVisibility(View.GONE);
        }
    }


    // 设置背景的大小
    private void resizeBackground(){
        // Non-bottom rows: 40 + 5 + 5 = 50 dp; the bottom row: 40 + 0 + 5 = 45 dp, mirroring the
        // top margin that applyLayout sets to 0 for that row.
        if(!isBottom){ // 不是最后一个
            backgroundHeight = DensityUtil.dp2px(40) +  DensityUtil.dp2px(5) + DensityUtil.dp2px(5);
        }else { // 最后一个
            backgroundHeight = DensityUtil.dp2px(40) +  DensityUtil.dp2px(0) + DensityUtil.dp2px(5);
        }
        // The view must already have layout params; height and width are overwritten and set back
        // with setLayoutParams so the new size takes effect.
        ViewGroup.LayoutParams layoutParams = imgIndexHomePickModulesNewsFlashBac.getLayoutParams();
        layoutParams.height=backgroundHeight;
        layoutParams.width=ViewGroup.LayoutParams.MATCH_PARENT;
        imgIndexHomePickModulesNewsFlashBac.setLayoutParams(layoutParams);

    }


    // 重置布局
    private void applyLayout(){
        if(!isBottom){ // 不是最后一个
            // Non-bottom rows get shape_index_home_pick_modules_list_bac_all, a hidden cut view
            // and 5 dp margins above and below.
            relative_home_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_all);
            v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.GONE);

            // 中间间隔
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relative_home_modules_news_flash_base.getLayoutParams();
            layoutParams.topMargin = layoutParams.bottomMargin = DensityUtil.dp2px(5);
            relative_home_modules_news_flash_base.setLayoutParams(layoutParams);

        } else { // 是最后一个
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) relative_home_modules_news_flash_base.getLayoutParams();
            // The bottom row drops its top margin, keeps 5 dp below, and shows the cut view with
            // the _bottom drawable.
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = DensityUtil.dp2px(5);
            relative_home_modules_news_flash_base.setLayoutParams(layoutParams);

            relative_home_modules_news_flash_base.setBackgroundResource(R.drawable.shape_index_home_pick_modules_list_bac_bottom);
            v_index_home_pick_modules_guidance_cut_news_flash.setVisibility(View.VISIBLE);
        }
        // flipperTime is in seconds, so 3 becomes 3000 ms below. The flipper is only set up for a
        // non-empty list; otherwise it is emptied.
        this.flipperTime = newsFlashData.getFlipperTime();
        // The item list comes from the parsed data and replaces the previous bind's list; it may
        // be null, which the check below handles.
        this.newsFlashItems = newsFlashData.getNewsFlashItemList();

        if(newsFlashItems != null && newsFlashItems.size() > 0) {
            // 翻页间隔，秒转毫秒
            index_home_pick_modules_flash_view.initFlipper(activity, flipperTime * 1000 );
            index_home_pick_modules_flash_view.setNewsList(newsFlashItems,0);
            index_home_pick_modules_flash_view.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            // Item点击
            index_home_pick_modules_flash_view.setOnItemClickListener(position -> {


            });
        } else {
            // A new empty list replaces any items an earlier bind gave the view.
            index_home_pick_modules_flash_view.setNewsList(new ArrayList<>(), 0);
        }

    }





}
