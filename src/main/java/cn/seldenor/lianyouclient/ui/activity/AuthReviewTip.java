package cn.seldenor.lianyouclient.ui.activity;

import cn.seldenor.lianyouclient.R;
import cn.seldenor.lianyouclient.base.App;

import vellanix.ezcx.net.apublic.utils.ToastUtil;

/** The tip of the old profile screen while the car-owner authentication is being reviewed. */
final class AuthReviewTip {
    private AuthReviewTip() {
    }

    static void show() {
        ToastUtil.showShortRes(App.getAppContext(), R.string.review);
    }
}
