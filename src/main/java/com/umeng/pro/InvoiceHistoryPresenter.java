package com.umeng.pro;

import android.content.Context;

/**
 * Presenter of InvoiceHistoryAty, made with the screen's context and its view (u7). The screen calls nothing
 * on it.
 */
public class InvoiceHistoryPresenter {

    private final Context context;
    private final u7 view;

    public InvoiceHistoryPresenter(Context context, u7 view) {
        this.context = context;
        this.view = view;
    }
}
