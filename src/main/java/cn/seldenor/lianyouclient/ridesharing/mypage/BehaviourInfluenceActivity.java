/*
 * Static screen that shows a fixed layout and creates no presenter; its only interaction is a back
 * button that finishes the activity.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import android.view.View;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class BehaviourInfluenceActivity extends OldBaseActivity {
    @Override
    protected void initView() {
        super.initView();
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_behaviour_influence;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is bound, since this screen loads no data.
        return null;
    }
}
