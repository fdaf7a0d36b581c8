// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// A single-chat conversation of the signed-in user with one target user, kept in memory by
// JMessageClient: its messages (oldest first) and unread count.
package cn.jpush.im.android.api.model;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.api.BasicCallback;

public class Conversation {
    private final String ownerName;
    private final UserInfo target;
    private final List<Message> messages = new ArrayList<>();
    private int unReadMsgCnt;

    public Conversation(String ownerName, UserInfo target) {
        this.ownerName = ownerName;
        this.target = target;
    }

    public static Conversation createSingleConversation(String userName) {
        return JMessageClient.obtainConversation(userName, null);
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return JMessageClient.obtainConversation(userName, appKey);
    }

    /**
     * Always single in this stub, unlike the JMessage SDK, where a conversation can also be a
     * group or chatroom one.
     */
    public ConversationType getType() {
        return ConversationType.single;
    }

    public String getOwnerName() {
        return ownerName;
    }

    /** The UserInfo of the other side. */
    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target.getUserName();
    }

    public synchronized int getUnReadMsgCnt() {
        return unReadMsgCnt;
    }

    public synchronized boolean setUnReadMessageCnt(int count) {
        unReadMsgCnt = Math.max(0, count);
        return true;
    }

    /** All messages, oldest first (a copy). */
    public synchronized List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Up to limit messages, newest first, skipping the offset newest ones. */
    public synchronized List<Message> getMessagesFromNewest(int offset, int limit) {
        List<Message> out = new ArrayList<>();
        for (int i = messages.size() - 1 - Math.max(0, offset); i >= 0 && out.size() < limit; i--) {
            out.add(messages.get(i));
        }
        return out;
    }

    public synchronized Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized long getLastMsgDate() {
        return messages.isEmpty() ? 0L : messages.get(messages.size() - 1).getCreateTime();
    }

    public Message createSendMessage(MessageContent content) {
        Message m = new Message(this, MessageDirect.send, JMessageClient.userInfoOf(ownerName), content,
                MessageStatus.created, System.currentTimeMillis());
        synchronized (this) {
            messages.add(m);
        }
        return m;
    }

    public Message createSendTextMessage(String text) {
        return createSendMessage(new TextContent(text));
    }

    public Message createSendImageMessage(File imageFile) throws FileNotFoundException {
        return createSendMessage(new ImageContent(imageFile));
    }

    public Message createSendVoiceMessage(File voiceFile, int duration) throws FileNotFoundException {
        return createSendMessage(new VoiceContent(voiceFile, duration));
    }

    /** Recalls a message this user sent; both sides then hold a prompt in its place. */
    public void retractMessage(Message message, BasicCallback callback) {
        JMessageClient.retract(this, message, callback);
    }

    // ---- used by the in-memory service ----

    public Message addReceived(UserInfo from, MessageContent content, long time, boolean countUnread) {
        Message m = new Message(this, MessageDirect.receive, from, content, MessageStatus.receive_success, time);
        synchronized (this) {
            messages.add(m);
            if (countUnread) {
                unReadMsgCnt++;
            }
        }
        return m;
    }

    public synchronized boolean contains(Message m) {
        return messages.contains(m);
    }

    public synchronized List<Message> snapshot() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }
}
