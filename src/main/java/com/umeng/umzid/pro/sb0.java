/*
 * Contract that maps an optional route and a response to an rc0, or to null when it yields none.
 */
package com.umeng.umzid.pro;

import java.io.IOException;

import javax.annotation.Nullable;

public interface sb0 {

    @Nullable rc0 a(@Nullable vc0 route, tc0 response) throws IOException;

    // Default instance that always returns null.
    sb0 a = new sb0() {
        @Override public rc0 a(vc0 route, tc0 response) {
            return null;
        }
    };
}
