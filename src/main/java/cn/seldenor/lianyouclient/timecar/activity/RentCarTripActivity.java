/*
 * Shows a paged, pull-to-refresh list of rental trip orders filtered by two codes: a category
 * picked in a drop-down popup opened from the title, and a trip state picked in a row of radio
 * buttons. Every filter change, refresh, load-more and return to the screen goes through
 * loadOrders, which stores both codes, resets or checks the page number against totalPages and
 * asks the presenter for 20 records. onOrderListLoaded takes a page result, replaces or extends
 * dataList and hands it to the adapter, and item taps read dataList by position to open order
 * details. pageNum, totalPages, orderStatus and orderType are the state these paths share.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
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
import cn.seldenor.lianyouclient.timecar.adapter.RentCarTripAdapter;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.umeng.pro.RentCarTripPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOderInfoBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarOrderListBean;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarTripActivity extends OldBaseActivity<RentCarTripActivity, RentCarTripPresenter> {
    private final String className = "RentCarTripActivity";

    @Bind(R.id.rlv_list)
    RecyclerView rlv_list;

    @Bind(R.id.mrl_refresh)
    MaterialRefreshLayout mrl_refresh;
    private RentCarTripAdapter adapter;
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

    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    /**
     * Defaults only; initView replaces both with dimension resources read in pixels, and every
     * setTextSize call treats them as pixels.
     */
    int normalTextSize = 15;
    int selectedTextSize = 18;

    /**
     * Backs both the adapter and item clicks; it is replaced when page 1 loads and appended to on
     * later pages.
     */
    private List<RentCarOderInfoBean.DataBean> dataList = new ArrayList<>();
    /**
     * 1-based page number sent to the presenter; load-more raises it, and refresh, onStart and
     * filter changes set it back to 1.
     */
    private int pageNum = 1;
    // 99 全部订单
    private int orderStatus = 99;
    // 99 全部订单
    private int orderType = 99;

    /**
     * Views inside the title popup; they stay null until the popup is first built through
     * initPopupViews.
     */
    private RadioGroup rgFilterPrimary;
    private RadioGroup rgFilterSecondary;

    private RadioButton rbAll;
    private RadioButton rbCdz;
    private RadioButton rbSfc;
    private RadioButton rbDbc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, e.g. back from order details, so the list reloads
        // with the current filters from page 1.
        pageNum = 1;
        // The filters are unchanged here, so loadOrders would not reset the page on its own, which
        // is why pageNum is set to 1 above.
        loadOrders(orderStatus, orderType);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcar_trip;
    }

    @OnClick({R.id.iv_back, R.id.ll_title, R.id.iv_rentcar_most})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // 返回
                finish();
                break;
            case R.id.iv_rentcar_most:
                // 发票信息
                openActivity(RentCarOrderInvoiceActivity.class);
                break;
            case R.id.ll_title:
                showTitlePopup();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // getDimensionPixelSize returns pixels, which is why each setTextSize call below uses
        // COMPLEX_UNIT_PX; passing these numbers as sp would scale them a second time.
        normalTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        selectedTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RentCarTripAdapter(this, dataList);
        rlv_list.setAdapter(adapter);
        // Sets the empty-state view for whatever dataList holds at this point; onOrderListLoaded
        // repeats the same check after each page.
        if (dataList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        adapter.setOnItemClickListener(new RentCarTripAdapter.OnTripItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes dataList, so dataList must be the same list the adapter was
                // last given through setData.
                RentCarOderInfoBean.DataBean dataBean = dataList.get(position);
                dataBean.getOrderstatus();
                Bundle bundle = new Bundle();
                // The whole record goes to the details screen as a Serializable extra under the
                // key "RentCarOderInfoBean".
                bundle.putSerializable("RentCarOderInfoBean", dataBean);
                openActivityWithBundle(RentCarOrderInfoActivity.class, bundle);
            }
        });


        rg_coupons_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each case enlarges the chosen button's text, resets the other four to normal
                // size and reloads with the current orderStatus unchanged and the state code as
                // the second argument, so these codes land in orderType.
                switch (checkedId) {

                    // 行程状态
                    // 0 行程中 50 行程完成 40 预约取消 38 行程异常 99 全部订单

                    case R.id.rb_rentcar_trip_all:
                        rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        // For example, switching from the in-progress state (0) to all (99)
                        // changes orderType, so loadOrders resets pageNum to 1 before requesting.
                        loadOrders(orderStatus, 99);
                        break;
                    case R.id.rb_rentcar_triping:
                        rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        loadOrders(orderStatus, 0);


                        break;
                    case R.id.rb_rentcar_trip_ok:
                        rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        loadOrders(orderStatus, 50);


                        break;
                    case R.id.rb_rentcar_trip_cancel:
                        rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        loadOrders(orderStatus, 40);

                        break;
                    case R.id.rb_rentcar_trip_error:
                        rb_rentcar_trip_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_triping.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_ok.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_trip_cancel.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);

                        rb_rentcar_trip_error.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);

                        loadOrders(orderStatus, 38);

                        break;
                    default:
                        break;
                }
            }
        });

        mrl_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // 下拉刷新
                pageNum = 1;
                loadOrders(orderStatus, orderType);
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // 上拉加载
                pageNum++;
                loadOrders(orderStatus, orderType);
            }
        });
        // Enables pull-up loading, which is what reaches onRefreshLoadMore.
        mrl_refresh.setLoadMore(true);
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
    }

    @Override
    protected RentCarTripPresenter createPresenter() {
        return new RentCarTripPresenter();
    }

    private PopupWindow popupWindow;

    private void showTitlePopup() {
        // The arrow shows the up icon while the popup is open, and the dismiss listener restores
        // the down icon however the popup closes.
        iv_title_type.setImageResource(R.mipmap.iv_rentcar_blue_top);
        // Built once and reused, so the popup's radio buttons keep their checked state between
        // openings.
        if (popupWindow == null) {
            View view = View.inflate(this, R.layout.popwindow_layout_title_trip, null);
            initPopupViews(view);

            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable with a non-null background, so a tap outside or the back key dismisses it,
            // which also runs the dismiss listener below.
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_title_type.setImageResource(R.mipmap.iv_rentcar_blue_bottom);
                }
            });
            view.findViewById(R.id.view_dismiss).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }

        // Drops down directly below the title bar rl_title.
        popupWindow.showAsDropDown(rl_title);
    }

    /**
     * Shared by both popup groups. The four buttons are split over two RadioGroups, and a group
     * only unchecks its own buttons, so each case unchecks the other three by hand and clears a
     * group. The isChecked() check lets only a button that is now checked change the title and
     * reload. The category code (99, 5, 6 or 7) goes into loadOrders' first argument, and that
     * call also closes the popup.
     */
    private RadioGroup.OnCheckedChangeListener checkedListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_rentcar_all:
                    if (rbAll.isChecked()) {
                        rbCdz.setChecked(false);
                        rbSfc.setChecked(false);
                        rbDbc.setChecked(false);
                        rgFilterSecondary.clearCheck();

                        tv_title.setText("全部订单");
                        // Keeps the current trip-state orderType chosen in the radio row.
                        loadOrders(99, orderType);
                    }
                    break;
                case R.id.rb_rentcar_cdz:
                    if (rbCdz.isChecked()) {
                        rbAll.setChecked(false);
                        rbSfc.setChecked(false);
                        rbDbc.setChecked(false);
                        rgFilterSecondary.clearCheck();

                        tv_title.setText("长短租订单");
                        loadOrders(5, orderType);
                    }

                    break;
                case R.id.rb_rentcar_sfc:
                    if (rbSfc.isChecked()) {
                        rbAll.setChecked(false);
                        rbCdz.setChecked(false);
                        rbDbc.setChecked(false);
                        rgFilterSecondary.clearCheck();

                        tv_title.setText("顺风车订单");
                        loadOrders(6, orderType);
                    }

                    break;
                case R.id.rb_rentcar_dbc:

                    if (rbDbc.isChecked()) {
                        rbAll.setChecked(false);
                        rbCdz.setChecked(false);
                        rbSfc.setChecked(false);
                        rgFilterPrimary.clearCheck();

                        tv_title.setText("代步车订单");
                        loadOrders(7, orderType);
                    }

                    break;
            }
        }
    };

    /**
     * Runs once, when the popup is first built; the lookups search the popup's view, not the
     * activity layout.
     */
    private void initPopupViews(View view) {
        rgFilterPrimary = (RadioGroup) view.findViewById(R.id.rg_coupons_type1);
        rgFilterSecondary = (RadioGroup) view.findViewById(R.id.rg_coupons_type2);

        rbAll = (RadioButton) view.findViewById(R.id.rb_rentcar_all);
        rbCdz = (RadioButton) view.findViewById(R.id.rb_rentcar_cdz);
        rbSfc = (RadioButton) view.findViewById(R.id.rb_rentcar_sfc);
        rbDbc = (RadioButton) view.findViewById(R.id.rb_rentcar_dbc);

        rgFilterPrimary.setOnCheckedChangeListener(checkedListener);
        rgFilterSecondary.setOnCheckedChangeListener(checkedListener);
    }

    /**
     * Page count from the last result; it starts at 1 so the first page-1 request passes the check
     * in loadOrders, and 0 means the last result had no pages.
     */
    private int totalPages = 1;

    /**
     * 加载订单
     */
    private void loadOrders(int orderStatus, int orderType) {

        // Every load closes the filter popup, so picking a category there also closes it.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        // A changed filter starts again from page 1.
        if (this.orderStatus != orderStatus || this.orderType != orderType) {
            pageNum = 1;
        }
        this.orderStatus = orderStatus;
        this.orderType = orderType;

        // Stops paging past the end. Example: with totalPages 3, load-more raises pageNum to 4,
        // and since 3 < 4 the spinner stops through finishRefreshLoadMore (pageNum is still 4 at
        // that call), a toast shows and pageNum drops back to 3, so the next pull-up tries page 4
        // again.
        if (totalPages > 0) {
            if (totalPages < pageNum) {
                hideLoading();
                finishRefresh();
                showToast("没有更多数据!");
                pageNum = totalPages;
                return;
            }
        } else if (pageNum != 1) {
            hideLoading();
            finishRefresh();
            showToast("没有更多数据!");
            return;
        }

        // The page size is fixed at 20, and all four values are sent as strings.
        presenter.loadOrderList(String.valueOf(pageNum), String.valueOf(20), String.valueOf(orderStatus), String.valueOf(orderType));
    }

    public void finishRefresh() {
        // The null check covers calls made after unbind has cleared mrl_refresh.
        if (mrl_refresh != null) {
            // Chooses between finishRefresh() and finishRefreshLoadMore() by whether the last request was for page 1.
            if (pageNum == 1) {
                mrl_refresh.finishRefresh();
            } else {
                mrl_refresh.finishRefreshLoadMore();
            }
        }
    }

    /**
     * Takes one page result. totalPages is updated first so the next loadOrders call checks
     * against it. Page 1 replaces dataList with the returned records list itself, and later pages
     * append to that list, so after two pages of 20 records each it holds 40.
     */
    public void onOrderListLoaded(RentCarOrderListBean bean) {
        RentCarOrderListBean.DataBean data = bean.getData();

        totalPages = data.getPages();

        if (pageNum == 1) {
            dataList = data.getRecords();
        } else {
            List<RentCarOderInfoBean.DataBean> records = data.getRecords();
            dataList.addAll(records);
        }
        if (dataList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }
        // Hands the current list to the adapter; this is needed because loading page 1 replaced
        // dataList with a list object the adapter did not yet hold.
        adapter.setData(dataList);
    }


}
