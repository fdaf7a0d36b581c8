package com.umeng.pro;

/**
 * View side of the invoice form (SubInvoiceActivity). The screen takes no calls back through it.
 */
public interface SubInvoiceView {
}
