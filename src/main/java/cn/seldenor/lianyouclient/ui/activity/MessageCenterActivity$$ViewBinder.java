/*
 * Fills the MessageCenterActivity view fields from the layout on bind and nulls them on unbind.
 * Unlike the login binder it attaches no listeners, so any tap handling on these views must be set
 * up by the activity itself. The twelve fields cover the heads, the system, chat and conversation
 * message views with their line views, the container and the unread-chat text.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first looks the id up, throwing if the layout lacks it, then casts to the declared
    // field type, throwing if the view is of another class.
    view = finder.findRequiredView(source, R.id.hl_head, "field 'hlHead'");
    target.hlHead = finder.castView(view, R.id.hl_head, "field 'hlHead'");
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
    // Here the id name and the field name differ: main_conversationmassage goes to
    // mainConversation and conversationmessage_line to conversationLine. The quoted text always
    // uses the field name.
    view = finder.findRequiredView(source, R.id.main_conversationmassage, "field 'mainConversation'");
    target.mainConversation = finder.castView(view, R.id.main_conversationmassage, "field 'mainConversation'");
    view = finder.findRequiredView(source, R.id.conversationmessage_line, "field 'conversationLine'");
    target.conversationLine = finder.castView(view, R.id.conversationmessage_line, "field 'conversationLine'");
    view = finder.findRequiredView(source, R.id.tv_unread_chat, "field 'tvUnread'");
    target.tvUnread = finder.castView(view, R.id.tv_unread_chat, "field 'tvUnread'");
  }

  /**
   * Clears all twelve fields set in bind; keep this list in step with bind whenever views are
   * added.
   */
  @Override public void unbind(T target) {
    target.hlHead = null;
    target.tvSystemmessage = null;
    target.systemmessageLine = null;
    target.mainSystemmessage = null;
    target.tvChatmassage = null;
    target.chatmessageLine = null;
    target.mainChatmassage = null;
    target.container = null;
    target.llHead = null;
    target.mainConversation = null;
    target.conversationLine = null;
    target.tvUnread = null;
  }
}
