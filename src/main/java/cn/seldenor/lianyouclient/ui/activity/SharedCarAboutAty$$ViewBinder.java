/*
 * Binds the activity's annotated view fields to the inflated layout and clears them again. bind
 * looks up each required view by id through the finder, casts it to the field's type and stores it
 * on the target. The error-view container also gets a debouncing click listener that forwards to
 * the target's onClick. unbind nulls the same four fields so the target stops holding the views.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class SharedCarAboutAty$$ViewBinder<T extends SharedCarAboutAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.h1_head, "field 'hl_head'");
    target.hl_head = (HeadLayout) finder.castView(view, R.id.h1_head, "field 'hl_head'");
    view = (View) finder.findRequiredView(source, R.id.H5_Web, "field 'web_container'");
    target.web_container = (WebView) finder.castView(view, R.id.H5_Web, "field 'web_container'");
    // The description names both the field and the onClick method, because this one lookup serves
    // the field binding and the click binding.
    view = (View) finder.findRequiredView(source, R.id.ll_net_error_view, "field 'll_net_error' and method 'onClick'");
    target.ll_net_error = (LinearLayout) finder.castView(view, R.id.ll_net_error_view, "field 'll_net_error'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_loadHint, "field 'tv_loadHint'");
    target.tv_loadHint = (TextView) finder.castView(view, R.id.tv_loadHint, "field 'tv_loadHint'");
  }

  @Override
  public void unbind(T target) {
    target.hl_head = null;
    target.web_container = null;
    target.ll_net_error = null;
    target.tv_loadHint = null;
  }
}
