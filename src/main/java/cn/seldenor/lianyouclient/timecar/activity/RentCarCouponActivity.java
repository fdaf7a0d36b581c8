/*
 * Lists the user's coupons for a chosen product type and returns the choice to the calling screen
 * with result code 1. initView reads the launch intent: a positive fulldaymoney fixes the type and
 * hides the type pickers, otherwise tabs or radio buttons switch the type, each calling
 * loadCoupons with a code or loadWalletCoupons for type "5". On success both loaders refill the
 * shared couponList and hand it to the adapter, and onStart and pull-to-refresh reload whichever
 * type couponType holds. A tapped coupon is either returned at once or, for stackable coupons over
 * several days, goes through selectCoupon and a CouponWindow where several can be picked.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.WalletCouponListBean;
import cn.seldenor.lianyouclient.timecar.adapter.RentCarCouponAdapter;
import cn.seldenor.lianyouclient.timecar.view.CouponWindow;
import cn.seldenor.lianyouclient.timecar.view.NeverCarshXRecyclerView;
import cn.seldenor.lianyouclient.ui.activity.MainActivity;

import com.alibaba.idst.nls.internal.utils.L;
import com.umeng.pro.ErrorTransformerAlias;
import com.umeng.pro.ResponseSubscriberAlias;
import com.umeng.pro.OnlineCarApi;
import com.umeng.pro.RentCarApiClient;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.common.decoration.SpacesItemDecoration;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarCouponBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

/**
 * 优惠券选择页面
 */
public class RentCarCouponActivity extends OldBaseActivity implements NeverCarshXRecyclerView.LoadingListener {

