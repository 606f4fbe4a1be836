package com.dtk.lib_base.utils;

public class StringUtil {

    /**
     * A string of spaces has a length, so it counts as not empty.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
