/*
 * Lets a driver choose one of three cancellation reasons and submit it for the order id passed to
 * start(). The checked radio button's text is kept in reason, which starts as the first option.
 * Tapping commit hands the order id and reason to the presenter. finishWithBroadcast announces the
 * cancellation and closes this screen together with the stroke detail screen.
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
import com.umeng.pro.DriverCancelOrderPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.ActivityUtils;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * 司机取消订单
 */
public class DriverCancelOrderActivity extends OldBaseActivity<DriverCancelOrderActivity, DriverCancelOrderPresenter>
        implements View.OnClickListener{
    private HeadLayout hl_head;
    private TextView tv_cancel_desc;
    private TextView tv_commit;
    private RadioGroup rg_reason;
    private RadioButton rb_reason_one;
    private RadioButton rb_reason_two;
    private RadioButton rb_reason_three;
    private String reason;

    /**
     * Sends the "DriverCancelorder" broadcast, then finishes both this activity and
     * StrokeDetailActivity through ActivityUtils.
     */
    public void finishWithBroadcast() {
        sendBroadcast(new Intent("DriverCancelorder"));
        ActivityUtils.finishActivities(DriverCancelOrderActivity.class.getName(), StrokeDetailActivity.class.getName());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_commit) {
            // If no "orderId" extra was given, 0 is sent as the id.
            int orderId = getIntent().getIntExtra("orderId", 0);
            presenter.cancelOrder(orderId, reason);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_driver_cancel_order;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // 添加备注
        String reministLabel = getString(R.string.please_commit_the_reason_of_cancel);
        String promopt = getString(R.string.driver_cancel_order_prompt);
        // The label and the prompt go on separate lines; only the label gets the size-14 black
        // span.
        String reminst = reministLabel + "\n" + promopt;
        tv_cancel_desc.setText(SpannableUtil.applySpans(this, 3, R.color.black, 14,
                reminst, new String[]{reministLabel}));
    }

    @Override
    protected void initView() {
        hl_head = (HeadLayout) findViewById(R.id.hl_head);
        tv_cancel_desc = (TextView) findViewById(R.id.tv_cancel_desc);
        rg_reason = (RadioGroup) findViewById(R.id.rg_reason);
        rb_reason_one = (RadioButton) findViewById(R.id.rb_reason_one);
        rb_reason_two = (RadioButton) findViewById(R.id.rb_reason_two);
        rb_reason_three = (RadioButton) findViewById(R.id.rb_reason_three);
        tv_commit = (TextView) findViewById(R.id.tv_commit);

        // The first reason is both checked and stored here, so a commit without touching the group
        // still sends a reason.
        reason = rb_reason_one.getText().toString();
        rg_reason.check(rb_reason_one.getId());
        rg_reason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == rb_reason_one.getId()) {
                    reason = rb_reason_one.getText().toString();
                } else if (i == rb_reason_two.getId()) {
                    reason = rb_reason_two.getText().toString();
                } else if (i == rb_reason_three.getId()) {
                    reason = rb_reason_three.getText().toString();
                }
            }
        });
        tv_commit.setOnClickListener(this);
        // The header's right-hand text opens the about screen with type 9.
        hl_head.setOnRightTextClickListener(new HeadLayout.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                Intent intent = (Intent) ScreenRouter.buildIntent(DriverCancelOrderActivity.this, "activity://app.AboutAty");
                intent.putExtra("type", 9);
                startActivity(intent);
            }
        });
    }

    @Override
    protected DriverCancelOrderPresenter createPresenter() {
        return new DriverCancelOrderPresenter();
    }

    // 启动方法
    public static void start(Context context, int orderId) {
        // Puts the order id into the "orderId" extra that onClick reads on commit.
        Intent starter = new Intent(context, DriverCancelOrderActivity.class);
        starter.putExtra("orderId", orderId);
        context.startActivity(starter);
    }
}
