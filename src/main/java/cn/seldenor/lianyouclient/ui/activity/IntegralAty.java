/*
 * Shows a user's points: the current balance, the cumulative total and a paged list of point
 * records, split into an expenses tab and an income tab. Every load goes through
 * presenter.loadIntegrateDetail(page, orderType, mode), where orderType 1 means expenses and 2
 * income, and mode 1 replaces the list while mode 2 appends. showData takes a result together with
 * that same mode and either clears or extends records, the one list the adapter renders. Tab
 * clicks, onResume, pull-to-refresh and load-more all share and update pageNo and orderType.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.adapter.IntegralDetailAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.IntegrateInfoBean;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import com.cjj.MaterialRefreshLayout;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.IntegralPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class IntegralAty extends OldBaseActivity<IntegralAty, IntegralPresenter> implements XRecyclerView.LoadingListener {

    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.iv_income)
    ImageView ivIncome;
    @Bind(R.id.iv_expenses)
    ImageView ivExpenses;
    /**
     * Index into tabLayouts of the highlighted tab: 0 for expenses, 1 for income.
     */
    private int selectedTab;
    private List<LinearLayout> tabLayouts = new ArrayList<>(2);
    /**
     * True only until the first selectTab call, so that call runs even though selectedTab already
     * starts at 0.
     */
    private boolean initialSelect = true;

    @Bind(R.id.bill_list)
    RecyclerView integralList;
    @Bind(R.id.account_balance)
    TextView accountBalance;
    @Bind(R.id.total_income)
    TextView totalIncome;
    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrlRefresh;
    @Bind(R.id.immediate_withdrawal)
    TextView immediateWithdrawal;
    @Bind(R.id.lin_withdrawal_rules)
    LinearLayout linWithDrawalRules;
    @Bind(R.id.withdrawal_rules)
    TextView imgWithDrawRules;
    @Bind(R.id.lin_account_balance)
    FrameLayout linAccountBalance;
    @Bind(R.id.ll_jiFen_detail)
    LinearLayout llJiFenDetail;
    @Bind(R.id.tv_expenses)
    TextView tvExpenses;
    @Bind(R.id.ll_expenses)
    LinearLayout llExpenses;
    @Bind(R.id.tv_income)
    TextView tvIncome;
    @Bind(R.id.ll_income)
    LinearLayout llIncome;
    @Bind(R.id.rv_integrate)
    XRecyclerView rvIntegrate;

    /**
     * Backing list handed to the adapter in setupRecycler; showData clears or extends it in place,
     * so reassigning it would detach it from the adapter.
     */
    private List<IntegrateInfoBean.DataBean.OrderPointListBean.RecordsBean> records = new ArrayList<>();
    private int pageNo = 1;//页码，默认为1
    /**
     * 1 for the expenses tab and 2 for income; refresh, load-more and onResume read it to reload
     * whichever tab is shown.
     */
    private int orderType = 1;
    private Dialog loadingDialog;
    private View noDataView;

    private IntegralDetailAdapter detailAdapter;

    /**
     * A tab click reloads page 1 of that tab in replace mode even if the tab was already selected,
     * because selectTab's early return skips only the highlighting.
     */
    @OnClick({R.id.ll_expenses, R.id.ll_income, R.id.iv_back, R.id.withdrawal_rules, R.id.immediate_withdrawal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.ll_expenses://支出
                selectTab(0);
                orderType = 1;
                pageNo = 1;
                presenter.loadIntegrateDetail(pageNo, orderType, 1);
                break;
            case R.id.ll_income://收入
                selectTab(1);
                orderType = 2;
                pageNo = 1;
                presenter.loadIntegrateDetail(pageNo, orderType, 1);
                break;
            case R.id.withdrawal_rules: //积分规则
                Bundle bundle = new Bundle();
                bundle.putString("Title", "积分规则");
                // Appends the current time as a query value, so each opening builds a different
                // URL.
                String url = UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis();
                bundle.putString("URL", url);
                bundle.putString("ruleType", "3");
                bundle.putString("type", "WYC");
                openActivityWithBundle(RentCarWebActivity.class, bundle);
                break;
            case R.id.immediate_withdrawal: //兑换中心
                Intent intent = new Intent(this, ExchangeCenterAty.class);
                startActivity(intent);
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the tab list is filled, or llExpenses and llIncome would still
        // be null.
        ButterKnife.bind(this);
        // Insertion order fixes the indices selectTab uses: 0 is expenses, 1 is income.
        tabLayouts.add(llExpenses);
        tabLayouts.add(llIncome);
        // No data is requested here; onResume, which follows onCreate, requests page 1 of
        // orderType 1.
        selectTab(0);

        setupRecycler();
    }

    /**
     * 配置  RecyclerView
     */
    private void setupRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvIntegrate.setLayoutManager(manager);
        rvIntegrate.addItemDecoration(new SpacesItemDecoration(20));
        rvIntegrate.setRefreshProgressStyle(22);
        rvIntegrate.setLoadingMoreProgressStyle(7);
        rvIntegrate.setArrowImageView(R.drawable.iconfont_downgrey);
        // The activity itself receives pull-to-refresh and load-more events through onRefresh and
        // onLoadMore.
        rvIntegrate.setLoadingListener(this);
        rvIntegrate.setNestedScrollingEnabled(false);
        rvIntegrate.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        // The empty-state view lives in the activity layout beside the list, and showData toggles
        // it.
        noDataView = findViewById(R.id.ll_noData);
        // The adapter gets the same records list that showData mutates, so notifyDataSetChanged
        // there is enough to redraw.
        detailAdapter = new IntegralDetailAdapter(context, records, R.layout.transaction_record_item, 1);
        rvIntegrate.setAdapter(detailAdapter);
    }

    /**
     * 选中某个Tab
     *
     * @param position 要选中的Tab的下标
     */
    private void selectTab(int position) {
        // After the first call, selecting the current tab again does nothing; selectTab(0) at
        // startup still proceeds because initialSelect is true.
        if (position == selectedTab && !initialSelect) {
            return;
        }
        initialSelect = false;
        // Clears the old tab's selected state before setting the new one, so only one tab is
        // marked at a time.
        LinearLayout selectedTabView = tabLayouts.get(selectedTab);

        if (selectedTabView != null && selectedTabView.isSelected()) {
            selectedTabView.setSelected(false);
        }

        LinearLayout layout = tabLayouts.get(position);
        if (layout != null && !layout.isSelected()) {
            layout.setSelected(true);
        }
        selectedTab = position;
        // Only the indicator under the chosen tab stays visible; INVISIBLE keeps the other one's
        // space so the row does not shift.
        if (selectedTab == 0) {
            ivExpenses.setVisibility(View.VISIBLE);
            ivIncome.setVisibility(View.INVISIBLE);
        } else {
            ivIncome.setVisibility(View.VISIBLE);
            ivExpenses.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts from page 1 of the current type in mode 1.
        pageNo = 1;
        presenter.loadIntegrateDetail(pageNo, orderType, 1);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts the current tab at page 1 in replace mode.
        pageNo = 1;
        presenter.loadIntegrateDetail(pageNo, orderType, 1);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Advances the page before asking in append mode; showData steps it back if that page
        // comes back empty.
        pageNo++;
        presenter.loadIntegrateDetail(pageNo, orderType, 2);
    }

    @Override
    public void dismissLoading() {
        // Does nothing when no dialog has been created yet or when it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Balance and total update on every result. Type 1 clears records and ends the refresh
     * animation, type 2 ends the load-more animation. Example: page 1 brings 10 rows, so records
     * holds 10. Load-more asks for page 2 and gets 8, so records grows to 18. Asking for page 3
     * and getting 0 shows a toast and sets pageNo back to 2.
     */
    public void showData(IntegrateInfoBean.DataBean dataBean, int type) {
        accountBalance.setText(String.valueOf(dataBean.getNowPoints()));
        totalIncome.setText(getString(R.string.cumuJiFen) + dataBean.getUserPoints());
        if (type == 1) {
            //下拉刷新
            records.clear();
            rvIntegrate.refreshComplete();
        } else if (type == 2) {
            //上拉加载
            rvIntegrate.loadMoreComplete();
            if (dataBean.getOrderPointList().getRecords().size() == 0) {
                ToastUtil.showShort(context, "没有更多数据了");
                // Undoes the increment from onLoadMore() so the next load-more asks for the same page
                // again. Returning here keeps the existing rows and leaves the no-data view
                // unchanged.
                pageNo--;
                return;
            }
        }
        // In replace mode an empty page shows the no-data view; in append mode this point is
        // reached only with rows, so the view is hidden.
        if (dataBean.getOrderPointList().getRecords().size() > 0) {
            noDataView.setVisibility(View.GONE);
        } else {
            noDataView.setVisibility(View.VISIBLE);
        }
        records.addAll(dataBean.getOrderPointList().getRecords());
        detailAdapter.notifyDataSetChanged();

    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text.
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);

        // The dialog is built once with the first message and then reused, so a later, different
        // message is not shown.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }


}
