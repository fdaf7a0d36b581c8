/*
 * Generated ButterKnife binder that connects the identity-card screen's views to the activity.
 * bind runs once against the inflated layout. Each id is found with findRequiredView and cast into
 * the matching field. Five views get a debouncing click listener that forwards to the activity's
 * single onClick: the two card-photo frames, submit, the back arrow and the title. unbind clears
 * only the ten fields, and the listeners stay attached to the views.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarAuthenticationCarActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, using the quoted description, if the id is absent from the inflated
    // layout, so every id bound here must exist there.
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    // castView casts to the field's declared type, so a layout whose view has a different type
    // fails at bind time rather than on first use.
    target.iv_rentcar_idcar_positive = finder.castView(view, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    target.iv_rentcar_idcar_negative = finder.castView(view, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    view = finder.findRequiredView(source, R.id.iv_device_state, "field 'iv_device_state'");
    target.iv_device_state = finder.castView(view, R.id.iv_device_state, "field 'iv_device_state'");
    view = finder.findRequiredView(source, R.id.iv_device_state1, "field 'iv_device_state1'");
    target.iv_device_state1 = finder.castView(view, R.id.iv_device_state1, "field 'iv_device_state1'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The description names both the field and the onClick binding, so a missing view reports both
    // uses in one message.
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive' and method 'onClick'");
    target.rl_rentcar_idcar_positive = finder.castView(view, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive'");
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable has
    // run. This keeps a fast double tap from starting two cameras or two status pages.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative' and method 'onClick'");
    target.rl_rentcar_idcar_negative = finder.castView(view, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_titip, "field 'tv_titip'");
    target.tv_titip = finder.castView(view, R.id.tv_titip, "field 'tv_titip'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The back arrow and the title are only click targets with no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the bound fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.iv_rentcar_idcar_positive = null;
    target.iv_rentcar_idcar_negative = null;
    target.iv_device_state = null;
    target.iv_device_state1 = null;
    target.et_name = null;
    target.et_code = null;
    target.rl_rentcar_idcar_positive = null;
    target.rl_rentcar_idcar_negative = null;
    target.tv_titip = null;
    target.bt_submit = null;
  }
}
