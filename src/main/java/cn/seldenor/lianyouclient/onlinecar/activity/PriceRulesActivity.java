/*
 * Shows the fare items for a ride in a vertical list, switchable between two use-car types with a
 * radio group. The intent may carry an orderId, whose order detail is requested;
 * loadPriceRules(OrderDetailBean) then builds the rule request from that order's busiId and
 * vehLvId. Otherwise the intent's vbId and bvId go straight into the rule request. Each rule
 * result passed to showPriceRules replaces the list and installs a new adapter.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.onlinecar.bean.OrderDetailBean;
import cn.seldenor.lianyouclient.onlinecar.bean.PriceRulesBean;

import com.umeng.pro.PriceRulesPresenter;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class PriceRulesActivity extends OldBaseActivity<PriceRulesActivity, PriceRulesPresenter> {

    private TextView cityNameView;
    private LinearLayout cityLayout;
    private RecyclerView priceRulesView;
    /**
     * All three come from intent extras in setFirstLoadDone and are null when an extra is absent.
     */
    private String orderId, bvId, vbId;
    /**
     * Sent as the third argument of each rule request; the radio group sets it to "1" or "2".
     */
    private String useCarType = "1";//选择使用车型，默认立即用车
    //适配器
    private PriceRuleAdapter rulesAdapter;
    private RadioGroup priceRulesGroup;
    private List<PriceRulesBean.DataBean> priceRules = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_price_rules;
    }

    @Override
    protected PriceRulesPresenter createPresenter() {
        return new PriceRulesPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        //接收参数
        orderId = getIntent().getStringExtra("orderId");
        // The order path also needs the id of the user info held by App.
        if (!TextUtils.isEmpty(orderId)) {
            presenter.loadOrderDetail(orderId, App.getUserCdzInfo().getId());
        }

        bvId = getIntent().getStringExtra("bvId");
        vbId = getIntent().getStringExtra("vbId");
        // Rules are requested directly only when both ids are present, so an intent with orderId
        // plus both ids issues two requests.
        if (!TextUtils.isEmpty(vbId) && !TextUtils.isEmpty(bvId)) {
            presenter.loadPriceRules(vbId, bvId, useCarType);

        }
        //设置RecyclerView的布局显示模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is attached here and the adapter later in showPriceRules, so the list
        // can render once rules arrive.
        priceRulesView.setLayoutManager(layoutManager);
    }

    @Override
    protected void initView() {
        cityLayout = (LinearLayout) findViewById(R.id.ll_city);
        priceRulesView = (RecyclerView) findViewById(R.id.rv_price_rules);
        priceRulesGroup = (RadioGroup) findViewById(R.id.rg_price_rules);
        cityNameView = (TextView) findViewById(R.id.tv_cityname);

        // The city saved in preferences defaults to an empty string, in which case the label keeps
        // its layout text.
        String currentCity = (String) PreferenceUtil.getObjectWithDefault(this, "city", "");
        if (!TextUtils.isEmpty(currentCity)) {
            cityNameView.setText(currentCity);
        }
        //RadioGroup监听;
        priceRulesGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选中切换颜色
                RadioButton nowUseCar = (RadioButton) findViewById(R.id.rb_now_usecar);
                RadioButton appointUseCar = (RadioButton) findViewById(R.id.rb_appoint_usecar);
                if (nowUseCar.isChecked()) {//选择立即用车
                    useCarType = "1";
                    nowUseCar.setTextColor(ContextCompat.getColor(PriceRulesActivity.this, R.color.white));
                    appointUseCar.setTextColor(ContextCompat.getColor(PriceRulesActivity.this, R.color.black));

                    //加载数据
                    if (!TextUtils.isEmpty(orderId)) {
                        presenter.loadOrderDetail(orderId, App.getUserCdzInfo().getId());
                    } else {
                        // Unlike setFirstLoadDone, this branch sends vbId and bvId without
                        // checking whether they are empty.
                        presenter.loadPriceRules(vbId, bvId, useCarType);
                    }
                } else {//选择预约用车
                    useCarType = "2";
                    nowUseCar.setTextColor(ContextCompat.getColor(PriceRulesActivity.this, R.color.black));
                    appointUseCar.setTextColor(ContextCompat.getColor(PriceRulesActivity.this, R.color.white));

                    // Same choice between the order path and the direct path as above, now with
                    // useCarType "2".
                    if (!TextUtils.isEmpty(orderId)) {
                        presenter.loadOrderDetail(orderId, App.getUserCdzInfo().getId());
                    } else {
                        presenter.loadPriceRules(vbId, bvId, useCarType);
                    }
                }
            }
        });

    }


    /**
     * 展示价格规则列表
     */
    public void showPriceRules(List<PriceRulesBean.DataBean> rulesList) {
        // Clears the previous list, then points the field at the new one; the new adapter is built
        // over rulesList itself.
        priceRules.clear();
        priceRules = rulesList;
        //设置适配器
        rulesAdapter = new PriceRuleAdapter(context, R.layout.item_olc_order_free_details, rulesList);
        priceRulesView.setAdapter(rulesAdapter);


    }

    public void loadPriceRules(OrderDetailBean.DataBean orderDetailBean) {
        // The order's busiId and vehLvId fill the same argument positions that vbId and bvId fill
        // in the direct path.
        presenter.loadPriceRules(orderDetailBean.getBusiId(), orderDetailBean.getVehLvId(), useCarType);
    }


    private class PriceRuleAdapter extends CommonAdapter<PriceRulesBean.DataBean> {

        public PriceRuleAdapter(Context context, int layoutId, List<PriceRulesBean.DataBean> data) {
            super(context, layoutId, data);
        }

        @Override
        protected void convert(ViewHolder holder, PriceRulesBean.DataBean bean, int position) {
            // Each row shows one rule's item text and its cost text.
            holder.setText(R.id.tv_name, bean.getItem());
            holder.setText(R.id.tv_money, bean.getCost());

        }
    }
}
