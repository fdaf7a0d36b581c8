/*
 * Attaches the activity's view fields to the views in its layout and routes clicks back to it.
 * bind looks up each view by resource id, casts it to the field's declared type and stores it on
 * the target. Six of the views, including the back arrow, get a debouncing listener that forwards
 * to the activity's single onClick, which branches on the view id. unbind clears the stored fields
 * afterwards.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

/**
 * The type parameter lets the same binder fill the fields of RentCarOwnerLicenseCarActivity or of
 * a subclass of it.
 */
public class RentCarOwnerLicenseCarActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.timecar.activity.RentCarOwnerLicenseCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each findRequiredView call throws if the id is
    // absent from source, and each castView call throws if the view is the wrong type. The quoted
    // text names the field or method in that error message, so the whole layout must contain every
    // id listed here.
    View view;
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    target.iv_rentcar_idcar_positive = finder.castView(view, R.id.iv_rentcar_idcar_positive, "field 'iv_rentcar_idcar_positive'");
    view = finder.findRequiredView(source, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    target.iv_rentcar_idcar_negative = finder.castView(view, R.id.iv_rentcar_idcar_negative, "field 'iv_rentcar_idcar_negative'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.tv_titip, "field 'tv_titip'");
    target.tv_titip = finder.castView(view, R.id.tv_titip, "field 'tv_titip'");
    // This view is both stored in a field and wired to onClick, so the lookup description mentions
    // both uses.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // DebouncingOnClickListener drops a further click that arrives before the first one has been
    // handled, so a quick double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_device_state, "field 'img_device_state'");
    target.img_device_state = finder.castView(view, R.id.img_device_state, "field 'img_device_state'");
    view = finder.findRequiredView(source, R.id.iv_device_state, "field 'iv_device_state'");
    target.iv_device_state = finder.castView(view, R.id.iv_device_state, "field 'iv_device_state'");
    view = finder.findRequiredView(source, R.id.iv_device_state1, "field 'iv_device_state1'");
    target.iv_device_state1 = finder.castView(view, R.id.iv_device_state1, "field 'iv_device_state1'");
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive' and method 'onClick'");
    target.rl_rentcar_idcar_positive = finder.castView(view, R.id.rl_rentcar_idcar_positive, "field 'rl_rentcar_idcar_positive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative' and method 'onClick'");
    target.rl_rentcar_idcar_negative = finder.castView(view, R.id.rl_rentcar_idcar_negative, "field 'rl_rentcar_idcar_negative'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rejectCause, "field 'tv_rejectCause'");
    target.tv_rejectCause = finder.castView(view, R.id.tv_rejectCause, "field 'tv_rejectCause'");
    view = finder.findRequiredView(source, R.id.et_licensePlate, "field 'et_licensePlate'");
    target.et_licensePlate = finder.castView(view, R.id.et_licensePlate, "field 'et_licensePlate'");
    view = finder.findRequiredView(source, R.id.et_frameNumber, "field 'et_frameNumber'");
    target.et_frameNumber = finder.castView(view, R.id.et_frameNumber, "field 'et_frameNumber'");
    view = finder.findRequiredView(source, R.id.et_engineNum, "field 'et_engineNum'");
    target.et_engineNum = finder.castView(view, R.id.et_engineNum, "field 'et_engineNum'");
    view = finder.findRequiredView(source, R.id.tv_useNature, "field 'tv_useNature' and method 'onClick'");
    target.tv_useNature = finder.castView(view, R.id.tv_useNature, "field 'tv_useNature'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_registrationData, "field 'tv_registrationData' and method 'onClick'");
    target.tv_registrationData = finder.castView(view, R.id.tv_registrationData, "field 'tv_registrationData'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_iconImage1, "field 'iv_iconImage1'");
    target.iv_iconImage1 = finder.castView(view, R.id.iv_iconImage1, "field 'iv_iconImage1'");
    view = finder.findRequiredView(source, R.id.iv_iconImage2, "field 'iv_iconImage2'");
    target.iv_iconImage2 = finder.castView(view, R.id.iv_iconImage2, "field 'iv_iconImage2'");
    // The back arrow is looked up only to attach its click handler and is never stored, so unbind
    // has no field to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled. The click listeners set in bind stay on the views.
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
    target.et_licensePlate = null;
    target.et_frameNumber = null;
    target.et_engineNum = null;
    target.tv_useNature = null;
    target.tv_registrationData = null;
    target.iv_iconImage1 = null;
    target.iv_iconImage2 = null;
  }
}
