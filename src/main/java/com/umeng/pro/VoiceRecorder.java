package com.umeng.pro;

import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;

/**
 * Voice recorder of the chat: start() starts recording into a new audio file, stop() stops it,
 * getFilePath() is that file's path and getDurationSeconds() the recorded length in seconds.
 */
public class VoiceRecorder {
    private MediaRecorder recorder;
    private String path;
    private long startTime;
    private long duration;

    /** Path of the last recording. */
    public String getFilePath() {
        return path;
    }

    /** Length of the last recording in whole seconds (0 while nothing was recorded). */
    public long getDurationSeconds() {
        return duration / 1000;
    }

    /** Starts a new recording; a failure to start leaves no recording (length 0). */
    public void start() {
        stop();
        duration = 0;
        File file = FileUtils.getTempFile(FileUtils.FileType.AUDIO);
        if (file == null) {
            return;
        }
        path = file.getAbsolutePath();
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            Log.e("VoiceRecorder", "recording failed", e);
            release();
        }
    }

    /** Stops the recording in progress, if any, and keeps its length. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
            duration = System.currentTimeMillis() - startTime;
        } catch (RuntimeException e) {
            // Stopped right after starting: no usable audio.
            duration = 0;
        }
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
