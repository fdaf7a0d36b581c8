/*
 * Shows a paged list of orders, filtered by an order type picked from tabs and a status picked
 * from radio buttons. onStart, tab selection, status buttons, pull-to-refresh and load-more all go
 * through loadOrders. loadOrders records orderType and orderStatus, resets or clamps pageNo
 * against totalPages, and asks RentCarOrderListPresenter for a page of 20. showRentCarOrders and
 * showCancelOrders take a loaded page, replace orderList on page 1 or append to it otherwise, and
 * hand the list to RentCarOrderListAdapter. Tapping a row opens a detail screen chosen by the
 * row's bean class and status codes.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.activity.OrderFinishActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.TravelDoingActivity;
import cn.seldenor.lianyouclient.onlinecar.activity.WaitPayActivity;
import cn.seldenor.lianyouclient.onlinecar.bean.CancleOrderListBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarOrderListAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarOrderListPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOrderListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 长短租订单
 */

public class RentCarOrderListActivity extends OldBaseActivity<RentCarOrderListActivity, RentCarOrderListPresenter> {

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;
    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    @Bind(R.id.iv_title_type)
    ImageView iv_title_type;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.rg_coupons_type)
    RadioGroup rg_coupons_type;
    @Bind(R.id.rb_rentcar_trip_all)
    RadioButton rb_rentcar_trip_all;
    @Bind(R.id.rb_rentcar_triping)
    RadioButton rb_rentcar_triping;
    @Bind(R.id.rb_rentcar_trip_ok)
    RadioButton rb_rentcar_trip_ok;
    @Bind(R.id.rb_rentcar_trip_cancel)
    RadioButton rb_rentcar_trip_cancel;
    @Bind(R.id.rb_rentcar_trip_error)
    RadioButton rb_rentcar_trip_error;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    private RadioButton rb_rentcar_all;
    private RadioButton rb_rentcar_cdz;
    private RadioButton rb_rentcar_sfc;
    private RadioButton rb_rentcar_dbc;
    private RadioGroup dbcTypeGroup;
    private RadioGroup tripTypeGroup;
    private final String activityTag = "RentCarTripActivity";
    /**
     * initView replaces both values with the pixel sizes of dimen_15sp and dimen_18sp. The
     * listeners apply them with COMPLEX_UNIT_PX, so the raw 15 and 18 would be read as pixels, not
     * sp.
     */
    int textSizeNormal = 15;
    int textSizeSelected = 18;
    /**
     * Holds beans of two classes, RentCarOderInfoBean.DataBean and OrderDetailBean.DataBean. That
     * is why it is typed as Object and why the click handler tests instanceof. The adapter is
     * built on this same list instance.
     */
    private List<Object> orderList = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Only loadOrders assigns orderType and orderStatus, and a change to either resets pageNo to
     * 1. The defaults 5 and 99 equal what the '长短租' tab and rb_rentcar_trip_all send.
     */
    private int orderType = 5;
    private int orderStatus = 99;
    private RentCarOrderListAdapter orderListAdapter;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

    }

    @Override
    protected void onStart() {
        // Runs every time the screen becomes visible, so returning from a detail screen reloads
        // with the current filter from the first page.
        super.onStart();
        pageNo = 1;
        loadOrders(orderType, orderStatus);
    }

    @Override
    protected void initView() {
        super.initView();
        // The font is loaded once here and applied to each added tab's title view in the loop
        // below.
        Typeface plfont = Typeface.createFromAsset(getAssets(), "fonts/pingfang.ttf");
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functionList = App.getFunctionList();
        // Adds one tab per entry of App's function list, skipping entries named '代步车'. cout counts
        // only the tabs actually added, so it stays equal to the new tab's index after a skip.
        // Example: names [A, 代步车, B] give tabs at 0 and 1, and cout ends at 2. A null or empty
        // list adds no tabs.
        if (functionList != null && functionList.size() > 0) {
            int cout = 0;
            for (RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean functionListBean : functionList) {
                if ("代步车".equals(functionListBean.getName())) {
                    continue;
                }
                tab_layout.addTab(tab_layout.newTab().setText(functionListBean.getName()));
                // Reaches the tab's TextView through TabLayout's child views: child 0 is the strip
                // holding one view per tab, and child 1 of a tab view is its text. This depends on
                // the support library's view layout rather than on a public API.
                LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout ll2 = (LinearLayout) ll.getChildAt(tab_layout.getTabAt(cout).getPosition());
                TextView tv = (TextView) ll2.getChildAt(1);
                tv.setTypeface(plfont);
                cout++;
            }
        }
        textSizeNormal = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        textSizeSelected = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        orderListAdapter = new RentCarOrderListAdapter(this, orderList);
        rlv_list.setAdapter(orderListAdapter);
        // Uses the same empty-state check that showRentCarOrders and showCancelOrders repeat after
        // each page.
        if (orderList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        orderListAdapter.setOnItemClickListener(new RentCarOrderListAdapter.OrderListClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position indexes orderList directly, so the adapter must show the items in the
                // list's own order.
                Object o = orderList.get(position);
                // Rows added by showRentCarOrders open RentCarOrderInfoActivity, with the whole
                // bean passed under the key 'RentCarOderInfoBean'.
                if (o instanceof RentCarOderInfoBean.DataBean) {
                    RentCarOderInfoBean.DataBean dataBean = (RentCarOderInfoBean.DataBean) o;
                    dataBean.getOrderstatus();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("RentCarOderInfoBean", dataBean);
                    openActivityWithBundle(RentCarOrderInfoActivity.class,bundle);
                } else if (o instanceof OrderDetailBean.DataBean) {
                    OrderDetailBean.DataBean dataBean = (OrderDetailBean.DataBean) o;
                    // Rows added by showCancelOrders are routed by mainStatus: 10 and 20 open
                    // TravelDoingActivity, 30 opens WaitPayActivity and 40 opens
                    // OrderFinishActivity. Any other main status falls back to subStatus, where
                    // only the seven listed codes open WaitPayActivity and every other code leaves
                    // the tap without effect.
                    int mainStatus = dataBean.getMainStatus();
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId", dataBean.getUuid());
                    bundle.putSerializable("OrderDetailBean", dataBean);
                    switch (mainStatus) {
                        case 20:
                            openActivityWithBundle(TravelDoingActivity.class, bundle);
                            break;
                        case 10:
                            openActivityWithBundle(TravelDoingActivity.class, bundle);
                            break;
                        case 30:
                            openActivityWithBundle(WaitPayActivity.class, bundle);
                            break;
                        case 40:
                            openActivityWithBundle(OrderFinishActivity.class, bundle);
                            break;
                        default:
                            int subStatus = dataBean.getSubStatus();
                            switch (subStatus) {
                                case 90101:
                                case 90201:
                                case 90202:
                                case 90203:
                                case 90204:
                                case 90205:
                                case 90301:
                                    openActivityWithBundle(WaitPayActivity.class, bundle);
                                    break;
                                default:
                                    break;
                            }
                            break;
                    }
                }
            }
        });
        rg_coupons_type.setOnCheckedChangeListener(checkedChangeListener);
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the tab's label to an orderType and keeps the current orderStatus. A label
                // not matched here, such as another function name from App, triggers no load but
                // still enlarges the tab's text.
                String tabName = tab.getText().toString();
                if ("长短租".equals(tabName)) {
                    loadOrders(5, orderStatus);
                } else if ("顺风车".equals(tabName)) {
                    loadOrders(6, orderStatus);
                } else if ("尊享代步".equals(tabName)) {
                    loadOrders(1, orderStatus);
                } else if ("出险代步".equals(tabName)) {
                    loadOrders(13, orderStatus);
                } else if ("网约车".equals(tabName)) {
                    loadOrders(8, orderStatus);
                }
                // Enlarges the selected tab's text, and onTabUnselected shrinks it back, so only
                // the current tab shows the larger size.
                LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout ll2 = (LinearLayout) ll.getChildAt(tab.getPosition());
                TextView tv = (TextView) ll2.getChildAt(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                LinearLayout ll = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout ll2 = (LinearLayout) ll.getChildAt(tab.getPosition());
                TextView tv = (TextView) ll2.getChildAt(1);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                tv.setTextAppearance(context, 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts at page 1 with the same filter.
                pageNo = 1;
                loadOrders(orderType, orderStatus);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Asks for the next page, and loadOrders pulls pageNo back if it passes
                // totalPages. Example: with totalPages 3 and pageNo 3, load-more makes pageNo 4.
                // loadOrders then sets it back to 3, stops the spinners and sends no request.
                pageNo++;
                loadOrders(orderType, orderStatus);
            }
        });
        mrl_refresh.setLoadMore(true);
    }

    @OnClick({R.id.iv_back, R.id.ll_title, R.id.iv_rentcar_most})
    public void onClick(View v) {
        // Dispatches by view id among the three views the binder wires to this method; an id
        // without a case does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rentcar_most:
                // 跳转到发票页面
                openActivity(RentCarOrderInvoiceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected RentCarOrderListPresenter createPresenter() {
        return new RentCarOrderListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_orderlist;
    }

    /**
     * Listens on rg_coupons_type. Each rb_rentcar_trip_* case highlights its button by text size
     * and reloads with the current orderType and its own status code: 99, 0, 50, 40 or 38. The
     * rb_rentcar_all, cdz, sfc and dbc cases change orderType and the title instead.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            switch (id) {
                case R.id.rb_rentcar_all:
                    // Each type case acts only when its button has just become checked. It
                    // unchecks the other three type buttons, sets the title and reloads with the
                    // new orderType and the current status.
                    if (rb_rentcar_all.isChecked()) {
                        rb_rentcar_cdz.setChecked(false);
                        rb_rentcar_sfc.setChecked(false);
                        rb_rentcar_dbc.setChecked(false);
                        tripTypeGroup.clearCheck();
                        tv_title.setText("全部订单");
                        loadOrders(99, orderStatus);
                    }
                    break;
                case R.id.rb_rentcar_cdz:
                    if (rb_rentcar_cdz.isChecked()) {
                        rb_rentcar_all.setChecked(false);
                        rb_rentcar_sfc.setChecked(false);
                        rb_rentcar_dbc.setChecked(false);
                        tripTypeGroup.clearCheck();
                        tv_title.setText("长短租订单");
                        loadOrders(5, orderStatus);
                    }
                    break;
                case R.id.rb_rentcar_sfc:
                    if (rb_rentcar_sfc.isChecked()) {
                        rb_rentcar_all.setChecked(false);
                        rb_rentcar_cdz.setChecked(false);
                        rb_rentcar_dbc.setChecked(false);
                        tripTypeGroup.clearCheck();
                        tv_title.setText("顺风车订单");
                        loadOrders(6, orderStatus);
                    }
                    break;
                case R.id.rb_rentcar_dbc:
                    if (rb_rentcar_dbc.isChecked()) {
                        rb_rentcar_all.setChecked(false);
                        rb_rentcar_cdz.setChecked(false);
                        rb_rentcar_sfc.setChecked(false);
                        dbcTypeGroup.clearCheck();
                        tv_title.setText("代步车订单");
                        loadOrders(7, orderStatus);
                    }
                    break;
                case R.id.rb_rentcar_trip_all:
                    // The text size is set on all five status buttons in every case, so exactly
                    // the checked one is enlarged whatever was selected before.
                    rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                    rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    loadOrders(orderType, 99);
                    break;
                case R.id.rb_rentcar_triping:
                    rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                    rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    loadOrders(orderType, 0);
                    break;
                case R.id.rb_rentcar_trip_ok:
                    rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                    rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    loadOrders(orderType, 50);
                    break;
                case R.id.rb_rentcar_trip_cancel:
                    rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                    rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    loadOrders(orderType, 40);
                    break;
                case R.id.rb_rentcar_trip_error:
                    rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
                    rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeSelected);
                    loadOrders(orderType, 38);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Ends both the pull-to-refresh and the load-more animations. mrl_refresh is null after the
     * binder's unbind, and the check turns a later call into a no-op.
     */
    public void finishRefresh() {
        if (mrl_refresh != null) {
            mrl_refresh.finishRefresh();
            mrl_refresh.finishRefreshLoadMore();
        }
    }

    /**
     * Page count from the last loaded page. It starts at 1 so the first request is not blocked,
     * and a value of 0 or less lets only page 1 through.
     */
    private int totalPages = 1;

    private void loadOrders(int orderType, int orderStatus) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // A new type or status restarts at page 1. The next result then replaces orderList instead
        // of appending to rows from the previous filter.
        if (this.orderType != orderType || this.orderStatus != orderStatus) {
            pageNo = 1;
        }
        this.orderType = orderType;
        this.orderStatus = orderStatus;
        // Stops requests past the end. When totalPages is positive and pageNo exceeds it, pageNo
        // is pulled back to totalPages and nothing is sent. When totalPages is 0 or less, any page
        // other than 1 is refused; for example, pageNo 2 returns early. Both early exits still
        // hide the loading indicator and stop the refresh spinners.
        if (totalPages > 0) {
            if (totalPages < pageNo) {
                pageNo = totalPages;
                dismissLoading();
                finishRefresh();
                return;
            }
        } else if (pageNo != 1) {
            dismissLoading();
            finishRefresh();
            return;
        }
        // The presenter takes every argument as a string, and the page size is fixed at 20.
        String currentPage = String.valueOf(pageNo);
        String pageSize = String.valueOf(20);
        presenter.loadOrders(currentPage, pageSize, String.valueOf(orderType), String.valueOf(orderStatus));
    }

    public void showRentCarOrders(RentCarOrderListBean bean) {
        RentCarOrderListBean.DataBean dataBean = bean.getData();
        // Stores the server's page count for the clamping check in the next loadOrders call.
        totalPages = dataBean.getPages();
        // pageNo is still the page that was requested, so page 1 replaces the list and later pages
        // append to it.
        if (pageNo == 1) {
            orderList.clear();
        }
        List<RentCarOderInfoBean.DataBean> list = dataBean.getRecords();
        orderList.addAll(list);
        if (orderList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        // The adapter receives the whole accumulated list each time, not only the newly added
        // page.
        orderListAdapter.updateItems(orderList);
    }

    /**
     * Follows the same steps as showRentCarOrders, but for OrderDetailBean rows, which the click
     * handler then routes by mainStatus and subStatus.
     */
    public void showCancelOrders(CancleOrderListBean bean) {
        CancleOrderListBean.DataBean data = bean.getData();
        totalPages = data.getPages();
        if (pageNo == 1) {
            orderList.clear();
        }
        List<OrderDetailBean.DataBean> list = data.getRecords();
        orderList.addAll(list);
        if (orderList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        orderListAdapter.updateItems(orderList);
    }
}
