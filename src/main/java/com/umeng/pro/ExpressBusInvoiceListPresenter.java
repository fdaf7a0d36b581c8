package com.umeng.pro;

import android.content.Context;

/**
 * Presenter of ExpressBusInvoiceListActivity, made with the screen's context and its view
 * (ExpressBusInvoiceListView). The screen calls nothing on it.
 */
public class ExpressBusInvoiceListPresenter {

    private final Context context;
    private final ExpressBusInvoiceListView view;

    public ExpressBusInvoiceListPresenter(Context context, ExpressBusInvoiceListView view) {
        this.context = context;
        this.view = view;
    }
}
