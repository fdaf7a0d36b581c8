/*
 * Lists the legal and service agreements and opens the one tapped. Ten ids share onClick. Six of
 * them go through openProtocol, which builds a Bundle with a title, a rule-page URL, ruleType and
 * a type code, and opens RentCarWebActivity. The other four open AboutAty with an integer type
 * extra. There is no presenter, and the click bindings come from the generated ViewBinder.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

/**
 * 法律条款
 */

public class LegalTermsActivity extends OldBaseActivity{
    @Override
    protected int getLayoutId() {
        return R.layout.activity_legal_terms;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_app_protocol,R.id.tv_app_protocol2,R.id.tv_ridesharing_protocol,R.id.tv_rentCar,R.id.tv_dbCar,R.id.tv_expressbus_protocol,R.id.tv_expressage_protocol,R.id.tv_carrental_protocol,R.id.tv_specializecar_protocol,R.id.tv_onlinecar_protocol})
    public void onClick(View v) {
        // Assigned only in the four AboutAty cases; the openProtocol cases do not use it.
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_app_protocol://用户协议
                // The user agreement, privacy policy and long/short-rental cases all send type CDZ
                // with ruleType 1, so only the title tells them apart.
                openProtocol("用户使用协议", "1", "CDZ");
                break;
            case R.id.tv_app_protocol2://用户隐私政策
                openProtocol("用户隐私政策", "1","CDZ");
                break;
            case R.id.tv_ridesharing_protocol://顺风车协议
                openProtocol("顺风车服务协议", "1", "SFC");
                break;
            case R.id.tv_rentCar://长短租
                openProtocol("长短租服务协议", "1", "CDZ");
                break;
            case R.id.tv_dbCar://代步车
                openProtocol("代步车服务协议", "1","ZXDB");
                break;
            case R.id.tv_expressbus_protocol://快运车
                intent=new Intent(this, AboutAty.class);
                // AboutAty chooses its content from this integer: 18, 20, 19 and 38 for the four
                // cases here.
                intent.putExtra("type",18);
                startActivity(intent);
                break;
            case R.id.tv_expressage_protocol://快递
                intent=new Intent(this, AboutAty.class);
                intent.putExtra("type",20);
                startActivity(intent);
                break;
            case R.id.tv_carrental_protocol://租车
                intent=new Intent(this, AboutAty.class);
                intent.putExtra("type",19);
                startActivity(intent);
                break;
            case R.id.tv_specializecar_protocol://专车
                intent=new Intent(this, AboutAty.class);
                intent.putExtra("type",38);
                startActivity(intent);
                break;
            case R.id.tv_onlinecar_protocol://网约车
                openProtocol("网约车服务协议", "1", "WYC");
                break;
        }
    }

    private void openProtocol(String title, String ruleType, String type) {
        Bundle data = new Bundle();
        data.putString("Title", title);
        // Apart from the timestamp, the URL is the same for every agreement, so only Title,
        // ruleType and type differ between them; currentTimeMillis gives each tap a different
        // query value.
        data.putString("URL", UrlUtils.getWebBaseUrl(context) + "/#/rule?timestamp=" + System.currentTimeMillis());
        // Every caller shown passes "1".
        data.putString("ruleType", ruleType);
        data.putString("type", type);
        // openActivityWithBundle and context come from OldBaseActivity; the keys Title, URL,
        // ruleType and type are the extras the web screen receives.
        openActivityWithBundle(RentCarWebActivity.class, data);
    }

}
