package com.umeng.pro;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Form parameters of one request, sent as a multipart form body. Text fields go in with add,
 * files with addPart. A null value leaves its field out of the request.
 */
public final class RequestParams {
    /** The body type every request of the rent-car client uses: multipart/form-data. */
    public static final MediaType DEFAULT_HEADER = MultipartBody.FORM;

    private RequestParams() {
    }

    public static final class Builder {
        private final MultipartBody.Builder body = new MultipartBody.Builder();
        private MediaType type = DEFAULT_HEADER;
        private int parts;

        public Builder() {
            body.setType(DEFAULT_HEADER);
        }

        /** Sets the multipart type of the body (see DEFAULT_HEADER). */
        public Builder setHeader(MediaType type) {
            this.type = type;
            body.setType(type);
            return this;
        }

        public Builder add(String name, String value) {
            if (value != null) {
                body.addFormDataPart(name, value);
                parts++;
            }
            return this;
        }

        public Builder addPart(String name, String fileName, RequestBody content) {
            if (content != null) {
                body.addFormDataPart(name, fileName, content);
                parts++;
            }
            return this;
        }

        /**
         * The body to send. A form with no field at all is sent as an empty body of the same type,
         * since a multipart body needs at least one part.
         */
        public RequestBody build() {
            if (parts == 0) {
                return RequestBody.create(type, new byte[0]);
            }
            return body.build();
        }
    }
}
