/*
 * Holds one view reference between attachView and detachView, and async callbacks check getView
 * for null before using it.
 */
package com.dtk.lib_base.mvp;

/**
 * A screen's presenter: holds its view from attach to detach.
 */
public class BasePresenter<V> {

    private V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * The attached view, or null once the screen is gone.
     */
    public V getView() {
        return view;
    }
}
