/*
 * Collects the vehicle owner's name, plate, brand, model and colour, checks that each is filled,
 * and sends them to the presenter as one authentication request. A protocol link opens a web page
 * with the rules through RentCarWebActivity. The back key only finishes the screen.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class OADriverAuthActivity extends OldBaseActivity<OADriverAuthActivity,OADriverAuthPresenter> implements View.OnClickListener {

    private ImageView backButton;
    private TextView confirmButton;
    private TextView protocolText;
    private EditText plateInput;
    private EditText ownerNameInput;
    private EditText vehicleInput;
    private EditText modelInput;
    private EditText colorInput;

    private void bindViews(){
        backButton = (ImageView) findViewById(R.id.iv_backKey);
        confirmButton = (TextView) findViewById(R.id.tv_confirm);
        protocolText = (TextView) findViewById(R.id.tv_protocol);
        plateInput = (EditText) findViewById(R.id.et_plate);
        ownerNameInput = (EditText) findViewById(R.id.et_ownerName);
        vehicleInput = (EditText) findViewById(R.id.et_vehicle);
        modelInput = (EditText) findViewById(R.id.et_model);
        colorInput = (EditText) findViewById(R.id.et_color);
    }

    private void bindClickListeners(){
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        protocolText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_backKey:
                finish();
                break;
            case R.id.tv_confirm:
                // Fields are checked in this order and only the first empty one is reported. The
                // text is not trimmed, so a field holding only spaces counts as filled.
                if (ownerNameInput.getText().toString().isEmpty()) {
                    showToast("请填写车辆所有人真实姓名");
                } else if (plateInput.getText().toString().isEmpty()) {
                    showToast("请输入车牌号码");
                } else if (vehicleInput.getText().toString().isEmpty()) {
                    showToast("请输入车辆品牌");
                } else if (modelInput.getText().toString().isEmpty()) {
                    showToast("请输入车辆型号");
                } else if (colorInput.getText().toString().isEmpty()) {
                    showToast("请输入车辆颜色");
                }else {
                    // The first argument is fixed at 0. The second is "1" when the plate text is
                    // exactly 8 characters and "0" otherwise; a 7-character plate gives "0". The
                    // last joins brand, model and colour with single spaces, so brand A, model B
                    // and colour C give "A B C".
                    presenter.uploadOADriverAuth(0,
                            plateInput.getText().toString().length() == 8?"1":"0",
                            plateInput.getText().toString(),
                            ownerNameInput.getText().toString(),
                            new StringBuilder().append(vehicleInput.getText().toString()).append(" ")
                                    .append(modelInput.getText().toString()).append(" ")
                                    .append(colorInput.getText().toString()).toString());
                }
                break;
            case R.id.tv_protocol:
                Bundle bundle = new Bundle();
                bundle.putString("Title", "认证规则");
                // The URL is built from the configured web base URL plus the rule route, and the
                // current time in milliseconds is appended as a query value, so each opening
                // requests a distinct URL.
                bundle.putString("URL", UrlUtils.getWebBaseUrl(context)+"/#/rule?timestamp=" + System.currentTimeMillis());
                bundle.putString("ruleType", "3");
                bundle.putString("type", "SFC");
                openActivityWithBundle(RentCarWebActivity.class,bundle);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oa_driverauth_sfc;
    }

    @Override
    protected OADriverAuthPresenter createPresenter() {
        return new OADriverAuthPresenter();
    }
}
