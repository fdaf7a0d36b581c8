package com.umeng.pro;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import android.support.annotation.NonNull;

import com.galtenex.baselibrary.tools.ObjectChecks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public abstract class HeaderInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();

        // Entries from getHeaders() become request headers here. Null or empty maps are
        // skipped.
        Map<String, String> map = getHeaders();
        if (null != map && map.size() > 0) {
            Set<Map.Entry<String, String>> entrySet = map.entrySet();
            Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }

        // Entries from getBodyParams() are merged into the body only for form bodies. Other bodies
        // pass through unchanged.
        if (request.body() instanceof FormBody) {
            addBodyParams(request, builder);
        }

        Request finalRequest = builder.build();

        return chain.proceed(finalRequest);
    }

    private void addBodyParams(Request request, Request.Builder builder) {
        Map<String, String> headers = getBodyParams();
        if (null != headers && headers.size() > 0) {
            // 原body
            FormBody body = (FormBody) request.body();
            ObjectChecks.checkNotNull(body);
            int originSize = body.size();
            Map<String, String> newBody = new HashMap<>(originSize + 1);
            for (int i = 0; i < originSize; i++) {
                newBody.put(body.name(i), body.value(i));
            }
            // Through HashMap, a getBodyParams() entry replaces an original field of the same name,
            // repeated original names keep only their last value, and field order is not kept.
            newBody.putAll(headers);

            FormBody.Builder bodyBuilder = new FormBody.Builder();
            for (Map.Entry<String, String> entry : newBody.entrySet())
                bodyBuilder.add(entry.getKey(), entry.getValue());

            FormBody newFormBody = bodyBuilder.build();

            // Set explicitly because the rebuilt body's length differs from the original.
            builder.header("Content-Length", "" + newFormBody.contentLength());

            builder.method(request.method(), newFormBody);
        }
    }

    public abstract Map<String, String> getHeaders();

    public abstract Map<String, String> getBodyParams();
}
