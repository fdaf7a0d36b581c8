/*
 * Connects ModifyLoginPasswordActivity's mHlHead field to the hl_head view when bound, and sets it
 * back to null on unbind so the activity no longer holds the view.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class ModifyLoginPasswordActivity$$ViewBinder<T extends ModifyLoginPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no hl_head view, and castView throws if that view
    // is not the field's type.
    view = finder.findRequiredView(source, R.id.hl_head, "field 'mHlHead'");
    target.mHlHead = finder.castView(view, R.id.hl_head, "field 'mHlHead'");
  }

  @Override
  public void unbind(T target) {
    target.mHlHead = null;
  }
}
