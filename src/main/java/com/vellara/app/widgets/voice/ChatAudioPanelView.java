/*
 * Records through a VoiceRecorder. startRecord begins recording and schedules an automatic finish
 * after the maximum time, and finishRecord or cancelRecord stop it. Both go through stop(), which
 * clears the scheduled finish and reports whether a recording was actually running. Only the first
 * stop of a recording therefore reaches the listener.
 */
package com.vellara.app.widgets.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.vellara.app.utils.VoiceRecorder;

/**
 * The voice input of the chat: records from the microphone between startRecord and
 * finishRecord, stops by itself at the longest allowed time, and hands a long enough recording
 * to its listener; a shorter or cancelled one is dropped.
 */
public class ChatAudioPanelView extends FrameLayout {
    private final VoiceRecorder recorder = new VoiceRecorder();
    /**
     * A single Runnable instance, so that removeCallbacks in stop() can find and clear the
     * scheduled finish.
     */
    private final Runnable timeUp = this::finishRecord;
    private OnRecordListener recordListener;
    private int minRecordTime;
    /**
     * In seconds, like minRecordTime.
     */
    private int maxRecordTime = 60;
    private boolean needCountDown;
    private boolean recording;

    public ChatAudioPanelView(Context context) {
        super(context);
    }

    public ChatAudioPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinRecordTime(int seconds) {
        minRecordTime = seconds;
    }

    public void setMaxRecordTime(int seconds) {
        maxRecordTime = seconds;
    }

    public void setNeedCountDown(boolean needCountDown) {
        this.needCountDown = needCountDown;
    }

    public void setRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void startRecord() {
        recording = true;
        recorder.startRecording();
        // With the default of 60 seconds, the automatic finish runs after 60000 ms and goes
        // through finishRecord.
        postDelayed(timeUp, maxRecordTime * 1000L);
    }

    public void finishRecord() {
        if (!stop()) {
            return;
        }
        long seconds = recorder.getRecordedSeconds();
        if (recordListener == null) {
            return;
        }
        // With the default minimum of 0, every recording passes. With a minimum of 2, a 1-second
        // recording is reported as cancelled.
        if (seconds >= minRecordTime) {
            recordListener.onRecordFinished(recorder.getFilePath(), seconds);
        } else {
            recordListener.onRecordCanceled();
        }
    }

    public void cancelRecord() {
        if (stop() && recordListener != null) {
            recordListener.onRecordCanceled();
        }
    }

    private boolean stop() {
        removeCallbacks(timeUp);
        if (!recording) {
            return false;
        }
        recording = false;
        recorder.stopRecording();
        return true;
    }

    public interface OnRecordListener {
        void onRecordFinished(String filepath, long duration);

        void onRecordCanceled();
    }
}
