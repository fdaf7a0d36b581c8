/*
 * Shows the user's coupons in two swipeable tabs, ordinary coupons and point coupons. Each page is
 * inflated from the same list layout and has its own list, empty-state hint and pull-to-refresh
 * layout. Opening the screen, selecting a tab or pulling to refresh resets that tab's page counter
 * to 1 and calls its loader, while loading more advances the counter. The starting tab comes from
 * the loadIndex extra. The title bar's right action, which opens ExchangeCouponAty, is visible
 * only on the coupon tab.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.galtenex.baselibrary.widget.LoadingDialogFactory;
import com.umeng.pro.MyCouponPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.adapter.ViewPagerBaseAdapter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.CouponBean;
import vellanix.ezcx.net.apublic.model.entity.PointCouponBean;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class MyCouponAty extends OldBaseActivity<MyCouponAty, MyCouponPresenter> implements View.OnClickListener {
    /**
     * Static, so the last value read from an intent is shared by every instance of this class.
     */
    public static int loadIndex;
    /**
     * 优惠券页面
     */
    View youhuiPage;
    RecyclerView youhuiList;
    LinearLayout youhuiEmpty;
    MaterialRefreshLayout youhuiRefresh;

    /**
     * 积分券页面
     */
    View pointPage;
    RecyclerView pointList;
    LinearLayout pointEmpty;
    MaterialRefreshLayout pointRefresh;
    @Bind(R.id.tabstrip)
    TabLayout tabstrip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;
    private EditText couponEdit;
    List<View> pageViews = new ArrayList<>();
    ArrayList<String> pageTitles = new ArrayList<>();
    /**
     * Each tab keeps its own item list and 1-based page counter. Refresh resets both, and
     * load-more only advances the counter.
     */
    private List<CouponBean.DataBean.MyCouponBean> youhuiCoupons = new ArrayList<>();
    private int youhuiPageIndex = 1;
    private List<PointCouponBean.PonintCoupon.Order> pointCoupons = new ArrayList<>();
    private int pointPageIndex = 1;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_convert:
                // An empty code shows a hint and returns; a non-empty code just leaves the switch.
                if (TextUtils.isEmpty(couponEdit.getText().toString())) {
                    ToastUtil.showShort(this, getString(R.string.please_input_coupon_num));
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_route;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBarRes(R.string.my_coupon, getString(R.string.exchage_coupon), true, 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(ExchangeCouponAty.class);
            }
        });
        // Without an orderId extra the value is -1, and only in that case are the convert button
        // and input field wired below; otherwise couponEdit stays null.
        orderId = getIntent().getIntExtra("orderId", -1);
        loadIndex = getIntent().getIntExtra("loadIndex", 0);
        // Out-of-range values fall back to the first tab, e.g. a loadIndex of 5 or -1 becomes 0.
        if (loadIndex < 0 || loadIndex > 3) {
            loadIndex = 0;
        }

        if (orderId == -1) {
            findViewById(R.id.btn_convert).setOnClickListener(this);
            couponEdit = (EditText) findViewById(R.id.ed_coupon);
        }

        // Both pages are inflated without a parent and start with their empty hint visible, so a
        // tab reads as empty until something hides the hint.
        youhuiPage = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        youhuiList = (RecyclerView) youhuiPage.findViewById(R.id.rv_order);
        youhuiEmpty = (LinearLayout) youhuiPage.findViewById(R.id.ll_noData);
        TextView tv_noData = (TextView) youhuiEmpty.findViewById(R.id.tv_noDataHint);
        youhuiEmpty.setVisibility(View.VISIBLE);
        tv_noData.setText("暂无优惠券");
        youhuiRefresh = (MaterialRefreshLayout) youhuiPage.findViewById(R.id.mrl_refresh);
        youhuiRefresh.setBackgroundColor(Color.parseColor("#F5F5F5"));

        pointPage = LayoutInflater.from(this).inflate(R.layout.viewpager_item, null);
        pointList = (RecyclerView) pointPage.findViewById(R.id.rv_order);
        pointEmpty = (LinearLayout) pointPage.findViewById(R.id.ll_noData);
        TextView tv_noData_point = (TextView) pointEmpty.findViewById(R.id.tv_noDataHint);
        pointEmpty.setVisibility(View.VISIBLE);
        tv_noData_point.setText("暂无积分券");
        pointRefresh = (MaterialRefreshLayout) pointPage.findViewById(R.id.mrl_refresh);
        pointRefresh.setBackgroundColor(Color.parseColor("#F5F5F5"));

        pageViews.add(youhuiPage);
        pageViews.add(pointPage);
        pageTitles.add(getString(R.string.youhui_juan));
        pageTitles.add(getString(R.string.jifen_juan));
        tabstrip.setTabMode(TabLayout.MODE_FIXED);         //设置tab模式
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(0)));          //添加tab选项卡
        tabstrip.addTab(tabstrip.newTab().setText(pageTitles.get(1)));          //添加tab选项卡
        tabstrip.setSelectedTabIndicatorHeight(0);          //设置Tab指示器的高度

        // A limit of 2 keeps both pages attached, so neither page is torn down while the other is
        // shown.
        viewpager.setOffscreenPageLimit(2);
        ViewPagerBaseAdapter adapter = new ViewPagerBaseAdapter(pageViews, pageTitles);
        viewpager.setAdapter(adapter);
        // Linking the tab strip to the pager keeps tab taps and swipes in step, and each page
        // selection reaches loadPage through the listener below.
        tabstrip.setupWithViewPager(viewpager);
        tabstrip.setTabsFromPagerAdapter(adapter);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                loadPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        youhuiRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                youhuiPageIndex = 1;
                youhuiCoupons.clear();
                loadYouhuiCoupons();
                // finishRefresh runs as soon as the loader call returns, so the spinner does not
                // wait for any later response.
                youhuiRefresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page only when the tab already holds items, so with an
                // empty list it requests page 1 again. For example, 10 items at page 1 move the
                // counter to page 2.
                if (youhuiCoupons.size() > 0) {
                    youhuiPageIndex++;
                }
                loadYouhuiCoupons();
                youhuiRefresh.finishRefreshLoadMore();
            }
        });
        pointRefresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                pointPageIndex = 1;
                pointCoupons.clear();
                loadPointCoupons();
                pointRefresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Same rule as the coupon tab: the point counter advances only when pointCoupons
                // is non-empty.
                if (pointCoupons.size() > 0) {
                    pointPageIndex++;
                }
                loadPointCoupons();
                pointRefresh.finishRefreshLoadMore();
            }
        });
        viewpager.setCurrentItem(loadIndex);
        // Selecting the page already shown fires no page-change event, so load it directly.
        if (loadIndex == 0) {
            loadPage(0);
        }
    }

    private void loadYouhuiCoupons() {
    }

    private void loadPointCoupons() {
    }

    @Override
    public void showLoading(String content) {
        if (content.isEmpty()) {
            content = getString(R.string.msg_dialog_loading);
        }

        // The dialog is created once, with the text of the first call, and reused afterwards.
        // Later calls with different text still show that first text, e.g. showLoading("A") then
        // showLoading("B") shows A.
        if (loadingDialog11 == null) {
            loadingDialog11 = LoadingDialogFactory.createLoadingDialog(this, content, R.color.white, true);
        }

        // The isShowing check stops repeated calls from showing the dialog again.
        if (!loadingDialog11.isShowing()) {
            loadingDialog11.show();
        }
    }

    @Override
    public void dismissLoading() {
        // The null check covers dismissLoading being called before any showLoading.
        if (loadingDialog11 != null && loadingDialog11.isShowing()) {
            loadingDialog11.dismiss();
        }
    }

    /**
     * Passes the same default text that showLoading substitutes for an empty string.
     */
    @Override
    public void showDefaultLoading() {
        showLoading(getString(R.string.msg_dialog_loading));
    }

    private Dialog loadingDialog11;
    private int orderId;

    /**
     * Positions other than 0 and 1 do nothing. Position 0 shows the title bar's right action and
     * position 1 hides it, and each branch resets its own tab's counter to 1 before calling that
     * tab's loader.
     */
    private void loadPage(int position) {
        if (position == 0) {
            Log.e("MyCouponAty", "loadPage: ==========优惠券");
            setRightVisible(true);
            youhuiPageIndex = 1;
            loadYouhuiCoupons();
        } else if (position == 1) {
            Log.e("MyCouponAty", "loadPage: ==========积分券");
            setRightVisible(false);
            pointPageIndex = 1;
            loadPointCoupons();
        }
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

}
