/*
 * Hosts a two-tab message screen: index 0 holds system messages and index 1 the conversation list,
 * each a fragment placed in the container frame. onCreate fills tabLayouts and fragments in that
 * same index order, then calls switchTab(0). switchTab selects the tab, adds or shows its
 * fragment, hides the previous one and toggles the underline images. Later clicks on the tab rows
 * call switchTab with the chosen index. One reusable dialog serves the loading methods, and
 * leaving by back or by the back image returns RESULT_OK.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ui.fragment.conversation.MessageConversationFragment;
import cn.seldenor.lianyouclient.ui.fragment.SystemMessageFragment;

import com.galtenex.baselibrary.widget.LoadingDialogFactory;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class MyMessageAty extends OldBaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_head)
    LinearLayout llHead;
    @Bind(R.id.iv_back)
    ImageView imgBack;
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

    SystemMessageFragment systemFragment;//系统消息
    MessageConversationFragment conversationFragment;//聊天记录信息
    /**
     * fragments and tabLayouts are read by the same index in switchTab, so their order must match:
     * system first, conversation second.
     */
    private List<Fragment> fragments = new ArrayList<>(2);
    private List<LinearLayout> tabLayouts = new ArrayList<>(2);
    private int currentIndex = 0;
    /**
     * Lets the first switchTab(0) run even though currentIndex already equals 0; after that,
     * tapping the current tab does nothing.
     */
    private boolean firstSwitch = true;

    private void initFragments() {
        systemFragment = new SystemMessageFragment();
        conversationFragment = new MessageConversationFragment();
        fragments.add(systemFragment);
        fragments.add(conversationFragment);
    }

    private void switchTab(int index) {
        if (index == currentIndex && !firstSwitch) {
            return;
        }
        firstSwitch = false;

        LinearLayout lastTab = tabLayouts.get(currentIndex);
        if (lastTab != null && lastTab.isSelected()) {
            lastTab.setSelected(false);
        }

        LinearLayout currentTab = tabLayouts.get(index);
        if (currentTab != null && !currentTab.isSelected()) {
            currentTab.setSelected(true);
        }

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = fragments.get(index);
        if (fragment != null) {
            // Each fragment is added on its first visit only; later visits show the existing
            // instance, so its state survives tab changes.
            if (!fragment.isAdded()) {
                transaction.add(R.id.container, fragment);
            } else {
                transaction.show(fragment);
            }
        } else {
            transaction.show(fragment);
        }

        // On the first call, lastFragment is the same fragment just queued for adding and is not
        // yet added, so nothing is hidden. On a later switchTab(1), fragment 0 is added and
        // visible, so it gets a direct onPause call and is hidden while fragment 1 is added.
        // Switching back then shows fragment 0 and hides fragment 1.
        Fragment lastFragment = fragments.get(currentIndex);
        if (lastFragment != null && lastFragment.isAdded() && lastFragment.isVisible()) {
            lastFragment.onPause();
            transaction.hide(lastFragment);
        }

        // commitAllowingStateLoss lets the switch go through even after the activity's state is
        // saved, at the cost of the change not being restored with that state.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        if (index == 0) {
            systemmessageLine.setVisibility(View.VISIBLE);
            chatmessageLine.setVisibility(View.GONE);
        } else {
            chatmessageLine.setVisibility(View.VISIBLE);
            systemmessageLine.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private Dialog loadingDialog;

    @Override
    public void showLoading(String message) {
        // An empty message falls back to the default loading text. The dialog is created once and
        // reused, so the text from the first call stays on it for later calls.
        if (message.isEmpty()) {
            message = getString(R.string.msg_dialog_loading);
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this, message, R.color.white, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


    /**
     * Does not call super; both the hardware back key and the back image finish with RESULT_OK for
     * the caller.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.main_chatmassage:
                switchTab(1);
                break;
            case R.id.main_systemmessage:
                switchTab(0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        setTitleBarRes(R.string.mine_center_messagecenter, "", false, 0, null);
        tabLayouts.add(mainSystemmessage);
        tabLayouts.add(mainChatmassage);
        initFragments();
        // The tabs and fragments must already be in their lists here, since switchTab indexes
        // both.
        switchTab(0);

        mainSystemmessage.setOnClickListener(this);
        mainChatmassage.setOnClickListener(this);
        imgBack.setOnClickListener(this);

    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }
}
