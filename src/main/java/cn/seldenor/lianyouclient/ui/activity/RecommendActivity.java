/*
 * Shows the recommend-prize screen. The base activity gets RecommendPresenter from createPresenter
 * and the layout id from getLayoutId. onCreate binds the share button and sets the title bar, and
 * activity results are passed on to the share SDK.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.socialize.UMShareAPI;
import com.umeng.pro.RecommendPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

public class RecommendActivity extends OldBaseActivity<RecommendActivity, RecommendPresenter> {

    @Bind(R.id.recommend_btn_share)
    Button recommendBtnShare;

    @Override
    protected RecommendPresenter createPresenter() {
        return new RecommendPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setTitleBarRes(R.string.mine_center_recommended_prize, "", false, 0, null);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to UMShareAPI, so share flows started from this screen receive
        // their callback, while the super call keeps the base-class handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This is the single handler for the share button, reached through the view binder's
     * debouncing listener, and the switch dispatches on the clicked view's id.
     */
    @OnClick({R.id.recommend_btn_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recommend_btn_share:
                break;
        }
    }
}
