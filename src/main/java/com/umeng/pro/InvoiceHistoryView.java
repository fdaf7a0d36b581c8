package com.umeng.pro;

/**
 * View side of the invoice history screen (InvoiceHistoryAty). The screen takes no calls back through it.
 */
public interface InvoiceHistoryView {
}
