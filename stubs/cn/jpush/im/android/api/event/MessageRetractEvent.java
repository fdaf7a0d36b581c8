// Stand-in for the JMessage IM SDK (cn.jpush.im), which no registry serves.
// Posted to event receivers when the other side recalls a message; the message now holds a PromptContent.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

public class MessageRetractEvent {
    private final Conversation conversation;
    private final Message retractedMessage;

    public MessageRetractEvent(Conversation conversation, Message retractedMessage) {
        this.conversation = conversation;
        this.retractedMessage = retractedMessage;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public Message getRetractedMessage() {
        return retractedMessage;
    }
}
