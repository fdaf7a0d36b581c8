// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// One message of a conversation. Made by Conversation.createSend*Message (direction send) or by the
// in-memory service when a message is delivered to this user (direction receive).
package cn.jpush.im.android.api.model;

import java.util.concurrent.atomic.AtomicInteger;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Message {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final int id;
    private final Conversation conversation;
    private final MessageDirect direct;
    private final UserInfo fromUser;
    private final long createTime;
    private MessageContent content;
    private MessageStatus status;
    private Long serverMessageId = 0L;
    private int unreceiptCnt;
    private boolean haveRead;
    private BasicCallback onSendCompleteCallback;
    /** For a received message: the sender's own copy (read receipts and recalls go back to it). */
    Message origin;
    /** For a sent message: the copy the receiver got. */
    Message delivered;

    Message(Conversation conversation, MessageDirect direct, UserInfo fromUser, MessageContent content,
            MessageStatus status, long createTime) {
        this.id = NEXT_ID.getAndIncrement();
        this.conversation = conversation;
        this.direct = direct;
        this.fromUser = fromUser;
        this.content = content;
        this.status = status;
        this.createTime = createTime;
        this.haveRead = direct == MessageDirect.send;
    }

    public int getId() {
        return id;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The other side of the conversation this message is in. */
    public Object getTargetInfo() {
        return conversation.getTargetInfo();
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content == null ? ContentType.unknown : content.getContentType();
    }

    public MessageStatus getStatus() {
        return status;
    }

    /** Given by the service once the message is sent (the same on both sides); 0 before. */
    public Long getServerMessageId() {
        return serverMessageId;
    }

    /** For a sent message: how many receivers have not read it yet. */
    public int getUnreceiptCnt() {
        return unreceiptCnt;
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        this.unreceiptCnt = unreceiptCnt;
    }

    public boolean haveRead() {
        return haveRead;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.onSendCompleteCallback = callback;
    }

    /** Marks a received message as read; the sender's copy then counts as read (read receipt). */
    public void setHaveRead(BasicCallback callback) {
        JMessageClient.markRead(this, callback);
    }

    // ---- used by the in-memory service (JMessageClient / Conversation) ----

    public BasicCallback getOnSendCompleteCallback() {
        return onSendCompleteCallback;
    }

    public void setStatusInternal(MessageStatus status) {
        this.status = status;
    }

    public void setServerMessageIdInternal(Long serverMessageId) {
        this.serverMessageId = serverMessageId;
    }

    public void setContentInternal(MessageContent content) {
        this.content = content;
    }

    public void setHaveReadInternal(boolean haveRead) {
        this.haveRead = haveRead;
    }

    public Message getOrigin() {
        return origin;
    }

    public Message getDelivered() {
        return delivered;
    }

    public void linkDelivered(Message received) {
        this.delivered = received;
        received.origin = this;
    }
}
