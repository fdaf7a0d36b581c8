/*
 * Presenter for BehaviourActivity that adds nothing to BasePresenter.
 */
package cn.seldenor.lianyouclient.ridesharing.mypage;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class BehaviourPresenter extends BasePresenter<BehaviourActivity> {
}
