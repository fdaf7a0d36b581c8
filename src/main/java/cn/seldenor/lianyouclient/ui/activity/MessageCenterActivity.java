package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.MessageActivitiesBean;
import cn.seldenor.lianyouclient.ui.fragment.ActivitiesFragment;
import cn.seldenor.lianyouclient.ui.fragment.SystemInfomationFragment;
import cn.seldenor.lianyouclient.ui.fragment.conversation.MessageConversationFragment;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 功能: 消息中心
 */
public class MessageCenterActivity extends OldBaseActivity implements View.OnClickListener {
    @Bind(R.id.hl_head)
    HeadLayout hlHead;
    @Bind(R.id.tv_systemmessage)
    TextView tvSystemmessage;
    @Bind(R.id.systemmessage_line)
    ImageView systemmessageLine;
    @Bind(R.id.main_systemmessage)
    LinearLayout mainSystemmessage;
    @Bind(R.id.tv_chatmassage)
    TextView tvChatmassage;
    @Bind(R.id.chatmessage_line)
    ImageView chatmessageLine;
    @Bind(R.id.main_chatmassage)
    LinearLayout mainChatmassage;
    @Bind(R.id.container)
    FrameLayout container;
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.main_conversationmassage)
    LinearLayout mainConversation;
    @Bind(R.id.conversationmessage_line)
    ImageView conversationLine;
    @Bind(R.id.tv_unread_chat)
    TextView tvUnread;

    /**
     * Index i of fragments pairs with index i of tabLayouts, and selectTab uses one index for both
     * lists. Add to both in the same order.
     */
    private List<Fragment> fragments = new ArrayList<>(3);
    private List<LinearLayout> tabLayouts = new ArrayList<>(3);
    private int currentIndex = 0;

    ActivitiesFragment activitiesFragment;
    SystemInfomationFragment systemInformationFragment;
    MessageConversationFragment conversationFragment;
    /**
     * Lets the first selectTab(0) run even though currentIndex already starts at 0.
     */
    private boolean firstSelect = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        setTitleBarRes(R.string.mine_center_messagecenter, "", false, 0, null);
        tabLayouts.add(mainSystemmessage);
        tabLayouts.add(mainChatmassage);
        tabLayouts.add(mainConversation);
        // Both lists must be filled before selectTab(0), which reads them by index.
        initFragments();
        selectTab(0);
        mainSystemmessage.setOnClickListener(this);
        mainChatmassage.setOnClickListener(this);
        mainConversation.setOnClickListener(this);

        // Paired with unRegisterEventReceiver in onDestroy. Incoming messages reach
        // onEventMainThread while the receiver is registered.
        JMessageClient.registerEventReceiver(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * Any incoming message shows the unread badge. It is hidden again only in onResume, and only
     * when the unread count is zero.
     */
    public void onEventMainThread(MessageEvent event) {
        //处理在线消息
        tvUnread.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (JMessageClient.getAllUnReadMsgCount() > 0) {
            tvUnread.setVisibility(View.VISIBLE);
        } else {
            tvUnread.setVisibility(View.GONE);
        }
    }

    /**
     * 询问返回数据
     */
    @Subscribe
    public void getWindowData(List<MessageActivitiesBean.DataBean.RecordsBean> event) {
    }

    /**
     * 初始化数据
     */
    private void initFragments() {


        activitiesFragment = new ActivitiesFragment();
        systemInformationFragment = new SystemInfomationFragment();
        conversationFragment = new MessageConversationFragment();

        fragments.add(activitiesFragment);
        fragments.add(systemInformationFragment);
        fragments.add(conversationFragment);
    }

    private void selectTab(int index) {
        // Tapping the tab that is already open does nothing, except on the very first call.
        if (index == currentIndex && !firstSelect) {
            return;
        }
        firstSelect = false;
        LinearLayout currentTabLayout = tabLayouts.get(currentIndex);
        if (currentTabLayout != null && currentTabLayout.isSelected()) {
            currentTabLayout.setSelected(false);
        }
        LinearLayout newTabLayout = tabLayouts.get(index);
        if (newTabLayout != null && !newTabLayout.isSelected()) {
            newTabLayout.setSelected(true);
        }
        // A fragment is added on its first visit and only shown or hidden after that, so each tab
        // keeps its state between switches.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment newFragment = fragments.get(index);
        if (newFragment != null) {
            if (!newFragment.isAdded()) {
                transaction.add(R.id.container, newFragment);
            } else {
                transaction.show(newFragment);
            }
        } else {
            transaction.show(newFragment);
        }
        // On the first call currentIndex equals index, so the old and new fragment are the same
        // one. It is not visible yet, so it is not hidden.
        Fragment oldFragment = fragments.get(currentIndex);
        if (oldFragment != null && oldFragment.isAdded() && oldFragment.isVisible()) {
            oldFragment.onPause();
            transaction.hide(oldFragment);
        }
        // commitAllowingStateLoss lets a tab switch go through even after the state has been
        // saved. If the activity is recreated, that change can be lost.
        transaction.commitAllowingStateLoss();
        // Updated only after the old fragment has been read from the list.
        currentIndex = index;

        // Any index other than 0 or 1 falls through to the conversation underline.
        if (index == 0) {
            systemmessageLine.setVisibility(View.VISIBLE);
            chatmessageLine.setVisibility(View.GONE);
            conversationLine.setVisibility(View.GONE);
        } else if (index == 1) {
            chatmessageLine.setVisibility(View.VISIBLE);
            systemmessageLine.setVisibility(View.GONE);
            conversationLine.setVisibility(View.GONE);
        } else {
            chatmessageLine.setVisibility(View.GONE);
            systemmessageLine.setVisibility(View.GONE);
            conversationLine.setVisibility(View.VISIBLE);
        }
    }

    private Dialog loadingDialog10;

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text. A null msg throws
        // NullPointerException.
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);
        // The dialog is created once, with the first message. Later calls reuse it and do not
        // change its text.
        if (loadingDialog10 == null) {
            loadingDialog10 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        if (!loadingDialog10.isShowing()) {
            loadingDialog10.show();
        }
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog10 != null && loadingDialog10.isShowing()) {
            loadingDialog10.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void onBackPressed() {
        // Back always reports RESULT_OK to the caller.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_systemmessage:
                selectTab(0);
                break;
            case R.id.main_chatmassage:
                selectTab(1);
                break;
            case R.id.main_conversationmassage://会话
                selectTab(2);
                break;
            default:
                break;
        }
    }
}
