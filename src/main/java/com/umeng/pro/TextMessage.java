/*
 * Turns a TIM message into the text shown in a chat row and binds that text as a new TextView in
 * the row's content area. getDisplayText prefers the revoke text; otherwise it joins the message's
 * elements in order. bindContent clears the row first and stops early for a revoked message.
 */
package com.umeng.pro;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

/**
 * A text message (text and face elements) in the TIM chat list.
 */
public class TextMessage extends MessageItemBase {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public String getDisplayText() {
        String revokeText = getRevokeText();
        if (revokeText != null) {
            return revokeText;
        }
        StringBuilder text = new StringBuilder();
        // Elements other than text and face add nothing, so a message made only of other elements
        // shows an empty string.
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            if (elem.getType() == TIMElemType.Text) {
                text.append(((TIMTextElem) elem).getText());
            } else if (elem.getType() == TIMElemType.Face) {
                byte[] data = ((TIMFaceElem) elem).getData();
                // Face data is turned into text with the platform default charset.
                text.append(data == null ? "" : new String(data));
            }
        }
        return text.toString();
    }

    @Override
    public void bindContent(ChatAdapter.ViewHolder2 holder, Context context) {
        // Clearing first keeps a recycled holder from still showing the previous message's views.
        clearView(holder);
        if (showRevoked(holder)) {
            return;
        }
        TextView textView = new TextView(App.getAppContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(App.getAppContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        textView.setText(getDisplayText());
        bindView(holder).addView(textView);
        updateStatus(holder);
    }

    @Override
    public void release() {
    }
}
