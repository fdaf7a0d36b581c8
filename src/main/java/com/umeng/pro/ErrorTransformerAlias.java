package com.umeng.pro;

import android.content.Context;

/**
 * The short name some screens use for ErrorTransformer (request threading plus a network
 * failure message).
 */
public class ErrorTransformerAlias<T> extends ErrorTransformer<T> {
    public ErrorTransformerAlias(Context context) {
        super(context);
    }
}
