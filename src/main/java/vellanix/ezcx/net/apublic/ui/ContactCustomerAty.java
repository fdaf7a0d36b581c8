/*
 * Shows a form for contacting customer service, with six topic buttons, a remark field and an
 * optional email field. initView finds the views, wires the commit button, fills the tip and keeps
 * selectedContact equal to the checked topic's label. On commit, a non-empty email must pass
 * CommonUtils.isEmail; otherwise a short toast is shown and handling stops. An empty email is
 * accepted, and the remark, topic and email are then logged.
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

import com.umeng.pro.ContactCustomerPresenter;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.CommonUtils;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.SpannableUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

public class ContactCustomerAty extends OldBaseActivity<ContactCustomerAty, ContactCustomerPresenter> implements View.OnClickListener {

    HeadLayout headLayout;
    TextView descText;
    RadioButton contactOneButton;
    RadioButton contactTwoButton;
    RadioButton contactThreeButton;
    RadioButton contactFourButton;
    RadioButton contactFiveButton;
    RadioButton contactSixButton;
    RadioGroup contactGroup;
    EditText remarkEdit;
    TextView commitButton;
    EditText emailEdit;

    /**
     * Label of the checked topic button; it starts as the first button's label.
     */
    private String selectedContact;

    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Only the commit button is registered with this listener in the shown code, so any other
        // ID does nothing.
        if (i == R.id.tv_contact_commit) {
            // Email is optional: validation runs only when something was typed, so an empty field
            // goes straight to the log.
            if (emailEdit.getText().toString().length() > 0) {
                if (!CommonUtils.isEmail(emailEdit.getText().toString())) {
                    ToastUtil.showShortRes(this, R.string.email_right);
                    // Returning here ends the click after the error toast, so an invalid address
                    // is never logged.
                    return;
                }
            }

            // Joins the three values with fixed separators; remark "r", topic "t" and an empty
            // email give "onClick: r****t&&&&".
            LogHelper.print("dev", "onClick: "+remarkEdit.getText().toString()+"****"+selectedContact+"&&&&"+emailEdit.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    protected void setFirstLoadDone() {
        // Adds nothing to the base behaviour; there is no type-dependent relabelling here, so the
        // layout's topic labels stay as they are.
        super.setFirstLoadDone();
    }

    @Override
    protected void initView() {
        super.initView();
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        descText = (TextView) findViewById(R.id.tv_contact_desc);
        contactOneButton = (RadioButton) findViewById(R.id.rb_contact_one);
        contactTwoButton = (RadioButton) findViewById(R.id.rb_contact_two);
        contactThreeButton = (RadioButton) findViewById(R.id.rb_contact_three);
        contactFourButton = (RadioButton) findViewById(R.id.rb_contact_four);
        contactFiveButton = (RadioButton) findViewById(R.id.rb_contact_five);
        contactSixButton = (RadioButton) findViewById(R.id.rb_contact_six);


        contactGroup = (RadioGroup) findViewById(R.id.rg_contact);
        remarkEdit = (EditText) findViewById(R.id.et_contact_remark);
        commitButton = (TextView) findViewById(R.id.tv_contact_commit);
        emailEdit = (EditText) findViewById(R.id.et_contact_email);
        commitButton.setOnClickListener(this);
        // Unlike the other forms, the array's body keeps the leading line break, so it starts
        // right at the end of the heading.
        descText.setText(SpannableUtil.highlight(this, 3, R.color.gray_999, 13, "温馨提示\n提交你想咨询或者反馈的问题，\n客服会在第一时间与您取得联系\n请注意查收邮件或者短信", new String[]{"\n提交你想咨询或者反馈的问题，\n客服会在第一时间与您取得联系\n请注意查收邮件或者短信"}));
        selectedContact = contactOneButton.getText().toString();
        // check() runs before the listener is attached, so selectedContact is seeded by hand on
        // the previous line.
        contactGroup.check(contactOneButton.getId());
        contactGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Maps the checked ID to its button's label; an ID matching none of the six keeps
                // the previous value.
                if (i == contactOneButton.getId()) {
                    selectedContact = contactOneButton.getText().toString();
                } else if (i == contactTwoButton.getId()) {
                    selectedContact = contactTwoButton.getText().toString();
                } else if (i == contactThreeButton.getId()) {
                    selectedContact = contactThreeButton.getText().toString();
                } else if (i == contactFourButton.getId()) {
                    selectedContact = contactFourButton.getText().toString();
                } else if (i == contactFiveButton.getId()) {
                    selectedContact = contactFiveButton.getText().toString();
                } else if (i == contactSixButton.getId()) {
                    selectedContact = contactSixButton.getText().toString();
                }
            }
        });
    }

    @Override
    protected ContactCustomerPresenter createPresenter() {
        return new ContactCustomerPresenter();
    }
}
