// Stand-in for com.tencent.imsdk.ext.ugc.IMUGCUploadListener of IMSDK 3.x, absent from imsdk 5.1.62
// (which is on the class path): a value callback that also reports upload progress.
package com.tencent.imsdk.ext.ugc;

import com.tencent.imsdk.TIMValueCallBack;

public interface IMUGCUploadListener<T> extends TIMValueCallBack<T> {
    void onProgress(int currentSize, long totalSize, long percent);
}
