/*
 * Shows a two-tab bill screen, with income on the first page, expenses on the second and a month
 * picker opened from the header. setFirstLoadDone builds the screen: it records the current year
 * and month, inflates two copies of one page layout and wires the tabs to the pager. It also
 * attaches page and refresh listeners that change pageType and pageNo. showTimePicker builds the
 * month popup from year and month, so it depends on setFirstLoadDone having run first. The loading
 * methods share one lazily created Dialog.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import com.bigkoo.pickerview.lib.WheelView;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.IncomeAndExpensesPresenter;
import com.contrarywind.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.TransactionRecordBean;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 收支 账单明细
 */
public class IncomeAndExpensesAty extends OldBaseActivity<IncomeAndExpensesAty, IncomeAndExpensesPresenter> {

    /**
     * Holds the income page, then the expense page; the pager adapter shows them in this order,
     * which is why page position 0 maps to income.
     */
    List<View> pageViews = new ArrayList<>();
    @Bind(R.id.tabstrip)
    TabLayout tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.hl_head)
    HeadLayout hlHead;

    ArrayList<String> tabTitles = new ArrayList<>();
    View incomePage;
    View expensePage;
    RecyclerView incomeList, expenseList;

    /**
     * One page counter shared by both tabs; it restarts at 1 on a tab switch or a pull-to-refresh
     * and only grows through load-more.
     */
    private int pageNo = 1;
    private BuilderPopupWindow timePopup;
    private List<TransactionRecordBean.DataBean.AccountsBean> incomeAccounts = new ArrayList<>();
    private List<TransactionRecordBean.DataBean.AccountsBean> expenseAccounts = new ArrayList<>();

    MaterialRefreshLayout incomeRefreshLayout, expenseRefreshLayout;
    /**
     * Set to 1 when the income tab is selected and 2 for the expense tab; it stays 0 until the
     * first page change.
     */
    int pageType;
    String selectedMonth;
    /**
     * Starts empty and is overwritten with the month chosen in the picker, in the same
     * year-dash-two-digit-month form as the picker entries.
     */
    String queryMonth = "";
    String currentMonth;
    int year;
    int month;
    private Dialog loadingDialog5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected IncomeAndExpensesPresenter createPresenter() {
        return new IncomeAndExpensesPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    /**
     * Builds the popup only on the first call and caches it in timePopup, so the month list
     * reflects year and month as they were at first opening; later calls just show the cached
     * popup again.
     */
    private void showTimePicker() {
        if (timePopup == null) {
            BuilderPopupWindow builderPopupWindow = new BuilderPopupWindow(this);
            builderPopupWindow.layoutResource(R.layout.pop_bankcard_time);
            builderPopupWindow.inflateFixedHeight();
            timePopup = builderPopupWindow;
            View contentView = timePopup.getContentView();
            Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) contentView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvTitle.setText(R.string.choose_month);
            // 获取年份
            final WheelView year_ = (WheelView) contentView.findViewById(R.id.year);
            final List<String> timeList = new ArrayList<String>();
            // Outside December the list is a rolling window from this month last year up to this
            // month, 13 entries: with month 3 it runs (year-1)-03 through (year-1)-12, then
            // year-01 through year-03. Months below 10 get a leading zero so every entry has a
            // two-digit month.
            if (month != 12) {
                //上年剩余的月份
                for (int i = month; i <= 12; i++) {
                    if (i < 10) {
                        timeList.add((year - 1) + "-" + "0" + i);
                    } else {
                        timeList.add((year - 1) + "-" + i);
                    }
                }
                //当前年份已过去的月份
                for (int i = 1; i <= month; i++) {
                    if (i < 10) {
                        timeList.add(year + "-" + "0" + i);
                    } else {
                        timeList.add(year + "-" + i);
                    }
                }
            } else {
                // In December the rolling window would start at last December, so only the twelve
                // months of the current year are listed instead.
                timeList.add(year + "-01");
                timeList.add(year + "-02");
                timeList.add(year + "-03");
                timeList.add(year + "-04");
                timeList.add(year + "-05");
                timeList.add(year + "-06");
                timeList.add(year + "-07");
                timeList.add(year + "-08");
                timeList.add(year + "-09");
                timeList.add(year + "-10");
                timeList.add(year + "-11");
                timeList.add(year + "-12");
            }
            year_.setAdapter(new ArrayWheelAdapter<>(timeList));
            year_.setCyclic(false);
            year_.setTextSize(15);
            // currentMonth uses the same zero padding as the list, so only the current year's
            // entry matches; in the month-3 example the previous year's "-03" differs by year,
            // leaving index 12, the last entry, selected.
            for (int i = 0; i < timeList.size(); i++) {
                if (month < 10) {
                    currentMonth = year + "-" + "0" + month;
                } else {
                    currentMonth = year + "-" + month;
                }

                if (currentMonth.equals(timeList.get(i))) {
                    year_.setCurrentItem(i);

                }
            }

            btnCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    timePopup.dismiss();
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wheel's selected index is read back into the same list that filled it,
                    // so the saved month is always one of the listed entries.
                    selectedMonth = timeList.get(year_.getCurrentItem());
                    queryMonth = selectedMonth;
                    // Only the income records are cleared here; the expense list keeps its
                    // contents.
                    incomeAccounts.clear();
                    timePopup.dismiss();
                }
            });
        }
        timePopup.show();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        hlHead.setTitle("账单明细");
        hlHead.setRightImgResource(this, R.mipmap.icon_calendar);
        hlHead.setOnRightImgClickListener(new HeadLayout.OnRightImgClickListener() {
            @Override
            public void onRightImgClick() {
                showTimePicker();
            }
        });
        // Calendar.MONTH is zero-based, so adding 1 gives a month from 1 to 12, the range the
        // picker's padding and December check expect.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        // Both pages inflate the same layout, so their views share IDs; the lookups below are made
        // on each page view rather than on the activity to reach each page's own list and refresh
        // layout.
        incomePage = View.inflate(this, R.layout.viewpager_item, null);
        expensePage = View.inflate(this, R.layout.viewpager_item, null);
        pageViews.add(incomePage);
        pageViews.add(expensePage);

        tabTitles.add(getString(R.string.income));
        tabTitles.add(getString(R.string.expand));
        tabstrip.setTabMode(TabLayout.MODE_FIXED);
        tabstrip.addTab(tabstrip.newTab().setText(tabTitles.get(0)));
        tabstrip.addTab(tabstrip.newTab().setText(tabTitles.get(1)));
        // With only two pages, a limit of 2 keeps both pages alive while switching tabs.
        viewpager.setOffscreenPageLimit(2);
        incomeList = (RecyclerView) incomePage.findViewById(R.id.rv_order);
        incomeRefreshLayout = (MaterialRefreshLayout) incomePage.findViewById(R.id.mrl_refresh);
        expenseList = (RecyclerView) expensePage.findViewById(R.id.rv_order);
        expenseRefreshLayout = (MaterialRefreshLayout) expensePage.findViewById(R.id.mrl_refresh);
        ViewPagerBaseAdapter viewPagerAdapter = new ViewPagerBaseAdapter(pageViews, tabTitles);

        viewpager.setAdapter(viewPagerAdapter);

        //关联起来的重点就在于这一句
        tabstrip.setupWithViewPager(viewpager);

        tabstrip.setTabsFromPagerAdapter(viewPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order of pageViews; any other position leaves pageType and
                // pageNo unchanged.
                if (position == 0) {
                    pageType = 1;
                    pageNo = 1;
                } else if (position == 1) {
                    pageType = 2;
                    pageNo = 1;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        incomeRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh on either page resets the shared counter to the first page.
                pageNo = 1;
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page only when some income records are already held, so
                // with an empty list pageNo stays where it is.
                if (incomeAccounts.size() > 0) {
                    pageNo++;
                }
            }
        });
        expenseRefreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (expenseAccounts.size() > 0) {
                    pageNo++;
                }
            }
        });
    }

    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    @Override
    public void showLoading(String msg) {
        // An empty message falls back to the default loading text.
        if (msg.isEmpty()) {
            msg = getString(R.string.msg_dialog_loading);
        }
        // The dialog is created once on the first call and reused afterwards; later calls do not
        // pass their message to it.
        if (loadingDialog5 == null) {
            loadingDialog5 = LoadingDialogFactory.create(this, msg, R.color.white, true);
        }
        // Checking isShowing keeps repeated calls from showing the same dialog twice.
        if (!loadingDialog5.isShowing()) {
            loadingDialog5.show();
        }
    }

    @Override
    public void dismissLoading() {
        Dialog dialog = this.loadingDialog5;
        // The null check covers calls made before showLoading ever created the dialog.
        if (dialog != null && dialog.isShowing()) {
            this.loadingDialog5.dismiss();
        }
    }
}
