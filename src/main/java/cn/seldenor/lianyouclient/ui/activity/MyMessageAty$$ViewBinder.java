/*
 * Looks up the nine views of MyMessageAty's layout in the given source and assigns each to its
 * matching field, and unbind sets the same nine fields back to null. No listeners are set here;
 * the activity wires its own clicks in onCreate.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class MyMessageAty$$ViewBinder<T extends MyMessageAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name differs from the id: iv_back is stored as imgBack. Each lookup fails with its
    // quoted description if the id is missing. castView casts to the field's declared type, so a
    // layout view of another type also fails here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'imgBack'");
    target.imgBack = finder.castView(view, R.id.iv_back, "field 'imgBack'");
    view = finder.findRequiredView(source, R.id.tv_systemmessage, "field 'tvSystemmessage'");
    target.tvSystemmessage = finder.castView(view, R.id.tv_systemmessage, "field 'tvSystemmessage'");
    view = finder.findRequiredView(source, R.id.systemmessage_line, "field 'systemmessageLine'");
    target.systemmessageLine = finder.castView(view, R.id.systemmessage_line, "field 'systemmessageLine'");
    view = finder.findRequiredView(source, R.id.main_systemmessage, "field 'mainSystemmessage'");
    target.mainSystemmessage = finder.castView(view, R.id.main_systemmessage, "field 'mainSystemmessage'");
    view = finder.findRequiredView(source, R.id.tv_chatmassage, "field 'tvChatmassage'");
    target.tvChatmassage = finder.castView(view, R.id.tv_chatmassage, "field 'tvChatmassage'");
    view = finder.findRequiredView(source, R.id.chatmessage_line, "field 'chatmessageLine'");
    target.chatmessageLine = finder.castView(view, R.id.chatmessage_line, "field 'chatmessageLine'");
    view = finder.findRequiredView(source, R.id.main_chatmassage, "field 'mainChatmassage'");
    target.mainChatmassage = finder.castView(view, R.id.main_chatmassage, "field 'mainChatmassage'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
  }

  @Override
  public void unbind(T target) {
    target.imgBack = null;
    target.tvSystemmessage = null;
    target.systemmessageLine = null;
    target.mainSystemmessage = null;
    target.tvChatmassage = null;
    target.chatmessageLine = null;
    target.mainChatmassage = null;
    target.container = null;
    target.llHead = null;
  }
}
