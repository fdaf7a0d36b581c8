/*
 * Request body for URL-encoded form posts. The Builder canonicalizes each name and value into
 * parallel lists, and the body keeps them through Util.immutableList. One routine either writes
 * the pairs into the sink's buffer or writes them into a scratch buffer only to measure them, so
 * contentLength and writeTo agree on the bytes.
 */
package com.umeng.pro;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * form表单提交的requestbody
 */
public final class FormBody extends ApiRequestParams {
    private static final MediaTypeUtils CONTENT_TYPE
            = MediaTypeUtils.parse("application/x-www-form-urlencoded");

    /**
     * Names and values are stored encoded and share indexes: entry i of each list forms one pair.
     */
    private final List<String> encodedNames;
    private final List<String> encodedValues;

    FormBody(List<String> encodedNames, List<String> encodedValues) {
        this.encodedNames = Util.immutableList(encodedNames);
        this.encodedValues = Util.immutableList(encodedValues);
    }

    public int size() {
        return encodedNames.size();
    }

    public String encodedName(int index) {
        return encodedNames.get(index);
    }

    /**
     * name and value decode the stored text on every call; encodedName and encodedValue return it
     * as stored.
     */
    public String name(int index) {
        return HttpUrl.percentDecode(encodedName(index), true);
    }

    public String encodedValue(int index) {
        return encodedValues.get(index);
    }

    public String value(int index) {
        return HttpUrl.percentDecode(encodedValue(index), true);
    }

    //资源的类型
    @Override
    public MediaTypeUtils contentType() {
        return CONTENT_TYPE;
    }

    //资源的大小
    @Override
    public long contentLength() {
        // The count is the full body length. For example, pairs (a,1) and (b,22) give 5 text bytes
        // plus two name-value separators and one pair separator, 8 in all; an empty form gives 0.
        return writeOrCountBytes(null, true);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        writeOrCountBytes(sink, false);
    }

    /**
     * sink may be null only when countBytes is true, because the writing path reads sink.buffer().
     */
    private long writeOrCountBytes(@Nullable BufferedSink sink, boolean countBytes) {
        long byteCount = 0L;

        Buffer buffer;
        if (countBytes) {
            buffer = new Buffer();
        } else {
            buffer = sink.buffer();
        }

        for (int i = 0, size = encodedNames.size(); i < size; i++) {
            if (i > 0) buffer.writeByte(38);
            buffer.writeUtf8(encodedNames.get(i));
            buffer.writeByte(61);
            buffer.writeUtf8(encodedValues.get(i));
        }

        // When writing, bytes go straight into the sink's buffer and 0 is returned; only the
        // counting pass reads the size and clears its scratch buffer.
        if (countBytes) {
            byteCount = buffer.size();
            buffer.clear();
        }

        return byteCount;
    }

    public static final class Builder {
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();
        private final Charset charset;

        public Builder() {
            this(null);
        }

        public Builder(Charset charset) {
            this.charset = charset;
        }

        //form表单字段
        public FormBody.Builder add(String name, String value) {
            // Null names or values are rejected before either list changes.
            if (name == null) throw new NullPointerException("name == null");
            if (value == null) throw new NullPointerException("value == null");
            names.add(HttpUrl.canonicalize(name, HttpUrl.FORM_ENCODE_SET,
                    false, false, true, true, charset));
            values.add(HttpUrl.canonicalize(value, HttpUrl.FORM_ENCODE_SET,
                    false, false, true, true, charset));
            return this;
        }

        /**
         * Differs from add only in the first boolean passed to canonicalize, which is true here.
         */
        public FormBody.Builder addEncoded(String name, String value) {
            if (name == null) throw new NullPointerException("name == null");
            if (value == null) throw new NullPointerException("value == null");
            names.add(HttpUrl.canonicalize(name, HttpUrl.FORM_ENCODE_SET,
                    true, false, true, true, charset));
            values.add(HttpUrl.canonicalize(value, HttpUrl.FORM_ENCODE_SET,
                    true, false, true, true, charset));
            return this;
        }

        public FormBody build() {
            return new FormBody(names, values);
        }
    }
}
