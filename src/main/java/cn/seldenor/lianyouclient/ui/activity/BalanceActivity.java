/*
 * Shows the user's balance breakdown and a paged list of bill records, split into an expense tab
 * and an income tab and filtered by a chosen time. The loading work goes to the presenter:
 * onResume asks it for balance info and for the first page of bills, and setBalanceInfo and
 * showBills are the public methods that take the results. currentPage, logType and queryTime are
 * shared state that every loadBills call reads, so each tab click, date pick, pull-to-refresh or
 * load-more sets them first. The last loadBills argument is 1 to replace the list and 2 to append
 * to it. The records list belongs to this activity, is shared with the adapter, and the adapter is
 * notified after each change.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.BalanceBillAdapter;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceBillBean;
import cn.seldenor.lianyouclient.onlinecar.bean.BalanceInfoBean;
import cn.seldenor.lianyouclient.ridesharing.mypage.WithdrawSfcNewAty;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.BalancePresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.utils.DatePickerHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Describe: 余额详情
 * 展示流水记录页面
 */

@SuppressWarnings("ConstantConditions")
public class BalanceActivity extends OldBaseActivity<BalanceActivity, BalancePresenter> implements XRecyclerView.LoadingListener {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tv_expenses)
    TextView tvExpenses;
    @Bind(R.id.iv_expenses)
    ImageView ivExpenses;
    @Bind(R.id.ll_expenses)
    LinearLayout llExpenses;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.iv_income)
    ImageView ivIncome;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    @Bind(R.id.rv_integrate)
    XRecyclerView rvIntegrate;
    @Bind(R.id.tv_all_balance)
    TextView tv_all_balance; //总余额
    @Bind(R.id.tv_cz_balance)
    TextView tv_cz_balance; //充值余额
    @Bind(R.id.tv_zs_balance)
    TextView tv_zs_balance; //赠送余额
    @Bind(R.id.tv_sfc_balance)
    TextView tv_sfc_balance;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.tv_select_time)
    TextView tv_select_time;
    @Bind(R.id.tv_withdrawal)
    TextView tv_withdrawal;

    /**
     * 是否第一次切换到或进入现在的页面
     */
    private boolean firstSelect = true;
    //标签容器
    private List<LinearLayout> tabLayouts = new ArrayList<>(2);

    private int selectedIndex; //当前选中的标签位置，0为支出1为收入
    private int currentPage = 1; //请求的页码数据
    /**
     * Only the tab clicks change this field, and it lasts across onResume, so coming back to the
     * screen reloads whichever tab was picked last.
     */
    private int logType = 1; //查询的类型，支出为1 收入为8
    private BalanceBillAdapter adapter;
    /**
     * This is the one list instance handed to the adapter in initRecyclerView, so it is cleared
     * and appended in place and never replaced.
     */
    private List<BalanceBillBean.DataBean.PayLogDtoBean.RecordsBean> records = new ArrayList<>();
    /**
     * Set only by setBalanceInfo. It stays null until balance info arrives, and until then the
     * withdrawal button shows a toast instead of opening the withdrawal screen.
     */
    private String totalBalance; //总余额
    private DatePickerHelper timePicker;
    /**
     * A millisecond timestamp held as a string and passed unchanged to every loadBills call.
     * onCreate sets it, and after that only a date pick changes it.
     */
    private String queryTime;
    private View noDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance;
    }

    @Override
    protected BalancePresenter createPresenter() {
        return new BalancePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding has to come before tabLayouts is filled and before selectTab runs, because both
        // read the bound views.
        ButterKnife.bind(this);

        // The order matters: index 0 is the expense tab and index 1 the income tab, which matches
        // the positions selectTab and selectedIndex use.
        tabLayouts.add(llExpenses);
        tabLayouts.add(llIncome);


        //设置tab默认在第一页
        selectTab(0);
        //设置查询时间为当前时间
        long systemTime = System.currentTimeMillis();
        // The query keeps milliseconds, but formatDate is given seconds, so for example 123456 ms
        // is divided by 1000 and becomes 123 s, with the remainder dropped.
        queryTime = String.valueOf(systemTime);
        String dateStr = DateUtils.formatDate(systemTime / 1000); //传入秒级时间戳
        tv_select_time.setText(dateStr);

        // This also looks up noDataView, which showBills needs, so it has to run during onCreate.
        initRecyclerView();

        //用户类型为0时不显示提现按钮
        String userType = App.getUserCdzInfo().getUserType();
        // Calling equals on the "0" literal means a null userType does not throw; it just shows
        // the button.
        if ("0".equals(userType)) {
            tv_withdrawal.setVisibility(View.GONE);
        } else {
            tv_withdrawal.setVisibility(View.VISIBLE);
        }
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIntegrate.setLayoutManager(layoutManager);
        rvIntegrate.addItemDecoration(new SpacesItemDecoration(2));
        //设置调整下拉刷新的样式
        rvIntegrate.setRefreshProgressStyle(22);
        rvIntegrate.setLoadingMoreProgressStyle(7);
        rvIntegrate.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置加载更多
        rvIntegrate.setLoadingListener(this);
        rvIntegrate.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        //初始化无数据页面
        noDataView = findViewById(R.id.ll_noData);


        // The adapter gets the records list itself, so later changes to records show up once
        // notifyDataSetChanged is called.
        adapter = new BalanceBillAdapter(context, R.layout.transaction_record_item, records);
        rvIntegrate.setAdapter(adapter);

    }

    /**
     * 选中具体tab标签
     */
    private void selectTab(int position) {
        //firstSelect用于初始化页面时强制选中，否则position相同时会直接返回
        if (position == selectedIndex && !firstSelect) {
            return;
        }
        firstSelect = false;

        // The old tab is deselected through selectedIndex before that index is overwritten below.
        // On the first call both index and position are 0, so the same tab is deselected and then
        // selected again.
        LinearLayout c = tabLayouts.get(selectedIndex);
        if (c != null && c.isSelected()) {
            //取消选中上一个tab
            c.setSelected(false);
        }

        c = tabLayouts.get(position);
        if (c != null && !c.isSelected()) {
            //设置本tab为选中状态
            c.setSelected(true);
        }

        // selectedIndex changes only here, after both tabs' selected states have been updated.
        selectedIndex = position;

        //调整滑动条指示位置
        if (selectedIndex == 0) {
            // Only the indicator under the chosen tab stays visible. INVISIBLE keeps the other
            // indicator's space, so the layout does not shift.
            ivExpenses.setVisibility(View.VISIBLE);
            ivIncome.setVisibility(View.INVISIBLE);
        } else {
            ivIncome.setVisibility(View.VISIBLE);
            ivExpenses.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.ll_expenses, R.id.ll_income,
            R.id.iv_back, R.id.tv_select_time,
            R.id.tv_withdrawal
    })
    public void onClick(View view) {

        // A tab click always resets to page 1 and reloads in mode 1, even on the tab that is
        // already selected: selectTab returns early in that case, but the load still runs.
        switch (view.getId()) {
            case R.id.iv_back :
                finish();
                break;
            case R.id.ll_expenses: //支出
                // The type code is set before loading, 1 for expenses and 8 for income, as the
                // field comment states.
                logType = 1;
                selectTab(0);
                currentPage = 1;
                presenter.loadBills(currentPage, logType, queryTime,1);
                break;
            case R.id.ll_income: //收入
                logType = 8;
                selectTab(1);
                currentPage = 1;
                presenter.loadBills(currentPage, logType, queryTime, 1);

                break;

            case R.id.tv_select_time:
                // The picker and its listener are built once and reused, and later clicks only
                // call clearData.
                if (timePicker == null) {

                    timePicker = new DatePickerHelper(context);
                    timePicker.setCyclic(true);

                    //设置回调
                    timePicker.setTitle("请选择查询时间");
                    timePicker.setOnDateSelectListener(new DatePickerHelper.OnDateSelectListener() {
                        @Override
                        public void onDateSelected(String dateStr, long times) {
                            // The picked time becomes the new query time, while the current tab
                            // and logType stay as they are.
                            queryTime = String.valueOf(times);
                            tv_select_time.setText(dateStr);
                            currentPage = 1;
                            presenter.loadBills(currentPage, logType, queryTime, 1);
                        }
                    });
                    timePicker.setFullWidth(true);
                } else {
                    timePicker.clearData();
                }

                // show runs only when the picker's selected flag is true; otherwise this click
                // shows nothing.
                if (timePicker.selected) {
                    timePicker.show();
                }

                break;
            case R.id.tv_withdrawal:

                // Withdrawal opens only after setBalanceInfo has stored a non-empty totalBalance,
                // and that whole total is what gets sent under the SFC_BALANCE key.
                if (totalBalance != null && !totalBalance.isEmpty()) {
                    Intent intent = new Intent(this, WithdrawSfcNewAty.class);
                    intent.putExtra("SFC_BALANCE", totalBalance);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(this, "暂无可提现余额");
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both loads run on every resume, so returning from the withdrawal screen refreshes the
        // balances and the bill list.
        presenter.loadBalanceInfo();

        // This runs on first show and on every return to the screen, restarting at page 1 with the
        // current log type and time.
        currentPage = 1;
        presenter.loadBills(currentPage, logType, queryTime, 1);
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 with mode 1 makes showBills clear the list before adding the new
        // records.
        currentPage = 1;
        presenter.loadBills(currentPage, logType, queryTime, 1);
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and showBills moves it back when an appended
        // page comes back empty. For example, with page 2 loaded, load-more asks for 3; if 3 is
        // empty it goes back to 2, and the next load-more asks for 3 again.
        currentPage++;
        presenter.loadBills(currentPage, logType, queryTime, 2);
    }

    public void setBalanceInfo(BalanceInfoBean.DataBean data) {
        // The total is kept so the withdrawal button can check it, and this method reads data
        // without a null check.
        totalBalance = data.getTotalBalance();
        tv_all_balance.setText(totalBalance);
        tv_cz_balance.setText(data.getBalance());
        tv_zs_balance.setText(data.getGiftBalance());
        tv_sfc_balance.setText(data.getSfcBalance());
    }

    /**
     *
     * @param data 传过来的账单集合
     * @param type 刷新or加载 1:刷新；2:加载更多
     */
    @SuppressWarnings("ConstantConditions")
    public void showBills(BalanceBillBean.DataBean data, int type) {
        // With null data the list is cleared and the no-data view shown whatever the type is, and
        // only refreshComplete is called.
        if (data == null) {
            records.clear();
            rvIntegrate.refreshComplete();
            noDataView.setVisibility(View.VISIBLE);
            adapter.notifyDataSetChanged();
            return;
        }
        Double totalPay = data.getTotalPay();
        // Comparing the Double with 0 unboxes it. A zero total leaves the tab label as it was, so
        // an earlier non-zero figure stays on screen.
        if (0 != totalPay) {
            tvExpenses.setText("支出（" + "¥" + data.getTotalPay() + "）");
        }

        Double totalIncome = data.getTotalIncome();
        if (0 != totalIncome) {
            tvIncome.setText("收入（" + "¥" + data.getTotalIncome() + "）");
        }

        // Mode 1 empties the records before the new page is added below, so the list is replaced,
        // not extended.
        if (type == 1) {//清除数据
            records.clear();
            rvIntegrate.refreshComplete();
        } else if (type == 2) {
            rvIntegrate.loadMoreComplete();
            //判断是否没有更多数据了
            if (data.getPayLogDto() != null && data.getPayLogDto().getRecords().size() == 0) {
                ToastUtil.showShort(context, "没有更多数据了");
                currentPage--;

                return;
            }
        }


        // A null payLogDto leaves the no-data view as it was and skips notifying the adapter, even
        // though mode 1 has already cleared records above.
        if (data.getPayLogDto() != null) {
            if (data.getPayLogDto().getRecords().size() > 0) {
                noDataView.setVisibility(View.GONE);
            } else {
                //没有数据时显示无数据页面
                noDataView.setVisibility(View.VISIBLE);
            }

            // In mode 1 this fills the list that was just cleared; in mode 2 it appends after the
            // earlier pages.
            records.addAll(data.getPayLogDto().getRecords());

            adapter.notifyDataSetChanged();
        }
    }
}
