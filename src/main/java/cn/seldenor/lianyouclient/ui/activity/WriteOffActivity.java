/*
 * Shows a prompt built from the current user's account and, when tv_write_off_account is tapped, a
 * bottom confirmation popup whose confirm button calls presenter.start(). The popup is built on
 * the first tap and reused on later taps.
 */
package cn.seldenor.lianyouclient.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import com.umeng.pro.WriteOffPresenter;

import vellanix.ezcx.net.apublic.base.OldBaseActivity;
import vellanix.ezcx.net.apublic.widget.BuilderPopupWindow;

public class WriteOffActivity extends OldBaseActivity<WriteOffActivity, WriteOffPresenter> {
    @Bind(R.id.tv_write_off_account_prompt)
    TextView mTvPrompt;

    private BuilderPopupWindow confirmPopup;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off;
    }

    @Override
    protected WriteOffPresenter createPresenter() {
        return new WriteOffPresenter();
    }

    @Override
    protected void setFirstLoadDone() {
        super.setFirstLoadDone();
        // App.getUserCdzInfo() must already hold a user here; the account is spliced between the
        // will and bind_account_unregister strings.
        String account = App.getUserCdzInfo().getAccount();
        mTvPrompt.setText(getString(R.string.will) + account + getString(R.string.bind_account_unregister));
    }

    @OnClick(R.id.tv_write_off_account)
    public void onClick() {
        showConfirmPopup();
    }


    private void showConfirmPopup() {
        // Layout, animation and both button listeners are set up only on the first call; later
        // calls just show the cached popup.
        if (confirmPopup == null) {
            BuilderPopupWindow popup = new BuilderPopupWindow(this);
            popup.layoutResource(R.layout.pop_confirm_write_off);
            popup.animationStyle(R.style.showBottomPopAnim);
            popup.inflateFixedHeight();
            confirmPopup = popup;
            View inflateView = popup.getContentView();
            inflateView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirmPopup.dismiss();
                }
            });
            inflateView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the presenter starts, so it is already gone
                    // when that work begins.
                    confirmPopup.dismiss();
                    presenter.start();
                }
            });
        }

        confirmPopup.show();
    }
}
