// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.nls, shipped inside old AMap navi jars), which no registry serves.
// No speech server here: PostTtsRequest(text) accepts the text, keeps it (getPostedTexts) and answers
// through the listener, on the main thread, with one chunk of silent 16-bit PCM (8 kHz stereo, 50 ms
// per character, at most 2 s) as TTS_BEGIN, then TTS_OVER.
package com.alibaba.idst.nls;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.idst.nls.internal.protocol.NlsRequest;

import java.util.ArrayList;
import java.util.List;

public class NlsClient {
    private static final int BYTES_PER_SECOND = 8000 * 2 * 2;
    private static boolean logOpen;
    private static boolean configured;

    private final NlsListener listener;
    private final NlsRequest request;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> posted = new ArrayList<>();

    private NlsClient(NlsListener listener, NlsRequest request) {
        this.listener = listener;
        this.request = request;
    }

    public static void openLog(boolean open) {
        logOpen = open;
    }

    public static void configure(Context context) {
        configured = true;
    }

    public static boolean isConfigured() {
        return configured;
    }

    public static NlsClient newInstance(Context context, NlsListener listener, Object stageListener, NlsRequest request) {
        return new NlsClient(listener, request);
    }

    public NlsRequest getRequest() {
        return request;
    }

    public boolean PostTtsRequest(final String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        synchronized (posted) {
            posted.add(text);
        }
        final int bytes = Math.min(BYTES_PER_SECOND * 2, text.length() * BYTES_PER_SECOND / 20) & ~3;
        if (listener != null) {
            main.post(() -> {
                listener.onTtsResult(NlsListener.TTS_BEGIN, new byte[bytes]);
                listener.onTtsResult(NlsListener.TTS_OVER, new byte[0]);
            });
        }
        return true;
    }

    public List<String> getPostedTexts() {
        synchronized (posted) {
            return new ArrayList<>(posted);
        }
    }
}
