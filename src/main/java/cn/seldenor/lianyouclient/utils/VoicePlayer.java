/*
 * Plays a local audio file by path with one shared MediaPlayer and runs an optional frame
 * animation alongside it. Each play call stops any sound that is playing and resets the previous
 * animation to its first frame before loading the new file. When playback completes, the animation
 * stops and the player is reset for the next call.
 */
package cn.seldenor.lianyouclient.utils;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

public class VoicePlayer {


    /**
     * Puts the audio manager in normal mode and keeps the speakerphone in the state it already has
     * before setting up the player.
     */
    public VoicePlayer(Context context) {
        this.context = context;

        AudioManager audioManager = (AudioManager) context.getSystemService("audio");
        audioManager.setMode(AudioManager.MODE_NORMAL);
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
        } else {

            audioManager.setSpeakerphoneOn(false);
        }


        // The ring stream set here applies only until play(), which switches to the music stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        // Returning false tells MediaPlayer the error was not handled, and MediaPlayer then calls
        // the completion listener, which resets the animation and the player.
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                return false;
            }
        });
    }

    AnimationDrawable animation;
    Context context;
    public final MediaPlayer mediaPlayer = new MediaPlayer();
    private FileInputStream fis;
    private FileDescriptor fd;

    /**
     * 播放音乐方式
     *
     * @param url
     */

    public void play(String url, final AnimationDrawable animation) {
        // Stopping first and putting the old animation back on frame 0 keeps a previous clip from
        // playing on top of the new one.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            if (this.animation != null) {
                this.animation.stop();
                this.animation.selectDrawable(0);
            }
        }
        this.animation = animation;
        try {
            // reset() returns the player to the idle state, where setDataSource is allowed again.
            mediaPlayer.reset();
            fis = new FileInputStream(url);
            fd = fis.getFD();
            // MediaPlayer lets the caller close the descriptor as soon as setDataSource returns,
            // so the stream can be closed in the finally block below.
            mediaPlayer.setDataSource(fd);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare() is synchronous and blocks until the file is ready.
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (animation != null) {
                        animation.start();
                    }
                    mp.start();
                }

            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The animation passed to this call is stopped and put back on its first
                    // frame; reset() puts the player back in the idle state.
                    if (animation != null) {
                        animation.stop();
                        VoicePlayer.this.animation.selectDrawable(0);
                    }
                    mp.reset();
                }
            });

        } catch (Exception e) {
            // Any failure, such as a missing file at the given path or a prepare error, shows this
            // message and leaves the player unstarted.
            Toast.makeText(context, "文件丢失, 尝试重新获取", Toast.LENGTH_SHORT).show();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
