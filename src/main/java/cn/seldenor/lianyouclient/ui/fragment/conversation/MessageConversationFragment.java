/*
 * Lists the JMessage conversations of the signed-in user in a RecyclerView. The conversations list
 * is shared with the adapter and is refilled in place by refresh. refresh reloads the list from
 * JMessageClient, sorts it by last message time with the newest first, shows or hides the empty
 * view, and notifies the adapter. refresh runs on resume, when the fragment is shown again after
 * being hidden, and on each message event. The fragment receives message events only between
 * onStart and onStop, when it is registered. ConversationRow binds each row and opens
 * ConversationActivity with the target's id, app key and name as extras.
 */
package cn.seldenor.lianyouclient.ui.fragment.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.MessageConversationAdapter;
import cn.seldenor.lianyouclient.widget.conversation.ConversationActivity;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Chat tab of the message center: the JMessage conversations of the signed-in user, newest
 * first, with the last message and the unread count. A tap opens the chat with that user.
 */
public class MessageConversationFragment extends Fragment {

    /**
     * The same instance is handed to the adapter in onCreateView, so refresh must clear and refill
     * it rather than replace it.
     */
    private final List<Conversation> conversations = new ArrayList<>();
    private MessageConversationAdapter adapter;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_message_conversation, container, false);
        RecyclerView list = (RecyclerView) root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.ll_noData);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageConversationAdapter(getContext(), conversations);
        // The one delegate accepts every item, so every row uses the item_message_conversation
        // layout.
        adapter.addItemViewDelegate(new ConversationRow());
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // New messages arrive through onEventMainThread while the tab is started.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so no events reach the fragment while it is
        // stopped.
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Showing or hiding a fragment through a transaction does not call onResume, so the
            // list is reloaded here when the tab becomes visible again.
            refresh();
        }
    }

    /** A message came in: the list order and unread counts change. */
    public void onEventMainThread(MessageEvent event) {
        // JMessage delivers events to a method with this name on the main thread, so refresh can
        // touch the views directly.
        refresh();
    }

    private void refresh() {
        // adapter is null until onCreateView runs; a callback that arrives earlier would otherwise
        // touch views that do not exist yet.
        if (adapter == null) {
            return;
        }
        conversations.clear();
        // A null result is treated as no conversations, which shows the empty view.
        List<Conversation> all = JMessageClient.getConversationList();
        if (all != null) {
            conversations.addAll(all);
        }
        java.util.Collections.sort(conversations, new java.util.Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                // The arguments are reversed for descending order. For times 5 and 9, compare(5,
                // 9) returns Long.compare(9, 5) = 1, so the conversation at 9 sorts first.
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        emptyView.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private static String nameOf(Conversation conversation) {
        // Only a UserInfo target has a display name here; any other target shows its id.
        Object target = conversation.getTargetInfo();
        if (target instanceof UserInfo) {
            return ((UserInfo) target).getDisplayName();
        }
        return conversation.getTargetId();
    }

    private static String appKeyOf(Conversation conversation) {
        Object target = conversation.getTargetInfo();
        // Any target other than a user passes a null app key to the chat screen.
        return target instanceof UserInfo ? ((UserInfo) target).getAppKey() : null;
    }

    private class ConversationRow implements ItemViewDelegate<Conversation> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_message_conversation;
        }

        @Override
        public boolean isForViewType(Conversation item, int position) {
            return true;
        }

        @Override
        public void convert(ViewHolder holder, final Conversation item, int position) {
            holder.setText(R.id.tv_name, nameOf(item));
            Message latest = item.getLatestMessage();
            String text;
            if (latest == null) {
                text = "";
            } else if (latest.getContent() instanceof TextContent) {
                text = ((TextContent) latest.getContent()).getText();
            } else {
                // Voice, picture, location...: the kind of message stands for its text.
                text = "[" + latest.getContentType() + "]";
            }
            holder.setText(R.id.tv_content, text);
            // A time of zero or less shows nothing rather than a time near the epoch.
            holder.setText(R.id.tv_time, item.getLastMsgDate() <= 0 ? ""
                    : new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(item.getLastMsgDate())));
            int unread = item.getUnReadMsgCnt();
            holder.setText(R.id.tv_unread, String.valueOf(unread));
            // The unread label is always set but hidden at zero, so reused rows do not show a
            // stale badge.
            holder.setVisible(R.id.tv_unread, unread > 0);
            holder.setOnClickListener(R.id.ll_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ConversationActivity.class);
                    // These extra keys must match the names the chat screen reads.
                    intent.putExtra("TARGET_ID", item.getTargetId());
                    intent.putExtra("TARGET_APPKEY", appKeyOf(item));
                    intent.putExtra("TARGET_NAME", nameOf(item));
                    startActivity(intent);
                }
            });
        }
    }
}
