package cn.seldenor.lianyouclient.widget.conversation;

import cn.jpush.im.android.api.model.Message;

/**
 * What the chat input panel asks of the chat screen: send a message it built, and the steps of
 * recording a voice message and of picking a picture, photo or location.
 */
public interface ChatView {

    void onInputCleared();

    /** Sends a message the panel built; itemType is its row type (11 text, 41 voice ...). */
    void sendMessage(Message message, int itemType);

    void startSendVoice();

    void cancelSendVoice();

    void finishSendVoice();

    /** The finger left the record button; cancel is true when it was slid away to cancel. */
    void showVoiceHint(boolean cancel);

    void sendImage();

    void sendPhoto();

    void sendLocation();
}
