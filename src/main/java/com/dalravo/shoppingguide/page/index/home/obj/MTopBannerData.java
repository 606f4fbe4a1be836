/*
 * Read-only banner data that DetailsStillsAdapter builds from JSON with Gson, so the field names
 * are the JSON keys and renaming one breaks parsing.
 */
package com.dalravo.shoppingguide.page.index.home.obj;

import com.dtk.lib_base.entity.JumpBean;

import java.util.List;

/**
 * A banner-type module's data: its images and where each leads.
 */
public class MTopBannerData {

    private List<BannerItem> bannerItemList;

    public List<BannerItem> getBannerItemList() {
        return bannerItemList;
    }

    public static class BannerItem {

        /**
         * Loaded through ImageLoader into each grid cell.
         */
        private String bannerImgUrl;
        private JumpBean jumpBean;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
