package com.umeng.pro;

import android.content.Context;

/**
 * The name the loading-indicator screens use for ErrorTransformer: the screen shows and hides its
 * own indicator, the transformer threads the request and reports network failures.
 */
public class LoadingSubscriber<T> extends ErrorTransformer<T> {
    public LoadingSubscriber(Context context) {
        super(context);
    }
}
