/*
 * Binds UserGuideActivity's views. bind looks up eight views by id, stores four of them in the
 * target's fields and sends clicks on all eight to target.onClick through debouncing listeners.
 * unbind clears only the four stored fields.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.seldenor.lianyouclient.R;

public class UserGuideActivity$$ViewBinder<T extends UserGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails the binding with this description if the id is not in the layout, so
    // every listed view must exist.
    view = finder.findRequiredView(source, R.id.tv_ridesharing, "field 'tv_ridesharing' and method 'onClick'");
    target.tv_ridesharing = finder.castView(view, R.id.tv_ridesharing, "field 'tv_ridesharing'");
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rentcar, "field 'tv_rentcar' and method 'onClick'");
    target.tv_rentcar = finder.castView(view, R.id.tv_rentcar, "field 'tv_rentcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sharecar, "field 'tv_sharecar' and method 'onClick'");
    target.tv_sharecar = finder.castView(view, R.id.tv_sharecar, "field 'tv_sharecar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_onlinrcar, "field 'tv_onlinrcar' and method 'onClick'");
    target.tv_onlinrcar = finder.castView(view, R.id.tv_onlinrcar, "field 'tv_onlinrcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views only get a click listener; the activity has no field for them.
    view = finder.findRequiredView(source, R.id.tv_expressbus, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_expressage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_carrental, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zuche, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The click listeners stay on the views; only the field references are cleared.
   */
  @Override public void unbind(T target) {
    target.tv_ridesharing = null;
    target.tv_rentcar = null;
    target.tv_sharecar = null;
    target.tv_onlinrcar = null;
  }
}
