package com.umeng.pro;

/**
 * View side of the list of orders to invoice (ExpressBusInvoiceListActivity). The screen takes no calls back through it.
 */
public interface ExpressBusInvoiceListView {
}
