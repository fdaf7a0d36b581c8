package app.mvp.presenter.personal;

import cn.seldenor.lianyouclient.ui.activity.PersonalCenterAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter of the old profile screen (PersonalCenterAty), from the module the screen came with. The screen calls
 * nothing on it beyond BasePresenter.
 */
public class PersonalCenterPresenter extends BasePresenter<PersonalCenterAty> {
}
