package com.umeng.pro;

import android.content.Context;

import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A custom message (app-defined data, such as a typing notice). It is not drawn in the list and
 * raises no notification.
 */
public class CustomMessage extends MessageItemBase {

    public CustomMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getDisplayText() {
        String revokeText = getRevokeText();
        if (revokeText != null) {
            return revokeText;
        }
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        return elem.getDesc() == null ? "" : elem.getDesc();
    }

    @Override
    public void bindContent(ChatAdapter.ViewHolder2 holder, Context context) {
    }

    @Override
    public void release() {
    }
}
