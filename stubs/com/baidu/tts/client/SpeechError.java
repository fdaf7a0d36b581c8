// Stand-in for the Baidu TTS SDK (com.baidu.tts), which no registry serves.
// An error of a synthesis: code and description.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;

    public SpeechError(int code, String description) {
        this.code = code;
        this.description = description;
    }

    @Override
    public String toString() {
        return "(" + code + ")" + description;
    }
}
