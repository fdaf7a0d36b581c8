package com.umeng.pro;

import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.ext.message.TIMMessageDraft;

/**
 * The unsent draft of a conversation, read as text: the text elements of the draft joined in
 * order (other elements add nothing).
 */
public class Draft {

    private final TIMMessageDraft draft;

    public Draft(TIMMessageDraft draft) {
        this.draft = draft;
    }

    public String getText() {
        StringBuilder text = new StringBuilder();
        if (draft == null || draft.getElems() == null) {
            return "";
        }
        for (TIMElem elem : draft.getElems()) {
            if (elem instanceof TIMTextElem) {
                text.append(((TIMTextElem) elem).getText());
            }
        }
        return text.toString();
    }
}
