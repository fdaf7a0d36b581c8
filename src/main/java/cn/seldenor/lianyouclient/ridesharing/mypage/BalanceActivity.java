/*
 * Shows the ride-sharing balance passed in by the caller and a paged, month-filtered list of
 * income or expense bills. Three fields drive every query: selectedMonth, pageIndex and billType.
 * Each query goes through presenter.loadBills, and results come back through showBills,
 * onRequestFinished or showNetworkError, which stop the pull-to-refresh spinner. Refresh, a tab
 * switch and a month pick all reset to page 1, re-enable load-more and remove the end-of-list
 * footer before reloading, while load-more only advances the page. setFirstLoadDone builds the
 * adapters and footer that the listeners bound in initView use, then issues the first load.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.ridesharing.adapter.HeaderViewAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SfcBillsAdapter;
import cn.seldenor.lianyouclient.ridesharing.adapter.SpaceItemDecoration;
import cn.seldenor.lianyouclient.ridesharing.myutils.TimePickerBuilder;

import com.cjj.MaterialRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.SfcBillsBean;

public class BalanceActivity
        extends OldBaseActivity<BalanceActivity, BalanceBillPresenter>
        implements View.OnClickListener{


    private MaterialRefreshLayout refreshLayout;
    private HeaderViewAdapter headerAdapter;
    private RecyclerView billsRecyclerView;
    private SfcBillsAdapter billsAdapter;

    /**
     * pageIndex is 1-based. Page 1 replaces the list and later pages append to it, and the value
     * also tells finishRefresh which spinner to stop.
     */
    private int pageIndex;
    private int billType;//1-收入，2-支出
    /**
     * selectedMonth holds the year-month query string, kept separate from the Chinese label in
     * selectTimeText. sfcBalance is the balance text read from the intent and forwarded to the
     * withdrawal screen.
     */
    private String selectedMonth, sfcBalance;

    private RelativeLayout billLayout,billsBarLayout;
    private LinearLayout noBillLayout;
    private ImageView backIcon;
    private TextView tabView, balanceText, selectTimeText, expendText, incomeText, payBillTypeText, incomeBillTypeText;
    private Button withdrawalButton;
    /**
     * footView is the end-of-list row, added to headerAdapter once the last page arrives and
     * removed on every reset.
     */
    private View footView;

    @Override
    protected BalanceBillPresenter createPresenter() {
        return new BalanceBillPresenter();
    }

    private void bindViews(){
        backIcon = (ImageView) findViewById(R.id.iv_back);
        tabView = (TextView) findViewById(R.id.tv_tabView);
        noBillLayout = (LinearLayout) findViewById(R.id.ll_noBill);
        billLayout = (RelativeLayout) findViewById(R.id.rl_bill);
        billsBarLayout = (RelativeLayout) findViewById(R.id.rl_billsBar);
        withdrawalButton = (Button) findViewById(R.id.btn_withdrawal);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        selectTimeText = (TextView) findViewById(R.id.tv_selectTime);
        expendText = (TextView) findViewById(R.id.tv_expend);
        incomeText = (TextView) findViewById(R.id.tv_income);

        payBillTypeText = (TextView) findViewById(R.id.tv_payBillType);
        incomeBillTypeText = (TextView) findViewById(R.id.tv_incomeBillType);

        billsRecyclerView = (RecyclerView) findViewById(R.id.rvBills);
        refreshLayout = (MaterialRefreshLayout) findViewById(R.id.refresh);
    }

    private void bindListeners(){
        backIcon.setOnClickListener(this);
        tabView.setOnClickListener(this);
        withdrawalButton.setOnClickListener(this);
        billLayout.setOnClickListener(this);
        payBillTypeText.setOnClickListener(this);
        incomeBillTypeText.setOnClickListener(this);

        refreshLayout.setMaterialRefreshListener(new com.cjj.MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts the current month and type from page 1. Load-more is
                // re-enabled and the footer removed so the list can page again.
                refreshLayout.setLoadMore(true);
                headerAdapter.removeFooterView(footView);
                headerAdapter.notifyDataSetChanged();
                pageIndex = 1;
                presenter.loadBills(selectedMonth, pageIndex, billType);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request; showNetworkError steps it back if this
                // load fails.
                pageIndex++;
                presenter.loadBills(selectedMonth, pageIndex, billType);
            }
        });


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_balance_sfc;
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
        bindListeners();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        // A missing extra shows "--" and leaves sfcBalance null, which is then what the withdrawal
        // button forwards.
        if (null != intent){
            sfcBalance = intent.getStringExtra("SFC_BALANCE");
            balanceText.setText(null == sfcBalance ? "--" : sfcBalance);
        }
        pageIndex = 1;
        billType = 2; // 默认支出账单
        payBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        incomeBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Bills live in billsAdapter.records. headerAdapter wraps it only to carry the footer, so
        // the RecyclerView uses the wrapper while showBills edits the inner adapter's list.
        billsAdapter = new SfcBillsAdapter(this);
        headerAdapter = new HeaderViewAdapter(billsAdapter);
        billsRecyclerView.setLayoutManager(new LinearLayoutManager(BalanceActivity.this));
        billsRecyclerView.addItemDecoration(
                new SpaceItemDecoration(10)
        );
        footView = LayoutInflater.from(this).inflate(R.layout.item_sfc_bills_foot,
                billsRecyclerView, false);
        billsRecyclerView.setAdapter(headerAdapter);

        // Both strings come from the same instant: formatMonth gives the query value and
        // formatMonthChinese gives the label.
        long time = System.currentTimeMillis();
        selectTimeText.setText(formatMonthChinese(time));
        selectedMonth = formatMonth(time);
        refreshLayout.setLoadMore(true);
        presenter.loadBills(selectedMonth, pageIndex, billType);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
        // finishRefresh runs before the rollback so it still sees the failed page. For example, a
        // failed page 3 stops the load-more spinner, then pageIndex drops to 2, so the next
        // load-more asks for page 3 again. A failed page 1 stays at 1.
        finishRefresh();
        if (pageIndex > 1){
            pageIndex--;
        }
    }

    @Override
    public void onRequestFinished() {
        super.onRequestFinished();
        finishRefresh();
    }

    private void finishRefresh(){
        // Page 1 loads come from the first load, a refresh or a reset, so they end the refresh
        // spinner; later pages end the load-more spinner.
        if (pageIndex == 1){
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefreshLoadMore();
        }
    }

    public void showBills(SfcBillsBean.DataBean dataBean){
        // Only a hasAccount of 1 fills the totals and the list. Otherwise the empty view replaces
        // the bar only on page 1, so rows already loaded stay on screen for a later page.
        if (1 == dataBean.getHasAccount()){
            noBillLayout.setVisibility(View.GONE);
            billsBarLayout.setVisibility(View.VISIBLE);

            expendText.setText(String.valueOf(dataBean.getTotalPay()));
            incomeText.setText(String.valueOf(dataBean.getTotalIncome()));

            // Clearing on page 1 makes a reset query replace the list rather than extend it.
            if (1 == pageIndex){
                billsAdapter.records.clear();
            }
            if (dataBean.getAccounts().getRecords().size() > 0){
                billsAdapter.records.addAll(dataBean.getAccounts().getRecords());
            }
            billsAdapter.notifyDataSetChanged();

        } else {
            if (1 == pageIndex){
                noBillLayout.setVisibility(View.VISIBLE);
                billsBarLayout.setVisibility(View.GONE);
            }
        }

        // Paging stops when the page just loaded equals the server's page count, or when that
        // count is 0. For example, with 3 pages it stops after page 3, and an empty month stops at
        // once. This check runs whether or not hasAccount is 1.
        if (pageIndex == dataBean.getAccounts().getPages() || dataBean.getAccounts().getPages() == 0){
            refreshLayout.setLoadMore(false);
            headerAdapter.addFooterView(footView);
            headerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The query format is a four-digit year, a hyphen and a two-digit month. It uses a fixed
     * locale, so the output does not follow the device locale.
     */
    public String formatMonth(long t){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        Date date = new Date(t);
        return simpleDateFormat.format(date);
    }

    /**
     * Display format with Chinese year and month markers, used only for selectTimeText.
     */
    public String formatMonthChinese(long t){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        Date date = new Date(t);
        return simpleDateFormat.format(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_bill:
                showMonthPicker();
                break;
            case R.id.tv_payBillType:
                // Switching tab bolds the chosen label and restarts paging at page 1 for the new
                // type, keeping the selected month.
                payBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                incomeBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshLayout.setLoadMore(true);
                billType = 2;
                pageIndex = 1;
                headerAdapter.removeFooterView(footView);
                headerAdapter.notifyDataSetChanged();
                presenter.loadBills(selectedMonth, pageIndex, billType);
                break;
            case R.id.tv_incomeBillType:
                incomeBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                payBillTypeText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                refreshLayout.setLoadMore(true);
                billType = 1;
                pageIndex = 1;
                headerAdapter.removeFooterView(footView);
                headerAdapter.notifyDataSetChanged();
                presenter.loadBills(selectedMonth, pageIndex, billType);
                break;
            case R.id.btn_withdrawal:
                // The withdrawal screen receives the same SFC_BALANCE key and value this screen
                // was opened with.
                Intent intent = new Intent(BalanceActivity.this , WithdrawSfcNewAty.class);
                intent.putExtra("SFC_BALANCE" , sfcBalance);
                startActivity(intent);
                break;
        }
    }

    private void showMonthPicker(){
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(this);
        timePickerBuilder.setTitle("选择账单月份");
        timePickerBuilder.setTimeSelectListener(new TimePickerBuilder.TimeSelectListener() {
            @Override
            public void onTimeSelect(String s, long l) {
                // The picker supplies a string, used as-is for the query month, and a timestamp
                // that is formatted only for the label. billType is kept while the page resets to
                // 1.
                String date = BalanceActivity.this.formatMonthChinese(l);
                selectTimeText.setText(date);
                selectedMonth = s;
                refreshLayout.setLoadMore(true);
                pageIndex = 1;
                headerAdapter.removeFooterView(footView);
                headerAdapter.notifyDataSetChanged();

                presenter.loadBills(selectedMonth, pageIndex, billType);
            }
        });
        // This only opens the picker; a selection reaches the listener above.
        timePickerBuilder.showYearMonth();
    }

}
