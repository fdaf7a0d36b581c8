/*
 * Shows a fee-detail screen. It looks up the fee breakdown text views and makes only the
 * billing-rule label clickable. A tap builds a routed intent to a page screen, adds a title, a url
 * and a type, and starts it. onCreate sets context before initView so the click handler can build
 * the intent.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.ScreenRouter;
import com.umeng.pro.OlcFreeDetailsPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

//费用明细界面
public class OlcFreeDetailsAty extends OldBaseActivity<OlcFreeDetailsAty,OlcFreeDetailsPresenter> implements View.OnClickListener{
    private Context context;

    private TextView moneyText;
    private TextView startMoneyText;
    private TextView distanceMoneyText;
    private TextView timeMoneyText;
    private TextView couponText;
    private TextView couponMoneyText;
    private TextView freeRuleText;
    /**
     * Passed as the "title" extra to the rule page.
     */
    private final String ruleTitle = "计费规则";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_free_details;
    }

    @Override
    protected void initView() {
        moneyText = (TextView) findViewById(R.id.tv_money);
        startMoneyText = (TextView) findViewById(R.id.tv_item_start_money);
        distanceMoneyText = (TextView) findViewById(R.id.tv_item_distance_money);
        timeMoneyText= (TextView) findViewById(R.id.tv_item_time_money);
        couponText = (TextView) findViewById(R.id.tv_item_coupon);
        couponMoneyText = (TextView) findViewById(R.id.tv_item_coupon_money);
        freeRuleText = (TextView) findViewById(R.id.tv_free_rule);
        // This is the only view given a click listener, so onClick handles only this id.
        freeRuleText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_free_rule:         // 点击计费规则
                // The router builds the target from a route string and returns an Object. It is
                // cast to Intent and then gets the "title", "url" and "type" extras, with type
                // 310.
                Object obj = ScreenRouter.buildIntent(context, "activity://app.AboutAty");
                Intent intent = (Intent) obj;
                intent.putExtra("title", ruleTitle);
                intent.putExtra("url", "https://www.baidu.com/");
                intent.putExtra("type", 310);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initView so that onClick has a context to give the router.
        context = this;
        initView();
        initData();
    }

    private void initData() {

    }

    @Override
    protected OlcFreeDetailsPresenter createPresenter() {
        return new OlcFreeDetailsPresenter();
    }
}
