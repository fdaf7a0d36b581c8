package com.umeng.pro;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.widget.conversation.ChatItem;

import vellanix.ezcx.net.apublic.base.recycler.RecyclerItemDelegate;

/**
 * The row shown at the top of the chat while older messages load (type 80).
 */
public class ChatLoadingItem implements RecyclerItemDelegate<ChatItem> {

    @Override
    public boolean isForViewType(ChatItem item, int position) {
        return item.getItemType() == 80;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_chat_loading;
    }
}
