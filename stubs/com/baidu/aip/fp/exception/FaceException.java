// Stand-in for the Baidu face SDK demo layer (com.baidu.aip.fp), which no registry serves.
// A face service failure: error code and message.
package com.baidu.aip.fp.exception;

public class FaceException extends Exception {
    public static final int SERVICE_NOT_AVAILABLE = 283504;

    private final int errorCode;
    private final String errorMessage;

    public FaceException(int errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
