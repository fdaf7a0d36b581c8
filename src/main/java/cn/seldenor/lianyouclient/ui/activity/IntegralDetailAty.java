/*
 * Builds a two-page bill details screen, income first and expenses second, each page its own
 * inflated copy of one layout holding a refresh layout and a list. onCreate only binds views; the
 * header, pages, tabs and listeners are all set up in setFirstLoadDone. Page swipes and each
 * page's refresh listener keep two shared fields in step: pageNo and orderType, where "2" marks
 * income and "1" expenses. A header button opens a month-picker popup, built on first use from the
 * year and month captured in setFirstLoadDone.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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
import com.umeng.pro.IntegralDetailPresenter;
import com.contrarywind.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.IntegralBean;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class IntegralDetailAty extends OldBaseActivity<IntegralDetailAty, IntegralDetailPresenter> {

    @Bind(R.id.tabstrip)
    TabLayout tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.hl_head)
    HeadLayout hlHead;
    /**
     * Page views and titles are paired by index: 0 is income, 1 is expenses.
     */
    List<View> pageViews = new ArrayList<>();
    ArrayList<String> pageTitles = new ArrayList<>();
    View incomeView;
    View expandView;
    MaterialRefreshLayout incomeRefresh;
    MaterialRefreshLayout expandRefresh;
    RecyclerView incomeList;
    RecyclerView expandList;
    /**
     * Per-page record lists; the load-more listeners advance pageNo only when the matching list is
     * non-empty.
     */
    private List<IntegralBean.Integral.Order> incomeOrders = new ArrayList<>();
    private List<IntegralBean.Integral.Order> expandOrders = new ArrayList<>();
    private int pageNo = 1;//页码，默认为1
    /**
     * "2" for the income page and "1" for expenses; it starts as "2" because the pager opens on
     * page 0.
     */
    private String orderType = "2";
    private BuilderPopupWindow monthPicker;
    /**
     * selectedMonth holds the current month in the same year-dash-two-digit text form as the
     * picker items.
     */
    String filterDate = "", selectedMonth;
    /**
     * Captured once in setFirstLoadDone; month runs from 1 to 12.
     */
    int year, month;
    private Dialog loadingDialog;


    @Override
    protected IntegralDetailPresenter createPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        hlHead.setTitle("账单明细");
        // The header's right image opens the month picker.
        hlHead.setOnRightImgClickListener(new HeadLayout.OnRightImgClickListener() {
            @Override
            public void onRightImgClick() {
                showMonthPicker();
            }
        });
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives a month from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        // Both pages inflate the same layout with no parent, so their list and refresh ids repeat;
        // each lookup therefore searches only its own page view.
        incomeView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        incomeList = (RecyclerView) incomeView.findViewById(R.id.rv_order);
        incomeRefresh = (MaterialRefreshLayout) incomeView.findViewById(R.id.mrl_refresh);
        expandView = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        expandList = (RecyclerView) expandView.findViewById(R.id.rv_order);
        expandRefresh = (MaterialRefreshLayout) expandView.findViewById(R.id.mrl_refresh);
        pageViews.add(incomeView);
        pageViews.add(expandView);
        pageTitles.add(getString(R.string.income));
        pageTitles.add(getString(R.string.expand));
        tabstrip.setTabMode(TabLayout.MODE_FIXED);
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(0)));
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(1)));
        // A limit of 2 keeps both pages alive, so their lists and refresh state survive swiping.
        viewpager.setOffscreenPageLimit(2);
        ViewPagerBaseAdapter viewPagerAdapter = new ViewPagerBaseAdapter(pageViews, pageTitles);
        viewpager.setAdapter(viewPagerAdapter);
        // From here the pager and its adapter's titles drive the tab strip, which keeps the tab
        // index equal to the page index.
        tabstrip.setupWithViewPager(viewpager);
        tabstrip.setTabsFromPagerAdapter(viewPagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages restarts paging at 1 and sets the type for that page; any other
                // position leaves both fields unchanged.
                if (position == 0) {
                    pageNo = 1;
                    orderType = "2";
                } else if (position == 1) {
                    pageNo = 1;
                    orderType = "1";
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Pull-to-refresh on the income page resets to page 1 of type "2".
        incomeRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                orderType = "2";
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page only when income records exist, so an empty list
                // stays on its current page.
                if (incomeOrders.size() > 0) {
                    pageNo++;
                    orderType = "2";
                }
            }
        });
        // Mirrors the income listener, using type "1" and the expense list.
        expandRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pageNo = 1;
                orderType = "1";
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                if (expandOrders.size() > 0) {
                    pageNo++;
                    orderType = "1";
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
        // An empty message falls back to the default text; the dialog is built once and keeps its
        // first message.
        if (msg.isEmpty()) msg = getString(R.string.msg_dialog_loading);

        if (loadingDialog == null) {
            loadingDialog = LoadingDialogFactory.createLoadingDialog(this, msg, R.color.white, true);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Builds the popup only on the first call and reuses it afterward, so its month list reflects
     * the year and month captured in setFirstLoadDone.
     */
    private void showMonthPicker() {
        if (monthPicker == null) {
            BuilderPopupWindow builderPopupWindow = new BuilderPopupWindow(this);
            builderPopupWindow.layoutResource(R.layout.pop_bankcard_time);
            builderPopupWindow.inflateFixedHeight();
            monthPicker = builderPopupWindow;
            View contentView = monthPicker.getContentView();
            Button btnCancel = (Button) contentView.findViewById(R.id.btnCancel);
            Button btnSubmit = (Button) contentView.findViewById(R.id.btnSubmit);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tvTitle);
            tvTitle.setText(R.string.choose_month);
            // This wheel is named year and shadows the field, which is why the code below uses
            // this.year and this.month.
            final WheelView year = (WheelView) contentView.findViewById(R.id.year);
            ArrayList<String> months = new ArrayList<>();
            // For months 1 to 11 the list runs from the same month last year up to this month.
            // Example: month 3 of year Y gives (Y-1)-03 through (Y-1)-12, ten items, then Y-01
            // through Y-03, thirteen in all. December gives just the twelve months of the current
            // year.
            if (month != 12) {
                for (int i = this.month; i <= 12; i++) {
                    // Single-digit months get a leading zero, so items read like Y-03.
                    if (i < 10) {
                        months.add((this.year - 1) + "-0" + i);
                    } else {
                        months.add((this.year - 1) + "-" + i);
                    }
                }
                for (int i = 1; i <= this.month; i++) {
                    if (i < 10) {
                        months.add(this.year + "-0" + i);
                    } else {
                        months.add(this.year + "-" + i);
                    }
                }
            } else {
                months.add(this.year + "-01");
                months.add(this.year + "-02");
                months.add(this.year + "-03");
                months.add(this.year + "-04");
                months.add(this.year + "-05");
                months.add(this.year + "-06");
                months.add(this.year + "-07");
                months.add(this.year + "-08");
                months.add(this.year + "-09");
                months.add(this.year + "-10");
                months.add(this.year + "-11");
                months.add(this.year + "-12");

            }
            year.setAdapter(new ArrayWheelAdapter<>(months));
            year.setCyclic(false);
            year.setTextSize(15);
            // Selects the item equal to the current month. With the lists built above, that is the
            // last item: index 12 for months 1 to 11, index 11 for December.
            for (int i = 0; i < months.size(); i++) {
                if (this.month < 10) {
                    selectedMonth = this.year + "-0" + this.month;
                } else {
                    selectedMonth = this.year + "-" + this.month;
                }

                if (selectedMonth.equals(months.get(i))) {
                    year.setCurrentItem(i);
                }
            }
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthPicker.dismiss();
                }
            });
            // Confirming only closes the popup; the wheel's choice is not read here.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    monthPicker.dismiss();

                }
            });

        }

        // Shows the same popup instance on every call, whether it was just built or reused.
        monthPicker.show();
    }

}
