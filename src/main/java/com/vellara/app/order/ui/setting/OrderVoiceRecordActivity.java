/*
 * Runs a record, review and submit screen for a skill's voice introduction, driven by a four-value
 * recordState. Each tap on the main button goes through advanceState, which starts or stops the
 * VoiceRecorder or CommonAudioManager playback, and updateRecordUi then redraws icons and controls
 * for the new state. Three Runnables posted on the inherited handler keep time: recordTick counts
 * voiceTime up once a second and ends recording at maxDuration, countdownTick counts playback down
 * from voiceTime, and amplitudeTick repeats every 300 ms. The finish button hands the path and
 * duration to SkillVoicePresenter.submitVoice.
 */
package com.vellara.app.order.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lansabex.utils.StatusBarUtil;
import com.vellara.app.common.CommonAudioManager;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.order.R;
import com.vellara.app.order.view.OrderRecordingView;
import com.vellara.app.utils.PermissionRequester;
import com.vellara.app.utils.VoiceRecorder;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.Arrays;
import java.util.HashMap;

@Route(path = "/order/setting/OrderVoiceRecordActivity")
public final class OrderVoiceRecordActivity extends OrderSkillEditActivity<SwitchView, SkillVoicePresenter> implements SwitchView {
    /**
     * The states run 1 to 4 in order, and advanceState and startRecording move between them with
     * ++ and --, so these values must stay consecutive.
     */
    private static final int STATE_INIT = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_RECORDED = 3;
    private static final int STATE_PLAYING = 4;
    public static final Companion companion;

    /**
     * Filled from the launch intent by the generated injector and read when newPresenter builds
     * the presenter.
     */
    public int skillId;

    /**
     * Length of the take in whole seconds: incremented once per recordTick, used as the playback
     * countdown start and sent with the submitted voice.
     */
    public int voiceTime;

    /**
     * Empty or null means no take yet; stopRecording replaces it only when a take reaches
     * minDuration.
     */
    public String voicePath;

    private int recordState;
    /**
     * Seconds left during playback, counted down by countdownTick and rewound to voiceTime by
     * resetRecording.
     */
    private int countdown;
    /**
     * Gate on submission: set by the redo button and setSwitchState, and while false the finish
     * button only shows a not-changed toast.
     */
    private boolean voiceChanged;
    private VoiceRecorder recorder;
    private final int minDuration;
    private final int maxDuration;
    /**
     * Lazily created id-to-View cache used by _$_findCachedViewById.
     */
    private HashMap cachedViews;

    private final Runnable recordTick;
    private final Runnable countdownTick;
    private final Runnable amplitudeTick;

    /**
     * Reads skillId at call time, so the presenter gets whatever value intent injection has left
     * in the field by then.
     */
    protected SkillVoicePresenter newPresenter() {
        return new SkillVoicePresenter(skillId);
    }

    protected int getContentViewId() {
        return R.layout.order_voice_record_activity;
    }

