/*
 * Plays a downloaded voice file. Once the download succeeds, it opens the file, plays the stream
 * through VideoUtils, starts the bubble's animation, and registers a stop listener that resets the
 * animation.
 */
package com.umeng.pro;

import android.graphics.drawable.AnimationDrawable;

import com.tencent.imsdk.TIMCallBack;

import java.io.File;
import java.io.FileInputStream;

class VoiceDownloadCallback implements TIMCallBack {
    final File file;
    /**
     * Package-visible so VoiceStopListener can reach drawable.
     */
    final AnimationDrawable drawable;

    VoiceDownloadCallback(VoiceMessage voiceMessage, File file, AnimationDrawable drawable) {
        this.file = file;
        this.drawable = drawable;
    }

    @Override
    public void onError(int code, String desc) {
    }

    @Override
    public void onSuccess() {
        try {
            FileInputStream inputStream = new FileInputStream(file);
            VideoUtils.getInstance().play(inputStream);
            drawable.start();
            VideoUtils.getInstance().setOnStopListener(new VoiceStopListener(this));
        } catch (Exception e){
        }
    }
}
