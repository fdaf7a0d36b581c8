/*
 * Presenter for ProtectedActivity that adds nothing to what BasePresenter provides.
 */
package cn.seldenor.lianyouclient.ridesharing.safetycenter;

import vellanix.ezcx.net.apublic.base.BasePresenter;

public class ProtectedActivityPresenter extends BasePresenter<ProtectedActivity>{


}
