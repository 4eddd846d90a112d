/*
 * Records microphone audio to one AAC file under the app root directory. startRecording builds a
 * new MediaRecorder and notes the start time, and stopRecording stops and releases it. While
 * recording, getAmplitude reads the level in decibels and getRecordedSeconds reads the elapsed
 * time.
 */
package com.vellara.app.utils;

import android.media.MediaRecorder;

import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.storage.StorageDirs;

/**
 * 录音类
 */
public class VoiceRecorder {
    private String filePath = null;
    private MediaRecorder recorder = null;
    private boolean recording;
    private long startTime;
    private long duration;

    public VoiceRecorder() {
        // Every instance uses the same file path, so each recording overwrites the last.
        filePath = StorageDirs.getInstance().getDir(StorageDirs.DirType.APP_ROOT).getPath() + "/tempAudio.aac";

    }

    public void startRecording() {
        LogUtil.info("VoiceRecorderUtil", "startRecording");
        if (filePath == null) {
            return;
        }

        // A previous recorder is released before a new one is built, so it does not stay open.
        if (recorder != null) {
            // clean old recorder
            recorder.release();
            recorder = null;
        }

        // MediaRecorder requires this order: audio source, then output format, then file and
        // encoder settings, all before prepare.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        recorder.setOutputFile(filePath);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setAudioSamplingRate(44100);
        recorder.setAudioEncodingBitRate(64000);
        recorder.setAudioChannels(1);

        startTime = System.currentTimeMillis();
        try {
            recorder.prepare();
            recorder.start();
            recording = true;
        } catch (Exception e) {
            EventBus.logError(e, "startRecording fail");
        }
    }

    public void stopRecording() {
        LogUtil.info("VoiceRecorderUtil", "stopRecording");
        if (filePath == null) {
            return;
        }
        duration =  System.currentTimeMillis() - startTime;
        try {
            // Stop is called only after more than 1000ms, since MediaRecorder.stop throws when too
            // little data was captured; shorter takes are only released.
            if (duration > 1000) {
                // 至少消耗时间大于1000ms
                try {
                    recorder.stop();
                } catch (Exception e) {
                    EventBus.logError(e, "stop() failed");
                }
            }
            recorder.release();
            recorder = null;
            recording = false;
        } catch (Exception e) {
            EventBus.logError(e, "release() failed");
        }
    }

    public int getAmplitude() {
        if (recorder != null) {
            try {
                double maxValue = recorder.getMaxAmplitude();
                // Converts the peak reading to decibels: 32767 gives about 90. Readings of 1 or
                // less return 0, which avoids a zero or negative logarithm.
                return (int)(maxValue > 1 ? 20 * Math.log10(maxValue) : 0);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getRecordedSeconds() {
        // While recording, this gives live elapsed seconds; after stopping, it gives the stored
        // duration rounded down, so 2500ms gives 2.
        return recording ? (System.currentTimeMillis() - startTime) / 1000 : duration/1000;
    }
}
