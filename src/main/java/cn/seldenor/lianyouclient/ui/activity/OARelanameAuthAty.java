/*
 * Collects a real name and ID card number and, once both pass local checks, hands them to a face
 * verification screen. onCreate finds the three views and then attaches listeners, in that order
 * because the listeners use the fields findViews sets. Text watchers copy each field's text into
 * name and cid and toggle the next button between enabled and disabled. The click handler rereads
 * both fields, validates them in a fixed order with a toast per failure, and starts
 * FaceOnlineVerifyActivity with request code 110. onActivityResult reads the verify_result flag
 * back and shows a toast when it is false.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.seldenor.lianyouclient.R;

import com.baidu.idl.face.platform.ui.FaceOnlineVerifyActivity;
import com.umeng.pro.OARelanameAuthPresenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.IdCardUtil;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

public class OARelanameAuthAty extends OldBaseActivity<OARelanameAuthAty,OARelanameAuthPresenter> {

    private EditText nameEdit;
    private EditText cidEdit;
    private TextView nextButton;
    /**
     * These start as empty strings so updateNextButton can call trim before either field has been
     * typed into.
     */
    private String name = "";
    private String cid = "";
    /**
     * Set to this in onCreate before the listeners exist; the toasts and the Intent use it.
     */
    private Context context;
    /**
     * Each flag records whether its state change in updateNextButton still needs applying; both
     * start true so whichever state the first edit produces is applied.
     */
    private boolean showDisabledNext = true;
    private boolean showEnabledNext = true;

    private void bindListeners() {
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only afterTextChanged does work; the other two callbacks are required by
                // TextWatcher and left empty.
                name = s.toString();
                updateNextButton();
            }
        });
        cidEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                cid = s.toString();
                updateNextButton();
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is reread from the edits rather than taken from the watcher copies, so
                // validation sees the current untrimmed values.
                name = nameEdit.getText().toString();
                cid = cidEdit.getText().toString();
                Log.e("OARelanameAuthAty", "onClick: name length: " + name.length() + ", cid length: " + cid.length());
                // Checks stop at the first failure: empty name, name shorter than two characters,
                // name failing isChineseName, empty ID, then IdCardUtil.isValid; e.g. a
                // one-character name shows only the length toast.
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortRes(context,
                            R.string.realname_not_empty);
                    return;
                }
                if (name.length() < 2) {
                    Toast.makeText(context,
                            R.string.ralename_no_num, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!isChineseName(name)) {
                    Toast.makeText(context,
                            R.string.ralename_no_chinase, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(cid)) {
                    ToastUtil.showShortRes(context, R.string.cid_not_empty);
                    return;
                }
                if (!IdCardUtil.isValid(cid)) {
                    Toast.makeText(context,
                            R.string.idcard_no_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The values are passed under "username" and "idnumber"; the verification result
                // comes back to onActivityResult with request code 110.
                Intent intent = new Intent(context, FaceOnlineVerifyActivity.class);
                intent.putExtra("username",name);
                intent.putExtra("idnumber", cid);

                startActivityForResult(intent, 110);
            }
        });
    }

    private void findViews() {
        nameEdit = findViewById(R.id.edt_name);
        cidEdit = findViewById(R.id.edt_CID);
        nextButton = findViewById(R.id.tv_next);
    }

    private void updateNextButton() {
        // Whitespace-only input counts as empty here, though the click checks use the untrimmed
        // text.
        if (name.trim().length() > 0 && cid.trim().length() > 0) {
            // Applies the enabled look only on a change: typing the last needed character sets
            // showDisabledNext to false, so further typing skips this block until a field is
            // cleared and the else branch sets it back to true.
            if (showDisabledNext) {
                nextButton.setBackgroundResource(R.drawable.bg_blue_circle_general);
                nextButton.setEnabled(true);
                showDisabledNext = false;
                showEnabledNext = true;
            }
        } else {
            if (showEnabledNext) {
                nextButton.setBackgroundResource(R.drawable.bg_circle_glay2);
                nextButton.setEnabled(false);
                showEnabledNext = false;
                showDisabledNext = true;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 110 is handled; a null data intent is ignored silently, and a true result
        // triggers nothing further in this method.
        if (requestCode == 110) {
            if (data != null) {
                boolean result = data.getBooleanExtra("verify_result", false);
                Log.e("OARelanameAuthAty", "onActivityResult: ==========本地扫脸是否成功： " + result);
                if (!result) {
                    Toast.makeText(this, "人脸识别失败,请重新核对信息", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        findViews(); // 自定义方法，初始化View
        bindListeners(); // 自定义方法，绑定触发事件
    }

    @Override
    protected OARelanameAuthPresenter createPresenter() {
        return new OARelanameAuthPresenter();
    }

    /**
     * Returns true only when the whole name matches regExp, since matches requires a full match
     * rather than a substring; the pattern is compiled again on each call.
     */
    public boolean isChineseName(String chineseName) {
        String regExp = "";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(chineseName);
        return m.matches();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_oa_auth;
    }
}
