/*
 * A mutable holder for one tracked action's five values, the same ones TrackHelper.track takes as
 * separate arguments. Each value is set through its own setter and stays null until then.
 */
package com.dalravo.shoppingguide.util.analytics.track.event;

import java.util.Properties;

/**
 * One tracked user action: what was done, on which element of which page, and its properties.
 */
public class TrackEvent {

    private String action;
    private String elementName;
    private String pagePath;
    private String contentType;
    /**
     * java.util.Properties is a Hashtable, which rejects null keys and values.
     * TrackHelper.appendJumpProperties fills it through String.valueOf, which turns a null jump
     * value into the text "null".
     */
    private Properties properties;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public Properties getProperties() {
        return properties;
    }

    public void setProperties(Properties properties) {
        this.properties = properties;
    }
}
