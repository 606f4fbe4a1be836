/*
 * A BaseQuickAdapter that inflates item_invite_poster for each URL in its data and loads that URL
 * into the poster image with Glide. setInviteInfo stores the invite code and download address
 * alongside the list.
 */
package com.dalravo.shoppingguide.page.personal.invite.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1450236.R;

import java.util.List;

/**
 * The invite posters' carousel: one poster image per item.
 */
public class InviteAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private String downloadAddress;
    private String inviteCode;

    public InviteAdapter(List<String> data) {
        super(R.layout.item_invite_poster, data);
    }

    public void setInviteInfo(String downloadAddress, String inviteCode) {
        this.downloadAddress = downloadAddress;
        this.inviteCode = inviteCode;
    }

    @Override
    protected void convert(BaseViewHolder helper, String posterUrl) {
        ImageView poster = helper.getView(R.id.img_invite_poster);
        // Glide is tied to the poster view's own context, because the adapter keeps no context.
        Glide.with(poster.getContext()).load(posterUrl).into(poster);
    }
}
