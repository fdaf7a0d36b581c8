// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves.
// No speech engine here: speak(text) accepts the text, keeps it (getSpokenTexts) and reports the
// utterance as synthesized and spoken through the listener, on the main thread. Speaking before
// initTts answers onError.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    public static final int ERROR_NOT_INIT = -1;
    private static SpeechSynthesizer instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<String> spoken = new ArrayList<>();
    private Context context;
    private SpeechSynthesizerListener listener;
    private String apiKey;
    private String secretKey;
    private String appId;
    private TtsMode mode;
    private int nextUtterance;
    private int generation;

    private SpeechSynthesizer() {
    }

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) {
            instance = new SpeechSynthesizer();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    public int setApiKey(String apiKey, String secretKey) {
        this.apiKey = apiKey;
        this.secretKey = secretKey;
        return 0;
    }

    public int setAppId(String appId) {
        this.appId = appId;
        return 0;
    }

    /**
     * The keys and app id are only stored and never checked, so initTts always returns 0. The SDK
     * authorises with them and can return an error code.
     */
    public int initTts(TtsMode mode) {
        this.mode = mode;
        return 0;
    }

    public int speak(final String text) {
        final String id = String.valueOf(nextUtterance++);
        final SpeechSynthesizerListener l = listener;
        final boolean ready = mode != null;
        final int gen = generation;
        if (ready) {
            synchronized (spoken) {
                spoken.add(text);
            }
        }
        if (l != null) {
            main.post(() -> {
                if (gen != generation) {
                    return;
                }
                if (!ready) {
                    l.onError(id, new SpeechError(ERROR_NOT_INIT, "engine not initialized"));
                    return;
                }
                // The synthesis callbacks carry an empty byte array, where the SDK delivers the
                // synthesized audio.
                byte[] none = new byte[0];
                l.onSynthesizeStart(id);
                l.onSynthesizeDataArrived(id, none, 100);
                l.onSynthesizeFinish(id);
                l.onSpeechStart(id);
                l.onSpeechProgressChanged(id, text == null ? 0 : text.length());
                l.onSpeechFinish(id);
            });
        }
        return ready ? 0 : ERROR_NOT_INIT;
    }

    /** Drops the utterances not yet reported. */
    public int stop() {
        generation++;
        return 0;
    }

    public void release() {
        generation++;
        mode = null;
        listener = null;
        synchronized (SpeechSynthesizer.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    /** The texts accepted so far, oldest first. */
    public List<String> getSpokenTexts() {
        synchronized (spoken) {
            return new ArrayList<>(spoken);
        }
    }
}
