/*
 * Read-only jump data; as a BannerItem field it is filled by Gson, keyed by these snake-case
 * names.
 */
package com.dtk.lib_base.entity;

/**
 * Where a tap leads: jump_type 1 is a goods id in jump_value, other types a link.
 */
public class JumpBean {

    /**
     * 0 where the JSON lacks it, which JumpHelper treats as a link.
     */
    private int jump_type;
    private String jump_value;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
