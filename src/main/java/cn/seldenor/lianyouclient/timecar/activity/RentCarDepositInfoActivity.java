/*
 * Shows the user's rental deposit state and lets the user act on it. refreshDepositState reads the
 * user info cached in App and sets the amount, status label, credit line and action button; it
 * runs from initView and again when the "REFRESH_USER_INFIO" broadcast arrives. onStart asks the
 * presenter for user info each time the screen becomes visible. handleRefundAction opens the
 * payment screen, the auto-return dialog or a deposit load, depending on the state.
 * updateAbnormalList fills the repair and violation list and the incomplete-order entry;
 * abnormalList is shared between that display and the dialog's enable guard.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarViolationAndRepairAdapter;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.RentCarDepositInfoPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarMoneyKey;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarRepairInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationAndRepairListBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarViolationInfoBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.widget.DialogUtils;

/**
 * 计时 - 押金信息
 */

public class RentCarDepositInfoActivity extends OldBaseActivity<RentCarDepositInfoActivity, RentCarDepositInfoPresenter> implements View.OnClickListener {

    /**
     * These fields must stay non-private because the generated binder assigns them directly on the
     * instance.
     */
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.tv_creditmoney)
    TextView tv_creditmoney;
    @Bind(R.id.tv_types)
    TextView tv_types;
    @Bind(R.id.bt_applyRefund)
    Button bt_applyRefund;
    @Bind(R.id.ll_data)
    LinearLayout ll_data;
    @Bind(R.id.ll_show)
    View ll_show;
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.ll_showExamine)
    LinearLayout ll_showExamine;
    @Bind(R.id.ll_incomplete)
    LinearLayout ll_incomplete;

    //未交纳押金时显示的押金信息
    private RentCarMoneyKey moneyKey;
    //维修和违章记录列表适配器
    private RentCarViolationAndRepairAdapter violationAndRepairAdapter;
    /**
     * Used only for the list-size log line in updateAbnormalList.
     */
    private final String logTag = "RentCarDepositInfoActivity";
    //接收用户信息刷新广播
    private BroadcastReceiver userInfoReceiver;
    //异常列表
    private List<RentCarViolationAndRepairListBean.DataBean.AbnormalListBean> abnormalList = new ArrayList<>();

    /**
     * The receiver is created here but registered only in setFirstLoadDone. Its one handled action
     * reruns refreshDepositState, which rereads App.getUserCdzInfo, so the screen shows whatever
     * user info App holds when the broadcast arrives. Other actions are ignored.
     */
    public RentCarDepositInfoActivity() {
        userInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    String action = intent.getAction();
                    switch (action) {
                        case "REFRESH_USER_INFIO":
                            refreshDepositState();
                            break;
                        default:
                            break;
                    }
                }
            }
        };
    }

    @Override
    public void initView() {
        // moneyKey is null when the extra is missing. In that case state "0" leaves the amount
        // text and the button untouched.
        moneyKey = (RentCarMoneyKey) getIntent().getSerializableExtra("RentCarMoneyKey");
        // Draws from the cached user info immediately, without waiting for the presenter's load
        // started in onStart.
        refreshDepositState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcardepositinfo;
    }

    @Override
    protected RentCarDepositInfoPresenter createPresenter() {
        return new RentCarDepositInfoPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The adapter starts on the empty abnormalList. updateAbnormalList later pushes rows
        // through setData and uses this adapter, so it must not run before this method.
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        violationAndRepairAdapter = new RentCarViolationAndRepairAdapter(this, abnormalList);
        rlv_list.setAdapter(violationAndRepairAdapter);
        violationAndRepairAdapter.setOnItemClickListener(new RentCarViolationAndRepairAdapter.OnRepairItemClickListener() {
            @Override
            public void onItemClick(RentCarViolationAndRepairListBean.DataBean.AbnormalListBean abnormalListBean) {
                String type = abnormalListBean.getType();
                // Type "1" (repair) passes the id to presenter.loadRepairInfo and type "2" (violation)
                // passes it to presenter.loadViolationInfo. Any
                // other type is ignored.
                if ("1".equals(type)) {
                    presenter.loadRepairInfo(abnormalListBean.getAbnormalId());
                } else if ("2".equals(type)) {
                    presenter.loadViolationInfo(abnormalListBean.getAbnormalId());
                }
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction("REFRESH_USER_INFIO");
        // Registered here and removed in onDestroy; the two calls must stay paired.
        registerReceiver(userInfoReceiver, filter);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, for example after the payment screen closes, so the
        // deposit state is requested again each time.
        presenter.loadUserInfo(true);

    }

    @OnClick({R.id.iv_back, R.id.iv_rentcar_most, R.id.bt_applyRefund, R.id.ll_incomplete})
    @Override
    public void onClick(View v) {
        // All four bound views arrive here and are told apart by id. Any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rentcar_most://维修和违章记录列表
                openViolationRepairList();
                break;
            case R.id.bt_applyRefund://保证金操作
                handleRefundAction();
                break;
            case R.id.ll_incomplete://未完成订单
                openActivity(RentCarOrderListActivity.class);
                break;
            default:
                break;

        }
    }

    /**
     * 押金状态：0-未交纳1-已交纳2-已免押3-申请退押金
     * description: 设置押金信息（是否已经交纳、交纳金额、芝麻信用抵扣金额、按钮文字和样式）
     */
    private void refreshDepositState() {

        // Works only from the cached bean held by App. A null bean or a blank deposit type leaves
        // every view as it was.
        RentCarUserInfo.DataBean.UserInfoBean refindUserCdzInfoBean = App.getUserCdzInfo();
        if (refindUserCdzInfoBean != null) {
            String depositType = refindUserCdzInfoBean.getDepositType();
            if (CommonUtils.isBlank(depositType)) {
                return;
            }
            String depositMoney = refindUserCdzInfoBean.getDeposit();
            String freeDeposit = refindUserCdzInfoBean.getFreeDeposit();
            // Blank amounts are shown as zero. For example, deposit "" with freeDeposit "200"
            // gives "￥0" and "芝麻信用已抵扣￥200".
            if (CommonUtils.isBlank(depositMoney)) {
                depositMoney = "0";
            }
            if (CommonUtils.isBlank(freeDeposit)) {
                freeDeposit = "0";
            }
            // Hidden first so that only state "3" ends with the review panel visible.
            ll_showExamine.setVisibility(View.GONE);
            switch (depositType) {
                case "0"://0-未交纳
                    tv_creditmoney.setVisibility(View.GONE);
                    tv_types.setText("暂无保证金");
                    // Without moneyKey, the amount text and the button keep their previous text,
                    // style and visibility.
                    if (moneyKey != null) {
                        RentCarMoneyKey.DataBean.ParamBean dataBean = moneyKey.getData().getParam();
                        tv_money.setText("￥" + dataBean.getSysValue());
                        bt_applyRefund.setText("交纳保证金");
                        bt_applyRefund.setBackgroundResource(R.drawable.bt_rentcar_deposit_button_white);
                        bt_applyRefund.setTextColor(getResources().getColor(R.color.bt_text_color_depost_while));
                        bt_applyRefund.setVisibility(View.VISIBLE);
                    }
                    break;
                case "1"://1-已交纳
                    tv_creditmoney.setVisibility(View.VISIBLE);
                    tv_types.setText("已交纳");
                    tv_money.setText("￥" + depositMoney);
                    tv_creditmoney.setText("芝麻信用已抵扣￥" + freeDeposit);
                    // This label is always replaced just below by the auto-return label. "0"
                    // offers to enable auto-return; any other value, including null, offers to
                    // disable it. States "2" and "3" repeat the same override.
                    bt_applyRefund.setText("申请退押");
                    bt_applyRefund.setBackgroundResource(R.drawable.bt_rentcar_deposit_button_tra);
                    bt_applyRefund.setTextColor(getResources().getColor(R.color.bt_text_color_depost_tra));
                    bt_applyRefund.setVisibility(View.VISIBLE);
                    if ("0".equals(refindUserCdzInfoBean.getAutoReturnDeposit())) {
                        bt_applyRefund.setText("开启自动退保证金");
                    } else {
                        bt_applyRefund.setText("关闭自动退保证金");
                    }
                    break;
                case "2"://2-已免押
                    tv_types.setText("已免押");
                    tv_creditmoney.setVisibility(View.VISIBLE);
                    tv_money.setText("￥" + depositMoney);
                    tv_creditmoney.setText("芝麻信用已抵扣￥" + freeDeposit);
                    bt_applyRefund.setText("解约芝麻信用");
                    bt_applyRefund.setBackgroundResource(R.drawable.bt_rentcar_deposit_button_tra);
                    bt_applyRefund.setTextColor(getResources().getColor(R.color.bt_text_color_depost_tra));
                    bt_applyRefund.setVisibility(View.VISIBLE);
                    if ("0".equals(refindUserCdzInfoBean.getAutoReturnDeposit())) {
                        bt_applyRefund.setText("开启自动退保证金");
                    } else {
                        bt_applyRefund.setText("关闭自动退保证金");
                    }
                    break;
                case "3"://3-申请退押金
                    tv_types.setText("退押审核中...");
                    tv_creditmoney.setVisibility(View.VISIBLE);
                    tv_money.setText("￥" + depositMoney);
                    tv_creditmoney.setText("芝麻信用已抵扣￥" + freeDeposit);
                    bt_applyRefund.setText("取消退还保证金");
                    bt_applyRefund.setBackgroundResource(R.drawable.bt_rentcar_deposit_button_tra);
                    bt_applyRefund.setTextColor(getResources().getColor(R.color.bt_text_color_depost_tra));
                    bt_applyRefund.setVisibility(View.VISIBLE);
                    if ("0".equals(refindUserCdzInfoBean.getAutoReturnDeposit())) {
                        bt_applyRefund.setText("开启自动退保证金");
                    } else {
                        bt_applyRefund.setText("关闭自动退保证金");
                    }
                    ll_showExamine.setVisibility(View.VISIBLE);
                    break;
                // Any other type only hides the review panel; every other view keeps its earlier
                // content.
                default:
                    break;
            }
        }
    }


    /**
     * Deposit state decides the action. "0" opens the payment screen with request code 99 and
     * passes the key on. "1" through "4" open the auto-return dialog. "5" calls
     * presenter.loadDepositInfo(). Any other value does nothing.
     */
    private void handleRefundAction() {
        RentCarUserInfo.DataBean.UserInfoBean refindUserCdwInfoBean = App.getUserCdzInfo();
        if (refindUserCdwInfoBean == null) {
            return;
        }
        String depositTye = refindUserCdwInfoBean.getDepositType();
        // Only null is checked here, unlike in refreshDepositState. A blank type reaches the
        // default branch and does nothing.
        if (depositTye == null) {
            return;
        }
        switch (depositTye) {
            case "0"://0-未交纳
                Bundle bundle = new Bundle();
                bundle.putSerializable("RentCarMoneyKey", moneyKey);
                // Request code 99 tags this launch so that its result can be matched when the
                // payment screen returns.
                launchActivity(RentCarDepositActivity.class, bundle, 99);
                break;
            case "1"://1-已交纳
                showAutoReturnDepositDialog(refindUserCdwInfoBean);
                break;
            case "2"://2-已免押
                showAutoReturnDepositDialog(refindUserCdwInfoBean);
                break;
            case "3"://3-退押审核中
                showAutoReturnDepositDialog(refindUserCdwInfoBean);
                break;
            case "4":
                showAutoReturnDepositDialog(refindUserCdwInfoBean);
                break;
            case "5":
                presenter.loadDepositInfo();
                break;
            default:
                break;
        }
    }

    //弹窗提示用户是否开启自动退保证金，“开启”和“关闭”
    private void showAutoReturnDepositDialog(RentCarUserInfo.DataBean.UserInfoBean refindUserCdwInfoBean) {
        if (refindUserCdwInfoBean != null) {
            // The setting is captured when the dialog opens. Both buttons compare against that
            // value, not against any refresh that happens while the dialog is showing.
            final String autoReturnDeposit = refindUserCdwInfoBean.getAutoReturnDeposit();
            DialogUtils.Companion.showTwoButtonDialog(this, "自动退保证金", "成功还车后15天后，如无违章或进行中订单，系统将默认自动退还保证金至原路账户，是否开启自动退保证金？", false, true, "关闭", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The disable path is skipped when auto-return is already "0"; otherwise it
                    // asks presenter.loadRepairStatus().
                    if (!"0".equals(autoReturnDeposit)) {
                        presenter.loadRepairStatus();
                    }
                }
            }, "开启", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The enable path is skipped when auto-return is already "1". A non-empty
                    // abnormalList blocks it with a toast; otherwise presenter.loadCarStatus()
                    // runs. A null setting passes the checks of both buttons, so either button
                    // goes ahead.
                    if (!"1".equals(autoReturnDeposit)) {
                        if (abnormalList != null && abnormalList.size() > 0) {
                            showToast("您还有异常待处理事项，请先处理！");
                            return;
                        }
                        presenter.loadCarStatus();
                    }
                }
            });
        }
    }

    public void updateAbnormalList(RentCarViolationAndRepairListBean.DataBean datas) {
        if (datas != null) {
            // Replaces the shared list reference that the dialog's enable guard reads. The new
            // value may be null, which that guard treats as empty.
            abnormalList = datas.getAbnormalList();
            String orderCount = datas.getOrderCount();
            // A blank order count, or one not above zero, hides the incomplete-order entry. For
            // example, "3" shows it and "0" hides it.
            if (CommonUtils.isBlank(orderCount)) {
                ll_incomplete.setVisibility(View.GONE);
            } else {
                if (CommonUtils.parseInt(orderCount) > 0) {
                    ll_incomplete.setVisibility(View.VISIBLE);
                } else {
                    ll_incomplete.setVisibility(View.GONE);
                }
            }
            // Only a non-empty list reaches the adapter. For an empty or null list, the adapter
            // keeps its old rows, but their container is hidden and the empty view is shown.
            if (abnormalList != null && abnormalList.size() > 0) {
                L.i(logTag, "dataBeanList:::::::::::::" + abnormalList.size());
                ll_data.setVisibility(View.VISIBLE);
                ll_show.setVisibility(View.GONE);
                violationAndRepairAdapter.setData(abnormalList);
            } else {
                ll_show.setVisibility(View.VISIBLE);
                ll_data.setVisibility(View.GONE);
            }
        } else {
            // With no data at all, the screen shows the empty state and no incomplete-order entry.
            ll_incomplete.setVisibility(View.GONE);
            ll_show.setVisibility(View.VISIBLE);
            ll_data.setVisibility(View.GONE);
        }
    }

    //维修和违章记录列表
    private void openViolationRepairList() {
        openActivity(RentCarViolationRepairListActivity.class);
    }

    //维修详情
    public void openRepairInfo(RentCarRepairInfoBean.DataBean dataBean) {
        Bundle bundle = new Bundle();
        // The key string must match the one the detail screen reads the bean from;
        // openViolationInfo follows the same rule with its own key.
        bundle.putSerializable("RentCarRepairInfoBean.DataBean", dataBean);
        openActivityWithBundle(RentCarRepairInfoActivity.class, bundle);
    }

    //违章详情
    public void openViolationInfo(RentCarViolationInfoBean.DataBean violationInfoDataBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("RentCarViolationInfoBean.DataBean", violationInfoDataBean);
        openActivityWithBundle(RentCarViolationInfoActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in setFirstLoadDone, so broadcasts stop reaching a
        // destroyed screen.
        unregisterReceiver(userInfoReceiver);
    }
}
