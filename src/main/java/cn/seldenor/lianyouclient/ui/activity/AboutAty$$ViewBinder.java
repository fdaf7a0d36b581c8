/*
 * Binds AboutAty's WebView and loading ProgressBar by id; findRequiredView fails at bind time when
 * either id is missing, and unbind clears both fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class AboutAty$$ViewBinder<T extends AboutAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // castView converts the found view to the field's declared type, WebView here.
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progress_bar_web_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar_web_loading, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.progressBar = null;
  }
}
