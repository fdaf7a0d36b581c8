// Stand-in for the Alibaba NLS speech SDK (com.alibaba.idst.nls, shipped inside old AMap navi jars), which no registry serves.
// A speech request's settings: app key, credentials and TTS options (encoding, volume, rate).
package com.alibaba.idst.nls.internal.protocol;

public class NlsRequest {
    private final NlsRequestProto proto;
    private String appKey;
    private String accessKeyId;
    private String accessKeySecret;
    private boolean tts;
    private String ttsEncodeType = "pcm";
    private int ttsVolume = 50;
    private int ttsSpeechRate;

    public NlsRequest(NlsRequestProto proto) {
        this.proto = proto;
    }

    public NlsRequestProto getProto() {
        return proto;
    }

    public void setApp_key(String appKey) {
        this.appKey = appKey;
    }

    public String getApp_key() {
        return appKey;
    }

    public void initTts() {
        tts = true;
    }

    public boolean isTts() {
        return tts;
    }

    public void authorize(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public boolean isAuthorized() {
        return accessKeyId != null && accessKeySecret != null;
    }

    public void setTtsEncodeType(String type) {
        this.ttsEncodeType = type;
    }

    public String getTtsEncodeType() {
        return ttsEncodeType;
    }

    public void setTtsVolume(int volume) {
        this.ttsVolume = volume;
    }

    public int getTtsVolume() {
        return ttsVolume;
    }

    public void setTtsSpeechRate(int rate) {
        this.ttsSpeechRate = rate;
    }

    public int getTtsSpeechRate() {
        return ttsSpeechRate;
    }
}
