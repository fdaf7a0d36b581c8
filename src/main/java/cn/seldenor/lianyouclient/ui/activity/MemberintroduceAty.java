/*
 * Shows a member introduction page whose content comes entirely from its layout, titled with the
 * regular_members string.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class MemberintroduceAty extends OldBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; the screen only displays its layout.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.regular_members,"",false,0,null);
    }
}
