/*
 * Performs the final network exchange of an interceptor chain. It writes the request headers and,
 * when the method allows a body, the body through the chain's HttpCodec, then reads the response
 * headers and attaches a response body. Event listener callbacks bracket each phase. The stream
 * allocation is told to stop new streams when the body is skipped on a non-multiplexed connection,
 * or when either side sends Connection: close. The nested CountingSink tallies request body bytes
 * for the body-end event.
 */
package com.umeng.pro;

import java.io.IOException;
import java.net.ProtocolException;

public final class CallServerInterceptor implements Interceptor {
    /**
     * When true, a 101 response gets an empty body instead of one opened from the codec.
     */
    private final boolean forWebSocket;

    public CallServerInterceptor(boolean forWebSocket) {
        this.forWebSocket = forWebSocket;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain)chain;
        HttpCodec httpCodec = realChain.httpStream();
        StreamAllocation streamAllocation = realChain.streamAllocation();
        RealConnection connection = (RealConnection)realChain.connection();
        Request request = realChain.request();
        // Captured before the headers are written so the sent timestamp covers the whole exchange;
        // both response builders below reuse it.
        long sentRequestMillis = System.currentTimeMillis();
        realChain.eventListener().requestHeadersStart(realChain.call());
        httpCodec.writeRequestHeaders(request);
        realChain.eventListener().requestHeadersEnd(realChain.call(), request);
        Response.Builder responseBuilder = null;
        if(HttpMethod.permitsRequestBody(request.method()) && request.body() != null) {
            // With Expect: 100-continue the headers are flushed and a response read first. A
            // non-null builder here means a response arrived before the body was sent, so the body
            // below is skipped.
            if("100-continue".equalsIgnoreCase(request.header("Expect"))) {
                httpCodec.flushRequest();
                realChain.eventListener().responseHeadersStart(realChain.call());
                responseBuilder = httpCodec.readResponseHeaders(true);
            }

            if(responseBuilder == null) {
                realChain.eventListener().requestBodyStart(realChain.call());
                long contentLength = request.body().contentLength();
                // The codec's body sink is wrapped so bytesWritten can be reported in
                // requestBodyEnd. Closing the buffered sink flushes any remaining bytes through
                // it.
                CallServerInterceptor.CountingSink requestBodyOut = new CallServerInterceptor.CountingSink(httpCodec.createRequestBody(request, contentLength));
                BufferedSink bufferedRequestBody = Okio.buffer(requestBodyOut);
                request.body().writeTo(bufferedRequestBody);
                bufferedRequestBody.close();
                realChain.eventListener().requestBodyEnd(realChain.call(), requestBodyOut.bytesWritten);
            } else if(!connection.isMultiplexed()) {
                // The body was never written, so no new streams may use this connection; a
                // multiplexed connection is not restricted.
                streamAllocation.noNewStreams();
            }
        }

        httpCodec.finishRequest();
        Response.Builder builder;
        if(responseBuilder == null) {
            realChain.eventListener().responseHeadersStart(realChain.call());
            responseBuilder = httpCodec.readResponseHeaders(false);
        }

        responseBuilder.request(request);
        responseBuilder.handshake(streamAllocation.connection().handshake());
        responseBuilder.sentRequestAtMillis(sentRequestMillis);
        responseBuilder.receivedResponseAtMillis(System.currentTimeMillis());
        Response response = responseBuilder.build();
        int code = response.code();
        // An interim 100 response is discarded and the headers are read again with fresh
        // timestamps; for example, 100 followed by 200 yields the 200 response.
        if(code == 100) {
            builder = httpCodec.readResponseHeaders(false);
            builder.request(request);
            builder.handshake(streamAllocation.connection().handshake());
            builder.sentRequestAtMillis(sentRequestMillis);
            builder.receivedResponseAtMillis(System.currentTimeMillis());
            response = builder.build();
            code = response.code();
        }

        realChain.eventListener().responseHeadersEnd(realChain.call(), response);
        if(this.forWebSocket && code == 101) {
            builder = response.newBuilder();
            builder.body(Util.EMPTY_RESPONSE);
            response = builder.build();
        } else {
            builder = response.newBuilder();
            builder.body(httpCodec.openResponseBody(response));
            response = builder.build();
        }

        // A close request from either the request or the response stops further streams on this
        // connection.
        if("close".equalsIgnoreCase(response.request().header("Connection")) || "close".equalsIgnoreCase(response.header("Connection"))) {
            streamAllocation.noNewStreams();
        }

        // For example, a 204 with Content-Length 12 throws "HTTP 204 had non-zero Content-Length:
        // 12"; a length of zero or less is returned normally.
        if((code == 204 || code == 205) && response.body().contentLength() > 0L) {
            throw new ProtocolException("HTTP " + code + " had non-zero Content-Length: " + response.body().contentLength());
        } else {
            return response;
        }
    }

    static final class CountingSink extends ForwardingSink {
        /**
         * Running total of the bytes passed to write. It is added only after the delegate write
         * returns, so a write that throws adds nothing.
         */
        long bytesWritten;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            this.bytesWritten += byteCount;
        }
    }
}
