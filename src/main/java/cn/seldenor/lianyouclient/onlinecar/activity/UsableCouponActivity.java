/*
 * Shows the coupons that can be used on one order and hands the chosen one back to the calling
 * screen as an activity result. initView reads the order id, builds the list and asks the
 * presenter for coupons. showCouponList refills the list that the inner adapter renders, and each
 * row's action text either returns the coupon at once or asks the presenter for a recalculated
 * fare. That fare reaches returnCouponResult, which relies on discount and selectedCouponId having
 * been stored by the row click first.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.UsableCouponListBean;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.pro.UsableCouponPresenter;
import com.umeng.pro.AmountFormatUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ArithUtils;
import vellanix.ezcx.net.apublic.utils.DateUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

/**
 * 可用优惠券界面
 */
public class UsableCouponActivity extends OldBaseActivity<UsableCouponActivity, UsableCouponPresenter> implements View.OnClickListener {
    private ImageView couponSwitch;
    private XRecyclerView recyclerView;
    /**
     * The same list object goes to the adapter's constructor, and showCouponList clears and
     * refills it in place, so it must never be reassigned.
     */
    private List<UsableCouponListBean.DataBean.CouponListBean> couponList = new ArrayList<>();
    /**
     * Starts false and changes only in onClick, which flips it together with the switch image and
     * the list's enabled state.
     */
    private boolean noUseCouponSelected = false;
    /**
     * Parses the coupon's full timestamps, and dateFormat then prints them again with only the day
     * part, so a value in yyyy-MM-dd HH:mm:ss form shows as yyyy-MM-dd.
     */
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String orderId;
    /**
     * Null until a row of a type other than "1" is tapped, and returnCouponResult unboxes it, so
     * that method must not run before such a tap.
     */
    private Double discount;
    /**
     * Set in the same click as discount and sent back as the couponId extra by returnCouponResult.
     */
    private String selectedCouponId;
    private UsableCouponAdapter couponAdapter;
    private HeadLayout_White headLayout;
    private View emptyView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_usable_coupon;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        // Double.valueOf throws if the fare extra is missing or not numeric, so callers must
        // always pass it as a numeric string.
        double fare = Double.valueOf(getIntent().getStringExtra("fare"));
        couponSwitch = findViewById(R.id.iv_nouse_coupon);
        headLayout = findViewById(R.id.fl_head);
        headLayout.setOnRightTextClickListener(new HeadLayout_White.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Leaves with result code 2007 and no data, unlike the coupon paths, which send
                // 2006 with extras.
                setResult(2007);
                finish();
            }
        });

        recyclerView = findViewById(R.id.rv_coupon);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        recyclerView.getDefaultRefreshHeaderView().setRefreshTimeVisible(true);
        emptyView = findViewById(R.id.ll_noData);
        recyclerView.setEmptyView(emptyView);
        couponAdapter = new UsableCouponAdapter();
        recyclerView.setAdapter(couponAdapter);
        // The first load is requested here, and pull-to-refresh repeats the same call once
        // setFirstLoadDone attaches the listener.
        presenter.loadUsableCoupons(orderId);
    }

    @Override
    protected void setFirstLoadDone() {
        couponSwitch.setOnClickListener(this);
        // Paging is off, so each refresh reloads the whole list through loadUsableCoupons.
        recyclerView.setLoadingMoreEnabled(false);//是否启用上拉加载功能
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //获取可用优惠券列表
                presenter.loadUsableCoupons(orderId);
            }

            @Override
            public void onLoadMore() {

            }

        });
    }

    /**
     * 点击事件监听
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Each tap toggles between the two states: the short image with the list enabled, or the
        // long image with the list disabled.
        if (v.getId() == R.id.iv_nouse_coupon) {
            if (!noUseCouponSelected) {
                noUseCouponSelected = true;
                couponSwitch.setImageResource(R.mipmap.bt_tabswitcher_short);
                recyclerView.setEnabled(true);
            } else {
                noUseCouponSelected = false;
                couponSwitch.setImageResource(R.mipmap.bt_tabswitcher_long);
                recyclerView.setEnabled(false);
            }
        }
    }


    @Override
    protected UsableCouponPresenter createPresenter() {
        return new UsableCouponPresenter();
    }

    public void showCouponList(List<UsableCouponListBean.DataBean.CouponListBean> couponListBeans) {
        // Stops the refresh indicator first, then replaces the rows; passing null would make
        // addAll throw after the old rows were already cleared.
        recyclerView.refreshComplete();
        couponList.clear();
        couponList.addAll(couponListBeans);
        couponAdapter.notifyDataSetChanged();
    }

    /**
     * 最终使用优惠券结果返回
     *
     * @param money
     */
    public void returnCouponResult(FareDetailBean.DataBean money) {
        //打折后的金额
        double dazhe = ArithUtils.multiply(money.getTotalFare().doubleValue(), discount.doubleValue());
        //打折后金额加上不可打折金额，即最终需支付的金额
        double youhui = ArithUtils.add(dazhe, money.getNoDisFare());
        // With a total fare of 50, discount 0.8 and a non-discountable fare of 10, the discounted
        // part is 40, lastMoney is 40 + 10 = 50 and couponMoney is 50 − 40 = 10, both sent as
        // strings such as "10.0".
        Intent intent = new Intent();
        //计算优惠掉的钱
        double youhuiMoney = ArithUtils.subtract(money.getTotalFare().doubleValue(), dazhe);
        intent.putExtra("couponMoney", String.valueOf(youhuiMoney));
        intent.putExtra("lastMoney", String.valueOf(youhui));
        intent.putExtra("couponId", selectedCouponId);
        setResult(2006, intent);
        finish();
    }

    /**
     * Binds one coupon to item_usable_coupon; it reads and writes the activity's discount,
     * selectedCouponId and presenter through the inner-class reference.
     */
    private class UsableCouponAdapter extends CommonAdapter<UsableCouponListBean.DataBean.CouponListBean> {

        public UsableCouponAdapter() {
            super(UsableCouponActivity.this, R.layout.item_usable_coupon, couponList);
        }

        @Override
        protected void convert(ViewHolder holder, final UsableCouponListBean.DataBean.CouponListBean couponListBean, int position) {
            //起始时间
            String start_time = couponListBean.getCreateTime();
            //结束时间
            String end_time = couponListBean.getUseExpireTime();
            // Each date stays null when its text is empty or fails to parse, and either null makes
            // the expiry line blank further down.
            Date starTime = null;
            Date endTime = null;
            if (TextUtils.isEmpty(start_time)) {
                start_time = "";
            } else {
                try {
                    // If parsing throws, the raw text is shown unchanged, because the reassignment
                    // on the next line never runs.
                    starTime = dateTimeFormat.parse(start_time);
                    start_time = dateFormat.format(starTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (TextUtils.isEmpty(end_time)) {
                end_time = "";
            } else {
                try {
                    endTime = dateTimeFormat.parse(end_time);
                    end_time = dateFormat.format(endTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            holder.setText(R.id.tv_start_data, start_time);
            holder.setText(R.id.tv_end_data, end_time);
            holder.setTextColor(R.id.tv_price, mContext.getResources().getColor(R.color.text_color_yellow));
            //优惠券类型
            String couponType = couponListBean.getCpnType();
            // Type "1" is a fixed amount: it shows the money sign and a name built as name, 满,
            // threshold, 减, amount, e.g. a 100 threshold and 10 off gives "…满100减10".
            if ("1".equals(couponType)) {
                holder.setText(R.id.tv_price, String.valueOf(couponListBean.getCpnMoney()));
                holder.setVisible(R.id.tv_money, true);
                holder.setVisible(R.id.tv_percentage, false);
                holder.setTextColor(R.id.tv_money, mContext.getResources().getColor(R.color.text_color_yellow));
                holder.setText(R.id.tv_rentcar_coupon_name, couponListBean.getCpnName() + "满" + couponListBean.getAstrict() + "减" + couponListBean.getCpnMoney());//优惠券名称
            } else if ("2".equals(couponType)) {
                // Type "2" shows a percentage figure, after the trailing-zero trimming below.
                String money = AmountFormatUtil.formatTwoDecimals(couponListBean.getCpnMoney());
                // This assumes AmountFormatUtil.formatTwoDecimals returns at least four characters
                // and trims trailing zeros by position. For example, "8.00" becomes "8", "8.50"
                // becomes "8.5", and "8.05" stays unchanged.
                if (money.substring(2, 3).equals("0") && money.substring(3, 4).equals("0")) {
                    money = money.substring(0, 1);
                } else if (money.substring(2, 3).equals("0")) {
                    money = money.substring(0, 4);
                } else if (money.substring(3, 4).equals("0")) {
                    money = money.substring(0, 3);
                }
                holder.setText(R.id.tv_price, money);
                holder.setVisible(R.id.tv_money, false);
                holder.setVisible(R.id.tv_percentage, true);
                holder.setTextColor(R.id.tv_percentage, mContext.getResources().getColor(R.color.text_color_yellow));
                holder.setText(R.id.tv_rentcar_coupon_name, couponListBean.getCpnName());//优惠券名称
            }
            holder.setTextColor(R.id.tv_purpose, mContext.getResources().getColor(R.color.text_color_bule));
            holder.setText(R.id.tv_purpose, "去使用");
            holder.setOnClickListener(R.id.tv_purpose, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A type "1" coupon is returned at once with its face value and id, without
                    // asking the server for a new fare.
                    if (couponListBean.getCpnType().equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("couponMoney", String.valueOf(couponListBean.getCpnMoney()));
                        intent.putExtra("couponId", couponListBean.getUuid());
                        setResult(2006, intent);
                        finish();
                    } else {
                        // Stores the rate and id before the request because returnCouponResult,
                        // which handles the answer, reads both fields.
                        discount = couponListBean.getDiscount();
                        selectedCouponId = couponListBean.getUuid();
                        presenter.loadFareWithCoupon(orderId, couponListBean.getUuid());
                    }
                }
            });

            // The expiry text needs both dates parsed; the end date is passed to DateUtils in
            // seconds, hence the division by 1000.
            if (endTime != null && starTime != null) {
                long time = endTime.getTime() - System.currentTimeMillis();
                long day = time / (1000 * 60 * 60 * 24);
                holder.setText(R.id.tv_day, DateUtils.formatTimestamp(endTime.getTime() / 1000) + "过期");
            } else {
                holder.setText(R.id.tv_day, "");
            }


            //设置条目背景与类型图标
            LinearLayout ll = holder.getView(R.id.ll_item_bg);
            // Every row gets the same background and type icon, whatever the coupon type.
            ll.setBackgroundResource(R.mipmap.item_rentcar_coupon_bg);
            holder.setImageResource(R.id.iv_rentcar_type, R.mipmap.onlinecar_icon);
        }
    }
}
