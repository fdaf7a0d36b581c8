/*
 * Collects the name and phone of the person a ride is booked for and returns them to the caller
 * through setResult. initView prefills the fields from the launching intent. The confirm click
 * checks both fields before finishing, and the screen works without a presenter.
 */
package cn.seldenor.lianyouclient.onlinecar.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.seldenor.lianyouclient.R;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.StringValidator;

/**
 * The passenger of a ride booked for someone else: name and phone, prefilled from the extras
 * "passengerName" / "passengerPhoneNum". Confirming returns them as "name" and "phone".
 */
public class AddPassengerInfoActivity
        extends OldBaseActivity<AddPassengerInfoActivity, BasePresenter<AddPassengerInfoActivity>>
        implements View.OnClickListener {

    private EditText nameEdit;
    private EditText phoneEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_olc_add_passenger;
    }

    @Override
    protected void initView() {
        nameEdit = (EditText) findViewById(R.id.et_olc_passenger_name);
        phoneEdit = (EditText) findViewById(R.id.et_olc_passenger_phone);
        findViewById(R.id.tv_olc_passenger_ok).setOnClickListener(this);
        // A missing extra yields null, and the field then stays empty.
        String name = getIntent().getStringExtra("passengerName");
        String phone = getIntent().getStringExtra("passengerPhoneNum");
        if (name != null) {
            nameEdit.setText(name);
        }
        if (phone != null) {
            phoneEdit.setText(phone);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_olc_passenger_ok) {
            // Trimmed first, so input made only of spaces counts as empty.
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone)) {
                showToast(getString(R.string.olc_add_passenger_empty));
                return;
            }
            // Runs after the emptiness check, so an empty phone gets the empty-field message
            // instead.
            if (!StringValidator.isPhoneNumber(phone)) {
                showToast(getString(R.string.olc_add_passenger_bad_phone));
                return;
            }
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("phone", phone);
            // RESULT_OK is set only for valid input; leaving by back gives the caller
            // RESULT_CANCELED with no data.
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected BasePresenter<AddPassengerInfoActivity> createPresenter() {
        // No presenter is created, since nothing on this screen calls one.
        return null;
    }
}
