/*
 * Connects ShareCarOrderReviewActivity to its layout. bind looks up each required view in source,
 * casts it to the field's type and stores it on the target, and wires the submit and back views to
 * the target's onClick through debouncing listeners. unbind sets the stored view fields back to
 * null, so the target must not rely on them after unbind.
 */
package cn.seldenor.lianyouclient.sharecar.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class ShareCarOrderReviewActivity$$ViewBinder<T extends cn.seldenor.lianyouclient.sharecar.activity.ShareCarOrderReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup, and each findRequiredView is paired with castView
    // for the same id. The description string only names the binding in the error ButterKnife
    // raises when a view is missing or has the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.iv_sharecar_car, "field 'iv_sharecar_car'");
    target.iv_sharecar_car = finder.castView(view, R.id.iv_sharecar_car, "field 'iv_sharecar_car'");
    view = finder.findRequiredView(source, R.id.tv_platenumber, "field 'tv_platenumber'");
    target.tv_platenumber = finder.castView(view, R.id.tv_platenumber, "field 'tv_platenumber'");
    view = finder.findRequiredView(source, R.id.tv_sharecar_modelname, "field 'tv_sharecar_modelname'");
    target.tv_sharecar_modelname = finder.castView(view, R.id.tv_sharecar_modelname, "field 'tv_sharecar_modelname'");
    view = finder.findRequiredView(source, R.id.tv_gettime, "field 'tv_gettime'");
    target.tv_gettime = finder.castView(view, R.id.tv_gettime, "field 'tv_gettime'");
    view = finder.findRequiredView(source, R.id.tv_sharecar_num, "field 'tv_sharecar_num'");
    target.tv_sharecar_num = finder.castView(view, R.id.tv_sharecar_num, "field 'tv_sharecar_num'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'et_comment'");
    target.et_comment = finder.castView(view, R.id.et_comment, "field 'et_comment'");
    view = finder.findRequiredView(source, R.id.srv_rentcar_process, "field 'srv_rentcar_process'");
    target.srv_rentcar_process = finder.castView(view, R.id.srv_rentcar_process, "field 'srv_rentcar_process'");
    view = finder.findRequiredView(source, R.id.srv_rentcar_cleanliness, "field 'srv_rentcar_cleanliness'");
    target.srv_rentcar_cleanliness = finder.castView(view, R.id.srv_rentcar_cleanliness, "field 'srv_rentcar_cleanliness'");
    view = finder.findRequiredView(source, R.id.srv_rentcar_carcondition, "field 'srv_rentcar_carcondition'");
    target.srv_rentcar_carcondition = finder.castView(view, R.id.srv_rentcar_carcondition, "field 'srv_rentcar_carcondition'");
    // bt_submit is both stored as a field and given a click handler, so one lookup serves both
    // uses, and its description names both.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit' and method 'onClick'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    // DebouncingOnClickListener ignores further clicks until the previous click has been handled,
    // which helps keep a rapid double tap on submit from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no field on the target, only a click handler, so it is found but never cast or
    // stored, and unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners set in bind stay attached to their views.
    target.tv_title = null;
    target.iv_sharecar_car = null;
    target.tv_platenumber = null;
    target.tv_sharecar_modelname = null;
    target.tv_gettime = null;
    target.tv_sharecar_num = null;
    target.et_comment = null;
    target.srv_rentcar_process = null;
    target.srv_rentcar_cleanliness = null;
    target.srv_rentcar_carcondition = null;
    target.bt_submit = null;
  }
}
