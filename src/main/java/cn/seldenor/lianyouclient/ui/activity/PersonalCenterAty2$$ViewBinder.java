/*
 * ButterKnife view binder for PersonalCenterAty2: bind fills ten view fields and attaches
 * debounced listeners that forward clicks on five views to target.onClick, and unbind nulls the
 * ten fields. Display-only views get a field but no listener, and the owner-verification row gets
 * a listener but no field.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class PersonalCenterAty2$$ViewBinder<T extends PersonalCenterAty2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // Each findRequiredView call throws if the id is not in the inflated layout, so every view
    // looked up here must exist in it.
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    // The debouncing listener lets through at most one click until its reset is posted back on the
    // main thread, so rapid taps on these rows don't open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'onClick'");
    target.tv_edit = finder.castView(view, R.id.tv_edit, "field 'tv_edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are looked up and cast in one expression and get no listener.
    target.tv_name = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'");
    target.img_sex = finder.castView(finder.findRequiredView(source, R.id.img_sex, "field 'img_sex'"), R.id.img_sex, "field 'img_sex'");
    view = finder.findRequiredView(source, R.id.rl_name_auth, "field 'rl_name_auth' and method 'onClick'");
    target.rl_name_auth = finder.castView(view, R.id.rl_name_auth, "field 'rl_name_auth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_nameAuth_state = finder.castView(finder.findRequiredView(source, R.id.img_nameAuth_state, "field 'img_nameAuth_state'"), R.id.img_nameAuth_state, "field 'img_nameAuth_state'");
    view = finder.findRequiredView(source, R.id.rl_driver_auth, "field 'rl_driver_auth' and method 'onClick'");
    target.rl_driver_auth = finder.castView(view, R.id.rl_driver_auth, "field 'rl_driver_auth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_driverAuth_state = finder.castView(finder.findRequiredView(source, R.id.img_driverAuth_state, "field 'img_driverAuth_state'"), R.id.img_driverAuth_state, "field 'img_driverAuth_state'");
    target.img_ownerAuth_state = finder.castView(finder.findRequiredView(source, R.id.img_ownerAuth_state, "field 'img_ownerAuth_state'"), R.id.img_ownerAuth_state, "field 'img_ownerAuth_state'");
    target.img_car = finder.castView(finder.findRequiredView(source, R.id.img_car, "field 'img_car'"), R.id.img_car, "field 'img_car'");
    // rl_owner_auth is only wired for clicks; no field is assigned, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_owner_auth, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references only; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.img_back = null;
    target.tv_edit = null;
    target.tv_name = null;
    target.img_sex = null;
    target.rl_name_auth = null;
    target.img_nameAuth_state = null;
    target.rl_driver_auth = null;
    target.img_driverAuth_state = null;
    target.img_ownerAuth_state = null;
    target.img_car = null;
  }
}
