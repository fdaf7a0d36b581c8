package com.umeng.pro;

import android.content.Context;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Observable;
import vellanix.ezcx.net.apublic.utils.LogHelper;
import vellanix.ezcx.net.apublic.utils.ToastUtil;

/**
 * Threads a request like DefaultTransformer and tells the user when it fails for a network
 * reason (no connection, time-out, an HTTP error status). The error still reaches the
 * subscriber's onError, which decides what the screen does.
 */
public class ErrorTransformer<T> extends DefaultTransformer<T> {
    private final Context context;

    public ErrorTransformer(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    @Override
    public Observable<T> call(Observable<T> source) {
        return super.call(source).doOnError(e -> {
            String message = messageFor(e);
            LogHelper.error("ErrorTransformer", message + ": " + e);
            if (context != null && (e instanceof IOException || e instanceof HttpException)) {
                ToastUtil.showShort(context, message);
            }
        });
    }

    /** A short user-facing text for a failed request. */
    public static String messageFor(Throwable e) {
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        }
        if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        if (e instanceof IOException) {
            return "网络异常，请稍后重试";
        }
        return "请求失败";
    }
}
