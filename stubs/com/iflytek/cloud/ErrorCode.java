// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    public static final int ERROR_ENGINE_INIT_FAIL = 21003;
}
