package com.umeng.pro;

import java.io.IOException;

/**
 * Encodes HTTP requests and decodes HTTP responses.
 */
public interface RequestCodec {

    /**
     * 创建写入请求体的输出
     */
    Sink createRequestBody(Request request, long contentLength);

    /**
     * 写请求头
     */
    void writeRequestHeaders(Request request) throws IOException;

    /**
     * 刷新请求，并且写到服务器
     */
    void flushRequest() throws IOException;

    /**
     * 完整写请求，没有其它需要被写了
     */
    void finishRequest() throws IOException;

    /**
     * 读响应头部
     * @param expectContinue expectContinue 是否为 100 继续回应
     */
    Response.Builder readResponseHeaders(boolean expectContinue)
            throws IOException;

    /**
     * 打开响应的body流
     */
    ResponseBody openResponse(Response response) throws IOException;

    /**
     * 取消请求
     */
    void cancel();
}
