/*
 * Handles real-name verification. Each onResume reads the cached user object from preferences and
 * shows either the entry form or the verified summary, depending on its autonym value. Submitting
 * the form runs local checks on the name and the ID number in a fixed order and shows a toast for
 * the first check that fails.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;

import com.umeng.pro.RealNameAuthPresenter;

import java.util.regex.Pattern;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.model.entity.UserEntry;
import vellanix.ezcx.net.apublic.utils.IdCardUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class RelanameAuthAty extends OldBaseActivity<RelanameAuthAty, RealNameAuthPresenter> {

    @Bind(R.id.relaname_authentication_relaname)
    EditText relanameAuthenticationRelaname;
    @Bind(R.id.relaname_authentication_cardid)
    EditText relanameAuthenticationCardid;
    @Bind(R.id.relaname_authentication_commit)
    TextView relanameAuthenticationCommit;
    @Bind(R.id.ll_unverified)
    LinearLayout llUnverified;
    @Bind(R.id.auth_information)
    TextView authInformation;
    @Bind(R.id.ll_verified)
    LinearLayout llVerified;
    @Bind(R.id.tv_audit)
    TextView tvAudit;


    public boolean isChineseName(String chineseName) {
        String reg = "";
        Pattern p = Pattern.compile(reg);
        return p.matcher(chineseName).matches();
    }

    @Override
    protected RealNameAuthPresenter createPresenter() {
        return new RealNameAuthPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_relaname_auth;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBarRes(R.string.relaname_authentication, "", false, 0, null);

    }

    @Override
    protected void onResume() {
        // Because this runs in onResume rather than onCreate, the layout is re-read from the
        // stored user each time the screen returns to the front.
        super.onResume();
        //根据用户的认证状态显示不同的布局
        UserEntry.DataBean.UserBean user = (UserEntry.DataBean.UserBean) PreferenceUtil.getObject(this, "user");
        // The cast assumes the stored "user" object is a UserBean. autonym 0 shows the entry form
        // and 1 shows the verified block, while any other value changes no visibility. tvAudit is
        // hidden in both branches.
        if (user.getAutonym() == 0) {//未认证
            llUnverified.setVisibility(View.VISIBLE);
            llVerified.setVisibility(View.GONE);
            tvAudit.setVisibility(View.GONE);
        } else if (user.getAutonym() == 1) {//已认证
            llUnverified.setVisibility(View.GONE);
            llVerified.setVisibility(View.VISIBLE);
            tvAudit.setVisibility(View.GONE);
            String real_name = user.getReal_name();
            String identity_card = user.getIdentity_card();
            // Masks the ID number by keeping its first three and last three characters with eleven
            // asterisks between. For example, an 18-character value ABCDEFGHIJKLMNOPQR displays as
            // ABC***********PQR. The number needs at least three characters for these substrings.
            authInformation.setText(real_name + " " + identity_card.substring(0, 3) + "***********" +
                    identity_card.substring(identity_card.length() - 3, identity_card.length()));

        }
    }

    @OnClick(R.id.relaname_authentication_commit)
    public void onClick() {
        String realName = relanameAuthenticationRelaname.getText().toString();
        String idCard = relanameAuthenticationCardid.getText().toString();
        // The checks run in this order and stop at the first failure with a toast: empty name,
        // name shorter than two characters, isChineseName, then IdCardUtil.isValidIdCard on the ID
        // number. Example: a one-character name passes the empty check but stops at the length
        // check.
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShortRes(this, R.string.realname_not_empty);
            return;
        }
        if (realName.length() < 2) {
            Toast.makeText(RelanameAuthAty.this, R.string.ralename_no_num, Toast.LENGTH_SHORT).show();
            return;
        } else if (!isChineseName(realName)) {
            Toast.makeText(RelanameAuthAty.this, R.string.ralename_no_chinase, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!IdCardUtil.isValidIdCard(idCard)) {
            Toast.makeText(RelanameAuthAty.this, R.string.idcard_no_error, Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
