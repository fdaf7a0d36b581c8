/*
 * Wraps an OkHttp response body so that reading its content reports download progress. Content
 * type and length pass straight through to the wrapped body. source() builds one buffered source
 * over a counting forwarding source. Each read calls the listener with the running byte total, the
 * declared length and whether the end has been reached.
 */
package com.umeng.pro;

import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import okhttp3.MediaType;

import java.io.IOException;

public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody body;
    private final DownloadListener2 progressListener;
    private BufferedSource bufferedSource;

    public ProgressResponseBody(ResponseBody body, DownloadListener2 progressListener) {
        this.body = body;
        this.progressListener = progressListener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is built once and cached, so one counter spans every read of this body.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }

    private Source wrapSource(Source source) {

        return new ForwardingSource(source) {
            long bytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long read = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                bytesRead += read != -1 ? read : 0;
                // contentLength is -1 when the length is unknown, and the listener receives it
                // unchanged.
                progressListener.onProgress(bytesRead, body.contentLength(), read == -1);
                return read;
            }
        };
    }
}
