package com.umeng.pro;

import cn.seldenor.lianyouclient.ui.activity.IncomeAndExpensesAty;

import vellanix.ezcx.net.apublic.base.BasePresenter;

/**
 * Presenter bound to IncomeAndExpensesAty. The screen calls nothing on it beyond BasePresenter.
 */
public class IncomeAndExpensesPresenter extends BasePresenter<IncomeAndExpensesAty> {
}
