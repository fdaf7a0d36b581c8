// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// No speech engine here: startSpeaking(text) accepts the text, keeps it (getSpokenTexts) and reports
// begin / progress / completed through the listener, on the main thread. Without createUtility first,
// createSynthesizer answers onInit(ERROR_ENGINE_INIT_FAIL) and returns null, as the SDK does.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpeechSynthesizer {
    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final List<String> spoken = new ArrayList<>();
    private int generation;
    private boolean speaking;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer createSynthesizer(Context context, final InitListener listener) {
        final boolean ok = SpeechUtility.getUtility() != null;
        if (ok && instance == null) {
            instance = new SpeechSynthesizer();
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInit(ok ? ErrorCode.SUCCESS : ErrorCode.ERROR_ENGINE_INIT_FAIL));
        }
        return ok ? instance : null;
    }

    public static synchronized SpeechSynthesizer getSynthesizer() {
        return instance;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return params.get(key);
    }

    public int startSpeaking(final String text, final SynthesizerListener listener) {
        synchronized (spoken) {
            spoken.add(text);
        }
        speaking = true;
        final int gen = generation;
        if (listener != null) {
            main.post(() -> {
                if (gen != generation) {
                    return;
                }
                int len = text == null ? 0 : text.length();
                listener.onSpeakBegin();
                // The SDK reports buffer and speak progress step by step as audio is made and
                // played; here each comes once at 100 percent and no audio plays.
                listener.onBufferProgress(100, 0, len, null);
                listener.onSpeakProgress(100, 0, len);
                speaking = false;
                listener.onCompleted(null);
            });
        } else {
            speaking = false;
        }
        // The SDK returns an error code when it cannot start; here the result is always SUCCESS.
        return ErrorCode.SUCCESS;
    }

    public void stopSpeaking() {
        generation++;
        speaking = false;
    }

    public boolean isSpeaking() {
        return speaking;
    }

    public boolean destroy() {
        stopSpeaking();
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
        return true;
    }

    /** The texts accepted so far, oldest first. */
    public List<String> getSpokenTexts() {
        synchronized (spoken) {
            return new ArrayList<>(spoken);
        }
    }
}
