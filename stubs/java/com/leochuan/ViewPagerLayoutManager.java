// Stand-in for com.leochuan's ViewPagerLayoutManager (not served by Maven Central): a horizontal
// LinearLayoutManager that tells its listener which item has settled at the centre.
package com.leochuan;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * In this stub, onPageSelected fires only when scrolling goes idle and the child nearest the
 * centre has a new position; the tracked position starts at 0, so first settling on item 0 reports
 * nothing.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private OnPageChangeListener onPageChangeListener;
    private int currentPosition = 0;

    public ViewPagerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (onPageChangeListener == null) {
            return;
        }
        onPageChangeListener.onPageScrollStateChanged(state);
        View centre = findCentreView();
        if (state == RecyclerView.SCROLL_STATE_IDLE && centre != null && getPosition(centre) != currentPosition) {
            currentPosition = getPosition(centre);
            onPageChangeListener.onPageSelected(currentPosition);
        }
    }

    /** The child whose centre is nearest to the list's centre. */
    protected View findCentreView() {
        int centre = getWidth() / 2;
        View nearest = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((getDecoratedLeft(child) + getDecoratedRight(child)) / 2 - centre);
            if (distance < nearestDistance) {
                nearest = child;
                nearestDistance = distance;
            }
        }
        return nearest;
    }
}
