/*
 * Shows the address saved under "address" and offers a click handler that calls 110.
 */
package vellanix.ezcx.net.apublic.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import vellanix.ezcx.net.apublic.R;
import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.utils.PreferenceUtil;

public class CallPoliceActivity extends OldBaseActivity {
    /**
     * 拨打110电话
     */
    @SuppressLint("MissingPermission")
    public void callPolice(View view) {
        try {
            // ACTION_CALL dials at once but needs the call-phone permission. Without it a
            // SecurityException is thrown, and the dialer is opened with the number filled in
            // instead, leaving the user to press call.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:110")));
        } catch (SecurityException e) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:110")));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_police;
    }

    @Override
    protected void initView() {
        super.initView();

        TextView addressText = findViewById(R.id.tv_address);
        // A missing address shows as empty text.
        addressText.setText((String) PreferenceUtil.getObjectWithDefault(this, "address", ""));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null, so this screen works without a presenter.
        return null;
    }
}
