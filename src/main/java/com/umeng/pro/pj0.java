package com.umeng.pro;

import android.content.Context;

/**
 * The short name some screens use for ErrorTransformer (request threading plus a network
 * failure message).
 */
public class pj0<T> extends ErrorTransformer<T> {
    public pj0(Context context) {
        super(context);
    }
}
