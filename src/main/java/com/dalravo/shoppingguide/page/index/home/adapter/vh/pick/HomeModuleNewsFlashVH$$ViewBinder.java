/*
 * Fills the five view fields of HomeModuleNewsFlashVH from views found by id in source, and unbind
 * sets all five back to null. Each lookup uses findRequiredView, so a layout missing any of these
 * ids fails at bind time instead of leaving a field null.
 */
package com.dalravo.shoppingguide.page.index.home.adapter.vh.pick;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;

/**
 * All ids come from the app R.
 */
public class HomeModuleNewsFlashVH$$ViewBinder<T extends HomeModuleNewsFlashVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // castView casts each found view to the field's declared type: ImageView, RelativeLayout
        // or IndexHomeModuleNewsFlashView.
        target.imgIndexHomePickModulesNewsFlashBac = finder.castView(finder.findRequiredView(source, R.id.img_index_home_pick_modules_news_flash_bac, "field 'imgIndexHomePickModulesNewsFlashBac'"), R.id.img_index_home_pick_modules_news_flash_bac, "field 'imgIndexHomePickModulesNewsFlashBac'");
        // This field is declared as a plain View, so the found view is assigned without castView.
        target.v_index_home_pick_modules_guidance_cut_news_flash = finder.findRequiredView(source, R.id.v_index_home_pick_modules_guidance_cut_news_flash, "field 'v_index_home_pick_modules_guidance_cut_news_flash'");
        target.relative_home_modules_news_flash_base = finder.castView(finder.findRequiredView(source, R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'"), R.id.relative_home_modules_news_flash_base, "field 'relative_home_modules_news_flash_base'");
        target.image_news_flash_logo = finder.castView(finder.findRequiredView(source, R.id.image_news_flash_logo, "field 'image_news_flash_logo'"), R.id.image_news_flash_logo, "field 'image_news_flash_logo'");
        target.index_home_pick_modules_flash_view = finder.castView(finder.findRequiredView(source, R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'"), R.id.index_home_pick_modules_flash_view, "field 'index_home_pick_modules_flash_view'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder keeps no references to its item views.
        target.imgIndexHomePickModulesNewsFlashBac = null;
        target.v_index_home_pick_modules_guidance_cut_news_flash = null;
        target.relative_home_modules_news_flash_base = null;
        target.image_news_flash_logo = null;
        target.index_home_pick_modules_flash_view = null;
    }
}
