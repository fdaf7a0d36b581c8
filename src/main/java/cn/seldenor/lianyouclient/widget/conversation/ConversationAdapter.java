package cn.seldenor.lianyouclient.widget.conversation;

import android.content.Context;

import com.umeng.pro.ab;
import com.umeng.pro.bb;
import com.umeng.pro.cb;
import com.umeng.pro.db;
import com.umeng.pro.eb;
import com.umeng.pro.fb;
import com.umeng.pro.gb;
import com.umeng.pro.hb;
import com.umeng.pro.ib;
import com.umeng.pro.va;
import com.umeng.pro.wa;
import com.umeng.pro.xa;
import com.umeng.pro.ya;
import com.umeng.pro.za;

import java.util.List;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerMultiAdapter;

/**
 * Multi-type chat list; each delegate renders one kind of ChatItem.
 */
public class ConversationAdapter extends RecyclerMultiAdapter<ChatItem> {

    ib voiceSendItem = new ib();
    hb voiceReceiveItem = new hb();
    xa imgSendItem = new xa();
    wa imgReceiveItem = new wa();
    gb sendTextItem = new gb();
    fb receiveTextItem = new fb();
    /**
     * systemItem needs a Context, so it is created in the constructor.
     */
    db systemItem;

    public ConversationAdapter(Context context, List<ChatItem> data) {
        super(context, data);
        systemItem = new db(context);
        // Delegates needing later listener wiring are kept in fields; the ones added anonymously
        // never receive listeners.
        addItemViewDelegate(new bb());
        addItemViewDelegate(new eb());
        addItemViewDelegate(new va());
        addItemViewDelegate(sendTextItem);
        addItemViewDelegate(receiveTextItem);
        addItemViewDelegate(imgSendItem);
        addItemViewDelegate(imgReceiveItem);
        addItemViewDelegate(voiceSendItem);
        addItemViewDelegate(voiceReceiveItem);
        addItemViewDelegate(systemItem);
        addItemViewDelegate(new cb(context));
    }

    /**
     * Only sent items, received text and system items get this listener. Received images and
     * received voice use the separate setters below.
     */
    public void setChatItemListener(za listener) {
        voiceSendItem.a(listener);
        imgSendItem.a(listener);
        sendTextItem.a(listener);
        this.receiveTextItem.a(listener);
        systemItem.a(listener);
    }

    public void setImgReceiveClickListener(ya listener) {
        imgReceiveItem.setOnImgClickListener(listener);
    }

    public void setImgSendClickListener(ya listener) {
        imgSendItem.setOnImgClickListener(listener);
    }

    public void setVoiceReceiveClickListener(ab listener) {
        voiceReceiveItem.setOnVoiceClickListener(listener);
    }

    public void setVoiceSendClickListener(ab listener) {
        voiceSendItem.setOnVoiceClickListener(listener);
    }
}
