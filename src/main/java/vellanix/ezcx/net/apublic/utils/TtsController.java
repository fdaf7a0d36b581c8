/*
 * Speaks navigation texts through one of three speech engines, chosen by the static ttsMode and
 * set up once in the private constructor reached through getInstance. Texts from enqueue and from
 * the route and navigation-text callbacks are appended to pendingTexts, and message 2 is posted to
 * the handler. The handler starts at most one utterance at a time through message 1, and only
 * while the speaking flag is false. Each engine's listener clears that flag when playback ends and
 * posts message 1 again, so the queue drains in order. stop() and release() both empty the queue
 * and reset the flag.
 */
package vellanix.ezcx.net.apublic.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alibaba.idst.nls.NlsClient;
import com.alibaba.idst.nls.NlsListener;
import com.alibaba.idst.nls.internal.protocol.NlsRequest;
import com.alibaba.idst.nls.internal.protocol.NlsRequestProto;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.AmapCarLocation;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviInfo;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.baidu.tts.client.SpeechError;
import com.baidu.tts.client.SpeechSynthesizerListener;
import com.baidu.tts.client.TtsMode;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import java.util.LinkedList;

/**
 * 导航语音播报，可选讯飞、阿里云、百度三种语音合成。
 *
 */

public class TtsController implements MyNaviListener {
    private final String logTag = "TTSController";

    private SynthesizerListener iflytekListener;
    /**
     * Passed to SpeechUtility.createUtility as the APPID parameter in mode 1.
     */
    private static final String iflytekAppId = "YOUR_IFLYTEK_APP_ID";

    private NlsClient aliClient;
    private NlsRequest aliRequest;
    private NlsListener aliListener;
    /**
     * Plays the PCM chunks that AliTtsListener receives in mode 2; it is built by initAudioTrack,
     * and release() is the only method that sets it to null.
     */
    private AudioTrack audioTrack;
    private final String aliAccessKeyId = "YOUR_ALI_ACCESS_KEY_ID";
    private final String aliAccessKeySecret = "YOUR_ALI_ACCESS_KEY_SECRET";


    /**
     * baidu speech
     */
    private com.baidu.tts.client.SpeechSynthesizer baiduSynthesizer;
    private BaiduSpeechListener baiduListener;
    private final String baiduAppId = "YOUR_BAIDU_APP_ID";
    private final String baiduApiKey = "YOUR_BAIDU_API_KEY";
    private final String baiduSecretKey = "YOUR_BAIDU_SECRET_KEY";

    /**
     * Set when the handler takes a text and cleared by a completion callback, stop() or release(). While it
     * is true, message 1 starts nothing, so utterances never overlap.
     */
    private boolean speaking = false;

    private Context context;
    /**
     * Holds texts in arrival order, duplicates included. Only message 1 removes from it, taking
     * one text per run, while stop() and release() clear it.
     */
    private LinkedList<String> pendingTexts = new LinkedList<>();

    /**
     * Read both in the constructor and on every message 1, so it decides which engine is set up
     * and which one each queued text goes to; with the value 3, only the Baidu synthesizer is
     * created.
     */
    private static int ttsMode = 3; // 1.讯飞合成，2.阿里云合成，3.百度云合成

    private static TtsController instance;
    private SpeechSynthesizer iflytekSynthesizer;

    /**
     * 单例获取实例
     *
     */
    public static TtsController getInstance(Context context) {
        // Only the first caller's context is used; later calls return the same object whatever
        // context they pass.
        if (instance == null) {
            synchronized (TtsController.class) {
                if (instance == null) {
                    instance = new TtsController(context);
                }
            }
        }
        return instance;
    }

