/*
 * Declares the callbacks an HTTP call reports to: the outgoing request, the response, a message
 * string, a failure with an optional response, and status codes, with errors reported apart from
 * other statuses.
 */
package com.umeng.pro;

import javax.annotation.Nullable;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class CallListener {
    public abstract void onRequest(Call call, Request request);

    public abstract void onResponse(Call call, Response response);

    public abstract void onMessage(Call call, String message);

    public abstract void onFailure(Call call, Throwable throwable, @Nullable Response response);

    public abstract void onStatusError(Call call, int status, String message);

    public abstract void onStatus(Call call, int status, String message);
}
