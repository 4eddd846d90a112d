/*
 * Callbacks for a voice session's start, progress values and stop.
 */
package com.vellara.app.user.ui.mewo.view.voice;

public interface VoiceListener {
	void onVoiceStart();
	/**
	 * 返回 关键帧,均值
	 */
	void onVoiceProgress(int keyCount,int valueCount,boolean isShow);
	void onVoiceStop();
}
