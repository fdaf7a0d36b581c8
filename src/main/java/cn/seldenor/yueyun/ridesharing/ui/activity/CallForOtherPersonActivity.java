/*
 * Collects the name and phone of the passenger a ride is booked for, and returns them to the
 * caller as a result. The fields can be filled from matching intent extras or picked from the
 * system contacts after READ_CONTACTS is granted. Tapping the header's right text runs validation
 * and, on success, finishes with RESULT_OK. No presenter is used.
 */
package cn.seldenor.yueyun.ridesharing.ui.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.seldenor.yueyun.ridesharing.R;

import ezcx.seldenor.thirdlibrary.permissionlib.PermissionActivity;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.StringValidator;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.widget.HeadLayout;

/**
 * Title: CallForOtherPersonActivity.java
 * <p>
 * Description:代叫
 * </p>
 */

public class CallForOtherPersonActivity extends OldBaseActivity implements View.OnClickListener {
    /**
     * Extra keys shared by the incoming prefill and the outgoing result.
     */
    public static String extraName = "name";
    public static String extraPhone = "phone";

    private HeadLayout headLayout;
    private EditText nameEdit, phoneEdit;
    private LinearLayout telephoneListLayout;
    private CheckBox notifyCheckBox;

    private void pickContact() {
        requestPermission(new PermissionActivity.PermissionCallback() {
            @Override
            public void onPermissionGranted() {
                // Launched with request code 0. Any RESULT_OK that comes back is handled as a
                // contact pick.
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 0);
            }
        }, R.string.need_contact_permission, new String[]{Manifest.permission.READ_CONTACTS});
    }

    private void submitContact() {
        // Name and phone are checked in order, and only the first failure shows a toast. The phone
        // is validated and returned trimmed, while the name is returned as typed.
        if (TextUtils.isEmpty(nameEdit.getText().toString())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_input_passenger_name));
            return;
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_input_passenger_phone));
            return;
        }
        if (!StringValidator.isPhoneNumber(phoneEdit.getText().toString().trim())) {
            ToastUtil.showShort(getApplicationContext(), getString(R.string.please_input_the_right_phone));
            return;
        }

        Intent intent = new Intent();
        intent.putExtra(extraName, nameEdit.getText().toString());
        intent.putExtra(extraPhone, phoneEdit.getText().toString().trim());
        // is_inform is put as 1 only when the box is checked. When it is unchecked the extra is
        // absent, not 0.
        if (notifyCheckBox.isChecked()) {
            intent.putExtra("is_inform", 1);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            Uri contactData = data.getData();
            // Reads the display name and id from the first row of the picked contact, then queries
            // that contact's phone rows.
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            if (phone != null) {
                // Each phone row overwrites the fields, so the last number wins and its spaces are
                // removed. A contact with no numbers changes neither field, not even the name.
                while (phone.moveToNext()) {
                    String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    if (!TextUtils.isEmpty(username))
                        nameEdit.setText(username);
                    if (!TextUtils.isEmpty(usernumber))
                        phoneEdit.setText(usernumber.replace(" ", ""));
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_telephone_list) {
            pickContact();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ride_call_for_other_person;
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();

        // Prefill happens only when both extras are non-empty. A single extra is ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(CallForOtherPersonActivity.extraName)) && !TextUtils.isEmpty(getIntent().getStringExtra(CallForOtherPersonActivity.extraPhone))) {
            nameEdit.setText(getIntent().getStringExtra(CallForOtherPersonActivity.extraName));
            phoneEdit.setText(getIntent().getStringExtra(CallForOtherPersonActivity.extraPhone));
        }
    }

    @Override
    protected void initView() {
        headLayout = (HeadLayout) findViewById(R.id.hl_head);
        nameEdit = (EditText) findViewById(R.id.et_contact_name);
        phoneEdit = (EditText) findViewById(R.id.et_contact_phone);
        telephoneListLayout = (LinearLayout) findViewById(R.id.ll_telephone_list);
        notifyCheckBox = (CheckBox) findViewById(R.id.cb_notify_passenger);

        telephoneListLayout.setOnClickListener(this);
        headLayout.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitContact();
            }
        });

        // The notify box starts checked, so by default the result carries is_inform = 1.
        notifyCheckBox.setChecked(true);
    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
