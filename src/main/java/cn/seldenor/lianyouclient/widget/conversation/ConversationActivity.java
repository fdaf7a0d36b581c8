/*
 * Runs a one-to-one chat screen on the JMessage client. It opens or creates the single
 * conversation named by the launching intent, turns stored and live messages into ChatItem rows in
 * a list that ConversationAdapter draws, and sends text, voice, image and location messages.
 * History is paged twelve messages at a time from the newest end as the user scrolls to the top,
 * and two fixed notice rows go above the oldest message once no more history remains. JMessage
 * events for new messages, read receipts and recalls update the same rows on the main thread,
 * while lastMessageTime and historyOffset track the newest shown message so time labels and the
 * next history page stay in step. Image, photo and location picks return through onActivityResult
 * before a message is built and sent.
 */
package cn.seldenor.lianyouclient.widget.conversation;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.jpush.JPushAppKeyHelper;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimeFormatUtils;
import cn.seldenor.lianyouclient.tim.activity.ImagePreviewActivity;
import cn.seldenor.lianyouclient.utils.ImageUtils;
import cn.seldenor.lianyouclient.utils.VoicePlayer;
import cn.seldenor.lianyouclient.widget.conversation.position.MessageLongClickPopup;
import cn.seldenor.lianyouclient.widget.conversation.position.RecallPopup;
import cn.seldenor.lianyouclient.widget.conversation.position.SetPositionActivity;

import com.amap.api.services.core.PoiItem;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.qcloud.tim.ui.VoiceSendingView;
import com.umeng.pro.FileUtils;
import com.umeng.pro.OnItemClickListener;
import com.umeng.pro.OnVoiceClickListener;
import com.umeng.pro.ChatImageClickListener;
import com.umeng.pro.VoiceRecorder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CheckStatusBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.ChatViewHeadLayout;

/**
 * Acts as the ChatView for ConversationInput, which calls back into sendMessage, the voice methods
 * and the image, photo and location pickers; the presenter supplies image paths for the preview
 * and the check-status request.
 */
