package com.umeng.pro;

import android.content.Context;

/**
 * Presenter of InvoiceHistoryAty, made with the screen's context and its view (InvoiceHistoryView).
 * The screen calls nothing on it.
 */
public class InvoiceHistoryPresenter {

    private final Context context;
    private final InvoiceHistoryView view;

    public InvoiceHistoryPresenter(Context context, InvoiceHistoryView view) {
        this.context = context;
        this.view = view;
    }
}
