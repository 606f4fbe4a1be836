/*
 * Builds its children in code rather than from a layout. addLeftBackImageButton and setTitle each
 * add a view to this RelativeLayout and return it, so the caller can attach listeners or style it
 * further.
 */
package com.dtk.lib_view.topbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1450236.R;

/**
 * The screen's top bar: a back button at its left and a centred title.
 */
public class QMUITopBar extends RelativeLayout {

    private TextView titleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every call adds another button, pinned to the left, full bar height, with a transparent
     * background. Nothing here removes an earlier button or sets click handling, so the caller
     * must attach that.
     */
    public ImageButton addLeftBackImageButton() {
        ImageButton back = new ImageButton(getContext());
        back.setImageResource(R.drawable.ic_topbar_back);
        back.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_LEFT);
        params.addRule(CENTER_VERTICAL);
        addView(back, params);
        return back;
    }

    public TextView setTitle(String title) {
        // The title view is created on the first call only, centred at 17 sp. Later calls reuse it
        // and change only its text.
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(17);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(titleView, params);
        }
        titleView.setText(title);
        return titleView;
    }
}
