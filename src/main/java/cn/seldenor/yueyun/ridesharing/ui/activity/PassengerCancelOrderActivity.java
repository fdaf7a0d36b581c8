/*
 * A cancel screen where a passenger picks one of three preset reasons and submits it for an order.
 * launchCancelOrder starts it with "orderId" and "type" extras. initView wires the views and
 * selects the first reason by default. setFirstLoadDone reads the type and builds the highlighted
 * prompt. Tapping commit sends the order id and the chosen reason's label text to the presenter:
 * cancelOrder for type 1, reportCancelReason for type 2. showSubmitSuccess and clearCancelStack
 * are public methods that end the flow.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.seldenor.yueyun.ridesharing.R;

import com.umeng.pro.ScreenRouter;
import com.umeng.pro.PassengerCancelOrderPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class PassengerCancelOrderActivity extends OldBaseActivity<PassengerCancelOrderActivity, PassengerCancelOrderPresenter> implements View.OnClickListener {
    private HeadLayout headLayout;
    private TextView cancelDescView, commitView;
    private RadioGroup reasonGroup;
    private RadioButton reasonOneView, reasonTwoView, reasonThreeView;

    /**
     * Read from the "type" extra in setFirstLoadDone. Only 1 and 2 trigger a request; any other
     * value, including the default 0, makes commit do nothing.
     */
    private int cancelType;
    /**
     * Holds the visible label text of the checked radio button, not its index or id, and that text
     * is what the presenter receives.
     */
    private String selectedReason;

    /**
     * The extra keys must match the ones read back in onClick and setFirstLoadDone.
     */
    public static void launchCancelOrder(Context context, int orderId, int type) {
        Intent intent = new Intent(context, PassengerCancelOrderActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Finishes this screen and StrokeDetailActivity, both looked up by class name through
     * ActivityUtils.
     */
    public void clearCancelStack() {
        ActivityUtils.finishActivities(PassengerCancelOrderActivity.class.getName(), StrokeDetailActivity.class.getName());
    }

    public void showSubmitSuccess() {
        ToastUtil.showShort(getApplicationContext(), "提交成功");
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            if (cancelType == 1) {
                // The order id is re-read from the launch intent on every click; a missing extra
                // yields 0.
                presenter.cancelOrder(getIntent().getIntExtra("orderId", 0), selectedReason);
            } else if (cancelType == 2) {
                presenter.reportCancelReason(getIntent().getIntExtra("orderId", 0), selectedReason);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_cancel_order;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // Until this runs, cancelType stays 0, so an early commit tap sends nothing.
        cancelType = getIntent().getIntExtra("type", 0);
        String cancelDesc = getString(R.string.please_commit_the_reason_of_cancel);
        String cancelDescNote = getString(R.string.passenger_cancel_order_prompt);
        // Only cancelDesc is passed as the text to highlight, so the note on the second line keeps
        // its default style.
        cancelDescView.setText(SpannableUtil.highlight(this, 3,
                R.color.black, 14, cancelDesc + "\n" + cancelDescNote, new String[]{cancelDesc}));
    }

    @Override
    protected void initView() {
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        cancelDescView = (TextView) findViewById(R.id.tv_cancel_desc);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_reason);
        reasonOneView = (RadioButton) findViewById(R.id.rb_reason_one);
        reasonTwoView = (RadioButton) findViewById(R.id.rb_reason_two);
        reasonThreeView = (RadioButton) findViewById(R.id.rb_reason_three);
        commitView = (TextView) findViewById(R.id.tv_commit);

        // The default is set before the listener is attached, so check() does not reach the
        // listener; selectedReason is therefore assigned directly to match.
        selectedReason = reasonOneView.getText().toString();
        reasonGroup.check(reasonOneView.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // An id matching none of the three buttons leaves the previous reason in place.
                if (checkedId == reasonOneView.getId()) {
                    selectedReason = reasonOneView.getText().toString();
                } else if (checkedId == reasonTwoView.getId()) {
                    selectedReason = reasonTwoView.getText().toString();
                } else if (checkedId == reasonThreeView.getId()) {
                    selectedReason = reasonThreeView.getText().toString();
                }
            }
        });
        commitView.setOnClickListener(this);

        headLayout.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                // Opens the screen that ScreenRouter builds from this route string and passes 9 in
                // the "type" extra.
                Intent intent = (Intent) ScreenRouter.buildIntent(PassengerCancelOrderActivity.this, "activity://app.AboutAty");
                intent.putExtra("type", 9);
                startActivity(intent);
            }
        });
    }

    @Override
    protected PassengerCancelOrderPresenter createPresenter() {
        return new PassengerCancelOrderPresenter();
    }
}