    public void setView() {
        Activity activity = (Activity) this;
        StatusBarUtil.setTransparentForImageView(activity, (ConstraintLayout) this._$_findCachedViewById(R.id.clContent));
        StatusBarUtil.setDarkMode(activity);
        RelativeLayout titleLayout = (RelativeLayout) this.findViewById(R.id.layoutTitle);
        titleLayout.setBackgroundColor(this.getResources().getColor(com.vellara.skin.R.color.transparent));
        ((ImageView) this.findViewById(com.vellara.app.R.id.btnBack)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                OrderVoiceRecordActivity.this.finish();
            }
        }));
        TextView titleView = (TextView) this.findViewById(com.vellara.app.R.id.txtTitle);
        titleView.setText(this.getString(com.vellara.skin.R.string.order_voice_introduce));
        TextView timeView = (TextView) this._$_findCachedViewById(R.id.tvTime);
        // Shows the duration passed in by the intent, or 0 when no voice time extra was given.
        timeView.setText(this.getString(com.vellara.skin.R.string.order_record_time, new Object[]{this.voiceTime}));
        // 文件路径不为空代表已有录音
        if (!TextUtils.isEmpty((CharSequence) this.voicePath)) {
            recordState = OrderVoiceRecordActivity.STATE_RECORDED;
            updateRecordUi();
        }

        // Seeds the playback countdown so a passed-in voice can be replayed with the right
        // remaining time.
        countdown = voiceTime;
        ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).setUseRing(false);
        ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).setColor(ColorUtil.parseColor("#D7B7FE"));
        OrderRecordingView recordingView = (OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView);
        recordingView.setCount(3);
    }

    public void setListener() {
        ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Advances first, then redraws for whatever state results, which can still be INIT
                // when permission was missing or the take was too short.
                advanceState();
                updateRecordUi();
            }
        }));
        ((ImageView) this._$_findCachedViewById(R.id.ivRecordAgain)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Playback is stopped first so the audio and its countdown do not outlive the
                // discarded take.
                if (recordState == STATE_PLAYING) {
                    resetRecording();
                }

                // Only resets to INIT; the next main-button tap records a new take. Setting
                // voiceChanged lets that take be submitted even if the page opened with an
                // existing voice.
                recordState = STATE_INIT;
                voiceTime = 0;
                TextView timeView = (TextView) _$_findCachedViewById(R.id.tvTime);
                timeView.setText((CharSequence) getString(com.vellara.skin.R.string.order_record_time, new Object[]{voiceTime}));
                updateRecordUi();
                voiceChanged = true;
            }
        }));
        ((ImageView) this._$_findCachedViewById(R.id.ivRecordFinish)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            public final void onClick(View it) {
                // Checks run in order: a voice must exist, it must have changed, and any running
                // playback is stopped and shown as RECORDED before submitting.
                boolean noVoice = TextUtils.isEmpty((CharSequence) voicePath);
                if (noVoice) {
                    ToastUtils.show3(getString(com.vellara.skin.R.string.order_skill_voice_introduce_not_empty));
                } else {
                    if (!voiceChanged) {
                        ToastUtils.show3(getString(com.vellara.skin.R.string.order_skill_info_not_changed));
                        return;
                    }

                    if (recordState == OrderVoiceRecordActivity.STATE_PLAYING) {
                        resetRecording();
                        recordState = OrderVoiceRecordActivity.STATE_RECORDED;
                        updateRecordUi();
                    }

                    // The loading indicator goes up before the presenter call.
                    showLoading();
                    SkillVoicePresenter presenter = (SkillVoicePresenter) getPresenter();
                    String path = voicePath;
                    if (path == null) {
                        path = "";
                    }

                    // Sends the path with the take length in seconds, e.g. 8 for an eight-second
                    // recording.
                    presenter.submitVoice(false, path, voiceTime);
                }

            }
        }));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Slides the page up on open; finish plays the matching slide-down.
        overridePendingTransition(com.vellara.skin.R.anim.up_in, com.vellara.skin.R.anim.no_anim);
    }

    // 检查录音权限
    private boolean checkMicPermission() {
        // Runtime permission checks apply only from API 23; before that the manifest grant is
        // enough.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = new String[]{"android.permission.RECORD_AUDIO"};
            if (!EasyPermissions.hasPermissions((Context) this, Arrays.copyOf(perms, perms.length))) {
                // Returning false keeps recordState at INIT, so nothing records until a later tap
                // after the user grants access.
                PermissionRequester.requestPermissions((Activity) this, this.getString(com.vellara.skin.R.string.order_permission_mic), 4096, Arrays.copyOf(perms, perms.length));
                return false;
            }
        }

        return true;
    }

    // 更新页面状态
    private void updateRecordUi() {
        // Only RECORDED and PLAYING show the redo and finish controls, so a take cannot be
        // discarded or submitted mid-recording; RECORDING and PLAYING both show the stop icon.
        switch (recordState) {
            case STATE_INIT:
                ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setImageResource(com.vellara.skin.R.drawable.order_icon_recording_start);
                TextView var11 = (TextView) this._$_findCachedViewById(R.id.tvRecordHint);
                var11.setText(this.getResources().getText(com.vellara.skin.R.string.order_click_record));
                ImageView var3 = (ImageView) this._$_findCachedViewById(R.id.ivRecordAgain);
                var3.setVisibility(View.GONE);
                TextView var4 = (TextView) this._$_findCachedViewById(R.id.tvRecordAgain);
                var4.setVisibility(View.GONE);
                ImageView var5 = (ImageView) this._$_findCachedViewById(R.id.ivRecordFinish);
                var5.setVisibility(View.GONE);
                TextView var6 = (TextView) this._$_findCachedViewById(R.id.tvRecordFinish);
                var6.setVisibility(View.GONE);
                break;
            case STATE_RECORDING:
                ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setImageResource(com.vellara.skin.R.drawable.order_icon_recording_stop);
                TextView var2 = (TextView) this._$_findCachedViewById(R.id.tvRecordHint);
                var2.setText(this.getResources().getText(com.vellara.skin.R.string.order_click_play));
                ImageView var7 = (ImageView) this._$_findCachedViewById(R.id.ivRecordAgain);
                var7.setVisibility(View.GONE);
                TextView var8 = (TextView) this._$_findCachedViewById(R.id.tvRecordAgain);
                var8.setVisibility(View.GONE);
                ImageView var9 = (ImageView) this._$_findCachedViewById(R.id.ivRecordFinish);
                var9.setVisibility(View.GONE);
                TextView var10 = (TextView) this._$_findCachedViewById(R.id.tvRecordFinish);
                var10.setVisibility(View.GONE);
                break;
            case STATE_RECORDED:
                ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setImageResource(com.vellara.skin.R.drawable.order_icon_record_play);
                TextView var1 = (TextView) this._$_findCachedViewById(R.id.tvRecordHint);
                var1.setText(this.getResources().getText(com.vellara.skin.R.string.order_click_play));
                ImageView var12 = (ImageView) this._$_findCachedViewById(R.id.ivRecordAgain);
                var12.setVisibility(View.VISIBLE);
                TextView var13 = (TextView) this._$_findCachedViewById(R.id.tvRecordAgain);
                var13.setVisibility(View.VISIBLE);
                ImageView var14 = (ImageView) this._$_findCachedViewById(R.id.ivRecordFinish);
                var14.setVisibility(View.VISIBLE);
                TextView var15 = (TextView) this._$_findCachedViewById(R.id.tvRecordFinish);
                var15.setVisibility(View.VISIBLE);
                break;
            case STATE_PLAYING:
                ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setImageResource(com.vellara.skin.R.drawable.order_icon_recording_stop);
                TextView var16 = (TextView) this._$_findCachedViewById(R.id.tvRecordHint);
                var16.setText(this.getResources().getText(com.vellara.skin.R.string.order_click_play));
                ImageView var17 = (ImageView) this._$_findCachedViewById(R.id.ivRecordAgain);
                var17.setVisibility(View.VISIBLE);
                TextView var18 = (TextView) this._$_findCachedViewById(R.id.tvRecordAgain);
                var18.setVisibility(View.VISIBLE);
                ImageView var19 = (ImageView) this._$_findCachedViewById(R.id.ivRecordFinish);
                var19.setVisibility(View.VISIBLE);
                TextView var20 = (TextView) this._$_findCachedViewById(R.id.tvRecordFinish);
                var20.setVisibility(View.VISIBLE);
        }
    }

    // 录音状态流转
    private void advanceState() {
        // Moves one step: INIT to RECORDING, RECORDING to RECORDED, RECORDED to PLAYING, PLAYING
        // back to RECORDED. It only drives the recorder, player and animation, so callers follow
        // it with updateRecordUi.
        switch (recordState) {
            case STATE_INIT:
                startRecording();
                // startRecording raises the state only once permission is granted, so the
                // animation starts only if recording really began.
                if (recordState == STATE_RECORDING) {
                    ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).start();
                }
                break;
            case STATE_RECORDING:
                // The state is raised before stopRecording because a too-short take sets it back
                // to INIT there; stopping at 4 s ends in INIT, at 5 s in RECORDED.
                ++recordState;
                ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).stop();
                stopRecording();
                break;
            case STATE_RECORDED:
                ++recordState;
                ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).start();
                playRecording();
                break;
            case STATE_PLAYING:
                // Back to RECORDED rather than INIT, so the same take can be replayed or
                // submitted.
                --recordState;
                ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).stop();
                resetRecording();
        }

    }

    /**
     * Resets the counter and UI to 0 s, starts the recorder, then calls onRecordTick to schedule
     * the first one-second tick and amplitude poll.
     */
    private void startRecording() {
        if (checkMicPermission()) {
            ++recordState;
            voiceTime = 0;
            TextView timeView = (TextView) this._$_findCachedViewById(R.id.tvTime);
            timeView.setText(this.getString(com.vellara.skin.R.string.order_record_time, new Object[]{0}));
            ((ImageView) this._$_findCachedViewById(R.id.ivRecording)).setImageResource(com.vellara.skin.R.drawable.order_icon_recording_stop);
            TextView hintView = (TextView) this._$_findCachedViewById(R.id.tvRecordHint);
            hintView.setVisibility(View.INVISIBLE);
            ImageView againIcon = (ImageView) this._$_findCachedViewById(R.id.ivRecordAgain);
            againIcon.setVisibility(View.GONE);
            ImageView finishIcon = (ImageView) this._$_findCachedViewById(R.id.ivRecordFinish);
            finishIcon.setVisibility(View.GONE);
            voiceTime = 0;
            TextView var11 = (TextView) this._$_findCachedViewById(R.id.tvTime);
            var11.setText(this.getString(com.vellara.skin.R.string.order_record_time, new Object[]{this.voiceTime}));
            this.recorder.startRecording();
            // Without this call no tick is posted and voiceTime would stay at 0.
            this.onRecordTick();
        }
    }

    /**
     * Removes pending ticks before stopping the recorder so voiceTime stops growing.
     */
    private void stopRecording() {
        Handler var1 = this.getMHandler();
        if (var1 != null) {
            var1.removeCallbacks(this.recordTick);
        }

        Handler var2 = this.getMHandler();
        if (var2 != null) {
            var2.removeCallbacks(this.amplitudeTick);
        }

        this.recorder.stopRecording();
        // Any take under minDuration (5 s) is discarded; voicePath then keeps its previous value.
        if (voiceTime < minDuration) {
            ToastUtils.show3(this.getString(com.vellara.skin.R.string.order_audio_too_short));
            recordState = STATE_INIT;
            voiceTime = 0;
            TextView timeView = (TextView) this._$_findCachedViewById(R.id.tvTime);
            timeView.setText(this.getString(com.vellara.skin.R.string.order_record_time, new Object[]{this.voiceTime}));
        } else {
            // Only a long-enough take replaces voicePath, which is what the finish button later
            // submits.
            voicePath = recorder.getFilePath();
        }

    }

    private void playRecording() {
        boolean noVoice = TextUtils.isEmpty((CharSequence) voicePath);
        if (!noVoice) {
            // The countdown starts at the take length, e.g. 8, and countdownTick then shows 7, 6,
            // down to 0 at one-second steps.
            countdown = voiceTime;
            onCountdown();

            // 播放录音
            CommonAudioManager.getInstance().play(voicePath, false, new CommonAudioManager.AudioPlayListener() {
                // 播放完成
                public void onComplete() {
                    // Completion and error both step PLAYING back to RECORDED through
                    // advanceState, which also stops the animation, the countdown and the audio.
                    advanceState();
                    updateRecordUi();
                }

                // 播放失败
                public void onError() {
                    advanceState();
                    updateRecordUi();
                    ToastUtils.show3(OrderVoiceRecordActivity.this.getString(com.vellara.skin.R.string.order_data_err));
                }
            });
        }
    }

    private void updateAmplitude(int amplitude) {
    }

    /**
     * Reposts amplitudeTick 300 ms later, so the poll keeps repeating until its callback is
     * removed.
     */
    private void scheduleAmplitudePoll() {
        Handler handler = this.getMHandler();
        if (handler != null) {
            handler.postDelayed(this.amplitudeTick, 300L);
        }

    }

    /**
     * Runs once at playback start and after each countdownTick: at zero it removes pending ticks
     * and steps back to RECORDED; otherwise it posts the next tick a second later.
     */
    private void onCountdown() {
        if (this.countdown == 0) {
            Handler handler = this.getMHandler();
            if (handler != null) {
                handler.removeCallbacks(this.countdownTick);
            }

            this.advanceState();
            this.updateRecordUi();
        } else {
            Handler handler = this.getMHandler();
            if (handler != null) {
                handler.postDelayed(this.countdownTick, 1000L);
            }

        }
    }

    /**
     * Called once when recording starts and after each recordTick. With maxDuration 12, the tick
     * that brings voiceTime to 12 stops both timers, shows the limit toast and advances to
     * RECORDED, which stops the recorder and saves the path.
     */
    private void onRecordTick() {
        if (this.voiceTime >= this.maxDuration) {
            Handler var1 = this.getMHandler();
            if (var1 != null) {
                var1.removeCallbacks(this.recordTick);
            }

            Handler var2 = this.getMHandler();
            if (var2 != null) {
                var2.removeCallbacks(this.amplitudeTick);
            }

            ToastUtils.show3(this.getString(com.vellara.skin.R.string.order_record_tips, new Object[]{this.maxDuration}));
            this.advanceState();
            this.updateRecordUi();
        } else {
            Handler var3 = this.getMHandler();
            if (var3 != null) {
                // The handler can be null, so each post is guarded; without the post the timer
                // simply stops.
                var3.postDelayed(this.recordTick, 1000L);
            }

            Handler var4 = this.getMHandler();
            if (var4 != null) {
                var4.postDelayed(this.amplitudeTick, 300L);
            }

        }
    }

    /**
     * Stops playback and its countdown, rewinds countdown and the time label to the full
     * voiceTime, so the next replay starts from the beginning.
     */
    private void resetRecording() {
        this.countdown = this.voiceTime;
        ((OrderRecordingView) this._$_findCachedViewById(R.id.orderRecordView)).stop();
        Handler handler = this.getMHandler();
        if (handler != null) {
            handler.removeCallbacks(this.countdownTick);
        }

        TextView timeView = (TextView) this._$_findCachedViewById(R.id.tvTime);
        timeView.setText((CharSequence) this.getString(com.vellara.skin.R.string.order_record_time, new Object[]{this.voiceTime}));
        CommonAudioManager.getInstance().stop(this.voicePath);
    }

    public void finish() {
        super.finish();
        // Slide-down exit to match the slide-up used in onCreate, applied on each finish call
        // including the title back button.
        this.overridePendingTransition(com.vellara.skin.R.anim.no_anim, com.vellara.skin.R.anim.down_out);
    }

    /**
     * Stops the timers and any active recording or playback before teardown, so the recorder and
     * player are not left running for a destroyed page.
     */
    protected void onDestroy() {
        Handler var1 = this.getMHandler();
        if (var1 != null) {
            var1.removeCallbacks(this.recordTick);
        }

        Handler var2 = this.getMHandler();
        if (var2 != null) {
            var2.removeCallbacks(this.amplitudeTick);
        }

        if (this.recordState == STATE_RECORDING) {
            this.recorder.stopRecording();
        }

        if (this.recordState == STATE_PLAYING) {
            this.resetRecording();
        }

        super.onDestroy();
    }

    public void _$_clearFindViewByIdCache() {
        if (this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    /**
     * Looks each id up once and reuses the View; a null result is stored too, but since get then
     * returns null it is searched again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View) this.cachedViews.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public void findView() {
    }

    public SkillVoicePresenter createPresenter() {
        return this.newPresenter();
    }

    /** A voice recorded since the page opened (the record view's flag) counts as a change to submit. */
    @Override
    public void setSwitchState(boolean isEnabled) {
        voiceChanged = isEnabled;
    }

    static {
        companion = new Companion();
    }

    public OrderVoiceRecordActivity() {
        // Starts in INIT with an empty path; intent injection may later replace voicePath,
        // voiceTime and skillId.
        recordState = OrderVoiceRecordActivity.STATE_INIT;
        recorder = new VoiceRecorder();
        // Limits are in seconds, since recordTick adds one to voiceTime per 1000 ms post.
        minDuration = 5;
        maxDuration = 12;
        voicePath = "";

        // 通过handler发送相关取消，记得结束录音时移除相应消息

        // 录音计时器
        recordTick = (Runnable) (new Runnable() {
            public final void run() {
                TextView timeView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
                int formatId = com.vellara.skin.R.string.order_record_time;
                // Pre-increment keeps the label and voiceTime in step, e.g. 0 becomes 1 after the
                // first second.
                Object[] formatArgs = new Object[]{++voiceTime};
                timeView.setText((CharSequence) getString(formatId, formatArgs));
                onRecordTick();
            }
        });

        // 倒计时
        countdownTick = (Runnable) (new Runnable() {
            public final void run() {
                TextView timeView = (TextView) OrderVoiceRecordActivity.this._$_findCachedViewById(R.id.tvTime);
                int formatId = com.vellara.skin.R.string.order_record_time;
                // Pre-decrement, so a countdown of 8 shows 7 after the first second and
                // onCountdown sees 0 after the eighth.
                Object[] formatArgs = new Object[]{--countdown};
                timeView.setText((CharSequence) getString(formatId, formatArgs));
                onCountdown();
            }
        });

        // 定时读取录音振幅
        amplitudeTick = (Runnable) (new Runnable() {
            public final void run() {
                // Reads the recorder's current amplitude, then schedules the next read 300 ms
                // later.
                updateAmplitude(recorder.getAmplitude());
                scheduleAmplitudePoll();
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
