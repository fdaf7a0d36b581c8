package com.umeng.pro;

import android.graphics.drawable.AnimationDrawable;

/**
 * Click on a voice row of the chat list: the row's position in the message list and the voice
 * icon's animation, which plays while the voice plays.
 */
public interface OnVoiceClickListener {
    void onVoiceClick(int position, AnimationDrawable voiceAnimation);
}
