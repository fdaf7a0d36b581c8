/*
 * Connection stage of an interceptor chain: takes the request and stream allocation from the
 * chain, opens a stream and connection for them, and passes all four to the next interceptor.
 */
package com.umeng.pro;

import java.io.IOException;

public final class ConnectInterceptor implements Interceptor {
    public final OkHttpClient client;

    public ConnectInterceptor(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        //发起任务: 请求Request
        Request request = realChain.request();
        //任务的分配者
        StreamAllocation streamAllocation = realChain.streamAllocation();

        // Only GET requests skip the extensive health checks, so a POST asks newStream for them.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");
        //打开连接
        HttpCodec newStream = streamAllocation.newStream(client, chain, doExtensiveHealthChecks);

        //得到连接
        RealConnection connection = streamAllocation.connection();

        return realChain.proceed(request, streamAllocation, newStream, connection);
    }
}
