/*
 * A ViewFlipper that builds one TextView per news line and cycles through them with a vertical
 * slide. initFlipper sets the interval and the in and out animations, which apply to every later
 * flip; without it, lines change without sliding. setNewsList rebuilds the children from scratch
 * on every call and reports a tap by the line's index in the list it was given.
 */
package com.dalravo.shoppingguide.page.index.home.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalravo.shoppingguide.page.index.home.obj.MNewsFlashData;

import java.util.List;

/**
 * The news flash: shows one line at a time, each sliding up from below after the interval.
 */
public class IndexHomeModuleNewsFlashView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Length of each slide in milliseconds, shared by the in and out animations.
     */
    private static final long SLIDE_MS = 500;

    private OnItemClickListener onItemClickListener;

    public IndexHomeModuleNewsFlashView(Context context) {
        this(context, null);
    }

    public IndexHomeModuleNewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initFlipper(Activity activity, int intervalMs) {
        setFlipInterval(intervalMs);
        // Offsets are fractions of the line's own height. The new line starts one height below
        // (1f) and ends in place (0f), while the old one moves from place to one height above
        // (-1f), so both move up together.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(SLIDE_MS);
        return animation;
    }

    /**
     * Shows the lines from the one at start on, flipping through them when there is more than one.
     */
    public void setNewsList(List<MNewsFlashData.NewsFlashItem> items, int start) {
        // Stopped first so that no flip fires while the children are being replaced.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            TextView line = new TextView(getContext());
            line.setText(items.get(i).getContent());
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setSingleLine(true);
            // A final copy of i for the lambda, so each line reports its own index in items.
            int position = i;
            line.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // ViewAnimator wraps an out-of-range index: a start past the last line shows the first
        // line, and a negative one shows the last.
        setDisplayedChild(start);
        // A single line stays still, and with no lines there is nothing to show.
        if (items.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
