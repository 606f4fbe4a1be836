/*
 * Binds the single frame_empty_base field of a ModulesEmptyVH to the view with that id in the
 * source. It fails if the id is absent, and unbind sets the field back to null.
 */
package com.dalravo.shoppingguide.page.index.ddq.adapter.vh;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1450236.R;

public class ModulesEmptyVH$$ViewBinder<T extends ModulesEmptyVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_empty_base, "field 'frame_empty_base'");
    target.frame_empty_base = finder.castView(view, R.id.frame_empty_base, "field 'frame_empty_base'");
  }

  @Override public void unbind(T target) {
    target.frame_empty_base = null;
  }
}
