/*
 * Turns one friend-related future item from the instant-messaging SDK into a contact-list entry
 * with a fixed system title and icon and a summary built from the item's type and the other user's
 * name. getTime takes the item's add time, while getTimestamp returns a separate value that only
 * setTimestamp changes.
 */
package com.umeng.pro;

import android.content.Context;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.ext.sns.TIMFriendFutureItem;

public class FriendFutureConversation extends ContactItem {

    private TIMFriendFutureItem future;
    private long timestamp;

    public FriendFutureConversation(TIMFriendFutureItem future) {
        this.future = future;
    }

    public void setFuture(TIMFriendFutureItem future) {
        this.future = future;
    }

    @Override
    public String getSummary() {
        if (future == null) return "";
        String sumamry = "";
        String friend = future.getProfile().getNickName();
        // Falls back to the identifier when the nickname is empty, so the summary still names the
        // user.
        if(friend.equals(""))
            friend = future.getIdentifier();
        // For the incoming pending type the name comes first; the other three types append it
        // after the fixed text. Any other type leaves the summary empty.
        switch (future.getType()) {
            case TIM_FUTURE_FRIEND_PENDENCY_IN_TYPE:
                sumamry = friend + App.getAppContext().getString(R.string.im_summary_friend_add);
                break;
            case TIM_FUTURE_FRIEND_PENDENCY_OUT_TYPE:
                sumamry = App.getAppContext().getString(R.string.im_summary_me) + App.getAppContext().getString(R.string.im_summary_friend_add_me) + friend;
                break;
            case TIM_FUTURE_FRIEND_DECIDE_TYPE:
                sumamry = App.getAppContext().getString(R.string.im_summary_friend_added) + friend;
                break;
            case TIM_FUTURE_FRIEND_RECOMMEND_TYPE:
                sumamry = App.getAppContext().getString(R.string.im_summary_friend_recommend) + friend;
                break;
            default:
                break;
        }
        return sumamry;

    }

    @Override
    public long getTime() {
        // Returns 0 when no item is set.
        return future == null ? 0 : future.getAddTime();
    }

    @Override
    public String getTitle() {
        return App.getAppContext().getString(R.string.im_conversation_system_friend);
    }

    @Override
    public long getTimestamp() {
        // Not tied to the item's add time; it stays 0 until setTimestamp is called.
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int getIcon() {
        return R.drawable.ic_news;
    }

    @Override
    public void onClick(Context context) {

    }

}
