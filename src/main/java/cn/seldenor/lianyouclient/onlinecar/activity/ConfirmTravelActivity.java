/*
 * Confirm-travel screen that returns layout id 0 and no presenter, leaving every other behaviour
 * to OldBaseActivity.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

/**
 * Description: Activity 确认出行
 */

public class ConfirmTravelActivity extends OldBaseActivity{

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
