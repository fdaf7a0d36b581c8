/*
 * Intermediate step between the ID form and face verification. It reads the name and ID number
 * passed in and shows the current user's name. On submit it starts the face-verification screen
 * under request 110 with those values. When that screen returns, it copies verify_result into a
 * result with code 99 and finishes, which hands control back to the ID form.
 */
package cn.seldenor.lianyouclient.timecar.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.baidu.idl.face.platform.ui.FaceOnlineVerifyActivity;
import com.umeng.pro.RentCarAuthPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.rentcar.entity.RentCarUserInfo;
import vellanix.ezcx.net.apublic.utils.StatusBarUtil;

public class RentCarAuthenticationStatusActivity extends OldBaseActivity {
    private final String TAG = "RentCarAuthenticationCarActivity";
    @Bind(R.id.tv_userName)
    TextView tv_userName;

    /**
     * Replaced in setFirstLoadDone by the launching intent's extras; getStringExtra gives null for
     * an extra that is missing.
     */
    private String username = "";
    private String idNumber = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rentcarauthenticationstatus;
    }

    @Override
    protected RentCarAuthPresenter createPresenter() {
        return new RentCarAuthPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBar(this, true, R.color.white);
    }


    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        RentCarUserInfo.DataBean.UserInfoBean entity = App.getUserInfo();
        if (entity != null) {
            // Shows the logged-in user's name from App, not the name typed on the previous screen.
            tv_userName.setText(entity.getUserName());
        }
        Intent intent = getIntent();
        username = intent.getStringExtra("username");
        idNumber = intent.getStringExtra("idnumber");
    }

    @OnClick(R.id.bt_submit)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_submit://去验证
                startFaceVerify();
                break;
        }
    }

    private void startFaceVerify() {
        // Forwards the name, ID number and hold-user flag that the form passed in.
        Intent intent = new Intent(RentCarAuthenticationStatusActivity.this, FaceOnlineVerifyActivity.class);
        intent.putExtra("username",username);
        intent.putExtra("idnumber",idNumber);
        RentCarUserInfo.DataBean.UserInfoBean entity = App.getUserInfo();
        if (entity != null) {
            intent.putExtra("Param_UserisNissanHoldUser", entity.isNissanHoldUser());
        }
        startActivityForResult(intent, 110);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is set only when data came back. Without data nothing is set, so the form
        // receives no data and does not upload.
        if (requestCode == 110 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("verify_result", data.getBooleanExtra("verify_result", false));
            setResult(99, intent);
        }
        // Finishes after any activity result, including a cancelled verification.
        finish();
    }
}
