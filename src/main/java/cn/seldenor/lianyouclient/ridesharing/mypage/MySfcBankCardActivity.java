/*
 * Bank-card picker used by the withdrawal screen. onResume asks the presenter for page 1 of cards,
 * and the presenter's reply fills the adapter through showBankCards. Picking a card returns its
 * name, id and number as an activity result and finishes. Going back returns the card the caller
 * passed in. Deleting goes through a confirm popup that calls presenter.deleteBankCard, and
 * refreshCards reloads the list and closes that popup. Adding a card first checks the user's
 * identity status.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.ridesharing.adapter.SfcBankCardAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.timecar.activity.RentCarAuthenticationCarActivity;
import cn.seldenor.lianyouclient.ui.activity.AddNewcradAty;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.ridesharingbean.BankCardListBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 功能：我的--拼车--提现--银行卡选择
 */
public class MySfcBankCardActivity extends OldBaseActivity<MySfcBankCardActivity, MySfcBankCardPresenter> {


    @Bind(R.id.hl_head)
    HeadLayout hlHead;
    @Bind(R.id.tv_addbankcard)
    TextView tvAddbankcard;
    @Bind(R.id.rvCard)
    RecyclerView rvCard;
    /**
     * The card the caller passed in. It is returned unchanged on back, so the caller keeps its
     * earlier choice when nothing is picked.
     */
    int bankId;
    String bankCardName, bankNum;
    SfcBankCardAdapter adapter;
    /**
     * Created on the first delete and reused afterwards; it is null until showDeleteConfirm has
     * run once, which refreshCards relies on.
     */
    private BuilderPopupWindow confirmPopup;
    /**
     * Set to 1 in onResume and never incremented in this class, so every load fetches the first
     * page.
     */
    private int pageIndex;

    public void refreshCards() { // 删除银行卡后刷新银行卡列表
        presenter.loadBankCards(pageIndex);
        confirmPopup.dismiss();
    }

    // 返回
    @Override
    public void onBackPressed() {
        // Uses the same extra keys as the selection path, so WithdrawSfcNewAty reads both kinds of
        // result alike; the result is always RESULT_OK.
        Intent data = new Intent();
        data.putExtra("bankcard_name", bankCardName);
        data.putExtra("bankcard_id", bankId);
        data.putExtra("bankcard_num", bankNum);
        setResult(RESULT_OK, data);
        super.onBackPressed();
    }

    private SfcBankCardAdapter.OnCardActionListener itemListener = new SfcBankCardAdapter.OnCardActionListener() {
        @Override
        public void onCardSelected(String bankCardName, int bankId, String bankNum) {
            // Returns the tapped card to the caller and closes the picker at once.
            Intent intent = new Intent();
            intent.putExtra("bankcard_name", bankCardName);
            intent.putExtra("bankcard_id", bankId);
            intent.putExtra("bankcard_num", bankNum);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onCardDeleted(String bankCardType, int bankId, String bankNum) {
            // Builds the popup label from the card type plus the last four digits, e.g. type
            // "Debit" and number "6222001234" give "Debit1234"; a number shorter than four
            // characters makes substring throw.
            String bankCardName = bankCardType + bankNum.substring(bankNum.length() - 4, bankNum.length());
            showDeleteConfirm(bankCardName, bankId);
        }
    };

    @OnClick({R.id.tv_addbankcard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_addbankcard:
                // 判断是否为已认证汽车用户
                RentCarUserInfo.DataBean.UserInfoBean cdzInfo = App.getUserCdzInfo();
                // With no user info cached, the tap does nothing.
                if (cdzInfo != null) {
                    // Status "2" goes straight to adding a card; any other status shows a
                    // certification toast and opens the authentication screen with request code
                    // 98.
                    if ("2".equals(cdzInfo.getIdentityStatus())) {
                        startActivity(new Intent(this, AddNewcradAty.class)); //去完善信息后添加银行卡
                    } else {
                        ToastUtil.showShort(this, getString(R.string.go_to_certification));
                        openActivityForResult(RentCarAuthenticationCarActivity.class, 98);
                    }
                }
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a card added in AddNewcradAty appear when the user comes
        // back.
        pageIndex = 1;
        presenter.loadBankCards(pageIndex);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Keys "bankCardName", "bankId" and "bankNum" match what WithdrawSfcNewAty puts; a missing
        // id defaults to 0.
        Intent intent = getIntent();
        bankCardName = intent.getStringExtra("bankCardName");
        bankId = intent.getIntExtra("bankId", 0);
        bankNum = intent.getStringExtra("bankNum");
        // The header back button goes through onBackPressed, so both back paths return the same
        // result.
        hlHead.setBackClickListener(new HeadLayout.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter reports selections and deletions through itemListener; rows are spaced by
        // SpaceItemDecoration(50).
        adapter = new SfcBankCardAdapter(this, itemListener);
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.addItemDecoration(new SpaceItemDecoration(50));
        rvCard.setAdapter(adapter);
    }

    public void showBankCards(List<BankCardListBean.DataBean.RecordsBean> bankCards) {
        // The old rows are cleared before the new list is applied, so the adapter never shows
        // stale cards.
        adapter.records.clear();
        // An empty list hides the RecyclerView entirely rather than showing an empty area.
        if (bankCards.size() == 0) {
            rvCard.setVisibility(View.GONE);
        } else {
            rvCard.setVisibility(View.VISIBLE);
            adapter.records.addAll(bankCards);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected MySfcBankCardPresenter createPresenter() {
        return new MySfcBankCardPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mysfc_bankcard;
    }

    // 删除银行卡确认框
    private void showDeleteConfirm(String bankCardName, final int bankId) {
        // The popup and its cancel handler do not depend on the card, so they are set up only
        // once.
        if (confirmPopup == null) {
            BuilderPopupWindow builder = new BuilderPopupWindow(this);
            builder.layoutResource(R.layout.pop_mybankcard);
            builder.inflateFixedHeight();
            confirmPopup = builder;
            View confirmView = confirmPopup.getContentView();
            TextView cancel = confirmView.findViewById(R.id.detele_bankcard_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmPopup.dismiss();
                }
            });
        }
        // 每次显示时按当前银行卡更新标题和删除操作
        View confirmView = confirmPopup.getContentView();
        // The title and commit handler are replaced on every show because bankId is captured per
        // call; keeping the first handler would delete the first card shown.
        TextView commit = confirmView.findViewById(R.id.detele_bankcard_commit);
        TextView title = confirmView.findViewById(R.id.detele_bankcard_title);
        title.setText(getString(R.string.confirm_delete) + bankCardName + getString(R.string.iscard));
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup stays open after this call; refreshCards closes it.
                presenter.deleteBankCard(bankId);
            }
        });
        confirmPopup.gravity(Gravity.CENTER);
        confirmPopup.show();
    }


}
