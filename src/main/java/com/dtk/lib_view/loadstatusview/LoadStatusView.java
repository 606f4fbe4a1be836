/*
 * Shows one of two states over the screen's content, or neither. It inflates a progress view and a
 * retry view into itself. showLoading and showError make this whole view visible with only the
 * matching child shown, and showSuccess hides the whole view. A retry tap switches back to loading
 * before the caller's listener runs.
 */
package com.dtk.lib_view.loadstatusview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1450236.R;

/**
 * Covers the screen's content while it loads (a progress bar) or failed to (a retry button), and
 * steps aside once it has loaded.
 */
public class LoadStatusView extends FrameLayout {

    private final View loading;
    private final View retry;

    public LoadStatusView(Context context) {
        this(context, null);
    }

    public LoadStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's children land inside this FrameLayout and the two
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_load_status_view, this, true);
        loading = findViewById(R.id.progress_load_status);
        retry = findViewById(R.id.tv_load_status_retry);
    }

    public void showLoading() {
        show(loading);
    }

    public void showError() {
        show(retry);
    }

    public void showSuccess() {
        setVisibility(GONE);
    }

    public void setRetryClickListener(OnClickListener listener) {
        // The listener is called without a null check, so it must not be null. Loading is shown
        // before the listener runs, so a retry that fails again has to call showError itself.
        retry.setOnClickListener(v -> {
            showLoading();
            listener.onClick(v);
        });
    }

    private void show(View state) {
        setVisibility(VISIBLE);
        // Both children are set on every call, so whatever state was shown before is always
        // replaced.
        loading.setVisibility(state == loading ? VISIBLE : GONE);
        retry.setVisibility(state == retry ? VISIBLE : GONE);
    }
}
