// Stand-in for the Baidu OCR SDK (com.baidu.ocr), which no registry serves.
// An OCR failure: error code and message.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    public static final int SERVICE_NOT_AVAILABLE = 283504;
    public static final int IMAGE_NOT_FOUND = 283505;

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
