/*
 * Contract for loading and caching a conversation's message history by ConversationKey, with EMPTY
 * as a no-op implementation.
 */
package com.umeng.pro;

import java.util.Collections;
import java.util.List;

public interface HistoryStore {

    /**
     * 以空实现方式
     */
    HistoryStore EMPTY = new HistoryStore() {

        @Override
        public List<HistoryItem> loadHistory(ConversationKey key) { return Collections.emptyList(); }

        // Saves are discarded, so loadHistory on EMPTY keeps returning the empty list.
        @Override
        public void saveHistory(ConversationKey key, List<HistoryItem> items) {

        }
    };

    /**
     * 获取对话的消息记录
     * @return 消息记录
     */
    List<HistoryItem> loadHistory(ConversationKey key);

    /**
     * 缓存对话的消息记录
     * @param items 消息记录
     */
    void saveHistory(ConversationKey key, List<HistoryItem> items);
}
