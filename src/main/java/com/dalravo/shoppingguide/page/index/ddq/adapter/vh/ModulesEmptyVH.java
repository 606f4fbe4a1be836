/*
 * A view holder for an empty module row that can collapse itself so it takes no space in the list.
 */
package com.dalravo.shoppingguide.page.index.ddq.adapter.vh;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;

public class ModulesEmptyVH extends RecyclerView.ViewHolder {
    // ButterKnife
    @Bind(R.id.frame_empty_base)
    FrameLayout frame_empty_base;

    // Context
    private Context context;
    private Activity activity;

    public ModulesEmptyVH(View itemView, Activity mActivity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = mActivity;
        // The context comes from the activity, so it has to be assigned after the activity field.
        this.context = activity.getApplicationContext();
    }

    /**
     * Replaces the item's layout params with full width and zero height and hides the frame, so
     * the row takes no height; nothing in this class restores them.
     */
    public void hideEmptyView() {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                0);
        itemView.setLayoutParams(layoutParams);
        frame_empty_base.setVisibility(View.GONE);
    }

}
