/*
 * Shows the user's saved home and company addresses and opens SelectAddressActivity to pick either
 * one. CommonAddressPresenter.loadCommonAddress runs after the first load, and again when a
 * returning screen reports result 1001. updateAddresses is the public entry that passes a list to
 * showAddresses, which writes it into the two text views.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.CommonAddressPresenter;

import java.util.List;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.ridesharingbean.CommonHomeCompanyAddressBean;
import vellanix.ezcx.net.apublic.ui.SelectAddressActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class CommonAddressActivity extends OldBaseActivity<CommonAddressActivity, CommonAddressPresenter> {

    private TextView homeAddressView;
    private TextView companyAddressView;

    /**
     * An address code of 0 fills the home line and any other code fills the company line. With two
     * entries of one kind, the later one wins. A null list changes nothing.
     */
    private void showAddresses(List<CommonHomeCompanyAddressBean.DataBean> addresses) {
        if (addresses != null) {
            int addressCount = addresses.size();
            for (int index = 0; index < addressCount; index++) {
                if (addresses.get(index).getAddressCode() == 0) {
                    homeAddressView.setText(addresses.get(index).getAddress());
                } else {
                    companyAddressView.setText(addresses.get(index).getAddress());
                }
            }
        }
    }

    /**
     * Public so a list can be pushed in from outside. It relies on initView having found both text
     * views.
     */
    public void updateAddresses(List<CommonHomeCompanyAddressBean.DataBean> addresses) {
        showAddresses(addresses);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This switches on resultCode, not requestCode. Only 1001 calls
        // presenter.loadCommonAddress() again. Every other result, RESULT_OK included, is ignored.
        switch (resultCode) {
            case 1001:
                presenter.loadCommonAddress();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_home, R.id.rl_company})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                // The two branches differ only in the second argument, 3 here and 4 for company.
                // Both pass the saved "city" preference, or an empty string if none is saved, and
                // request code 1000.
                SelectAddressActivity.start(this, 3, (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "city", (Object) ""), 1000);
                break;
            case R.id.rl_company:
                SelectAddressActivity.start(CommonAddressActivity.this, 4, (String) PreferenceUtil.getObjectWithDefault(getApplicationContext(), "city", (Object) ""), 1000);
                break;
        }
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // The first load of saved addresses happens once the base class reports its first load
        // done.
        presenter.loadCommonAddress();
    }

    @Override
    protected void initView() {
        super.initView();
        // Both views must be found here before showAddresses writes to them.
        homeAddressView = (TextView) findViewById(R.id.tv_home_address);
        companyAddressView = (TextView) findViewById(R.id.tv_company_address);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_address;
    }

    @Override
    protected CommonAddressPresenter createPresenter() {
        return new CommonAddressPresenter();
    }
}
