/*
 * Attaches RecommendActivity's share button. bind looks the view up in source, casts it to the
 * Button field, and routes its clicks through a debouncing listener to target.onClick. unbind
 * clears the field so the activity no longer holds the view.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if source has no view with this id.
    view = finder.findRequiredView(source, R.id.recommend_btn_share, "field 'recommendBtnShare' and method 'onClick'");
    target.recommendBtnShare = finder.castView(view, R.id.recommend_btn_share, "field 'recommendBtnShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.recommendBtnShare = null;
  }
}
