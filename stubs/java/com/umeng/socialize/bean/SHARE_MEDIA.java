// Stand-in for the social share SDK's platforms (com.umeng.socialize, not served by Maven Central).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only one platform here; the SDK defines many.
     */
    WEIXIN
}
