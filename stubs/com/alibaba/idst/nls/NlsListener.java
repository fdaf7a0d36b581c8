// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.nls, shipped inside old AMap navi jars), which no registry serves.
// Results of a request. For TTS: onTtsResult(6, first audio), (7, more audio), (8, end), 530 = no server.
package com.alibaba.idst.nls;

public abstract class NlsListener {
    public static final int TTS_BEGIN = 6;
    public static final int TTS_TRANSFERRING = 7;
    public static final int TTS_OVER = 8;
    public static final int CONNECT_ERROR = 530;

    public void onTtsResult(int resultCode, byte[] data) {
    }
}
