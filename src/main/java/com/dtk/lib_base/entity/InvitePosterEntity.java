/*
 * Gson fills this from the invite API's JSON in InvitePresenter, matching JSON keys to these field
 * names, so renaming a field drops its value.
 */
package com.dtk.lib_base.entity;

import java.util.List;

/**
 * The invite API's answer: the user's invite code, the app's download address and the poster
 * images' URLs.
 */
public class InvitePosterEntity {

    private String inviteCode;
    private String downloadAddress;
    /**
     * Null when the answer has no such key.
     */
    private List<String> posterList;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public List<String> getPosterList() {
        return posterList;
    }
}
