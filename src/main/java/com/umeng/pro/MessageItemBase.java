/*
 * Base for chat message items that wrap a TIMMessage: subclasses supply the text and content, and
 * this class lays out the shared row in a ChatAdapter.ViewHolder2. bindView picks the left or
 * right panel by sender and returns the container for bindContent to fill. showRevoked replaces
 * the row for revoked messages, and updateStatus reflects send progress. setMessage takes the
 * preceding message to decide the time label. Most methods dereference message, so it must be set
 * first.
 */
package com.umeng.pro;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;

public abstract class MessageItemBase {

    protected final String messageType = "Message";

    TIMMessage message;
    private boolean showTime;
    private String extraText;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 获取消息内容文本，由子类实现
     *
     * @return 文本内容
     */
    public abstract String getDisplayText();

    String getRevokeText() {
        // A revoked message yields the sender name followed by 撤回了一条消息; null means the message is
        // not revoked.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            return getSenderName() + "撤回了一条消息";
        }
        return null;
    }

    /**
     * 显示消息内容，由子类实现
     *
     * @param viewHolder 消息界面承载
     * @param context    显示消息的上下文
     */
    public abstract void bindContent(ChatAdapter.ViewHolder2 viewHolder, Context context);

    /**
     * 释放内存和相关资源，由子类实现
     */
    public abstract void release();

    /**
     * 在消息界面上显示时间、发送者等信息
     *
     * @param holder 消息界面承载
     * @return 消息内容显示界面
     */
    public RelativeLayout bindView(ChatAdapter.ViewHolder2 holder) {

        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);

        // The time text is set even when the label is hidden, so the view always holds this
        // message's time.
        holder.systemMessage.setText(TimeFormatter.format(message.timestamp()));
        showExtraText(holder);
        // Own messages use the right panel and others use the left; the returned layout is the one
        // subclasses fill with content.
        if (message.isSelf()) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            return holder.rightMessage;
        } else {
            holder.leftPanel.setVisibility(View.VISIBLE);
            holder.rightPanel.setVisibility(View.GONE);
            // 群聊里面显示昵称
            if (message.getConversation().getType() == TIMConversationType.Group) {
                holder.senderName.setVisibility(View.VISIBLE);
                // In a group, the name falls back from the member's name card, to the nickname
                // when the card is empty, to the raw sender id.
                String nameCard = "";
                if (message.getSenderGroupMemberProfile() != null) {
                    nameCard = message.getSenderGroupMemberProfile().getNameCard();
                }
                if (nameCard.equals("") && message.getSenderNickname() != null) {
                    nameCard = message.getSenderNickname();
                }
                if (nameCard.equals("")) {
                    nameCard = message.getSender();
                }
                holder.senderName.setText(nameCard);
            } else {
                holder.senderName.setVisibility(View.GONE);
            }

            return holder.leftMessage;
        }
    }

    protected void clearView(ChatAdapter.ViewHolder2 holder) {
        // Each bindView call reapplies the panel and time-label visibility before returning the
        // content container, which is then emptied and stripped of its click listener.
        bindView(holder).removeAllViews();
        bindView(holder).setOnClickListener(null);
    }

    boolean showRevoked(ChatAdapter.ViewHolder2 holder) {
        // A revoked message hides both panels and shows getDisplayText as a system line; true
        // means the row was replaced.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(getDisplayText());
            return true;
        }
        return false;
    }

    /**
     * 更新消息的显示状态
     *
     * @param holder 承载消息的界面
     */
    public void updateStatus(ChatAdapter.ViewHolder2 holder) {
        switch (message.status()) {
            case Sending:
                holder.sendError.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                holder.sendError.setVisibility(View.GONE);
                holder.sendingProgress.setVisibility(View.GONE);
                break;
            case SendFail:
                // A failed send shows the error mark and also hides the left panel.
                holder.sendError.setVisibility(View.VISIBLE);
                holder.sendingProgress.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFailed() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    public void deleteMessage() {
        new TIMMessageExt(message).remove();
    }

    private void showExtraText(ChatAdapter.ViewHolder2 holder) {
        if (extraText == null || extraText.equals("")) {
            holder.rightDesc.setVisibility(View.GONE);
        } else {
            holder.rightDesc.setVisibility(View.VISIBLE);
            holder.rightDesc.setText(extraText);
        }
    }

    /**
     * 设置其它需要显示的文本内容
     *
     * @param extraText 文本内容，不设置则不显示
     */
    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    /**
     * 设置前一条消息，根据消息时间显示时间标签
     *
     * @param prevMessage
     */
    public void setMessage(TIMMessage prevMessage) {
        if (prevMessage == null) {
            showTime = true;
        } else {
            // prevMessage is the earlier message, while message is this item's own. Timestamps
            // 1000 and 1250 differ by 250, which is not over 300, so no label is shown; 1000 and
            // 1301 show one.
            showTime = message.timestamp() - prevMessage.timestamp() > 5 * 60;  //5分钟
        }
    }

    /**
     * 获取该消息的发送者名字（群聊时有发送者信息）
     *
     * @return 发送者名字
     */
    public String getSenderName() {
        // A null sender becomes an empty string, so the revoke text never starts with "null".
        if (message.getSender() == null) {
            return "";
        } else {
            return message.getSender();
        }
    }

}
