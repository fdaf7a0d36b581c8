/*
 * Takes a code typed by the user and hands it to the presenter to redeem a coupon, except when the
 * CarMode extra from the launching Intent is "2". Views are wired in setFirstLoadDone: the text
 * watcher recolors the button on each edit, and one click handler serves both the exchange button
 * and the link to an information page.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.ExchangeCouponPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class ExchangeCouponAty extends OldBaseActivity<ExchangeCouponAty, ExchangeCouponPresenter> implements TextWatcher, View.OnClickListener {
    private EditText etExchange;
    private Button btnExchange;
    /**
     * setFirstLoadDone replaces this with the Intent extra, which may be null; "2".equals(null) is
     * false, so the exchange still goes ahead in that case.
     */
    private String carMode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.app_activity_exchangecoupon;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        carMode = getIntent().getStringExtra("CarMode");
        etExchange = (EditText) findViewById(R.id.ed_exchange);
        etExchange.addTextChangedListener(this);
        btnExchange = (Button) findViewById(R.id.btn_exchange);
        btnExchange.setOnClickListener(this);
        findViewById(R.id.tv_change_result).setOnClickListener(this);
    }

    @Override
    protected ExchangeCouponPresenter createPresenter() {
        return new ExchangeCouponPresenter();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String str = etExchange.getText().toString();
        // Only the background changes and the button stays clickable; nothing is trimmed, so a
        // single space already turns it blue.
        int btnRes = (str.length() == 0) ? R.drawable.bg_round_gray : R.drawable.bg_round_blue;
        this.btnExchange.setBackgroundResource(btnRes);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_change_result) {
            Intent intent = new Intent(this, AboutAty.class);
            intent.putExtra("type", 44);
            startActivity(intent);
        }
        if (v.getId() == R.id.btn_exchange) {
            // The raw text is passed as it is, empty string included.
            String trim = etExchange.getText().toString();
            if (!"2".equals(carMode)) {
                presenter.exchangeCoupon(trim);
            }
        }
    }
}
