/*
 * Shows a two-step notice for an identity review in progress by toggling two layouts; no data is
 * sent. Next step hides step one and shows step two, and submit simply finishes the screen.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;

/**
* 该类描述：身份审核中Activity
*/

public class ReviewAuthMsgActivity extends OldBaseActivity<ReviewAuthMsgActivity,ReviewAuthMsgPresenter> implements View.OnClickListener {

    private ImageView backButton;
    private TextView submitText;
    private TextView nextStepText;
    private LinearLayout step1Layout;
    private LinearLayout step2Layout;

    private void bindViews(){
        backButton = (ImageView) findViewById(R.id.iv_back);

        step1Layout = (LinearLayout) findViewById(R.id.ll_step1);
        step2Layout = (LinearLayout) findViewById(R.id.ll_step2);

        nextStepText = (TextView) findViewById(R.id.tv_nextStep);
        submitText = (TextView) findViewById(R.id.tv_submit);
    }

    private void bindClickListeners(){
        backButton.setOnClickListener(this);
        nextStepText.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                // Back closes the screen only from step one; from step two it restores step one
                // instead.
                if (step1Layout.getVisibility() == View.VISIBLE){
                    finish();
                }else {
                    step1Layout.setVisibility(View.VISIBLE);
                    step2Layout.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_nextStep:
                step1Layout.setVisibility(View.GONE);
                step2Layout.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_submit:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        super.initView();
        bindViews();
        bindClickListeners();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review_authmsg;
    }

    @Override
    protected ReviewAuthMsgPresenter createPresenter() {
        return new ReviewAuthMsgPresenter();
    }
}
