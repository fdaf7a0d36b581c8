package cn.seldenor.lianyouclient.onlinecar.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

/**
 * Shown after "帮TA叫车" on OlcConfirmUseCarAty: tells the passenger the call is waiting for a
 * driver to answer. "取消用车" closes it and goes back to the confirm screen.
 */
public class WaitDriverResponseActivity extends OldBaseActivity<WaitDriverResponseActivity, BasePresenter<WaitDriverResponseActivity>> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_driver_response;
    }

    @Override
    protected BasePresenter<WaitDriverResponseActivity> createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> finish());
    }
}