    private TtsController(Context context) {
        // Keeping the application context instead of the caller's means the long-lived singleton
        // does not hold on to the component that first asked for it.
        this.context = context.getApplicationContext();

        if (ttsMode == 1) {
            // 创建讯飞语音配置对象
            SpeechUtility.createUtility(this.context, SpeechConstant.APPID + "=" + iflytekAppId);
            if (iflytekSynthesizer == null) {
                initIflytek();
            }
        } else if (ttsMode == 2) {
            // The track must exist before the Alibaba client is created, because its listener
            // writes incoming audio straight into audioTrack.
            initAudioTrack();
            initAliTts();
            LogHelper.log(logTag, "onInit: 阿里云语音合成初始化成功");
        } else if (ttsMode == 3) {
            initBaiduTts();
        }
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that first
     * called getInstance. All starts of speech go through it, which keeps the queue and the flag
     * checks in one order.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Message 1 speaks at most one queued text. It comes from message 2 and from the
                // completion callbacks, which keep the queue draining.
                case 1:
                    // Example: enqueue("A") then enqueue("B") post two message 2s, and each sees
                    // speaking false, so each posts a message 1. The first message 1 speaks A and
                    // sets the flag, the second finds the flag set and does nothing, and A's
                    // completion callback posts the message 1 that speaks B.
                    if (!speaking && pendingTexts.size() > 0) {
                        speaking = true;
                        String toBeSpoken = pendingTexts.removeFirst();
                        // In mode 1, the listener is created lazily the first time a text is
                        // spoken and then reused for every later utterance.
                        if (ttsMode == 1) {
                            if (iflytekSynthesizer != null) {
                                if (iflytekListener == null) {
                                    iflytekListener = new IflytekSynthesizerListener();
                                }
                            } else {
                                initIflytek();
                            }
                            // 开始合成
                            iflytekSynthesizer.startSpeaking(toBeSpoken, iflytekListener);
                        } else if (ttsMode == 2) {
                            // After release() has nulled the track, it is rebuilt here. The text
                            // goes out through PostTtsRequest, and its audio comes back in chunks
                            // through AliTtsListener.onTtsResult.
                            if (audioTrack == null) {
                                initAudioTrack();
                            }
                            if (aliClient != null) {
                                aliClient.PostTtsRequest(toBeSpoken);
                                aliRequest.authorize(aliAccessKeyId, aliAccessKeySecret);
                            } else {
                                initAliTts();
                            }
                            audioTrack.play();
                        } else if (ttsMode == 3) {
                            // release() nulls the Baidu synthesizer, so this rebuilds it before
                            // the next text is spoken.
                            if (baiduSynthesizer == null) {
                                initBaiduTts();
                            }
                            baiduSynthesizer.speak(toBeSpoken);
                        }
                    }
                    break;
                // Message 2 only asks for a start when the engine is idle, and message 1 checks
                // the flag again, so a burst of enqueues still starts a single utterance.
                case 2:
                    if (!speaking) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                    break;
            }
        }
    };

    /**
     * 初始化科大讯飞tts
     *
     */
    private void initIflytek() {

        // The init callback only logs its result, and the parameters below are set right after
        // createSynthesizer returns, without waiting for that callback.
        iflytekSynthesizer = SpeechSynthesizer.createSynthesizer(context, new InitListener() {
            @Override
            public void onInit(int error) {
                if (error == ErrorCode.SUCCESS) {
                    LogHelper.log(logTag, "onInit: 讯飞语音合成初始化成功");
                } else {
                    LogHelper.log(logTag, "onInit: 讯飞语音合成初始化失败");
                }
            }
        });
        if (iflytekSynthesizer != null) {
            // 设置发音人
            iflytekSynthesizer.setParameter(SpeechConstant.VOICE_NAME, "xiaoyan");
            // 设置合成语速
            iflytekSynthesizer.setParameter(SpeechConstant.SPEED, "55");
            // 设置合成音量
            iflytekSynthesizer.setParameter(SpeechConstant.VOLUME, "tts_volume");
            // 设置合成音调
            iflytekSynthesizer.setParameter(SpeechConstant.PITCH, "tts_pitch");
        }
    }

    /**
     * Uses 8000 Hz 16-bit stereo PCM with the minimum buffer size the platform reports for those
     * settings. Stream mode lets the listener write audio chunk by chunk while the track plays.
     */
    private void initAudioTrack() {
        int streamType = AudioManager.STREAM_MUSIC;
        int sampleRate = 8000;
        int channel = AudioFormat.CHANNEL_CONFIGURATION_STEREO;
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channel, audioFormat);
        audioTrack = new AudioTrack(streamType, sampleRate, channel, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
    }

    /**
     * Builds and configures the request, then hands it to a new NlsClient. The listener is created
     * only once and is reused if this runs again from message 1.
     */
    private void initAliTts() {
        aliRequest = createAliRequest();

        aliRequest.setApp_key("nls-service");
        aliRequest.initTts();
        NlsClient.openLog(true);
        NlsClient.configure(context);
        if (aliListener == null) {
            aliListener = new AliTtsListener();
        }
        aliClient = NlsClient.newInstance(context, aliListener, null, aliRequest);
        aliRequest.setTtsEncodeType("wav");
        aliRequest.setTtsVolume(100);
        aliRequest.setTtsSpeechRate(0);
    }

    private NlsRequest createAliRequest() {
        NlsRequestProto proto = new NlsRequestProto(context);
        return new NlsRequest(proto);
    }

    /**
     * Takes the library's shared synthesizer, attaches the single BaiduSpeechListener and the
     * credentials, and then calls initTts in online mode.
     */
    private void initBaiduTts() {

        baiduSynthesizer = com.baidu.tts.client.SpeechSynthesizer.getInstance();
        baiduSynthesizer.setContext(context);
        if (baiduListener == null) {
            baiduListener = new BaiduSpeechListener();
        }
        baiduSynthesizer.setSpeechSynthesizerListener(baiduListener);
        // 设置百度语音合成的 API Key 与 Secret Key
        baiduSynthesizer.setApiKey(baiduApiKey, baiduSecretKey);

        baiduSynthesizer.setAppId(baiduAppId);

        // 初始化tts
        baiduSynthesizer.initTts(TtsMode.ONLINE);

        LogHelper.log(logTag, "onInit: 百度语音合成初始化成功");
    }

    /**
     * The start and progress callbacks keep the flag set. Only onSpeechFinish clears it and moves
     * the queue on.
     */
    private class BaiduSpeechListener implements com.baidu.tts.client.SpeechSynthesizerListener {

        public void onSynthesizeStart(String utteranceId) {
        }

        @Override
        public void onSynthesizeDataArrived(String utteranceId, byte[] bytes, int i) {
        }

        @Override
        public void onSynthesizeFinish(String utteranceId) {
        }

        @Override
        public void onSpeechStart(String utteranceId) {
            speaking = true;
        }

        @Override
        public void onSpeechProgressChanged(String utteranceId, int i) {
            speaking = true;
        }

        @Override
        public void onSpeechFinish(String utteranceId) {
            // Clears the flag and posts message 1 so the next queued text starts.
            speaking = false;
            handler.obtainMessage(1).sendToTarget();
        }

        @Override
        public void onError(String utteranceId, SpeechError speechError) {
        }

    }

    /**
     * 停止所有合成
     */
    public void stop() {
        // The queue is cleared first, so a completion callback that fires after the engine stops
        // posts a message 1 that finds nothing left to speak.
        if (pendingTexts != null) {
            pendingTexts.clear();
        }
        if (iflytekSynthesizer != null) {
            iflytekSynthesizer.stopSpeaking();
        }
        if (audioTrack != null) {
            audioTrack.stop();
        }
        if (baiduSynthesizer != null) {
            baiduSynthesizer.stop();
        }
        // Resetting the flag here lets the next enqueue start speaking at once, even if the
        // stopped engine never reports completion.
        speaking = false;
    }

    /**
     * 添加语音合成文本到等待队列
     */
    public void enqueue(String toBeSpoken) {
        // Returns right away; the text is spoken later, on the handler's thread, after any texts
        // already waiting.
        if (pendingTexts != null) {
            pendingTexts.addLast(toBeSpoken);
        }
        handler.obtainMessage(2).sendToTarget();
    }

    /**
     * 释放合成资源
     */
    public void release() {

        if (pendingTexts != null) {
            pendingTexts.clear();
        }

        if (iflytekSynthesizer != null) {
            iflytekSynthesizer.destroy();
        }

        // The track and the Baidu synthesizer are set to null so that message 1 rebuilds them if
        // texts are queued after release().
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }

        if (baiduSynthesizer != null) {
            baiduSynthesizer.release();
            baiduSynthesizer = null;
        }
        speaking = false;


    }

    @Override
    public void onInitNaviSuccess() {

    }

    @Override
    public void onStartNavi(int i) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void notifyParallelRoad(int i) {
    }

    @Override
    public void carProjectionChange(AmapCarLocation carLocation) {

    }

    /**
     * Navigation prompts from this overload are queued exactly like enqueue, while the
     * single-argument overload below ignores its text.
     */
    @Override
    public void onGetNavigationText(int i, String s) {
        if (pendingTexts != null) {
            pendingTexts.addLast(s);
        }
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onGetNavigationText(String s) {

    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] amapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    @Override
    public void hideModeCross() {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {

    }

    @Override
    public void onCalculateRouteFailure(int i) {
        // These route messages are queued and message 2 is posted so they are spoken.
        if (pendingTexts != null) {
            pendingTexts.addLast("路线规划失败");
        }
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onReCalculateRouteForYaw() {
        if (pendingTexts != null) {
            pendingTexts.addLast("路线重新规划");
        }
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
        if (pendingTexts != null) {
            pendingTexts.addLast("前方路线拥堵，路线重新规划");
        }
        handler.obtainMessage(2).sendToTarget();
    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onInitNaviFailure() {

    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {

    }

    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void onArriveDestination() {

    }

    /**
     * 科大讯飞语音合成回调监听。
     */
    private class IflytekSynthesizerListener implements SynthesizerListener {

        @Override
        public void onSpeakPaused() {
        }

        public void onSpeakResumed() {
            speaking = true;
        }

        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            speaking = true;
        }

        public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
            speaking = true;
        }

        public void onCompleted(com.iflytek.cloud.SpeechError error) {
            speaking = false;
            handler.obtainMessage(1).sendToTarget();
        }

        @Override
        public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
        }

        @Override
        public void onSpeakBegin() {
            speaking = true;
        }
    }

    /**
     * 阿里云语音合成回调监听。
     */
    private class AliTtsListener extends NlsListener {
        /**
         * resultCode 6 starts the track and writes the first chunk, 7 writes further chunks, and 8
         * ends the utterance. 530 and any other code only log, leaving the flag unchanged.
         */
        @Override
        public void onTtsResult(int resultCode, byte[] data) {
            switch (resultCode) {
                case 530: // 无法连接服务器
                    LogHelper.log(logTag, "tts CONNECT ERROR");
                    break;
                case 6: // 开始下发音频
                    LogHelper.log(logTag, "tts begin");
                    speaking = true;
                    audioTrack.play();
                    audioTrack.write(data, 0, data.length);
                    break;
                case 7: // 音频下发中
                    LogHelper.log(logTag, "tts transferring" + data.length);
                    speaking = true;
                    audioTrack.write(data, 0, data.length);
                    break;
                case 8: // 音频下发结束
                    LogHelper.log(logTag, "tts over");
                    speaking = false;
                    // The message 1 posted here runs later on the handler, where audioTrack.play()
                    // restarts the track that the next line stops.
                    handler.obtainMessage(1).sendToTarget();
                    audioTrack.stop();
                    break;
            }
        }
    }
}
