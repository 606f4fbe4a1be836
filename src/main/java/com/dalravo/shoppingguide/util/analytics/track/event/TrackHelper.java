/*
 * Builds the pieces of a tracking record and writes the record to the debug log through LogUtil.
 */
package com.dalravo.shoppingguide.util.analytics.track.event;

import android.content.Context;

import com.dtk.lib_base.entity.JumpBean;
import com.dtk.lib_base.log.LogUtil;

import java.util.Properties;

/**
 * Records tracked events in the app's log; no analytics service is sent anything.
 */
public class TrackHelper {

    /**
     * Adds to the object it is given and returns that same object, so calls can be chained;
     * neither argument may be null.
     */
    public static Properties appendJumpProperties(Properties properties, JumpBean bean) {
        properties.put("jump_type", String.valueOf(bean.getJump_type()));
        properties.put("jump_value", String.valueOf(bean.getJump_value()));
        return properties;
    }

    /**
     * The page name a jump is tracked under: the page path alone, or followed by the element.
     */
    public static String getTrackPageName(boolean pathOnly, String pagePath, String elementName) {
        // For page "index" and element "banner", true gives "index" and false gives
        // "index/banner".
        return pathOnly ? pagePath : pagePath + "/" + elementName;
    }

    public static void track(Context context, String action, String elementName, String pagePath,
                             String contentType, Properties properties) {
        // Path and element are joined just as getTrackPageName joins them with pathOnly false.
        // Properties print in Hashtable form, such as {jump_type=1, jump_value=42}.
        LogUtil.log("TrackHelper_track---->" + action + " " + pagePath + "/" + elementName
                + " " + contentType + " " + properties);
    }
}