public class ConversationActivity extends OldBaseActivity<ConversationActivity, ConversationPresenter>
        implements View.OnClickListener, XRecyclerView.LoadingListener, ChatView {

    //根布局
    private RelativeLayout rootLayout;
    //聊天界面头布局
    private ChatViewHeadLayout headLayout;
    //消息输入框等
    private ConversationInput inputPanel;
    //消息显示列表
    private XRecyclerView messageList;
    //正在录音界面
    private VoiceSendingView voiceSendingView;

    //聊天item显示相关
    private List<ChatItem> items = new ArrayList<>();
    /**
     * Built in initMessageList around the items list, so every change to items below is followed
     * by a notify call on this adapter.
     */
    private ConversationAdapter adapter;
    /**
     * Created in initVoicePlayer; plays the local file of a voice row while driving that row's
     * animation.
     */
    private VoicePlayer voicePlayer;
    /**
     * One recorder for the whole screen: startSendVoice starts it, and showVoiceHint stops it and
     * reads its file path and duration.
     */
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    /**
     * Set only when a recording starts and cancelled in onStop, so it stays null until the first
     * voice recording.
     */
    private Vibrator vibrator;
    /**
     * Recall confirmation popup, built on first use in showRetractMenu and reused afterwards.
     */
    private RecallPopup messageMenu;

    //聊天相关，聊天id等
    private String targetId;
    /**
     * Compared with this app's own key in openSingleConversation to pick same-app or cross-app
     * conversation lookup.
     */
    private String targetAppKey;
    /**
     * Set once in openSingleConversation and then used for paging, creating outgoing messages and
     * recalls; it stays null if the screen finishes early for a missing target id.
     */
    private Conversation conversation;
    /**
     * Shown in place of the input panel when updateForbidStatus receives a false result.
     */
    private TextView forbidChatView;

    //上一条消息的时间，用于判断是否显示item时间
    private long lastMessageTime;

    /**
     * Image messages currently shown, used as the page set for the picture preview; image rows of
     * type 21 or 22 are added here and removed again on recall alongside items.
     */
    private List<Message> imageMessages = new ArrayList<>();

    //图片选择相机的路径
    private File cameraFile;
    /**
     * Output location handed to the camera in sendPhoto; onActivityResult goes on to use
     * cameraFile only when this is non-null.
     */
    private Uri cameraUri;

    //历史记录相关
    private int historyOffset;
    /**
     * True only after a full page of 12 came back; the scroll listener requests another page only
     * while this is true and loadingMore is false.
     */
    private boolean hasMoreHistory;
    /**
     * Set while a page is pending and cleared only after a full page, so after a short page it
     * stays true and no further paging starts.
     */
    private boolean loadingMore;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    /**
     * Order matters: the extras must be read before openConversation checks targetId, and
     * initMessageList must build the adapter before openSingleConversation adds rows and notifies
     * it.
     */
    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        Intent intent = getIntent();
        // TARGET_ID, TARGET_APPKEY and TARGET_NAME are read only when an intent exists; otherwise
        // targetId stays null and openConversation ends the screen.
        if (intent != null){
            targetId = intent.getStringExtra("TARGET_ID");
            targetAppKey = intent.getStringExtra("TARGET_APPKEY");
            headLayout.setTitle(intent.getStringExtra("TARGET_NAME"));
        }

        initVoicePlayer();
        initMessageList();
        initInputPanel();
        openConversation();

        // Asks the presenter whether chatting with this target is allowed, passing the current
        // user's id and the target id.
        presenter.requestCheckStatus(App.getUserCdzInfo().getId(), targetId);
    }

    @Override
    protected void initView() {
        // Binds the views that setFirstLoadDone and the init methods use later, then hooks the
        // header back button.
        super.initView();
        rootLayout = findViewById(R.id.root);
        headLayout = findViewById(R.id.hl_head);
        inputPanel = findViewById(R.id.input_panel);
        messageList = findViewById(R.id.cvList);
        voiceSendingView = findViewById(R.id.voice_sending);
        forbidChatView = findViewById(R.id.forbidChat);

        initHeadListener();
    }

    private void initHeadListener() {
        // Routes the header back button through onBackPressed, so both back paths leave the
        // JMessage conversation before finishing.
        headLayout.setBackClickListener(new ChatViewHeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    /**
     * Loads one page of up to 12 messages counted back from the newest, after a 500 ms delay
     * posted through a Handler on the calling thread's looper. Later pages show a loading row at
     * index 0 first and remove it before inserting; the first load skips that row. A page shorter
     * than 12 marks the end of history, so the two notice rows are added and the messages go in
     * below them at index 2.
     */
    private void loadHistoryMessages(final boolean isFirstLoad) {
        //非第一次加载时需要添加加载view，第一次加载数据不用添加
        if (!isFirstLoad) {
            addHeaderItem();
        }
        // Set before the delay so the scroll listener cannot start a second page while this one is
        // waiting.
        loadingMore = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //非第一次加载时需要先移除加载view
                if (!isFirstLoad) {
                    // Removes the loading row that addHeaderItem put at index 0 before the delay,
                    // and tells the adapter so positions stay in step.
                    items.remove(0);
                    adapter.notifyItemRemoved(0);
                }

                // historyOffset counts messages already shown from the newest end, including ones
                // sent or received on this screen, so the page starts just past them. Example:
                // after one full page and two sends the offset is 14.
                List<Message> messages = conversation.getMessagesFromNewest(historyOffset, 12);
                // Example: with 30 stored messages and an offset of 24, only 6 come back, so the
                // notices are added, hasMoreHistory turns false and paging ends.
                if (messages.size() < 12) {
                    addSafetyTips();
                    addHistoryItems(messages, 2, isFirstLoad);
                    hasMoreHistory = false;
                } else {
                    addHistoryItems(messages, 0, isFirstLoad);
                    hasMoreHistory = true;
                    loadingMore = false;
                    historyOffset += 12;
                }

            }
        }, 500);
    }

    @Override
    protected ConversationPresenter createPresenter() {
        return new ConversationPresenter();
    }

    //安全提示与温馨提示，添加在顶部
    private void addSafetyTips() {
        // Puts two notice rows of type 60 at indices 0 and 1, above any rows already there;
        // callers then insert messages at index 2 so they sit below the notices. The caller
        // notifies the adapter afterwards.
        ChatItem chatItem = new ChatItem();
        chatItem.setItemType(60);
        chatItem.setDefaultTextTitle("安全提示");
        chatItem.setDefaultTextContent("乘客您好！平台已验证司机的身份证、驾驶证、行驶证，并完成人车一致检查，请您安心出行。");
        items.add(0,chatItem);

        ChatItem warmTips = new ChatItem();
        warmTips.setItemType(60);
        warmTips.setDefaultTextTitle("温馨提示");
        warmTips.setDefaultTextContent("畅达约车提醒您，疫情期间请耐心等待，平台已要求司机接单必须戴口罩，并及时对车辆进行清洗，同时建议您乘车时佩戴口罩以及安全带；如遇绕路、拒载等行为，平台将对司机严肃处理。");
        items.add(1, warmTips);
    }

    //加载聊天记录view item
    private void addHeaderItem() {
        // Inserts an empty row of type 80 at the top as the loading indicator and notifies the
        // adapter at once, so it is visible during the 500 ms wait.
        ChatItem chatItem = new ChatItem();
        chatItem.setItemType(80);
        items.add(0, chatItem);
        adapter.notifyItemInserted(0);
    }

    //设置聊天输入框属性
    private void initInputPanel() {
        inputPanel = findViewById(R.id.input_panel);
        // Registers this activity as the panel's ChatView so its send and voice callbacks reach
        // the methods below; the panel starts in NONE mode.
        inputPanel.setChatView(this);
        inputPanel.setInputMode(ConversationInput.InputMode.NONE);
    }

    /**
     * 注册消息事件并打开与对方的单聊会话
     */
    private void openConversation() {
        // Registered before the target check, so the unregister in onDestroy has a matching
        // registration even when the activity finishes here.
        JMessageClient.registerEventReceiver(this);
        // A missing or empty TARGET_ID ends the screen with a toast before any conversation is
        // opened.
        if (targetId == null || targetId.isEmpty()) {
            showToast("会话建立失败！");
            finish();
        } else {
            openSingleConversation(targetId, targetAppKey);
        }
    }

    /**
     * 1.获取会话记录
     * 2.显示会话记录
     *
     * @param targetId 对方极光id
     * @param appKey   对方极光appKey
     */
    private void openSingleConversation(final String targetId, String appKey) {
        // Finds the stored single conversation or creates one, enters it, then fills the list. Up
        // to 12 stored messages are shown at once with the notices on top and no paging; more than
        // 12 go through loadHistoryMessages, which shows the newest 12 first. Finally the unread
        // count is cleared.
        if (conversation == null) {

            // A target key equal to this app's key uses the same-app lookup and header flag 0; any
            // other key, including a null one since equals(null) is false, uses the cross-app
            // lookup with that key and flag 1.
            if (JPushAppKeyHelper.getAppKey(this).equals(appKey)) {
                headLayout.setFlag(0);
                conversation = JMessageClient.getSingleConversation(targetId);
                if (conversation == null) {
                    conversation = Conversation.createSingleConversation(targetId);
                }
            } else {
                headLayout.setFlag(1);
                conversation = JMessageClient.getSingleConversation(targetId, appKey);
                if (conversation == null) {
                    conversation = Conversation.createSingleConversation(targetId, appKey);
                }
            }
            // onBackPressed leaves this conversation again with exitConversation.
            JMessageClient.enterSingleConversation(this.targetId, appKey);
        }

        if (conversation.getAllMessage() != null) {
            List<Message> messageList = conversation.getAllMessage();
            int messageCount = messageList.size();

            // With 12 or fewer messages everything is shown here and hasMoreHistory keeps its
            // false value, so the scroll listener never pages.
            if (messageCount <= 12){
                addSafetyTips();
                if (messageCount == 0){
                    // With no messages only the two notice rows exist, so a full refresh is enough
                    // to draw them.
                    adapter.notifyDataSetChanged();
                }else {
                    // addHistoryItems inserts every message at the same index, which flips the
                    // order of its input; reversing first keeps the stored order on screen.
                    // Example: [a, b, c] reversed to [c, b, a] ends as a, b, c at rows 2 to 4.
                    Collections.reverse(messageList);
                    addHistoryItems(messageList, 2, true);
                }
            }else {
                // More than 12 messages: the first page is taken from the newest end at offset 0,
                // after the 500 ms delay.
                loadHistoryMessages(true);
            }
        }

        inputPanel.setConversation(conversation);
        // Posted, so it runs after the rows just added have been laid out.
        scrollToBottom();
        //会话未读消息数为0
        conversation.setUnReadMessageCnt(0);
    }

    //初始化recyclerView属性
    private void initMessageList() {
        // Pull refresh and load-more of the XRecyclerView are both turned off below; older history
        // is paged instead by the scroll listener when the list reaches its top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        messageList.setLayoutManager(layoutManager);
        messageList.addItemDecoration(new SpaceItemDecoration(40));
        messageList.setRefreshProgressStyle(22);
        messageList.setLoadingMoreProgressStyle(7);
        messageList.setArrowImageView(R.drawable.iconfont_downgrey);
        messageList.setLoadingListener(this);
        messageList.setPullRefreshEnabled(false);
        messageList.setLoadingMoreEnabled(false);
        adapter = new ConversationAdapter(this, items);
        messageList.setAdapter(adapter);
        initAdapterListeners();

        //布局高度变小时滑动到底部
        messageList.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v,
                                       int l, int t, int r, int b,
                                       int oldL, int oldT, int oldR, int oldB) {
                // bottom < oldBottom说明键盘弹出
                if (b < oldB) {
                    scrollToBottom();
                }
            }
        });

        // Checks on idle or on drag start; canScrollVertically(-1) is false only when no content
        // is left above, which is when the next page is requested.
        messageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE || RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //正在加载或者没有更多历史记录时不再加载
                    if (loadingMore) {
                        return;
                    }

                    if (!hasMoreHistory) {
                        return;
                    }

                    //滑动到顶部时加载历史记录
                    if (!recyclerView.canScrollVertically(-1)) {
                        loadHistoryMessages(false);
                    }
                }
            }
        });

    }

    //初始化语音播放器
    private void initVoicePlayer() {
        voicePlayer = new VoicePlayer(this);
    }

    //会话列表滑动到最底部
    private void scrollToBottom() {
        // Posted to the list so it runs after pending adapter changes are laid out; an empty
        // adapter is left alone.
        messageList.post(new Runnable() {
            @Override
            public void run() {
                if (adapter.getItemCount() > 0){
                    messageList.scrollToPosition(adapter.getItemCount());
                }
            }
        });
    }

    //聊天item相关点击事件
    private void initAdapterListeners() {
        // The voice listeners play only when the row at the clicked position has the matching
        // type, 41 for sent clips and 42 for received ones.
        adapter.setVoiceSendClickListener(new OnVoiceClickListener() {
            @Override
            public void onVoiceClick(int position, AnimationDrawable view) {
                int itemType = items.get(position).getItemType();
                Message message = items.get(position).getMessage();
                if (itemType == 41){
                    VoiceContent content = (VoiceContent) message.getContent();
                    voicePlayer.play(content.getLocalPath(), view);
                }
            }
        });

        adapter.setVoiceReceiveClickListener(new OnVoiceClickListener() {
            @Override
            public void onVoiceClick(int position, AnimationDrawable view) {
                int itemType = items.get(position).getItemType();
                Message message = items.get(position).getMessage();
                if (itemType == 42){
                    VoiceContent content = (VoiceContent) message.getContent();
                    voicePlayer.play(content.getLocalPath(), view);
                    //标记消息已读
                    message.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int code, String s) {
                        }
                    });
                }
            }
        });

        adapter.setImgSendClickListener(new ChatImageClickListener() {
            @Override
            public void onImageClick(Message message) {
                // indexOf gives -1 when the message is not in imageMessages; the preview opens on
                // that index with the paths of every tracked image message.
                int currentIndex = imageMessages.indexOf(message);
                Intent intent = new Intent(ConversationActivity.this, ChatPicPreviewActivity.class);
                intent.putExtra("CURRENT_PAGE", currentIndex);
                intent.putStringArrayListExtra("PATH_LIST", (ArrayList<String>) presenter.getImagePaths(imageMessages));
                startActivity(intent);
            }
        });

        // Same preview flow as for sent images, so both directions page through one shared list.
        adapter.setImgReceiveClickListener(new ChatImageClickListener() {
            @Override
            public void onImageClick(Message message) {
                int currentIndex = imageMessages.indexOf(message);
                Intent intent = new Intent(ConversationActivity.this, ChatPicPreviewActivity.class);
                intent.putExtra("CURRENT_PAGE", currentIndex);
                intent.putStringArrayListExtra("PATH_LIST", (ArrayList<String>) presenter.getImagePaths(imageMessages));
                startActivity(intent);
            }
        });

        adapter.setChatItemListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                int itemType = items.get(position).getItemType();
                // Sent rows of every message type plus received text (12) open the message menu;
                // other received rows and notice rows do nothing on click.
                if (itemType == 11 || itemType == 12 || itemType == 21 ||
                        itemType == 31 || itemType == 41 || itemType == 51){
                    showMessageMenu(view, position, itemType, items.get(position).getMessage());
                }
            }
        });
    }

    @Override
    public void onInputCleared() {

    }

    /**
     * 发送消息
     * @param message 消息
     * @param itemType 消息item类型
     */
    @Override
    public void sendMessage(final Message message, int itemType) {
        // Appends the outgoing row at the bottom, marked as still uploading, and sends it with a
        // read receipt required. Whether the row shows a time is decided by isOverFiveMinutes from
        // this message's creation time and lastMessageTime. The completion callback flips the row
        // to uploaded and, on response code 0, to succeeded.
        boolean showTime = TimeFormatUtils.isOverFiveMinutes(message.getCreateTime(), lastMessageTime);
        // 设置消息需要已读回执
        final MessageSendingOptions options = new MessageSendingOptions();
        options.setNeedReadReceipt(true);
        // Only item types 11, 21, 41 and 51 add a row; any other type adds nothing, yet
        // lastMessageTime and historyOffset still move below.
        switch (itemType){
            case 11: {
                final ChatItem item = new ChatItem(message, 11);
                item.setUpload(false);
                item.setUpSuccess(false);
                item.setShowTime(showTime);
                items.add(item);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                // The callback holds the row object itself, so it updates the right row even if
                // rows were inserted above it in the meantime; notifyDataSetChanged then redraws
                // everything.
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String s) {
                        item.setUpload(true);
                        if (responseCode == 0) {
                            item.setUpSuccess(true);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
                JMessageClient.sendMessage(message, options);
                // Only the text case clears the input box.
                inputPanel.setText("");
            }
            break;
            case 41:{
                final ChatItem item = new ChatItem(message, 41);
                item.setUpload(false);
                item.setShowTime(showTime);
                items.add(item);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String s) {
                        item.setUpload(true);
                        if (responseCode == 0) {
                            item.setUpSuccess(true);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
                JMessageClient.sendMessage(message, options);
            }
            break;
            case 21:{
                //添加最新一条消息到listView
                final ChatItem item = new ChatItem(message, 21);
                item.setUpload(false);
                item.setUpSuccess(false);
                item.setShowTime(showTime);
                items.add(item);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String s) {
                        item.setUpload(true);
                        if (responseCode == 0) {
                            item.setUpSuccess(true);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });
                // Sent images join imageMessages before sending so the preview can page to them
                // straight away.
                imageMessages.add(message);
                JMessageClient.sendMessage(message, options);
            }
            break;
            case 51:{
                final ChatItem item = new ChatItem(message, 51);
                item.setUpload(false);
                item.setShowTime(showTime);
                items.add(item);
                adapter.notifyDataSetChanged();
                scrollToBottom();
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int responseCode, String s) {
                        item.setUpload(true);
                        if (responseCode == 0) {
                            item.setUpSuccess(true);
                        }
                        adapter.notifyDataSetChanged();
                        scrollToBottom();
                    }
                });

                JMessageClient.sendMessage(message, options);
            }
            break;
        }
        // Set after the switch so the next outgoing or incoming message compares against this one;
        // historyOffset grows by one so the next history page skips it.
        lastMessageTime = message.getCreateTime();
        historyOffset++;
    }

    /**
     * 向会话中添加历史消息item
     * @param messages 历史消息
     * @param atPosition 插入位置
     * @param isFirstLoad 是否第一次加载
     */
    private void addHistoryItems(List<Message> messages, int atPosition, boolean isFirstLoad){
        // Each message becomes one row inserted at the same atPosition, so later elements of the
        // list end up above earlier ones: element 0 lands lowest and the last element lands
        // highest. Message types without a case add no row.
        int sizeBefore = items.size();
        for (int i = 0; i < messages.size(); i++) {
            //控制是否显示时间
            Message message = messages.get(i);
            boolean showTime;

            //如果遍历到最后一条，则时间显示状态为true
            if (i == messages.size() - 1) {
                // The last element ends up topmost in this batch, so it always gets a time label;
                // any other element is compared with the next one, which lands directly above it.
                showTime = true;
            } else {
                //根据当前消息与下一条消息时间差判断是否显示item时间
                showTime = TimeFormatUtils.isOverFiveMinutes(message.getCreateTime(),
                        messages.get(i + 1).getCreateTime());
            }

            //判断是不是第一次加载，如果是第一次加载需要获取首条记录信息，以便未读消息更新时显示时间
            if (isFirstLoad && i == 0){
                // Only element 0 of the first load, the lowest row, becomes lastMessageTime, so
                // the first newly sent or received message compares against it.
                lastMessageTime = message.getCreateTime();
            }

            ContentType messageType = message.getContentType();
            boolean isUpload = false;
            boolean isSendSuccess = false;
            // The row counts as read when no receivers are still missing a receipt, per
            // getUnreceiptCnt.
            boolean hasRead = (message.getUnreceiptCnt() == 0);
            //区分消息状态
            switch (message.getStatus()){
                case send_success:
                    isUpload = true;
                    isSendSuccess = true;
                    break;
                case created:
                case send_fail:
                    isUpload = true;
                    break;
            }

            // Sent rows take types 11, 21, 31, 41 and 51 and carry the upload and read flags;
            // received rows take 12, 22, 32, 42 and 52 without them. Prompt messages become type
            // 70 rows.
            switch (messageType){
                case voice:
                    if (message.getDirect() == MessageDirect.send) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(41);
                        item.setMessage(message);
                        item.setUpload(isUpload);
                        item.setUpSuccess(isSendSuccess);
                        item.setHasRead(hasRead);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    } else {
                        final ChatItem item = new ChatItem();
                        item.setItemType(42);
                        item.setMessage(message);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    }
                    break;
                case text:
                    if (message.getDirect() == MessageDirect.send) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(11);
                        item.setMessage(message);
                        item.setUpload(isUpload);
                        item.setUpSuccess(isSendSuccess);
                        item.setHasRead(hasRead);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    } else if (message.getDirect() == MessageDirect.receive) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(12);
                        item.setMessage(message);
                        item.setShowTime(showTime);
                        // Received text, image and custom messages are marked read as they are
                        // loaded; received voice is marked only when played, and received video is
                        // not marked here.
                        message.setHaveRead(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                            }
                        });
                        items.add(atPosition, item);
                    }
                    break;
                case image:
                    if (message.getDirect() == MessageDirect.send) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(21);
                        item.setMessage(message);
                        item.setUpload(isUpload);
                        item.setUpSuccess(isSendSuccess);
                        item.setHasRead(hasRead);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    } else {
                        final ChatItem item = new ChatItem();
                        item.setItemType(22);
                        item.setMessage(message);
                        item.setShowTime(showTime);
                        message.setHaveRead(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                            }
                        });
                        items.add(atPosition, item);
                    }
                    // Images of both directions are tracked for the preview in the order this loop
                    // visits them.
                    imageMessages.add(message);
                    break;
                case video:
                    if (message.getDirect() == MessageDirect.send) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(31);
                        item.setMessage(message);
                        item.setUpload(isUpload);
                        item.setUpSuccess(isSendSuccess);
                        item.setHasRead(hasRead);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    } else {
                        final ChatItem item = new ChatItem();
                        item.setItemType(32);
                        item.setMessage(message);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    }
                    break;
                case custom:
                    if (message.getDirect() == MessageDirect.send) {
                        final ChatItem item = new ChatItem();
                        item.setItemType(51);
                        item.setMessage(message);
                        item.setUpload(isUpload);
                        item.setUpSuccess(isSendSuccess);
                        item.setHasRead(hasRead);
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    } else {
                        final ChatItem item = new ChatItem();
                        item.setItemType(52);
                        item.setMessage(message);
                        message.setHaveRead(new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                            }
                        });
                        item.setShowTime(showTime);
                        items.add(atPosition, item);
                    }
                    break;
                case prompt:
                    final ChatItem item = new ChatItem();
                    item.setItemType(70);
                    item.setMessage(message);
                    item.setShowTime(showTime);
                    items.add(atPosition, item);
                    break;
            }
        }
        //通知列表插入数据
        if (atPosition == 2){
            // Position 2 means the two tips were just put at 0 and 1, so the range starts at 0 and
            // covers the tips plus the rows added for the messages. For example, 6 handled
            // messages give a range of 8 rows.
            adapter.notifyItemRangeInserted(0, items.size() - sizeBefore + 2);
        }else {
            // Only a full page from loadHistoryMessages reaches this branch. The rows go in at the
            // top, above everything already shown.
            adapter.notifyItemRangeInserted(atPosition, items.size() - sizeBefore);
        }
    }


    /**
     * 向会话中更新数据item
     * @param event MessageEvent
     */
    private void addIncomingItem(MessageEvent event) {
        // Appends a row for a live message and advances lastMessageTime and historyOffset first,
        // so the next history page skips it. Received text and image rows are shown as read and
        // receipted at once. Prompt and other content types add no row, so the adapter is notified
        // only when the list grew.
        Message message = event.getMessage();
        boolean showTime = TimeFormatUtils.isOverFiveMinutes(message.getCreateTime(), lastMessageTime);
        lastMessageTime = message.getCreateTime();
        historyOffset++;
        int countBefore = items.size();
        ContentType messageType = message.getContentType();
        switch (messageType){
            case voice:
                if (message.getDirect() == MessageDirect.send) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(41);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                } else {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(42);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                }
                break;
            case text:
                if (message.getDirect() == MessageDirect.send) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(11);
                    chatItem.setMessage(event.getMessage());
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                } else if (message.getDirect() == MessageDirect.receive) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(12);
                    chatItem.setMessage(message);
                    chatItem.setHasRead(true);
                    chatItem.setShowTime(showTime);
                    message.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                        }
                    });
                    items.add(chatItem);
                }
                break;
            case image:
                if (message.getDirect() == MessageDirect.send) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(21);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                } else {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(22);
                    chatItem.setMessage(message);
                    chatItem.setHasRead(true);
                    chatItem.setShowTime(showTime);
                    message.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                        }
                    });
                    items.add(chatItem);
                }
                imageMessages.add(message);
                break;
            case video:
                if (message.getDirect() == MessageDirect.send) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(31);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                } else {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(32);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                }
                break;
            case custom:
                if (message.getDirect() == MessageDirect.send) {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(51);
                    chatItem.setMessage(message);
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                } else {
                    final ChatItem chatItem = new ChatItem();
                    chatItem.setItemType(52);
                    chatItem.setMessage(message);
                    message.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                        }
                    });
                    chatItem.setShowTime(showTime);
                    items.add(chatItem);
                }
                break;
        }

        // The new row is the last one, so only that position is notified before scrolling.
        if (items.size() > countBefore) {
            adapter.notifyItemInserted(adapter.getItemCount() - 1);
        }
        scrollToBottom();
    }

    /**
     * Opens the per-message popup for the tapped row; recall leads to the confirmation popup and
     * copy puts the text on the clipboard. The cast to TextContent in onCopy holds only for text
     * content.
     */
    public void showMessageMenu(View view, final int position, int ItemType, final Message message) {
        MessageLongClickPopup popup = new MessageLongClickPopup(this, view);
        popup.setMessage(ItemType, message);
        popup.setCallback(position, new MessageLongClickPopup.OnLongClickMenuListener() {
            @Override
            public void onRecall(int position, Message message) {
                showRetractMenu(position, message);
            }

            @Override
            public void onCopy() {
                TextContent content = (TextContent) message.getContent();
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", content.getText());
                clipboardManager.setPrimaryClip(clipData);
                ToastUtil.showShort(ConversationActivity.this, "复制成功");
            }
        });
        popup.show();
    }

    //撤回消息菜单
    public void showRetractMenu(final int position, Message message) {
        // Confirming asks the server to retract the message; only on response code 0 does the row
        // at that position turn into a type 70 row, and on failure the returned text is shown in a
        // toast. The popup is dismissed right after the request starts, without waiting for the
        // result.
        if (messageMenu == null) {
            messageMenu = new RecallPopup(this);
        }
        messageMenu.setMessage(message);
        messageMenu.setCallback(position, new RecallPopup.OnRecallConfirmListener() {
            @Override
            public void onConfirm(final int position, Message message) {
                if (conversation != null){
                    conversation.retractMessage(message, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            if (i == 0) {
                                // A recalled sent image leaves imageMessages so the preview no
                                // longer pages to it.
                                if (items.get(position).getItemType() == 21) {
                                    imageMessages.remove(items.get(position).getMessage());
                                }
                                // The row is changed rather than removed, so the positions of
                                // other rows do not shift.
                                items.get(position).setItemType(70);
                                adapter.notifyItemChanged(position);
                            } else {
                                ToastUtil.showShort(getApplicationContext(), s);
                            }
                        }
                    });
                }
                messageMenu.dismiss();

            }
        });
        messageMenu.show();
    }

    @Override
    public void startSendVoice() {
        // Shows the recording view, gives a short haptic cue and starts the recorder; the pattern
        // {50, 100} with repeat -1 waits 50 ms, vibrates for 100 ms and does not repeat.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(new long[]{50, 100}, -1);
        voiceRecorder.start();
    }

    @Override
    public void cancelSendVoice() {
        // Only changes the on-screen hint; the recording keeps running until showVoiceHint stops
        // it.
        voiceSendingView.showCancel();
    }

    @Override
    public void finishSendVoice() {
        // Switches the hint back to recording; nothing is sent here.
        voiceSendingView.showRecording();
    }

    /**
     * Ends a recording; only a take that was not cancelled and has a valid length becomes a type
     * 41 voice message through sendMessage.
     */
    @Override
    public void showVoiceHint(boolean cancel) {
        // The view is hidden and voiceRecorder.stop() runs before the cancel check, so both
        // paths clean up.
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        voiceRecorder.stop();
        if (cancel) {
            return;
        }
        // Only a getDurationSeconds() value from 1 to 60 inclusive is sent. It is cast to int for
        // the voice message, and a failure while building or sending is only logged.
        if (voiceRecorder.getDurationSeconds() < 1) {
            Toast.makeText(ConversationActivity.this, getResources().getString(R.string.im_chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (voiceRecorder.getDurationSeconds() > 60) {
            Toast.makeText(ConversationActivity.this, getResources().getString(R.string.im_chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            try {
                File audioFile = new File(voiceRecorder.getFilePath());
                Message voiceMessage = conversation.createSendVoiceMessage(audioFile, (int) voiceRecorder.getDurationSeconds());
                sendMessage(voiceMessage, 41);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void sendImage() {
        // Opens a content picker for any image type; the result comes back to onActivityResult
        // with request code 200.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 200);
    }

    @Override
    public void sendPhoto() {
        // Starts the camera only when some activity can handle the capture intent, with the photo
        // written to a new temp file; the result arrives with request code 100.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            cameraFile = FileUtils.getTempFile(FileUtils.FileType.IMG);
            if (cameraFile != null) {
                // From Android 7.0 a file URI may not be handed to another app, so a content URI
                // from the FileProvider with this authority is used instead; the authority has to
                // match the provider the app declares.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    //android 7.0调用系统相机拍照不再允许使用Uri方式，应该替换为FileProvider
                    cameraUri = FileProvider.getUriForFile(this, "cn.seldenor.lianyouclient.fileProvider", cameraFile);
                }else {
                    cameraUri  = Uri.fromFile(cameraFile);
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Grants the camera app read access to that content URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            startActivityForResult(cameraIntent, 100);
        }
    }

    @Override
    public void sendLocation() {
        // Opens the place picker with request code 999; onActivityResult expects result code 999
        // and a POI_ITEM extra from it.
        openActivityForResult(SetPositionActivity.class, 999);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The vibrator is set only once a recording has started, hence the null check.
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        // Leaves the conversation entered in openSingleConversation before finishing.
        JMessageClient.exitConversation();
        finish();
    }

    public void onEventMainThread(MessageEvent event) {
        // Only messages whose sender user name equals targetId are shown; messages from other
        // chats arriving while this screen is open are ignored here.
        UserInfo userInfo = event.getMessage().getFromUser();
        if (targetId.equals(userInfo.getUserName())) {
            addIncomingItem(event);
        }
    }

    /**
     * 消息回执事件
     */
    public void onEventMainThread(MessageReceiptStatusChangeEvent event) {
        // For every receipt entry, each row whose message has that server id is marked read and
        // given the new unreceipted count, then the whole list is redrawn once.
        List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> metaList = event.getMessageReceiptMetas();
        for (final MessageReceiptStatusChangeEvent.MessageReceiptMeta meta : metaList) {
            final long serverMsgId = meta.getServerMsgId();
            final int unReceiptCnt = meta.getUnReceiptCnt(); //serverMessageId对应的消息未被读的数量
            for (int i = 0; i < items.size(); i++){
                if (items.get(i).getMessage() != null){
                    if (items.get(i).getMessage().getServerMessageId() == serverMsgId){
                        items.get(i).setHasRead(true);
                        items.get(i).getMessage().setUnreceiptCnt(unReceiptCnt);
                    }
                }
            }
        }

        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    /**
     * 撤回消息事件
     */
    public void onEventMainThread(MessageRetractEvent event) {
        // Finds the first row holding the recalled message's server id, swaps in the recalled
        // message and turns that row into a type 70 row in place; break stops after that single
        // match.
        Message message = event.getRetractedMessage();
        for (ChatItem item : items){
            if (item.getMessage() != null){
                if (item.getMessage().getServerMessageId().equals(message.getServerMessageId())){
                    int position = items.indexOf(item);
                    // A recalled received image leaves imageMessages, mirroring what
                    // showRetractMenu does for sent images.
                    if (items.get(position).getItemType() == 22){
                        imageMessages.remove(items.get(position).getMessage());
                    }
                    items.get(position).setMessage(message);
                    items.get(position).setItemType(70);
                    adapter.notifyItemChanged(position);
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs the registration made in openConversation.
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

    private void openImagePreview(String path) {
        // A null path opens nothing, so an unresolved pick ends here without a message.
        if (path == null) {
            return;
        }
        Intent intent = new Intent(this, ImagePreviewActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, 400);
    }

    /**
     * Camera (100) and gallery (200) results both go to the image preview; the preview's result
     * (400) is checked and sent as a type 21 image; 999 carries a picked place to
     * sendLocationMessage.
     */
    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraUri != null) {
                    // The photo was written to cameraFile, so its path, not the URI, goes to the
                    // preview.
                    openImagePreview(cameraFile.getPath());
                }
            }
        }
        //照片
        else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri uri = data.getData();
                String path = FileUtils.getFilePath(this, uri);
                openImagePreview(path);
            }
        }
        //图片预览
        else if (requestCode == 400) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isOri = data.getBooleanExtra("isOri", false);
                final String originPath = data.getStringExtra("path");
                File file = new File(originPath);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    // With inJustDecodeBounds only the image header is read, filling outWidth
                    // without allocating pixels, so an empty or undecodable file is detected
                    // cheaply.
                    BitmapFactory.decodeFile(originPath, options);
                    //当文件不存在
                    if (file.length() == 0 && options.outWidth == 0) {
                        Toast.makeText(this, getString(R.string.im_chat_file_not_exist), Toast.LENGTH_SHORT).show();
                    }
                    //当图片大于10M
                    else if (file.length() > 10 * 1024 * 1024) {
                        // 10 * 1024 * 1024 is 10,485,760 bytes; a file of exactly that size still
                        // goes on to be sent.
                        Toast.makeText(this, getString(R.string.im_chat_file_too_large), Toast.LENGTH_SHORT).show();
                    }
                    //发送消息
                    else {
                        try {
                            // If this throws FileNotFoundException, nothing is sent and only the
                            // stack trace is printed.
                            Message imgMessage = conversation.createSendImageMessage(file);
                            sendMessage(imgMessage, 21);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(this, getString(R.string.im_chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        }else if (requestCode == 999){
            // The place picker reports success with result code 999 rather than RESULT_OK.
            if (resultCode == 999){
                PoiItem poiItem = data.getParcelableExtra("POI_ITEM");
                sendLocationMessage(poiItem);
            }
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Fetches the URL with a GET and a 5 second connect timeout and decodes the body into a
     * Bitmap. It returns null for any status other than 200, when decoding fails, or on any
     * exception. sendLocationMessage calls it from a background thread because it does network
     * work.
     */
    private Bitmap downloadBitmap(String urlParam) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(urlParam);
            //使用HttpURLConnection打开连接
            HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
            //因为这里是从网上获取图片，所有用的是get请求，当然也支持post等请求。
            urlConn.setRequestMethod("GET");
            urlConn.setDoOutput(false);
            urlConn.setDoInput(true);
            urlConn.setConnectTimeout(5 * 1000);
            urlConn.connect();
            int code = urlConn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                InputStream in = urlConn.getInputStream();
                bitmap = BitmapFactory.decodeStream(in);
                return bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Builds a custom message with lat, lng, a fixed scale of 15, a title and a subtitle, fetches
     * a static map picture of the place, saves it under a random name and sends the message as
     * type 51. If the download gives no bitmap, nothing is sent and no message is shown.
     */
    private void sendLocationMessage(PoiItem poiItem) {
        final CustomContent content = new CustomContent();
        content.setNumberValue("lat", poiItem.getLatLonPoint().getLatitude());
        content.setNumberValue("lng", poiItem.getLatLonPoint().getLongitude());
        content.setNumberValue("scale", 15);
        content.setStringValue("title", poiItem.getTitle());
        // The snippet becomes the subtitle when it is longer than 5 characters or any of the
        // province, city or getAdName values is empty; otherwise the three are joined. Example: a
        // 4-character snippet with all three present gives province + city + ad name.
        if (poiItem.getSnippet().length() > 5 ||
                TextUtils.isEmpty(poiItem.getProvinceName()) ||
                TextUtils.isEmpty(poiItem.getCityName()) ||
                TextUtils.isEmpty(poiItem.getAdName())) {
            content.setStringValue("subtitle", poiItem.getSnippet());
        }else {
            content.setStringValue("subtitle",
                    poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
        }
        double latitude = poiItem.getLatLonPoint().getLatitude();
        // The marker position is written longitude first, then latitude, and the picture is
        // requested at 771 by 306.
        String url = "https://restapi.amap.com/v3/staticmap?" +
                "markers=-1,https://static.example/driver/poi-marker.png,0:" +
                poiItem.getLatLonPoint().getLongitude() + "," +
                latitude +
                "&size=771*306" +
                "&key=YOUR_AMAP_KEY";

        // The download runs on a new thread; saving the bitmap and sending go back to the main
        // thread through runOnUiThread, since sendMessage changes the list and the adapter.
        new Thread(new Runnable() {
            @Override
            public void run() {
                //下载静态地图图片，成功后保存并发送位置消息
                final Bitmap bitmap = downloadBitmap(url);

                if (bitmap != null){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A random UUID keeps each saved map picture under its own name, and
                            // the same name is stored under file_name in the message.
                            String fileName = UUID.randomUUID().toString();
                            ImageUtils.saveBitmap(bitmap, fileName);
                            content.setStringValue("file_name", fileName);
                            Message postMsg = conversation.createSendMessage(content);
                            sendMessage(postMsg, 51);
                        }
                    });

                }
            }
        }).start();
    }

    public void updateForbidStatus(CheckStatusBean bean){

        // A true isData shows the input panel and hides the notice view; false hides the panel, so
        // its send controls are unavailable.
        if (bean.isData()){
            inputPanel.setVisibility(View.VISIBLE);
            forbidChatView.setVisibility(View.GONE);
        }else {
            inputPanel.setVisibility(View.GONE);
            forbidChatView.setVisibility(View.VISIBLE);
        }
    }
}
