/*
 * Shows two links that each open the rule web page in RentCarWebActivity under a different title.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.timecar.activity.RentCarWebActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.UrlUtils;

public class AboutUsActivity extends OldBaseActivity {
    /**
     * Packs title, rule URL and rule type into a bundle; the current time in milliseconds makes
     * every URL distinct, e.g. base + "/#/rule?timestamp=" + now.
     */
    private void openRulePage(String title, String param) {
        final Bundle bundle = new Bundle();
        bundle.putString("Title",title);
        bundle.putString("URL",UrlUtils.getBaseUrl(context)+"/#/rule?timestamp="+System.currentTimeMillis());
        bundle.putString("ruleType",param);
        openActivityWithBundle(RentCarWebActivity.class,bundle);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @OnClick({R.id.tv_contract_us, R.id.tv_platform_description})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contract_us:
                // Both links pass rule type "2", so only the title differs.
                openRulePage("联系我们","2");
                break;
            case R.id.tv_platform_description:
                openRulePage("平台简介","2");
                break;
            default:
                break;
        }
    }
}
