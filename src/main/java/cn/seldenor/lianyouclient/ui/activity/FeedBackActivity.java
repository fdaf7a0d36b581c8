/*
 * Collects free-text feedback and submits it through the presenter. ButterKnife fills in the input
 * field, and clicks on the commit button arrive through onClick, which hides the keyboard first
 * and refuses empty text with a toast. showSuccessAndFinish shows a confirmation toast and closes
 * the screen.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.FeedBackPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils2;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class FeedBackActivity extends OldBaseActivity<FeedBackActivity,FeedBackPresenter> {


    @Bind(R.id.et_advice)
    EditText mEtAdvice;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @OnClick({R.id.tv_commit_advice})
    public void onClick(View view) {
        ActivityUtils2.hideSoftInput(this);
        // This checks only for zero length, so text made entirely of spaces is still submitted.
        if (!TextUtils.isEmpty(mEtAdvice.getText().toString())) {
            presenter.submitFeedback(mEtAdvice.getText().toString());
        } else {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_input_your_advice));
        }
    }

    public void showSuccessAndFinish() {
        ToastUtil.showShort(getApplicationContext(), getString(R.string.feedback_success));
        finish();
    }
}
