/*
 * A LinearLayout that lets the user record one voice clip and play it back. It switches between a
 * record mode, where only the record button shows, and a play mode, where the play and re-record
 * buttons show, while a tip text view describes the current action. Record results arrive through
 * onRecordFinished and onRecordCanceled, which store the clip URI and duration. Playback goes
 * through the CommonAudioManager instance with this view as listener, so onComplete and onError
 * return it to play mode. The four child views come from VoiceInView_ViewBinding and must be bound
 * before any mode switch, since those methods use them without null checks.
 */
package com.vellara.app.order.ui.setting;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vellara.app.common.CommonAudioManager;
import com.vellara.app.widgets.voice.ChatAudioPanelView;
import com.vellara.skin.R;
import com.dalvenix.core.ui.ToastUtils;


public final class VoiceInView extends LinearLayout implements CommonAudioManager.AudioPlayListener,
		VoicePlayCallback, VoiceRecordCallback, ChatAudioPanelView.OnRecordListener {

	public static final Companion Companion = new Companion(null);
	/**
	 * Duration of the last finished recording; getVoiceTimeInterval narrows it to int.
	 */
	private long voiceTimeInterval;
	/**
	 * Fallback read by getVoiceUri and startPlayback when voiceUri has nothing to offer.
	 */
	private String defaultVoiceUri;
	/**
	 * URI of the most recent finished recording, replaced on each onRecordFinished.
	 */
	private String voiceUri;
	/**
	 * startRecording and stopRecording forward to this panel only when it is non-null, and report
	 * true either way.
	 */
	private ChatAudioPanelView audioPanelView;
	@BindView(com.vellara.app.order.R.id.btn_voice_rerecord)
    public TextView voiceRerecordBtn;
	@BindView(com.vellara.app.order.R.id.ll_voice_record)
    public VoiceRecordButton voiceRecordBtn;
	@BindView(com.vellara.app.order.R.id.ll_voice_play)
    public VoicePlayButton voicePlayBtn;
	@BindView(com.vellara.app.order.R.id.tv_voice_operate_tip)
    public TextView operateTipTextView;

	public final TextView getVoiceRerecordBtn() {
        return this.voiceRerecordBtn;
    }

	public final void setVoiceRerecordBtn(TextView textView) {
        this.voiceRerecordBtn = textView;
    }

	public final VoiceRecordButton getVoiceRecordBtn() {
        return this.voiceRecordBtn;
    }

	public final void setVoiceRecordBtn(VoiceRecordButton voiceRecordButton) {
        this.voiceRecordBtn = voiceRecordButton;
    }

	public final VoicePlayButton getVoicePlayBtn() {
        return this.voicePlayBtn;
    }

	public final void setVoicePlayBtn(VoicePlayButton voicePlayButton) {
        this.voicePlayBtn = voicePlayButton;
    }

	public final TextView getOperateTipTextView() {
        return this.operateTipTextView;
    }

	public final void setOperateTipTextView(TextView textView) {
        this.operateTipTextView = textView;
    }

	/**
	 * Reached after a finished recording, on playback completion and on playback error, so the
	 * user can replay or re-record.
	 */
	private final void showPlayMode() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        voicePlayButton.setVisibility(View.VISIBLE);
        TextView textView = this.voiceRerecordBtn;
        textView.setVisibility(View.VISIBLE);
        VoiceRecordButton voiceRecordButton = this.voiceRecordBtn;
        voiceRecordButton.setVisibility(View.GONE);
        String string = getResources().getString(R.string.order_voice_click_play);
        setVoiceOperateTip(string);
    }

	/**
	 * Only onRecordCanceled leads here, returning the user to the record button.
	 */
	private final void showRecordMode() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        voicePlayButton.setVisibility(View.GONE);
        TextView textView = this.voiceRerecordBtn;
        textView.setVisibility(View.GONE);
        VoiceRecordButton voiceRecordButton = this.voiceRecordBtn;
        voiceRecordButton.setVisibility(View.VISIBLE);
        String string = getResources().getString(R.string.order_voice_record_tip);
        setVoiceOperateTip(string);
    }

	private final void setVoiceOperateTip(String tip) {
        TextView textView = this.operateTipTextView;
        textView.setText((CharSequence) tip);
    }

	/**
	 * Keeps the stored duration and the play button's displayed duration in step; assigning the
	 * field directly would leave the button showing the old value.
	 */
	private final void setVoiceTimeInterval(long j) {
        voiceTimeInterval = j;
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        voicePlayButton.setVoiceTimeInternal(j);
    }

	/**
	 * Stops playback on the shared instance from getInstance, not on an object owned by this view.
	 */
	private final void stopAudioPlayer() {
        CommonAudioManager.getInstance().stop();
    }

	private final void stopPlayAnimation() {
        VoicePlayButton voicePlayButton = this.voicePlayBtn;
        voicePlayButton.stopPlaying();
    }

	/**
	 * Returns voiceUri if it is non-empty, else defaultVoiceUri if that is non-empty, else an
	 * empty string, so the result is never null; for example voiceUri null and defaultVoiceUri "a"
	 * gives "a".
	 */
	public final String getVoiceUri() {
        return TextUtils.isEmpty((CharSequence) voiceUri) ? !TextUtils.isEmpty((CharSequence) defaultVoiceUri) ?
			defaultVoiceUri : "" : voiceUri;
    }

	public final int getVoiceTimeInterval() {
        // The long is narrowed to int, so durations above Integer.MAX_VALUE wrap.
        return (int) voiceTimeInterval;
    }

	@Override
    public void onRecordFinished(String uri, long duration) {
        voiceUri = uri;
        // The duration is set before showPlayMode so the play button already shows the new length
        // when it becomes visible.
        setVoiceTimeInterval(duration);
        showPlayMode();
    }

	@Override
    public void onRecordCanceled() {
        showRecordMode();
    }

	/**
	 * Resets only the audio and the tip; button visibility stays as it is, and true is returned to
	 * the caller.
	 */
	@Override
    public boolean onPlayStopped() {
        stopAudioPlayer();
        String string = getResources().getString(R.string.order_voice_click_play);
        setVoiceOperateTip(string);
        return true;
    }

	@Override
    public void onComplete() {
        showPlayMode();
        stopPlayAnimation();
    }

	/**
	 * Shows an error toast and returns false when both URIs are empty; otherwise plays with this
	 * view as listener so completion and errors come back to onComplete and onError.
	 */
	@Override
    public boolean startPlayback() {
        if (TextUtils.isEmpty((CharSequence) defaultVoiceUri) && TextUtils.isEmpty((CharSequence) voiceUri)) {
            ToastUtils.showResId(R.string.order_data_err);
            return false;
        }
        CommonAudioManager audioManager = CommonAudioManager.getInstance();
        String uri = voiceUri;
        // The fallback applies only when voiceUri is null, not when it is an empty string.
        if (uri == null)
            uri = defaultVoiceUri;
        audioManager.play(uri, false, (CommonAudioManager.AudioPlayListener) this);
        String string = getResources().getString(R.string.order_voice_playing);
        setVoiceOperateTip(string);
        return true;
    }

	@Override
    public boolean startRecording() {
        ChatAudioPanelView audioPanelView = this.audioPanelView;
        if (audioPanelView != null)
            audioPanelView.startRecord();
        return true;
    }

	@Override
    public boolean stopRecording() {
        ChatAudioPanelView audioPanelView = this.audioPanelView;
        if (audioPanelView != null)
            audioPanelView.finishRecord();
        return true;
    }

	@Override
    public void onError() {
        showPlayMode();
        stopPlayAnimation();
    }

	protected VoiceInView() {
        super(null);
    }

	public VoiceInView(Context context) {
        super(context);
    }

	/**
	 * Used when the view is inflated from a layout with attributes.
	 */
	public VoiceInView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

	public static final class Companion {
        
		private Companion() {
        }

		/**
		 * Ignores its argument and delegates to the private constructor; the static Companion
		 * field is built through this form.
		 */
		public Companion(Object marker) {
            this();
        }
    }
}
