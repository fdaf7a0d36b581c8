/*
 * Abstract request body: a content type, a length and a writeTo that streams the bytes into an if0
 * sink. The static create factories wrap a string, a kf0, a byte range or a file in anonymous
 * subclasses. The string form encodes to bytes and delegates to the whole-array form, which
 * delegates to the range form.
 */
package com.umeng.umzid.pro;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import javax.annotation.Nullable;

public abstract class sc0 {

    public abstract @Nullable mc0 contentType();
    /**
     * -1 stands for an unknown length; each factory's subclass overrides this with a real size.
     */
    public long contentLength() throws IOException {
        return -1;
    }
    public abstract void writeTo(if0 sink) throws IOException;

    public static sc0 create(@Nullable mc0 contentType, final String content) {
        // With no content type, bd0.i is used; a type lacking a charset also gets bd0.i and is
        // rebuilt with "; charset=utf-8" appended.
        Charset charset = bd0.i;
        if (contentType != null) {
            charset = contentType.a();
            if (charset == null) {
                charset = bd0.i;
                contentType = mc0.b(contentType + "; charset=utf-8");
            }
        }
        byte[] bytes = content.getBytes(charset);
        return create(contentType, bytes);
    }

    public static sc0 create(final @Nullable mc0 contentType, final kf0 content) {
        return new sc0() {
            @Override public @Nullable mc0 contentType() {
                return contentType;
            }

            @Override public long contentLength() throws IOException {
                // Read from the kf0 on each call rather than stored.
                return content.size();
            }

            @Override public void writeTo(if0 sink) throws IOException {
                sink.a(content);
            }
        };
    }

    public static sc0 create(@Nullable mc0 contentType, byte[] content) {
        return create(contentType, content, 0, content.length);
    }

    public static sc0 create(@Nullable mc0 contentType, final byte[] content,
                             final int offset, final int byteCount) {
        if (content == null) throw new NullPointerException("content == null");
        bd0.a(content.length, offset, byteCount);
        return new sc0() {
            @Override public @Nullable mc0 contentType() {
                return contentType;
            }

            // Only the slice is counted: content of length 10, offset 2 and byteCount 5 reports 5
            // and writes bytes 2 to 6.
            @Override public long contentLength() {
                return byteCount;
            }

            @Override public void writeTo(if0 sink) throws IOException {
                sink.write(content, offset, byteCount);
            }
        };
    }
    public static sc0 create(final @Nullable mc0 contentType, final File file) {
        if (file == null) throw new NullPointerException("file == null");

        return new sc0() {
            @Override public @Nullable mc0 contentType() {
                return contentType;
            }

            @Override public long contentLength() {
                // Read on each call, so the file may change size between this call and writeTo; a
                // missing file reports 0.
                return file.length();
            }

            @Override public void writeTo(if0 sink) throws IOException {
                // Starts as null so the finally block still runs bd0.a when qf0.a throws before a
                // source exists.
                xf0 source = null;
                try {
                    source = qf0.a(file);
                    sink.a(source);
                } finally {
                    bd0.a(source);
                }
            }
        };
    }
}
