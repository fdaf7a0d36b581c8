package com.umeng.pro;

import vellanix.ezcx.net.apublic.base.BasePresenter;
import vellanix.ezcx.net.apublic.ui.ContactCustomerAty;

/**
 * Presenter of ContactCustomerAty. The screen makes no request through it (the form is only
 * checked and logged), so it adds nothing to BasePresenter.
 */
public class ContactCustomerPresenter extends BasePresenter<ContactCustomerAty> {
}
