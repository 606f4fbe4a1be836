/*
 * Parses a colour string without letting a malformed one throw.
 */
package com.dalravo.shoppingguide.util.common;

import android.graphics.Color;

public class ColorUtil {

    /**
     * A colour such as "#FF5500"; 0 where the string is not a colour.
     */
    public static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            // As an ARGB int, 0 is fully transparent black.
            return 0;
        }
    }
}
