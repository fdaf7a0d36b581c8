/*
 * Shows the complaint form against a driver or a passenger, chosen by the "type" extra, with up to
 * five reason buttons and a remark field. initView finds the views, fills the tip, checks the
 * first reason and keeps selectedReason equal to the checked button's label. setFirstLoadDone
 * dereferences those views, so it needs initView to run first. It sets the title and labels,
 * showing the fifth reason only for driver complaints and hiding it for passenger ones.
 */
package vellanix.ezcx.net.apublic.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.pro.ComplainPresenter;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class ComplainAty extends OldBaseActivity<ComplainAty, ComplainPresenter> implements View.OnClickListener {

    HeadLayout headLayout;
    TextView descText;
    RadioButton reasonOneButton;
    RadioButton reasonTwoButton;
    RadioButton reasonThreeButton;
    RadioButton reasonFourButton;
    RadioButton reasonFiveButton;
    RadioGroup reasonGroup;
    EditText remarkEdit;
    TextView commitButton;

    /**
     * Label text of the checked reason; it starts as the first button's label and changes only
     * through the group listener.
     */
    private String selectedReason;

    //0为投诉司机，否则为投诉乘客
    int complainType = 0;

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // A missing extra reads as 0, giving the driver title and all five reasons.
        complainType = getIntent().getIntExtra("type", 0);
        if (complainType == 0) {
            headLayout.setTitle("投诉司机");
            reasonOneButton.setText(getString(R.string.complain_driver_one));
            reasonTwoButton.setText(getString(R.string.complain_driver_two));
            reasonThreeButton.setText(getString(R.string.complain_driver_three));
            reasonFourButton.setText(getString(R.string.complain_driver_four));
            reasonFiveButton.setText(getString(R.string.complain_driver_five));
            // Made visible explicitly so the driver case does not depend on the layout default,
            // which the passenger branch overrides with GONE.
            reasonFiveButton.setVisibility(View.VISIBLE);
        } else {
            headLayout.setTitle("投诉乘客");
            reasonOneButton.setText(getString(R.string.complain_reason_one));
            reasonTwoButton.setText(getString(R.string.complain_reason_two));
            reasonThreeButton.setText(getString(R.string.complain_reason_three));
            reasonFourButton.setText(getString(R.string.complain_reason_four));
            // GONE also removes the button's space, so the group shows four reasons and the user
            // cannot pick the hidden fifth one.
            reasonFiveButton.setVisibility(View.GONE);

        }
        int userId = getIntent().getIntExtra("user_id", 0);
        int orderId = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        descText = (TextView) findViewById(R.id.tv_complain_desc);
        reasonOneButton = (RadioButton) findViewById(R.id.rb_complain_one);
        reasonTwoButton = (RadioButton) findViewById(R.id.rb_complain_two);
        reasonThreeButton = (RadioButton) findViewById(R.id.rb_complain_three);
        reasonFourButton = (RadioButton) findViewById(R.id.rb_complain_four);
        reasonFiveButton = (RadioButton) findViewById(R.id.rb_complain_five);

        reasonGroup = (RadioGroup) findViewById(R.id.rg_complain);
        remarkEdit = (EditText) findViewById(R.id.et_complain_remark);
        commitButton = (TextView) findViewById(R.id.tv_complain_commit);
        commitButton.setOnClickListener(this);
        // The array repeats the tip body after the heading line, the part passed to SpannableUtil
        // to pick out of the full text.
        descText.setText(SpannableUtil.highlight(this, 3, R.color.gray_999, 13, "温馨提示\n特殊情况请保留相关证据，如录音、录像等", new String[]{"特殊情况请保留相关证据，如录音、录像等"}));
        // Seeded by hand because check() runs before the listener exists. If setFirstLoadDone
        // replaces the labels afterwards, this keeps the earlier text until the selection changes.
        selectedReason = reasonOneButton.getText().toString();
        reasonGroup.check(reasonOneButton.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Each branch compares against the button's runtime ID and stores its current
                // label; an ID that matches none of the five keeps the old value.
                if (i == reasonOneButton.getId()) {
                    selectedReason = reasonOneButton.getText().toString();
                } else if (i == reasonTwoButton.getId()) {
                    selectedReason = reasonTwoButton.getText().toString();
                } else if (i == reasonThreeButton.getId()) {
                    selectedReason = reasonThreeButton.getText().toString();
                } else if (i == reasonFourButton.getId()) {
                    selectedReason = reasonFourButton.getText().toString();
                } else if (i == reasonFiveButton.getId()) {
                    selectedReason = reasonFiveButton.getText().toString();
                }
            }
        });
    }

    @Override
    protected ComplainPresenter createPresenter() {
        // Supplies the ComplainPresenter that the base activity type is parameterised with.
        return new ComplainPresenter();
    }
}
