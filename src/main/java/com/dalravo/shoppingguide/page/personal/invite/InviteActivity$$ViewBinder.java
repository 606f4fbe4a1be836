/*
 * Connects InviteActivity's view fields to the views found by id in the given source, and routes
 * clicks on the share view and both copy views to the activity's share() and copyCode() methods.
 * Every lookup uses findRequiredView, so a layout missing any of these ids fails during bind
 * instead of leaving a null field. bind has to run before the activity touches these fields, and
 * unbind clears them again afterwards.
 */
package com.dalravo.shoppingguide.page.personal.invite;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1450236.R;

public class InviteActivity$$ViewBinder<T extends InviteActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Field names do not always match their ids: recyclerView comes from recycerview here, and
        // layout_invite comes from card_invite below.
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycerview, "field 'recyclerView'"), R.id.recycerview, "field 'recyclerView'");
        target.topBar = finder.castView(finder.findRequiredView(source, R.id.top_bar, "field 'topBar'"), R.id.top_bar, "field 'topBar'");
        target.tv_invite_code = finder.castView(finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        target.load_status_view = finder.castView(finder.findRequiredView(source, R.id.load_status_view, "field 'load_status_view'"), R.id.load_status_view, "field 'load_status_view'");
        target.tv_code = finder.castView(finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
        target.qr_img = finder.castView(finder.findRequiredView(source, R.id.qr_img, "field 'qr_img'"), R.id.qr_img, "field 'qr_img'");
        target.image = finder.castView(finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
        target.layout_invite = finder.castView(finder.findRequiredView(source, R.id.card_invite, "field 'layout_invite'"), R.id.card_invite, "field 'layout_invite'");
        target.layout_action = finder.castView(finder.findRequiredView(source, R.id.layout_action, "field 'layout_action'"), R.id.layout_action, "field 'layout_action'");
        // A single lookup supplies both the tv_share field and its click listener. The description
        // string names both uses, so a failure message covers either one.
        View view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'share'");
        target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
        // The debouncing listener drops a repeat click that arrives before its shared enabled flag
        // is reset on the main thread. This keeps a double tap from starting share() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_copy, "method 'copyCode'")).setOnClickListener(new DebouncingOnClickListener() {
            // Both copy views run the same copyCode(). No field holds either view, so unbind has
            // nothing to clear for them.
            @Override
            public void doClick(View v) {
                target.copyCode();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_copy1, "method 'copyCode'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyCode();
            }
        });
    }
    //反绑定
    @Override
    public void unbind(T target) {
        // Only the fields are nulled here. The click listeners stay attached to their views, and
        // they still hold the target.
        target.recyclerView = null;
        target.topBar = null;
        target.tv_invite_code = null;
        target.load_status_view = null;
        target.tv_code = null;
        target.qr_img = null;
        target.image = null;
        target.layout_invite = null;
        target.layout_action = null;
        target.tv_share = null;
    }
}
