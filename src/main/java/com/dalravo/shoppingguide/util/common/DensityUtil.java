/*
 * Converts dp to px for the device's display.
 */
package com.dalravo.shoppingguide.util.common;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(double dp) {
        // Adding 0.5 rounds to the nearest pixel: 1.5 dp at density 3 is 4.5, which gives 5 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
