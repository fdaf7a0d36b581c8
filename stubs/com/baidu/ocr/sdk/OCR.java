// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves.
// There is no OCR service on this machine: getting a token answers onError "OCR not available".
// RecognizeService (the OCR demo helper) asks answerFor(); a test can set the JSON the service would
// have answered with setTestAnswer.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

import java.io.File;

public class OCR {
    private static final OCR INSTANCE = new OCR();
    private volatile String testAnswer;

    private OCR() {
    }

    public static OCR getInstance() {
        return INSTANCE;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        answerError(listener, new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR not available"));
    }

    public void initAccessTokenWithAkSk(OnResultListener<AccessToken> listener, Context context, String ak, String sk) {
        answerError(listener, new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR not available"));
    }

    /** Test hook: the recognition JSON to answer with (null: the service is not available). */
    public void setTestAnswer(String json) {
        testAnswer = json;
    }

    /** The service's answer for an image: its JSON, or the error. */
    public void answerFor(File image, OnResultListener<String> listener) {
        String json = testAnswer;
        if (image == null || !image.isFile()) {
            answerError(listener, new OCRError(OCRError.IMAGE_NOT_FOUND, "image file not found"));
        } else if (json == null) {
            answerError(listener, new OCRError(OCRError.SERVICE_NOT_AVAILABLE, "OCR not available"));
        } else {
            new Handler(Looper.getMainLooper()).post(() -> listener.onResult(json));
        }
    }

    private static <T> void answerError(final OnResultListener<T> listener, final OCRError error) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
        }
    }
}
