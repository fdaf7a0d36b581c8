// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Told when a synthesizer is ready (ErrorCode.SUCCESS) or not.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}