    @Bind(R.id.rlv_list)
    NeverCarshXRecyclerView rlv_list;
    @Bind(R.id.rg_coupons_type)
    RadioGroup rg_coupons_type;
    @Bind(R.id.rb_rentcar_all)
    RadioButton rb_rentcar_all;
    @Bind(R.id.rb_rentcar_cdz)
    RadioButton rb_rentcar_cdz;
    @Bind(R.id.rb_rentcar_sfc)
    RadioButton rb_rentcar_sfc;
    @Bind(R.id.rb_rentcar_dbc)
    RadioButton rb_rentcar_dbc;
    @Bind(R.id.rb_rentcar_cxdbc)
    RadioButton rb_rentcar_cxdbc;
    @Bind(R.id.rb_onlinecar_dbc)
    RadioButton rb_onlinecar_dbc;
    @Bind(R.id.ll_noData)
    LinearLayout ll_noData;
    private final String TAG = "RentCarCouponActivity";
    @Bind(R.id.iv_rentcar_most)
    RelativeLayout iv_rentcar_most;
    private RentCarCouponAdapter adapter;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_righttext)
    TextView tv_righttext;
    @Bind(R.id.ll_main)
    LinearLayout ll_main;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;

    /**
     * The setTextSize calls below use COMPLEX_UNIT_PX, so initView replaces both starting values
     * with pixel sizes from dimension resources before any tab or radio listener is registered.
     */
    int normalTextSize = 15;//字号
    int selectedTextSize = 18;//字号

    /**
     * Holds RentCarCouponBean.DataBean items or WalletCouponListBean.DataBean items, depending on
     * which loader filled it last; the adapter receives this same instance, and its size is sent
     * back as the Size extra.
     */
    private List<Object> couponList = new ArrayList<>();
    /**
     * Read from the fulldaymoney extra; at the default of 0 a coupon tap sets no result, while a
     * positive value fixes the coupon type and the query details from the intent.
     */
    private double fullDayMoney = 0; //优惠券送出商品的全天金额
    private String branchId = "";   //网点id
    private String vehicleModelId = "";   //用车车型
    private String planStartDate = "";   //定义开始时间
    private String planEndDate = "";     //定义结束时间
    private boolean isSfcCoupon;    //顺风车优惠券
    /**
     * Set only when the SFC_CP extra is true; otherwise it stays 0 and is still sent back as
     * SFC_ORDER_ID.
     */
    private int sfcOrderId;
    /**
     * Parsed from the dayanum extra; it stays 0 when that extra is missing or not a number, and
     * stacked selection needs it above 1.
     */
    private int dayNum = 0;     //购买车型的天数
    /**
     * Created on first use in showCouponWindow and reused after that.
     */
    CouponWindow couponWindow;

    @Override
    protected int getLayoutId() {
        return R.layout.activityrentcarcoupon;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Load-more is switched off, so pull-to-refresh, through onRefresh, is the only reload this
     * listener triggers.
     */
    private void initRecyclerView() {
        rlv_list.setLayoutManager(new LinearLayoutManager(this));
        rlv_list.addItemDecoration(new SpacesItemDecoration(0));
        rlv_list.setRefreshProgressStyle(22);
        rlv_list.setLoadingMoreProgressStyle(7);
        rlv_list.setArrowImageView(R.drawable.iconfont_downgrey);
        rlv_list.setLoadingListener(this);
        rlv_list.setLoadingMoreEnabled(false);
    }

    /**
     * Decides what a tapped coupon does; the tapped object's class shows which loader filled the
     * list.
     */
    private RentCarCouponAdapter.OnCouponClickListener couponItemListener = new RentCarCouponAdapter.OnCouponClickListener() {
        @Override
        public void onCouponClick(View v, Object couponBean) {
            // With fullDayMoney 0 a tap sets no result; it sends the broadcast and calls
            // finishToActivity with MainActivity instead.
            if (fullDayMoney == 0) {
                Intent intent = new Intent("BROADCAST_CLOSEDRAWER");//发送广播关闭侧滑菜单
                sendBroadcast(intent);
                ActivityUtils.finishToActivity(MainActivity.class);
                return;
            }

            if (couponBean instanceof RentCarCouponBean.DataBean) {
                RentCarCouponBean.DataBean rentCarCouponBean = (RentCarCouponBean.DataBean) couponBean;
                // Stacking is offered only when all four tests pass, e.g. dayNum 3,
                // isSuperposition "1", fullDayMoney 120.0 and type "1" goes to selectCoupon, while
                // with dayNum 1 the same coupon is returned alone below.
                if (dayNum > 1 && "1".equals(rentCarCouponBean.getIsSuperposition()) //可叠加
                        && fullDayMoney > 0
                        && "1".equals(couponType)) {//访问了全天的商品,且优惠券是长短租类型
                    //用户可选
                    selectCoupon(rentCarCouponBean);
                } else {//默认全天的商品只能抵一张优惠券
                    // The coupon goes back both as a one-item list under RentCarCouponBeans and on
                    // its own under RentCarCouponBean, so the caller can read either form.
                    ArrayList<RentCarCouponBean.DataBean> couponBeens = new ArrayList<>();
                    couponBeens.add(rentCarCouponBean);
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable("RentCarCouponBeans", couponBeens);
                    Intent intent = new Intent();
                    intent.putExtras(mBundle);
                    intent.putExtra("RentCarCouponBean", rentCarCouponBean);
                    intent.putExtra("Size", couponList.size());
                    intent.putExtra("SFC_ORDER_ID", sfcOrderId);
                    setResult(1, intent);
                    finish();
                }
            } else {
                // Wallet coupons come from the type "5" load; this result carries neither a
                // RentCarCouponBeans list nor SFC_ORDER_ID.
                WalletCouponListBean.DataBean dataBean = (WalletCouponListBean.DataBean) couponBean;
                Intent intent = new Intent();
                intent.putExtra("RentCarCouponBean", dataBean);
                intent.putExtra("Size", couponList.size());
                setResult(1, intent);
                finish();
            }
        }
    };

    /**
     * Handles the back arrow and the right-hand action, whose meaning follows the same
     * fullDayMoney and couponType test that coupon taps use.
     */
    @OnClick({R.id.iv_back, R.id.iv_rentcar_most})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rentcar_most:  //优惠券兑换
                // For a full-day type "1" request the button returns a result holding only Size
                // and no coupon extras; in every other case it opens the exchange screen with the
                // current type as CarMode.
                if (fullDayMoney > 0 && "1".equals(couponType)) {   //长短租和全天的商品需求方
                    Intent intent = new Intent();
                    intent.putExtra("Size", couponList.size());
                    setResult(1, intent);
                    finish();
                } else {    //代步车和非全天的商品需求方
                    Bundle mBundle = new Bundle();
                    mBundle.putString("CarMode", couponType);
                    openActivityWithBundle(RentCarExchangeCouponActivity.class, mBundle);
                }
                break;
        }
    }

    //刷新加载接口
    @Override
    public void onRefresh() {
        // Repeats the choice onStart makes for whatever couponType holds; type "5" needs
        // loadWalletCoupons because its items are a different bean class.
        if (couponType.equals("5")) {
            loadWalletCoupons();    //查询网约车优惠券列表
        } else {
            loadCoupons(couponType);
        }
    }

    /**
     * Does nothing; initRecyclerView disables load-more.
     */
    @Override
    public void onLoadMore() {

    }

    /**
     * Type code sent to the coupon query: "0" from the all button, "1", "2", "4" and "13" from
     * tabs and radio buttons, and "5" for wallet coupons. loadCoupons overwrites it on every call,
     * and the tap and button handlers read it to shape the result.
     */
    String couponType = "1";//用户选择进入哪个商品的优惠券选择

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this,true,R.color.white);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads each time the activity starts again, such as on return from the exchange screen
        // opened by onClick, so coupons gained there show in the list.
        if (couponType.equals("5")) {
            loadWalletCoupons();    //查询网约车优惠券列表
        } else {
            loadCoupons(couponType);
        }
    }


    /**
     * 初始化所有视图
     */
    @Override
    protected void initView() {
        super.initView();
        //设置tablayout的字体
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/pingfang.ttf");
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> functionList = App.getFunctionList();
        // The function list decides which tabs exist; when it is null or empty no tab is added,
        // and only the radio group can change the type.
        if (functionList!=null&&functionList.size()>0){
            // i counts only the tabs actually added, so it matches the new tab's index even after
            // a skipped entry, e.g. for entries A, skipped, B the tab for B gets index 1.
            int i=0;
            for (RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean functionListBean : functionList) {
                if ("代步车".equals(functionListBean.getName())){
                    continue;
                }
                tab_layout.addTab(tab_layout.newTab().setText(functionListBean.getName()));
                // Takes the tab strip as the layout's first child and child 1 of the tab view as
                // its text view, so this code depends on that internal layout.
                LinearLayout llContent = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) llContent.getChildAt(tab_layout.getTabAt(i).getPosition());
                TextView tabTextView = (TextView) llTab.getChildAt(1);
                tabTextView.setTypeface(typeface);
                i++;
            }
        }

        // Added after the tabs, so the automatic selection of the first added tab triggers no load
        // here.
        tab_layout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String text = tab.getText().toString();
                // Maps the tab label to a type code; a label not listed here loads nothing and
                // leaves couponType as it was.
                if ("长短租".equals(text)) {
                    loadCoupons("1");
                } else if ("顺风车".equals(text)) {
                    loadCoupons("2");
                } else if ("尊享代步".equals(text)) {
                    loadCoupons("4");
                } else if ("出险代步".equals(text)) {
                    loadCoupons("13");
                } else if ("网约车".equals(text)) {
                    // loadWalletCoupons does not set couponType, so it is set here for onRefresh,
                    // onStart and the click handlers.
                    couponType = "5";
                    loadWalletCoupons();    //查询网约车优惠券列表
                }

                LinearLayout llContent = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) llContent.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) llTab.getChildAt(1);

                // Both sizes are already pixel values read from resources by the time the user can
                // select a tab.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //取消选择
                LinearLayout llContent = (LinearLayout) tab_layout.getChildAt(0);
                LinearLayout llTab = (LinearLayout) llContent.getChildAt(tab.getPosition());
                TextView tabTextView = (TextView) llTab.getChildAt(1);

                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                tabTextView.setTextAppearance(context, Typeface.NORMAL);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // A zero-height indicator hides the underline, leaving the larger text size as the only
        // mark of the selected tab.
        tab_layout.setSelectedTabIndicatorHeight(0);

        Intent intent = getIntent();
        // A positive amount fixes the type and query details from the intent, so both type pickers
        // are hidden below.
        fullDayMoney = intent.getDoubleExtra("fulldaymoney", 0);
        if (fullDayMoney > 0) {
            couponType = intent.getStringExtra("types");
            branchId = intent.getStringExtra("branchId");
            vehicleModelId = intent.getStringExtra("vehicleModelID");
            planStartDate = intent.getStringExtra("planusingstartdate");
            planEndDate = intent.getStringExtra("planusingenddate");
            String dayaNumStr = intent.getStringExtra("dayanum");
            try {
                // For a dayanum of "3" dayNum becomes 3; null or non-numeric text throws, the
                // exception is ignored, and dayNum stays 0.
                dayNum = Integer.valueOf(dayaNumStr);
            } catch (Exception ignored) {
            }

            rg_coupons_type.setVisibility(View.GONE);
            tab_layout.setVisibility(View.GONE);
            //都是全天的商品
            if ("13".equals(couponType)) {//出险
                tv_title.setText("出险优惠券");
                tv_righttext.setText("兑换优惠券");
            } else if ("1".equals(couponType)) {
                tv_title.setText("长短租优惠券");
                tv_righttext.setText("不使用优惠券");
            } else if ("4".equals(couponType)) {//尊享代步
                tv_title.setText("代步车优惠券");
                tv_righttext.setText("兑换优惠券");
            }
        } else {    //都是非全天的商品
            tv_righttext.setText("兑换优惠券");
        }


        // Replaces the starting values with pixel sizes to match the COMPLEX_UNIT_PX unit that the
        // listeners use.
        normalTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_15sp);
        selectedTextSize = getResources().getDimensionPixelSize(R.dimen.dimen_18sp);
        initRecyclerView();
        // The adapter must exist before any load runs, because both loaders call adapter.setData.
        adapter = new RentCarCouponAdapter(this, couponList, couponItemListener);
        rlv_list.setAdapter(adapter);

        // couponList is normally still empty at this point, so the empty view shows until a load
        // returns.
        if (couponList.size() > 0) {
            ll_noData.setVisibility(View.GONE);
        } else {
            ll_noData.setVisibility(View.VISIBLE);
        }

        // Each case enlarges the checked button, sets the other five to normal size and loads its
        // type; "0" asks for all types, and the online-car button switches to wallet coupons.
        rg_coupons_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_rentcar_all://所有
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        loadCoupons("0");
                        break;
                    case R.id.rb_rentcar_cdz: //长短
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        loadCoupons("1");
                        break;
                    case R.id.rb_rentcar_sfc: //顺风车
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        loadCoupons("2");
                        break;
                    case R.id.rb_rentcar_dbc://尊享代步
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        loadCoupons("4");
                        break;
                    case R.id.rb_onlinecar_dbc://网约车
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        couponType = "5";
                        loadWalletCoupons();    //查询网约车优惠券列表
                        break;
                    case R.id.rb_rentcar_cxdbc://出险代步
                        rb_rentcar_all.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cdz.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_sfc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_onlinecar_dbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
                        rb_rentcar_cxdbc.setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
                        loadCoupons("13");
                        break;
                }
            }
        });

        //长按直接返回,不带优惠券
        iv_rentcar_most.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // A long press returns result 1 with no extras at all, so the caller gets neither
                // a coupon nor Size.
                Intent intent = new Intent();

                setResult(1, intent);
                finish();
                return true;
            }
        });


        //顺风车优惠券
        isSfcCoupon = intent.getBooleanExtra("SFC_CP", false);
        // couponType is set first, then checking the radio button fires the listener registered
        // above, which runs loadCoupons("2") when the button was not already checked; that
        // listener therefore has to be registered before this call.
        if (isSfcCoupon) {
            couponType = "2";
            rg_coupons_type.check(R.id.rb_rentcar_sfc);
            sfcOrderId = intent.getIntExtra("SFC_ORDER_ID", 0);
            tv_title.setText("顺风车优惠券");
        }
    }


    /**
     * 加载优惠券
     *
     * @param couponType 优惠券类型
     */
    private void loadCoupons(String couponType) {
        // Stored first, so the handlers and onRefresh use the new type even before the response
        // arrives.
        this.couponType = couponType;
        showLoading();
        RentCarUserInfo.DataBean.UserInfoBean userInfo = App.getUserCdzInfo();
        // The list is emptied before the request, and the adapter is told at once so that it
        // never shows coupons the list no longer holds.
        couponList.clear();
        adapter.setData(couponList);
        ll_noData.setVisibility(View.VISIBLE);
        String isFullday = "";
        // isFullday is "0" only for a full-day type "1" request and stays empty in every other
        // case; e.g. fullDayMoney 0 with type "1" still sends "".
        if (fullDayMoney > 0 && "1".equals(couponType)) {   //长短租和全天的商品需求
            isFullday = "0";
        }

        // The amount is sent as text, e.g. 120.0 becomes "120.0"; branch, model and dates stay
        // empty strings unless initView read them from a full-day intent.
        RentCarApiClient.getInstance().getCouponQuota(couponType, "0", String.valueOf(fullDayMoney), userInfo.getAccount(),
                branchId, vehicleModelId, planStartDate, planEndDate, isFullday)
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<RentCarCouponBean>() {
                    @Override
                    public void onNext(RentCarCouponBean rentCarCouponBean) {
                        stopRefresh(false);
                        dismissLoading();
                        // Any other code only stops the indicators, and the adapter stays empty.
                        if ("ok".equals(rentCarCouponBean.getCode())) { //查询优惠券信息成功
                            List<RentCarCouponBean.DataBean> dataBeanList = rentCarCouponBean.getData();
                            // Cleared again so the list holds only this response, even if another
                            // load added items after the request was sent.
                            couponList.clear();
                            couponList.addAll(dataBeanList);
                            L.i(TAG, "dataBeanList:::" + couponList.size());
                            if (couponList.size() > 0) {
                                ll_noData.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.VISIBLE);
                            }
                            adapter.setData(couponList);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        L.i(TAG, "onError:::" + e.toString());
                        stopRefresh(false);
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });
    }

    /**
     * 查询网约车优惠券列表
     */
    private void loadWalletCoupons() {
        // Unlike loadCoupons it neither clears the list nor changes couponType before the request,
        // so old items stay visible until a reply arrives, and callers set couponType to "5"
        // themselves.
        OnlineCarApi.getInstance().getWalletCouponList()
                .compose(new ErrorTransformerAlias(this))
                .subscribe(new ResponseSubscriberAlias<WalletCouponListBean>() {
                    @Override
                    public void onNext(WalletCouponListBean asWalletCouponListBean) {
                        stopRefresh(false);
                        dismissLoading();
                        // Null data empties the list whatever the code says; with data but a code
                        // other than "ok", the list is left unchanged.
                        if (asWalletCouponListBean.getData() == null) {
                            couponList.clear();

                            ll_noData.setVisibility(View.VISIBLE);
                            adapter.setData(couponList);
                            return;
                        }

                        if ("ok".equals(asWalletCouponListBean.getCode())) {
                            couponList.clear();
                            List<WalletCouponListBean.DataBean> dataBeanList = asWalletCouponListBean.getData();
                            couponList.addAll(dataBeanList);
                            L.i(TAG, "dataBeanList:::" + couponList.size());
                            if (couponList.size() > 0) {
                                ll_noData.setVisibility(View.GONE);
                            } else {
                                ll_noData.setVisibility(View.VISIBLE);
                            }
                            adapter.setData(couponList);
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("TAG", "onError: 当前的优惠券错误是======" + e.getMessage());
                        stopRefresh(false);
                        dismissLoading();
                        showToastRes(R.string.text_title_error);
                    }
                });
    }


    public void stopRefresh(boolean isLoadMore) {
        // The check covers a reply that arrives after unbind has set rlv_list to null.
        if (rlv_list != null) {
            rlv_list.refreshComplete();
        }
    }

    /**
     * 选择优惠券
     */
    public void selectCoupon(RentCarCouponBean.DataBean couponBean) {
        // Gathers every stackable coupon in couponList with the tapped coupon's couponId; the
        // tapped coupon is among them, since the caller only sends stackable coupons from this
        // list.
        List<RentCarCouponBean.DataBean> couponBeens = new ArrayList<>();
        String couponId = couponBean.getCouponId();
        for (Object object : couponList) {
            if (object instanceof RentCarCouponBean.DataBean) {
                RentCarCouponBean.DataBean bean = (RentCarCouponBean.DataBean) object;
                // Entries that are not stackable are skipped even when their id matches, e.g.
                // three entries with id A, two of them stackable, give a list of two.
                if ("1".equals(bean.getIsSuperposition())//可叠加的
                        && bean.getCouponId().equals(couponId)) {//优惠券id相同
                    couponBeens.add(bean);
                }
            }
        }
        //显示一样的优惠券只有一张的情况
        if (couponBeens.size() == 1) {  //同一个类型的优惠券只有一张
            Intent intent = new Intent();
            intent.putExtra("RentCarCouponBeans", (Serializable) couponBeens);
            intent.putExtra("RentCarCouponBean", couponBean);
            intent.putExtra("Size", couponList.size());
            intent.putExtra("SFC_ORDER_ID", sfcOrderId);
            setResult(1, intent);
            finish();
            return;
        }

        // Two or more matches let the user choose in the window how many to use.
        showCouponWindow(couponBeens, couponBean);
    }

    private void showCouponWindow(final List<RentCarCouponBean.DataBean> couponBeens
            , final RentCarCouponBean.DataBean couponBean) {
        // The window and its listener are built once; later calls only give it new data.
        if (couponWindow == null) {
            couponWindow = new CouponWindow(this);
            couponWindow.setOnCouponWindowListener(new CouponWindow.OnCouponWindowListener() {
                @Override
                public void onCouponsSelected(List<RentCarCouponBean.DataBean> selectCouponBeens) {//确定选择
                    // The chosen coupons go back only as the RentCarCouponBeans list, without a
                    // single RentCarCouponBean extra.
                    Intent intent = new Intent();
                    Bundle mBundle = new Bundle();
                    // 压入数据
                    mBundle.putSerializable("RentCarCouponBeans", (Serializable) selectCouponBeens);
                    intent.putExtras(mBundle);
                    //设置返回数据
                    intent.putExtra("Size", couponList.size());
                    intent.putExtra("SFC_ORDER_ID", sfcOrderId);
                    setResult(1, intent);
                    finish();
                }
            });
        }

        // While the window is showing a new call is ignored, so its data is not replaced while the
        // user is choosing.
        if (!couponWindow.isShowing()) {
            couponWindow.setData(couponBeens, couponBean, dayNum);
            couponWindow.showWindow();
        }
    }
}
