/*
 * A read-only model of one home pick module. The shared fields hold its title and look, while the
 * module's own content stays as raw JSON for the module's view to parse.
 */
package com.dalravo.shoppingguide.page.index.home.obj;

/**
 * One module of the home pick page: its title, its data as a JSON string, and how it looks.
 */
public class HomePickData {

    private String moduleTitle;
    /**
     * Parsed by whoever reads it; DetailsStillsAdapter reads it as MTopBannerData.
     */
    private String moduleDataJsonStr;
    private String moduleBacImg;
    private String icon;
    private String moduleBacColor;

    public String getModuleTitle() {
        return moduleTitle;
    }

    public String getModuleDataJsonStr() {
        return moduleDataJsonStr;
    }

    public String getModuleBacImg() {
        return moduleBacImg;
    }

    public String getIcon() {
        return icon;
    }

    public String getModuleBacColor() {
        return moduleBacColor;
    }
}
