package com.umeng.pro;

import cn.jpush.im.android.api.model.Message;

/**
 * Click on an image row of the chat list; receives the image message.
 */
public interface ChatImageClickListener {
    void onImageClick(Message message);
}
