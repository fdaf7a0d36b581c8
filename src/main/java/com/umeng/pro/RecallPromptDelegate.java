/*
 * Renders message-recall prompts in the chat list: the recycler picks this delegate for items of
 * type 70, inflates item_chat_recall and binds the message's prompt text into tv_recall.
 */
package com.umeng.pro;

import android.text.TextUtils;

import cn.jpush.im.android.api.content.PromptContent;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

@SuppressWarnings("ConstantConditions")
public class RecallPromptDelegate implements RecyclerItemDelegate<ChatItem> {


    @Override
    public boolean isForItem(ChatItem item, int position) {
        // 70: 消息撤回提示
        return item.getItemType() == 70;
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, ChatItem item, int position) {
        // Assumes each type-70 item carries PromptContent; an empty or null prompt text leaves the
        // TextView untouched.
        PromptContent content = (PromptContent) item.getMessage().getContent();
        String str = content.getPromptText();
        if (!TextUtils.isEmpty(str)){
            holder.setText(R.id.tv_recall,str);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_chat_recall;
    }
}
