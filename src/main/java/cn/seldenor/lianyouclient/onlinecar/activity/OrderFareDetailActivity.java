/*
 * Shows a fare breakdown in one of two modes chosen by intent extras. With an "orderId" extra it
 * asks the presenter for that order's fare, and onFareDetailLoaded fills the list. With a
 * "costBean" extra it lists the estimated cost items already in the intent through addFareItems.
 * Both paths add FareLocalBean rows to the shared fareItems list and set a new
 * OlcOrderFreeDetailsAdapter. The rule link opens PriceRulesActivity with the ids that were given.
 * Leaving by the header back button or system back returns result code 2008.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.onlinecar.adapter.OlcOrderFreeDetailsAdapter;
import cn.seldenor.lianyouclient.onlinecar.bean.FareDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.FareLocalBean;
import cn.seldenor.lianyouclient.onlinecar.bean.OpenAreaBusinessBean;

import com.umeng.pro.OrderFareDetailPresenter;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.FareLevelUtils;
import vellanix.ezcx.net.apublic.widget.HeadLayout_White;

//费用明细界面
public class OrderFareDetailActivity extends OldBaseActivity<OrderFareDetailActivity, OrderFareDetailPresenter> implements View.OnClickListener {
    private Context context;
    private TextView moneyText;
    private TextView freeRuleText;
    private HeadLayout_White headLayout;
    private RecyclerView feeRecyclerView;
    private OlcOrderFreeDetailsAdapter feeAdapter;
    /**
     * tip01 and tip02 are hidden in order mode and shown in estimate mode. tipText shows the
     * heading of whichever mode ran, and economyTipText is hidden whenever rows are filled.
     */
    private TextView tip01Text, tip02Text, tipText, economyTipText;

    private String orderId;             // 订单ID
    private String couponId;            // 优惠券ID
    private String businessVoId;
    /**
     * In estimate mode this comes from the "type" extra. onFareDetailLoaded overwrites it. Every
     * row is built with the value it holds at that moment.
     */
    private String fareType;
    private OpenAreaBusinessBean.DataBean.BusinessVosBean businessVo;


    private final String ruleTitle = "计费规则";

    /**
     * Both fill paths append to this list and nothing clears it. Rows from one fill stay when
     * another fill runs.
     */
    private ArrayList<FareLocalBean> fareItems = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_order_free_details;
    }

    private void initData() {

        orderId = getIntent().getStringExtra("orderId");        // order id
        couponId = getIntent().getStringExtra("couponId");      // 优惠券id

        // Order mode: it sets the titles and hides the tips, then asks for the fare by order id
        // and the optional coupon id.
        if (!TextUtils.isEmpty(orderId)) {
            headLayout.setTitle("查看明细");
            tipText.setText("车费详情");
            tip01Text.setVisibility(View.GONE);
            tip02Text.setVisibility(View.GONE);

            presenter.loadFareDetail(orderId, couponId);
        }

        businessVoId = getIntent().getStringExtra("bvId");
        fareType = getIntent().getStringExtra("type");
        businessVo = (OpenAreaBusinessBean.DataBean.BusinessVosBean) getIntent().getSerializableExtra("costBean");               // 选中的车费费用

        // Estimate mode is checked after order mode, so when both extras are present and the cost
        // items are not null, its title, heading and visible tips win.
        if (businessVo != null) {
            // Once a costBean is present, its fare item bean is dereferenced without a check. Only
            // a null cost item list skips estimate mode.
            List<OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean.CostItemBeanBean> costItems = businessVo.getOrderFareItemBean().getCostItemBean();

            if (costItems != null) {
                tipText.setText("预估价");
                headLayout.setTitle("费用明细");
                tip01Text.setVisibility(View.VISIBLE);
                tip02Text.setVisibility(View.VISIBLE);
                addFareItems(costItems);
            }
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        feeRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Must run before initData, which writes to headLayout, tipText and the tip views looked up
     * here.
     */
    protected void initView() {
        moneyText = (TextView) findViewById(R.id.tv_money);
        freeRuleText = (TextView) findViewById(R.id.tv_free_rule);
        feeRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        freeRuleText.setOnClickListener(this);
        tip01Text = (TextView) findViewById(R.id.tv_tip01);
        tip02Text = (TextView) findViewById(R.id.tv_tip02);
        headLayout = (HeadLayout_White) findViewById(R.id.fl_head);
        economyTipText = (TextView)findViewById(R.id.tv_tipeconomy);
        headLayout.setBackClickListener ( new HeadLayout_White.OnBackClickListener(){

            @Override
            public void onBackClick() {
                setResult(2008);
                finish();
            }
        });

        tipText = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_free_rule:         // 点击计费规则

                // The two checks are independent, and each starts PriceRulesActivity with its own
                // extras. Estimate mode passes the city business id as "vbId" plus "bvId". Order
                // mode passes "orderId".
                if (businessVo != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, PriceRulesActivity.class);
                    intent.putExtra("vbId", String.valueOf(businessVo.getCityBusinessId()));
                    intent.putExtra("bvId", businessVoId);
                    context.startActivity(intent);
                }

                if (!TextUtils.isEmpty(orderId)) {
                    Intent intent = new Intent();
                    intent.setClass(context, PriceRulesActivity.class);
                    intent.putExtra("orderId", orderId);
                    context.startActivity(intent);
                }

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * A cost item whose sort is 5 becomes a row flagged as the total fare, and every other item is
     * a plain row. The cost string is passed through unchanged.
     */
    private void addFareItems(List<OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean.CostItemBeanBean> costItems) {
        boolean isTotalFare;
        for (OpenAreaBusinessBean.DataBean.BusinessVosBean.OrderFareItemBeanBean.CostItemBeanBean item : costItems) {
            if (item.getSort() == 5)
                isTotalFare = true;
            else
                isTotalFare = false;
            fareItems.add(new FareLocalBean(item.getItem(), item.getCost(), isTotalFare, fareType));
        }

        // The header amount is the bean's total fare with the yuan sign added, so a total of 23.5
        // shows as "23.5元".
        moneyText.setText(businessVo.getOrderFareItemBean().getTotalFare() + "元");
        economyTipText.setVisibility(View.GONE);
        feeAdapter = new OlcOrderFreeDetailsAdapter(context, fareItems, R.layout.item_olc_order_free_details);
        feeRecyclerView.setAdapter(feeAdapter);
    }

    public void onFareDetailLoaded(FareDetailBean.DataBean fareDetail) {


        // The type is "1" only when both the travel uuid and the trip uuid are empty. If either
        // one has a value, it is "6". For example, an empty travel uuid with a trip uuid set gives
        // "6".
        if (TextUtils.isEmpty(fareDetail.getTravelUuid()) && TextUtils.isEmpty(fareDetail.getTripUuid())) {
            fareType = "1";
        } else {
            fareType = "6";
        }

        Log.e("OrderFareDetailActivity", "getFareDetailSuccess: 当前的TYpe是======" + fareType);


        moneyText.setText(fareDetail.getTotalFare() + "元");
        economyTipText.setVisibility(View.GONE);
        boolean isTotalFare;
        for (FareDetailBean.DataBean.CostItemBeanBean item : fareDetail.getCostItemBean()) {
            if (item.getSort() == 5)
                isTotalFare = true;
            else
                isTotalFare = false;
            // Here the cost is joined with an empty string to make the text the row expects. The
            // estimate path already gets it as a string.
            fareItems.add(new FareLocalBean(item.getItem(), item.getCost() + "", isTotalFare, fareType));
        }

        FareLevelUtils.setLevels(0.0F, 0.0F);

        feeAdapter = new OlcOrderFreeDetailsAdapter(context, fareItems, R.layout.item_olc_order_free_details);
        feeRecyclerView.setAdapter(feeAdapter);
    }

    /**
     * System back returns the same 2008 result code as the header back button before closing.
     */
    @Override
    public void onBackPressed() {
        setResult(2008);
        finish();
    }

    @Override
    protected OrderFareDetailPresenter createPresenter() {
        return new OrderFareDetailPresenter();
    }
}
