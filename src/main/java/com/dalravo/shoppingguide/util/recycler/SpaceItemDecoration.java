/*
 * Puts half the space on every side of each item, so neighbours sit one full space apart.
 */
package com.dalravo.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the items of a module's grid.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    /**
     * @param moduleType the module the grid belongs to; every module gets the same spacing
     * @param spaceDp    the space between two items, in dp
     */
    public SpaceItemDecoration(Context context, int moduleType, int spaceDp) {
        // Rounds dp to px, so 8 dp at density 3 gives 24 px.
        this.space = (int) (spaceDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 24 px gives 12 on each side, 24 between neighbours and 12 at the outer edges; an odd 25
        // gives 12 each and 24 between.
        outRect.set(space / 2, space / 2, space / 2, space / 2);
    }
}
