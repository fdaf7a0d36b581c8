// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// There is no face service on this machine: getting a token and identity verification answer
// onError "face verification not available" (verification is never "passed" here).
package com.baidu.aip.fp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.aip.fp.exception.FaceException;
import com.baidu.aip.fp.model.AccessToken;
import com.baidu.aip.fp.model.LivenessVsIdcardResult;

public class APIService {
    private static final APIService INSTANCE = new APIService();
    private Context context;

    private APIService() {
    }

    public static APIService getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, String ak, String sk) {
        notAvailable(listener);
    }

    public void policeVerify(String name, String idNumber, String imagePath, OnResultListener<LivenessVsIdcardResult> listener) {
        notAvailable(listener);
    }

    private static <T> void notAvailable(final OnResultListener<T> listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                    new FaceException(FaceException.SERVICE_NOT_AVAILABLE, "face verification not available")));
        }
    }
}
