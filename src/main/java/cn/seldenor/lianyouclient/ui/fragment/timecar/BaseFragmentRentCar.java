/*
 * Fragment base that blocks a repeat launch of the same activity within two seconds, keeps a
 * counted loading dialog and reuses one centered toast. Both startActivityForResult overloads go
 * through isNewLaunch, which keeps the last target and launch time in fields. Calls to showLoading
 * and hideLoading must be paired, because the dialog closes only when their count falls to zero or
 * below.
 */
package cn.seldenor.lianyouclient.ui.fragment.timecar;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.widget.Toast;

import vellanix.ezcx.net.apublic.widget.LoadingDialog;

public class BaseFragmentRentCar extends Fragment {
    private String lastTarget;
    private long lastLaunchTime;
    private int dialogMessageRes = -1;
    protected @Nullable
    LoadingDialog loadingDialog;
    public int showCount;
    private Toast toast = null;

    /**
     * 判断是否快速重复点击
     */
    protected boolean isNewLaunch(Intent intent) {
        boolean bRet = true;
        String targetName;
        // The target is the component class name, or the action when no component is set; an
        // intent with neither is always allowed and leaves the stored target and time unchanged.
        if (intent.getComponent() != null) {
            targetName = intent.getComponent().getClassName();
        } else {
            if (intent.getAction() == null) {
                return bRet;
            }
            targetName = intent.getAction();
        }

        // State is updated even for a blocked launch, so repeated taps keep the window open: a
        // launch at 1000 ms, a repeat at 2500 ms (blocked) and another at 4200 ms is also blocked,
        // since 2500 >= 4200 - 2000.
        if (targetName.equals(lastTarget) && lastLaunchTime >= SystemClock.uptimeMillis() - 2000) {
            bRet = false;
        }
        lastTarget = targetName;
        lastLaunchTime = SystemClock.uptimeMillis();
        return bRet;
    }

    /**
     * 隐藏dialog
     */
    public void hideLoading() {
        // Dismisses and drops the dialog only once the count reaches zero or less, so nested
        // showLoading calls keep it up until the last matching hide.
        showCount--;
        if (loadingDialog != null && showCount <= 0) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoading() {
        showCount++;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
            if (dialogMessageRes != -1) {
                loadingDialog.setMessageRes(dialogMessageRes);
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.setText(msg);
        toast.show();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Delegating keeps both overloads behind the duplicate-launch check; a blocked launch
        // starts nothing and so delivers no result.
        startActivityForResult(intent, requestCode, null);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        if (isNewLaunch(intent)) {
            super.startActivityForResult(intent, requestCode, options);
        }

    }
}
