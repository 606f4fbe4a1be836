/*
 * Gives every item the same inset on all four sides, converting the dp value to pixels on each
 * call.
 */
package com.dtk.lib_view.rv;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space, in dp, around each item of a list or grid: half of it on each side, so two neighbours
 * stand the whole space apart, or all of it on each side where includeEdge.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int spaceDp;
    private final boolean includeEdge;

    public SpacesItemDecoration(int spaceDp, boolean includeEdge) {
        this.spaceDp = spaceDp;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels, rounded to nearest. For example, 8 dp at density 2.75 gives 22.0
        // + 0.5 = 22.5, truncated to 22 px. Without includeEdge the inset is then 22 / 2 = 11, so
        // neighbours sit 22 px apart. An odd pixel count loses one pixel to the integer division.
        int space = (int) (spaceDp * parent.getResources().getDisplayMetrics().density + 0.5f);
        int inset = includeEdge ? space : space / 2;
        outRect.set(inset, inset, inset, inset);
    }
}
