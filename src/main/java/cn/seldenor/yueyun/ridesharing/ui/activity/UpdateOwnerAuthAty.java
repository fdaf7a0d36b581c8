/*
 * Shows the driver re-authentication layout under a title bar set from the owner-auth string; the
 * activity is used with the raw base type and has no presenter, since createPresenter returns
 * null.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.os.Bundle;

import cn.seldenor.yueyun.ridesharing.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class UpdateOwnerAuthAty extends OldBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.ride_owner_auth, "", false, 0, null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_driver_reauthentication;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
