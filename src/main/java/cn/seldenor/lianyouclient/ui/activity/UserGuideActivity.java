/*
 * Shows user guide entries. initView shows or hides four entries depending on whether
 * App.getFunctionList contains the matching type code, while the other four stay as laid out. A
 * click either opens a rule page in RentCarWebActivity through openGuideWeb or opens AboutAty with
 * a different int "type" extra for each entry.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import java.util.List;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarLoginBean;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class UserGuideActivity extends OldBaseActivity {
    /**
     * Bound by the generated ViewBinder; these four are the entries initView shows or hides.
     */
    @Bind(R.id.tv_ridesharing)
    TextView tv_ridesharing;
    @Bind(R.id.tv_rentcar)
    TextView tv_rentcar;
    @Bind(R.id.tv_sharecar)
    TextView tv_sharecar;
    @Bind(R.id.tv_onlinrcar)
    TextView tv_onlinrcar;

    /**
     * A linear scan. Calling equals on the argument keeps a null getType() from throwing, but the
     * match is case-sensitive, so "sfc" does not match "SFC". An empty list returns false and
     * hides the entry.
     */
    private boolean hasFunction(List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> list, String type) {
        for (RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean tmp : list) {
            if (type.equals(tmp.getType()))
                return true;
        }
        return false;
    }

    @OnClick({R.id.tv_ridesharing, R.id.tv_rentcar, R.id.tv_sharecar, R.id.tv_zuche, R.id.tv_onlinrcar, R.id.tv_expressbus, R.id.tv_expressage, R.id.tv_carrental})
    public void onClick(View v) {
        // Guide entries pass ruleType "3" and an uppercase order code: ridesharing "SFC", rentcar
        // "CDZ", sharecar "ZXDB", online car "WYC".
        switch (v.getId()) {
            case R.id.tv_ridesharing:
                openGuideWeb("顺风车用户指南—我是乘客", "3", "SFC");
                break;
            case R.id.tv_rentcar:
                openGuideWeb("长短租用户指南", "3", "CDZ");
                break;
            case R.id.tv_sharecar:
                openGuideWeb("代步车用户指南", "3", "ZXDB");
                break;
            case R.id.tv_onlinrcar:
                openGuideWeb("网约车用户指南", "3", "WYC");
                break;
            case R.id.tv_zuche:
                // The remaining four entries open AboutAty with the ints 40, 13, 14 and 15.
                Intent intent2 = new Intent(this, AboutAty.class);
                intent2.putExtra("type", 40);
                startActivity(intent2);
                break;
            case R.id.tv_expressbus:
                Intent intent3 = new Intent(this, AboutAty.class);
                intent3.putExtra("type", 13);
                startActivity(intent3);
                break;

            case R.id.tv_expressage:
                Intent intent4 = new Intent(this, AboutAty.class);
                intent4.putExtra("type", 14);
                startActivity(intent4);
                break;
            case R.id.tv_carrental:
                Intent intent5 = new Intent(this, AboutAty.class);
                intent5.putExtra("type", 15);
                startActivity(intent5);
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        List<RentCarLoginBean.DataBean.CdzUserInfoBean.FunctionListBean> list = App.getFunctionList();
        if (hasFunction(list, "sfc"))
            tv_ridesharing.setVisibility(View.VISIBLE);
        else
            tv_ridesharing.setVisibility(View.GONE);

        if (hasFunction(list, "cdz"))
            tv_rentcar.setVisibility(View.VISIBLE);
        else
            tv_rentcar.setVisibility(View.GONE);

        // The sharecar entry is shown for the "dbc" code, yet it opens its page with "ZXDB".
        if (hasFunction(list, "dbc"))
            tv_sharecar.setVisibility(View.VISIBLE);
        else
            tv_sharecar.setVisibility(View.GONE);

        if (hasFunction(list, "wyc"))
            tv_onlinrcar.setVisibility(View.VISIBLE);
        else
            tv_onlinrcar.setVisibility(View.GONE);
    }


    private void openGuideWeb(String title, String type, String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        String baseURL = UrlUtils.getBaseUrl(context);
        // The current time in milliseconds is appended as the timestamp query value, so each
        // opening builds a different URL.
        bundle.putString("URL", baseURL + "/#/rule?timestamp=" + System.currentTimeMillis());
        bundle.putString("ruleType", type);
        bundle.putString("type", orderType);
        // openActivityWithBundle from the base class starts the web screen with these four keys.
        openActivityWithBundle(RentCarWebActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_guide;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }
}
