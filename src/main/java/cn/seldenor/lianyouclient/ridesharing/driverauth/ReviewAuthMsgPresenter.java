/*
 * Binds ReviewAuthMsgActivity to BasePresenter without adding any requests or state.
 */
package cn.seldenor.lianyouclient.ridesharing.driverauth;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class ReviewAuthMsgPresenter extends BasePresenter<ReviewAuthMsgActivity> {
}
