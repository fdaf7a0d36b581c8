// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves.
// Parameter names of SpeechUtility / SpeechSynthesizer.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String APPID = "appid";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String VOLUME = "volume";
    public static final String PITCH = "pitch";
}
