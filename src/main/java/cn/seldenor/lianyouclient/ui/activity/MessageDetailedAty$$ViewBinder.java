/*
 * Binds MessageDetailedAty's message text, time text and image views from the layout, with no
 * click listeners, and nulls those three fields on unbind.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class MessageDetailedAty$$ViewBinder<T extends MessageDetailedAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing or the view is not of the field's type, so the layout
   * must contain all three views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_home_message_tv_message, "field 'itemHomeMessageTvMessage'");
    target.itemHomeMessageTvMessage = finder.castView(view, R.id.item_home_message_tv_message, "field 'itemHomeMessageTvMessage'");
    view = finder.findRequiredView(source, R.id.item_home_message_tv_time_close, "field 'itemHomeMessageTvTimeClose'");
    target.itemHomeMessageTvTimeClose = finder.castView(view, R.id.item_home_message_tv_time_close, "field 'itemHomeMessageTvTimeClose'");
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.itemHomeMessageTvMessage = null;
    target.itemHomeMessageTvTimeClose = null;
    target.ivImage = null;
  }
}
