/*
 * Declares a single callback that receives one chat message.
 */
package com.umeng.pro;

import cn.jpush.im.android.api.model.Message;

public interface MessageListener {
    void onMessage(Message message);
}
