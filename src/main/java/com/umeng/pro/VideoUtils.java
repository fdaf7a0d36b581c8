package com.umeng.pro;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays the chat's voice messages (one at a time, through one MediaPlayer) and reads the length of
 * a media file. A listener set with setOnStopListener hears when the current playback ends,
 * whether it finished, failed or was replaced by another one.
 */
public class VideoUtils {

    /** Told when the playback that was running stops. */
    public interface OnStopListener {
        void onStop();
    }

    private static volatile VideoUtils instance;

    private MediaPlayer player;
    private OnStopListener stopListener;

    private VideoUtils() {
    }

    public static VideoUtils getInstance() {
        if (instance == null) {
            synchronized (VideoUtils.class) {
                if (instance == null) {
                    instance = new VideoUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Plays the stream from its start. A playback still running is stopped first (its listener is
     * told). The stream is closed once the player has read it.
     */
    public void play(FileInputStream inputStream) throws IOException {
        stop();
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        try {
            mp.setDataSource(inputStream.getFD());
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer done) {
                    if (done == player) {
                        stop();
                    }
                }
            });
            mp.prepare();
            mp.start();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        } finally {
            inputStream.close();
        }
    }

    /** The listener of the playback that runs now (set right after play). */
    public void setOnStopListener(OnStopListener listener) {
        this.stopListener = listener;
    }

    /** Stops and frees the current playback, if any, and tells its listener. */
    public void stop() {
        MediaPlayer mp = player;
        OnStopListener listener = stopListener;
        player = null;
        stopListener = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mp.release();
        }
        if (listener != null) {
            listener.onStop();
        }
    }

    /** The length of the media file at path, in whole seconds; 0 when it can't be read. */
    public long getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : Long.parseLong(ms) / 1000;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
