/*
 * Fills the four ButterKnife fields of a ModuleHotVH with views found by resource id in the
 * source, and sets them back to null on unbind. bind must run before the holder reads these
 * fields; findRequiredView fails when an id is absent, and its message carries the quoted field
 * name.
 */
package com.dalravo.shoppingguide.page.index.ddq.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;

public class ModuleHotVH$$ViewBinder<T extends ModuleHotVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    target.linear_recycler_module_title_base = finder.castView(view, R.id.linear_recycler_module_title_base, "field 'linear_recycler_module_title_base'");
    view = finder.findRequiredView(source, R.id.img_recycler_module_title, "field 'img_recycler_module_title'");
    target.img_recycler_module_title = finder.castView(view, R.id.img_recycler_module_title, "field 'img_recycler_module_title'");
    view = finder.findRequiredView(source, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
    target.tv_recycler_module_title = finder.castView(view, R.id.tv_recycler_module_title, "field 'tv_recycler_module_title'");
    // The id item_recycler_ddq_module differs from the field name, so the message names the field
    // mRecyclerViewHot.
    view = finder.findRequiredView(source, R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'");
    target.mRecyclerViewHot = finder.castView(view, R.id.item_recycler_ddq_module, "field 'mRecyclerViewHot'");
  }

  @Override public void unbind(T target) {
    target.linear_recycler_module_title_base = null;
    target.img_recycler_module_title = null;
    target.tv_recycler_module_title = null;
    target.mRecyclerViewHot = null;
  }
}
