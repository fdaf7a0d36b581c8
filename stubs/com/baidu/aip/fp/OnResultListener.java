// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// Result callback of APIService calls.
package com.baidu.aip.fp;

import com.baidu.aip.fp.exception.FaceException;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceException error);
}
