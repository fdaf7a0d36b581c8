package com.umeng.pro;

import android.content.Context;

import com.tencent.imsdk.TIMConversationType;

/**
 * One row of the IM contact/conversation list (ContactAdapter). ConversationItem is a chat with a
 * peer; FriendFutureConversation is the fixed "new friends" row. The adapter reads the row through
 * getName/getLastMessage/getId; each kind overrides the members it knows.
 */
public abstract class ContactItem {

    /** kind of the conversation this row stands for */
    protected TIMConversationType type;
    /** IM id of the other side (user id or group id) */
    protected String peer;
    /** shown title; kinds that compute it keep the last value here */
    protected String title = "";

    public abstract String getTitle();

    /** time of the newest thing in the row, in seconds */
    public abstract long getTime();

    /** the row's second line */
    public String getSubtitle() {
        return getSummary();
    }

    public String getSummary() {
        return "";
    }

    public long getTimestamp() {
        return getTime();
    }

    public long getUnreadCount() {
        return 0;
    }

    /** local avatar drawable, 0 for none */
    public int getAvatarRes() {
        return getIcon();
    }

    public int getIcon() {
        return 0;
    }

    /** opens the chat of this row */
    public void openChat(Context context) {
    }

    /** a tap on the row */
    public void onClick(Context context) {
        openChat(context);
    }

    public String getId() {
        return peer;
    }

    public String getName() {
        return getTitle();
    }

    public String getLastMessage() {
        return getSubtitle();
    }
}
