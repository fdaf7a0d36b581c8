/*
 * Shows one income or expense record, taking all of its data from the launching Intent's extras
 * once the base activity's first load is done. The extras are "createdAt" as an int time, "type",
 * "title", "amount" and "order_sn".
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.DateUtils;

/**
 * 收入明细
 */

public class IncomeDetailedAty extends OldBaseActivity {

    @Bind(R.id.income_detailed_price)
    TextView incomeDetailedPrice;
    @Bind(R.id.income_detailed_remark)
    TextView incomeDetailedRemark;
    @Bind(R.id.income_detailed_time)
    TextView incomeDetailedTime;
    @Bind(R.id.income_detailed_ordeno)
    TextView incomeDetailedOrdeno;
    @Bind(R.id.income_detailed_ll)
    LinearLayout incomeDetailedLl;
    int createdAt, type;
    String title, amount, orderSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning null means this screen has no presenter; everything it shows comes from the
     * Intent.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_detailed;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        Intent intent = getIntent();
        // Missing int extras fall back to 0, so an absent type shows a minus sign and an absent
        // createdAt is formatted as time 0.
        createdAt = intent.getIntExtra("createdAt", 0);
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        amount = intent.getStringExtra("amount");
        orderSn = intent.getStringExtra("order_sn");
        // Only type 1 is shown as income with a plus sign; every other value, including 2 and the
        // default 0, gets a minus sign.
        if (type == 1) {
            incomeDetailedPrice.setText("+" + amount);
        } else {
            incomeDetailedPrice.setText("-" + amount);
        }
        incomeDetailedTime.setText(DateUtils.formatDate(createdAt));
        incomeDetailedOrdeno.setText(orderSn);
        incomeDetailedRemark.setText(title);
    }
}
