/*
 * A read-only grid entry whose getters expose both sources for the icon and both for the label,
 * leaving the choice to the caller.
 */
package com.dtk.lib_base.entity;

/**
 * One entry of the personal page's grid: its icon (an image URL, else a drawable resource) and
 * its label (text, else name).
 */
public class PersonalTkConfigBean {

    private String img;
    /**
     * 0 where unset, as with any int field.
     */
    private int imgResourceId;
    private String text;
    private String name;

    public String getImg() {
        return img;
    }

    public int getImgResourceId() {
        return imgResourceId;
    }

    public String getText() {
        return text;
    }

    public String getName() {
        return name;
    }
}
