/*
 * Looks up each view of RentCarDrivingLicenseCarActivity that the activity needs, casts it and
 * stores it in the matching field of the target, then routes clicks from six views to the target's
 * single onClick method. Once bind has run, the target can use its fields and receive clicks.
 * unbind clears the 18 stored fields, and the click listeners stay attached to the views. Each
 * lookup comes with a description string that names the field or method, for the error raised when
 * a view is missing or has the wrong type.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RentCarDrivingLicenseCarActivity$$ViewBinder<T extends RentCarDrivingLicenseCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once with the description text if the layout lacks this id, so a
    // layout edit that drops a view breaks binding here rather than later with a null field.
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    // castView converts the found view to the field's declared type and reports the description if
    // the type does not match.
    target.iv_rentcar_idcar_positive = finder.castView(view, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    target.iv_rentcar_idcar_negative = finder.castView(view, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_titip, "field 'tv_titip'");
    target.tv_titip = finder.castView(view, R.id.tv_titip, "field 'tv_titip'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled.
    // This keeps rapid double taps on submit or the photo areas from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this binder calls the same target.onClick, which tells the sources
        // apart by view id. A new clickable view therefore also needs a case there.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_device_state, "field 'img_device_state'");
    target.img_device_state = finder.castView(view, R.id.img_device_state, "field 'img_device_state'");
    view = finder.findRequiredView(source, R.id.iv_device_state, "field 'iv_device_state'");
    target.iv_device_state = finder.castView(view, R.id.iv_device_state, "field 'iv_device_state'");
    view = finder.findRequiredView(source, R.id.iv_device_state1, "field 'iv_device_state1'");
    target.iv_device_state1 = finder.castView(view, R.id.iv_device_state1, "field 'iv_device_state1'");
    // This photo container is both stored in a field and given a listener, so the activity can
    // later turn its clicks off with setClickable(false).
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive' and method 'onClick'");
    target.rl_rentcar_idcar_positive = finder.castView(view, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative' and method 'onClick'");
    target.rl_rentcar_idcar_negative = finder.castView(view, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rejectCause, "field 'tv_rejectCause'");
    target.tv_rejectCause = finder.castView(view, R.id.tv_rejectCause, "field 'tv_rejectCause'");
    view = finder.findRequiredView(source, R.id.et_carType, "field 'et_carType'");
    target.et_carType = finder.castView(view, R.id.et_carType, "field 'et_carType'");
    view = finder.findRequiredView(source, R.id.tv_firstGetCard, "field 'tv_firstGetCard' and method 'onClick'");
    target.tv_firstGetCard = finder.castView(view, R.id.tv_firstGetCard, "field 'tv_firstGetCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_termOfValidity, "field 'tv_termOfValidity' and method 'onClick'");
    target.tv_termOfValidity = finder.castView(view, R.id.tv_termOfValidity, "field 'tv_termOfValidity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_fileNumber, "field 'et_fileNumber'");
    target.et_fileNumber = finder.castView(view, R.id.et_fileNumber, "field 'et_fileNumber'");
    view = finder.findRequiredView(source, R.id.iv_iconImage1, "field 'iv_iconImage1'");
    target.iv_iconImage1 = finder.castView(view, R.id.iv_iconImage1, "field 'iv_iconImage1'");
    view = finder.findRequiredView(source, R.id.iv_iconImage2, "field 'iv_iconImage2'");
    target.iv_iconImage2 = finder.castView(view, R.id.iv_iconImage2, "field 'iv_iconImage2'");
    // iv_back only gets a listener and has no field, which is why unbind has no matching line for
    // it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind only nulls the target's references, so the fields must not be used after this runs.
   */
  @Override
  public void unbind(T target) {
    target.iv_rentcar_idcar_positive = null;
    target.iv_rentcar_idcar_negative = null;
    target.et_name = null;
    target.et_code = null;
    target.tv_titip = null;
    target.bt_submit = null;
    target.img_device_state = null;
    target.iv_device_state = null;
    target.iv_device_state1 = null;
    target.rl_rentcar_idcar_positive = null;
    target.rl_rentcar_idcar_negative = null;
    target.tv_rejectCause = null;
    target.et_carType = null;
    target.tv_firstGetCard = null;
    target.tv_termOfValidity = null;
    target.et_fileNumber = null;
    target.iv_iconImage1 = null;
    target.iv_iconImage2 = null;
  }
}
