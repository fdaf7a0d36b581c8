/*
 * Shows the appeal form for either a driver or a passenger, chosen by the "type" extra. initView
 * looks up the views, fills the tip text, checks the first reason and keeps selectedReason equal
 * to the label of whichever reason button is checked. setFirstLoadDone then sets the title and the
 * four reason labels for the chosen side. Because it dereferences the views found by initView,
 * initView must run first.
 */
package vellanix.ezcx.net.apublic.ui;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.umeng.pro.AppealPresenter;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class AppealAty extends OldBaseActivity<AppealAty, AppealPresenter> implements View.OnClickListener {

    HeadLayout headLayout;
    TextView descText;
    RadioButton reasonOneButton;
    RadioButton reasonTwoButton;
    RadioButton reasonThreeButton;
    RadioButton reasonFourButton;
    RadioGroup reasonGroup;
    TextView commitButton;

    /**
     * Holds the text of the checked reason button, not its ID; after its initial value it changes
     * only through the group's change listener.
     */
    private String selectedReason;

    //0为申诉司机，否则为申诉乘客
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
        return R.layout.activity_appeal;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // A missing extra reads as 0 and so gets the driver wording.
        complainType = getIntent().getIntExtra("type", 0);
        if (complainType == 0) {
            headLayout.setTitle("申诉司机");
            reasonOneButton.setText(getString(R.string.appeal_driver_reason_one));
            reasonTwoButton.setText(getString(R.string.appeal_driver_reason_two));
            reasonThreeButton.setText(getString(R.string.appeal_driver_reason_three));
            reasonFourButton.setText(getString(R.string.appeal_driver_reason_four));
        } else {
            headLayout.setTitle("申诉乘客");
            reasonOneButton.setText(getString(R.string.appeal_reason_one));
            reasonTwoButton.setText(getString(R.string.appeal_reason_two));
            reasonThreeButton.setText(getString(R.string.appeal_reason_three));
            reasonFourButton.setText(getString(R.string.appeal_reason_four));

        }
        int userId = getIntent().getIntExtra("user_id", 0);
        int orderId = getIntent().getIntExtra("order_id", 0);
    }

    @Override
    protected void initView() {
        super.initView();
        // These lookups fill the fields that setFirstLoadDone and the change listener later
        // dereference.
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        descText = (TextView) findViewById(R.id.tv_complain_desc);
        reasonOneButton = (RadioButton) findViewById(R.id.rb_complain_one);
        reasonTwoButton = (RadioButton) findViewById(R.id.rb_complain_two);
        reasonThreeButton = (RadioButton) findViewById(R.id.rb_complain_three);
        reasonFourButton = (RadioButton) findViewById(R.id.rb_complain_four);
        reasonGroup = (RadioGroup) findViewById(R.id.rg_complain);

        commitButton = (TextView) findViewById(R.id.tv_complain_commit);
        commitButton.setOnClickListener(this);

        // The array repeats the tip's body, everything after its heading line, as the portion
        // handed to SpannableUtil to pick out of the full text.
        descText.setText(SpannableUtil.highlight(this, 3, R.color.gray_999, 13, "温馨提示\n平台为了公平公正，客服回访时请提供相\n应证据（如通话录音，聊天信息等）", new String[]{"平台为了公平公正，客服回访时请提供相\n应证据（如通话录音，聊天信息等）"}));
        // Seeded by hand because the check on the next line runs before the listener is attached
        // and so triggers nothing. If setFirstLoadDone relabels the buttons afterwards, this keeps
        // the earlier label until the user changes the selection.
        selectedReason = reasonOneButton.getText().toString();
        reasonGroup.check(reasonOneButton.getId());
        reasonGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps the checked ID back to its button and stores that button's current label;
                // an ID matching none of the four keeps the previous value.
                if (i == reasonOneButton.getId()) {
                    selectedReason = reasonOneButton.getText().toString();
                } else if (i == reasonTwoButton.getId()) {
                    selectedReason = reasonTwoButton.getText().toString();
                } else if (i == reasonThreeButton.getId()) {
                    selectedReason = reasonThreeButton.getText().toString();
                } else if (i == reasonFourButton.getId()) {
                    selectedReason = reasonFourButton.getText().toString();
                }
            }
        });
    }

    @Override
    protected AppealPresenter createPresenter() {
        // Supplies the AppealPresenter that the base activity type is parameterised with.
        return new AppealPresenter();
    }
}
