/*
 * Recycler delegate that claims chat items of type 60 and binds them to the item_chat_default_text
 * layout. It fills that layout's title and content views from the item's default text title and
 * content.
 */
package com.umeng.pro;

import com.umeng.cconfig.R;

import cn.seldenor.lianyouclient.widget.conversation.ChatItem;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;
import vellanix.ezcx.net.apublic.base.recycler.RecyclerViewHolder;

public class ChatTextItemAdapter implements RecyclerItemDelegate<ChatItem>  {
    @Override
    public boolean isForViewType(ChatItem item, int position) {
        return item.getItemType() == 60;
    }

    @Override
    public void convert(RecyclerViewHolder holder, ChatItem data, int position) {
        holder.setText(R.id.title, data.getDefaultTextTitle());
        holder.setText(R.id.content, data.getDefaultTextContent());
    }

    @Override
    public int getLayoutId() {
        return cn.seldenor.lianyouclient.R.layout.item_chat_default_text;
    }
}
