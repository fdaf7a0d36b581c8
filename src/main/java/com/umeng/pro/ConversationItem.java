/*
 * Adapts an IM SDK conversation to a ContactItem list entry, copying type and peer at
 * construction. The subtitle and the time come from whichever is newer: the conversation's draft
 * or the message set through setLastMessage. The title comes from the peer id or a profile lookup.
 * openChat starts ConversationActivity with the peer and that title.
 */
package com.umeng.pro;

import android.content.Context;
import android.content.Intent;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

public class ConversationItem extends ContactItem {

    /**
     * Null until setLastMessage is called; the getters treat null as no message.
     */
    private MessageItemBase lastMessage;
    private TIMConversation conversation;

    public ConversationItem(TIMConversation conversation) {
        this.conversation = conversation;
        type = conversation.getType();
        peer = conversation.getPeer();
    }

    public void setLastMessage(MessageItemBase lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String getSubtitle() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            Draft draft = new Draft(ext.getDraft());
            // The comparison is strict, so a draft at 150 beats a message at 100, but with equal
            // timestamps the message wins. Draft text is shown after the localized draft label.
            if (lastMessage == null || lastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp()){
                return App.getAppContext().getString(R.string.im_conversation_draft) + draft.getText();
            }
            else{
                return lastMessage.getDisplayText();
            }
        }
        else{
            if (lastMessage == null){
                // With neither a draft nor a message, the subtitle is empty.
                return "";
            }
            else{
                return lastMessage.getDisplayText();
            }
        }
    }

    @Override
    public long getTime() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            // Uses the same rule as getSubtitle, so the time matches the text shown.
            if (lastMessage == null || lastMessage.getMessage().timestamp() < ext.getDraft().getTimestamp()){
                return ext.getDraft().getTimestamp();
            }
            else{
                return lastMessage.getMessage().timestamp();
            }
        }
        else{
            if (lastMessage == null){
                // With no draft and no message, the time is 0.
                return 0;
            }
            else{
                return lastMessage.getMessage().timestamp();
            }
        }
    }

    @Override
    public String getTitle() {
        if (type == TIMConversationType.Group) {
            // A group keeps any title already set and falls back to the peer id only when the
            // title is empty; the inherited title must not be null here.
            if (title.equals("")) {
                title = peer;
            }
        }
        else {
            // Other conversation types look up the profile on every call and show the peer id when
            // none is found.
            ProfileInfo info = ProfileManager.getInstance().getProfile(peer);
            title = (info == null)? peer : info.getName();
        }
        return title;
    }

    @Override
    public long getUnreadCount() {
        if (conversation == null){
            return 0;
        }
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    public TIMConversationType getType() {
        // Reads the type from the conversation, while getAvatarRes uses the field copied in the
        // constructor.
        return conversation.getType();
    }

    @Override
    public int getAvatarRes() {
        switch (type){
            case C2C:
                return R.drawable.head_other;
            case Group:
                return R.drawable.head_group;
            default:
                // Types other than C2C and Group get 0 instead of a drawable.
                return 0;
        }
    }

    @Override
    public void openChat(Context context) {
        context.startActivity(new Intent(context, ConversationActivity.class)
                .putExtra("TARGET_ID", peer).putExtra("TARGET_NAME", getTitle()));
    }
}
