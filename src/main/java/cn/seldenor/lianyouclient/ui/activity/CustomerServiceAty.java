/*
 * Offers a phone call to AppGlobals.customerServicePhone, the web chat in CustomerWebViewActivity,
 * and a feedback form sent through CustomerServicePresenter. On Android 6.0 and later it asks for
 * CALL_PHONE at start when that permission is not yet held. callPhone checks the permission again
 * at tap time and shows a toast instead of dialing when it is missing.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.CustomerServicePresenter;
import com.umeng.pro.AppGlobals;
import com.umeng.pro.CustomerServiceView;

import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Contact page: call the hotline, open the web chat, or submit written feedback.
 * onMessageSubmitted() shows a success toast and closes the screen.
 */
public class CustomerServiceAty extends AppCompatActivity implements View.OnClickListener, CustomerServiceView {

    /**
     * 电话权限
     */
    String[] callPermissions = {Manifest.permission.CALL_PHONE};
    /**
     * Read only when the submit button is pressed.
     */
    private EditText contentEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customerservice);
        // Runtime permissions exist only from API 23 (M). Below that the install-time grant
        // applies, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(CustomerServiceAty.this, callPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                requestCallPermission();
            }
        }
        initViews();
    }

    private void callPhone(String number) {
        // A null or empty number does nothing.
        if (!TextUtils.isEmpty(number)) {
            // ACTION_CALL places the call directly, which is why CALL_PHONE must be held before
            // startActivity.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + number));
            //判断电话权限是否获取
            if (ContextCompat.checkSelfPermission(CustomerServiceAty.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            } else {
                ToastUtil.showShort(this, getString(R.string.no_permissions));
            }
        }
    }

    private void initViews() {
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        TextView tx = (TextView) findViewById(R.id.tx);
        TextView tx_call = (TextView) findViewById(R.id.tx_call);
        TextView tx_kf = (TextView) findViewById(R.id.tx_kf);

        contentEdit = (EditText) findViewById(R.id.ed_content);
        Button btn_sub = (Button) findViewById(R.id.btn_sub);

        tx.setText("");
        tv_title.setText(R.string.contact_customerservice);
        iv_back.setOnClickListener(this);
        tx_call.setOnClickListener(this);
        tx_kf.setOnClickListener(this);
        btn_sub.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tx_call:
                callPhone(AppGlobals.customerServicePhone);
                break;
            case R.id.tx_kf:
                startActivity(new Intent(CustomerServiceAty.this, CustomerWebViewActivity.class));
                break;
            case R.id.btn_sub:
                // The text is sent as entered, including when it is empty. The other two arguments
                // are empty strings.
                String content = contentEdit.getText().toString();
                // A new presenter is made on each tap, with this activity passed for both
                // constructor arguments; the activity implements CustomerServiceView.
                new CustomerServicePresenter(this, this).submitMessage(content, "", "");
                break;
            default:
                break;
        }
    }

    /**
     * 请求权限
     */
    private void requestCallPermission() {
        // Uses request code 321. The answer is not handled here; the permission check in callPhone
        // decides at tap time.
        ActivityCompat.requestPermissions(this, callPermissions, 321);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only forwards to the base class. Whether the grant happened is read later by callPhone.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onMessageSubmitted() {
        ToastUtil.showShort(getBaseContext(), getString(R.string.commit_customerservice_success));
        finish();
    }
}
