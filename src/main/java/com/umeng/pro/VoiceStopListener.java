/*
 * Resets the bubble animation when VideoUtils reports that playback stopped, using the drawable
 * held by the owning VoiceDownloadCallback.
 */
package com.umeng.pro;

class VoiceStopListener implements VideoUtils.OnStopListener {
    final VoiceDownloadCallback callback;

    VoiceStopListener(VoiceDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStop() {
        callback.drawable.stop();
        //AnimationDrawable的特性，停止时需要回到第一帧，可以用selectDrawable() 等函数
        callback.drawable.selectDrawable(0);
    }
}
