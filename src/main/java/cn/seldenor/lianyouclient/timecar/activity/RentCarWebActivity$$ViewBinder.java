/*
 * Wires the rent-car web screen's layout views into the activity's fields and routes clicks on
 * four of them to the activity's single onClick handler. bind looks up each view by id through the
 * finder and casts it to the field's declared type, so it must run before the activity touches any
 * of these fields. unbind later nulls the nine field references but leaves the click listeners
 * attached to the views.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.LollipopFixedWebView;

/**
 * The generic bound lets the same binder fill the fields of RentCarWebActivity or any subclass of
 * it.
 */
public class RentCarWebActivity$$ViewBinder<T extends RentCarWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, and the description
    // string names the field or method in that error.
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (LollipopFixedWebView) finder.castView(view, R.id.mWebView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.ll_main, "field 'll_main'");
    target.ll_main = (LinearLayout) finder.castView(view, R.id.ll_main, "field 'll_main'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.rl_rentcar_most, "field 'rl_rentcar_most'");
    target.rl_rentcar_most = (LinearLayout) finder.castView(view, R.id.rl_rentcar_most, "field 'rl_rentcar_most'");
    view = finder.findRequiredView(source, R.id.tv_title_error, "field 'tv_title_error' and method 'onClick'");
    target.tv_title_error = (TextView) finder.castView(view, R.id.tv_title_error, "field 'tv_title_error'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches onClick once; onClick then picks its action from the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rentcar_most_share, "field 'iv_rentcar_most_share' and method 'onClick'");
    target.iv_rentcar_most_share = (ImageView) finder.castView(view, R.id.iv_rentcar_most_share, "field 'iv_rentcar_most_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_rentcar_most, "field 'iv_rentcar_most' and method 'onClick'");
    target.iv_rentcar_most = (ImageView) finder.castView(view, R.id.iv_rentcar_most, "field 'iv_rentcar_most'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = (RelativeLayout) finder.castView(view, R.id.rl_title, "field 'rl_title'");
    // iv_back only gets a listener and has no field, which is why unbind has nothing to clear for
    // it.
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
    // Only the field references are cleared; callers reading these fields after unbind must expect
    // null, as the activity's null checks do.
    target.mWebView = null;
    target.mProgressBar = null;
    target.ll_main = null;
    target.tv_title = null;
    target.rl_rentcar_most = null;
    target.tv_title_error = null;
    target.iv_rentcar_most_share = null;
    target.iv_rentcar_most = null;
    target.rl_title = null;
  }
}
