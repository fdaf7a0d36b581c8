// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.nls, shipped inside old AMap navi jars), which no registry serves.
// The device/app part of a speech request.
package com.alibaba.idst.nls.internal.protocol;

import android.content.Context;

public class NlsRequestProto {
    private final String packageName;

    public NlsRequestProto(Context context) {
        this.packageName = context == null ? null : context.getPackageName();
    }

    public String getPackageName() {
        return packageName;
    }
}
