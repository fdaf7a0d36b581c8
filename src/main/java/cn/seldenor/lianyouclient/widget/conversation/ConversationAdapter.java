/*
 * Multi-type RecyclerView adapter for a chat conversation. It registers one view delegate per
 * message kind (text, recall notice, loading row, image, voice and position messages) with
 * RecyclerMultiAdapter, which picks the delegate for each ChatItem. Delegates that take callbacks
 * are kept in fields, so the setter methods can hand listeners to them after construction.
 */
package cn.seldenor.lianyouclient.widget.conversation;

import android.content.Context;

import com.umeng.pro.ChatTextItemAdapter;
import com.umeng.pro.ChatTextReceiveDelegate;
import com.umeng.pro.ChatTextSendItem;
import com.umeng.pro.OnVoiceClickListener;
import com.umeng.pro.PositionMessageAdapter;
import com.umeng.pro.PositionSendDelegate;
import com.umeng.pro.RecallPromptDelegate;
import com.umeng.pro.VoiceReceiveItem;
import com.umeng.pro.VoiceSendItem;
import com.umeng.pro.ChatLoadingItem;
import com.umeng.pro.ImageReceiveItem;
import com.umeng.pro.ImageSendItem;
import com.umeng.pro.ChatImageClickListener;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;

public class ConversationAdapter extends RecyclerMultiAdapter<ChatItem> {

    VoiceSendItem voiceSendItem = new VoiceSendItem();
    VoiceReceiveItem voiceReceiveItem = new VoiceReceiveItem();
    ImageSendItem imgSendItem = new ImageSendItem();
    ImageReceiveItem imgReceiveItem = new ImageReceiveItem();
    ChatTextSendItem sendTextItem = new ChatTextSendItem();
    ChatTextReceiveDelegate receiveTextItem = new ChatTextReceiveDelegate();
    /**
     * Created in the constructor rather than at the field because it needs the Context.
     */
    PositionSendDelegate systemItem;

    public ConversationAdapter(Context context, List<ChatItem> data) {
        super(context, data);
        systemItem = new PositionSendDelegate(context);
        // ChatTextItemAdapter, RecallPromptDelegate, ChatLoadingItem and PositionMessageAdapter
        // are not kept in fields, so none of them can receive a listener later.
        addItemViewDelegate(new ChatTextItemAdapter());
        addItemViewDelegate(new RecallPromptDelegate());
        addItemViewDelegate(new ChatLoadingItem());
        addItemViewDelegate(sendTextItem);
        addItemViewDelegate(receiveTextItem);
        addItemViewDelegate(imgSendItem);
        addItemViewDelegate(imgReceiveItem);
        addItemViewDelegate(voiceSendItem);
        addItemViewDelegate(voiceReceiveItem);
        addItemViewDelegate(systemItem);
        addItemViewDelegate(new PositionMessageAdapter(context));
    }

    /**
     * One listener is shared by the text send, text receive, image send, voice send and position
     * send delegates; the image-receive and voice-receive delegates are not covered and get their
     * own listeners below.
     */
    public void setChatItemListener(com.umeng.pro.OnItemClickListener listener) {
        voiceSendItem.setListener(listener);
        imgSendItem.setListener(listener);
        sendTextItem.setListener(listener);
        this.receiveTextItem.setClickListener(listener);
        systemItem.setListener(listener);
    }

    /**
     * Image and voice taps have a separate listener per direction, so sent and received messages
     * can be handled differently.
     */
    public void setImgReceiveClickListener(ChatImageClickListener listener) {
        imgReceiveItem.setOnImgClickListener(listener);
    }

    public void setImgSendClickListener(ChatImageClickListener listener) {
        imgSendItem.setOnImgClickListener(listener);
    }

    public void setVoiceReceiveClickListener(OnVoiceClickListener listener) {
        voiceReceiveItem.setOnVoiceClickListener(listener);
    }

    public void setVoiceSendClickListener(OnVoiceClickListener listener) {
        voiceSendItem.setOnVoiceClickListener(listener);
    }
}
