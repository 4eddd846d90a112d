/*
 * Drives a screen that records, replays and submits a voice signature; the presenter does the
 * audio work and calls back into this activity through the view interface. On creation it sets the
 * status bar, wires the buttons and asks for microphone permission, closing the screen if that is
 * refused. A start tap checks the user's seat and room state before recording. The presenter then
 * reports progress, the stop, playback, damaged files and the submit result, and each callback
 * swaps which buttons are visible and rewrites the status text as mm:ss against a fixed 00:30
 * label. The restart flag is shared between the restart action and the stop callback, and a lazily
 * built map caches view lookups for every handler.
 */
package com.vellara.app.user.ui.voice;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.proto.PushProto;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.session.RoomBaseInfo;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.flutter.statusbar.StatusBarUtils;
import com.vellara.app.modules.user.R;
import com.vellara.app.util.DialogUtils;
import com.talrelin.miya.lib.qigsaw.activity.SplitSupportMVPActivity;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Des:录制语音签名
 */
@Route(path = "/user/zone/VoiceSignRecordActivity")
public final class VoiceSignRecordActivity extends SplitSupportMVPActivity<VoiceSignRecordView, VoiceSignRecordPresenter> implements VoiceSignRecordView {
    /**
     * Companion holder with no members; it is built once here through its marker constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Request code matched in onRequestPermissionsResult, so results for any other request are
     * ignored.
     */
    private static final int PERMISSION_REQ_CODE = 1001;
    /**
     * Set by resetRecordingUi before it cancels, so that a following onRecordStopped skips the
     * too-short check; onRecordStopped clears it on both of its paths.
     */
    private boolean mRestarting;
    /**
     * Maps a view id to the View found for it; created lazily by _$_findCachedViewById and emptied
     * by _$_clearFindViewByIdCache. It is a raw map whose keys are boxed ints.
     */
    private HashMap viewCache;

    /**
     * createPresenter delegates here, and each call builds a new presenter.
     */
    protected VoiceSignRecordPresenter newPresenter() {
        return new VoiceSignRecordPresenter();
    }

    @Override
    public VoiceSignRecordPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * The layout must contain every id looked up below, because most lookups are followed by
     * Kotlin non-null checks that throw on a missing view.
     */
    protected int getContentViewId() {
        return R.layout.activity_voice_sign_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The buttons are wired before the permission prompt; a refusal later finishes the
        // activity through onRequestPermissionsResult.
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        setupClickListeners();
        requestRecordPermission();
    }

    private void requestRecordPermission() {
        // Runtime permissions exist only from API 23; below that the install-time grant applies
        // and nothing is requested.
        if (Build.VERSION.SDK_INT < 23) {
            // 6.0 以下，已有权限
            return;
        }
        // The request is made only when the permission is not already held, so with an earlier
        // grant no result arrives for this code.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, PERMISSION_REQ_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Kotlin null guards that throw if either array is null.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array, which the platform gives when the request is interrupted, counts
        // as refusal just like a denied first entry. Only index 0 is read because only one
        // permission is requested.
        if (requestCode == PERMISSION_REQ_CODE && (grantResults.length == 0
                || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            DialogUtils.showToast(this, getString(com.vellara.skin.R.string.record_permission_hint));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any recording in progress through the presenter before the base class tears
        // down.
        getPresenter().cancelRecord();
        super.onDestroy();
    }

    private final void setupClickListeners() {
        ((ImageView) _$_findCachedViewById(R.id.recordStartBtn)).setOnClickListener(v -> {
            // Id of the signed-in user, used to test whether they hold a seat.
            long uid = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();

            RoomBaseInfo roomInfo = ServiceLocator2.get(IRoomService.class).getRoomSession().getRoomBaseInfo();
            // Three cases. A seated user gets a hint and nothing starts. A user in a room (room id
            // above 0) gets the exit-room hint and recording still starts. Anyone else starts
            // recording directly, and a null room info counts as not being in a room.
            if (ServiceLocator2.get(IRoomService.class).getRoomSession().getChairsInfo().isPlayerOnChair(uid)) {
                //在麦上
                DialogUtils.showToast(this,getString(com.vellara.skin.R.string.please_off_mic_then_voice_sign));
            } else if (roomInfo != null && roomInfo.getRoomId() > 0) {
                //在房间里
                DialogUtils.showToast(this,getString(com.vellara.skin.R.string.exit_room_then_voice_sign));
                startRecording();
            } else {
                startRecording();
            }
        });
        ((ImageView) _$_findCachedViewById(R.id.recordStopBtn)).setOnClickListener(v ->
                stopRecording());
        ((ImageView) _$_findCachedViewById(R.id.recordPlayBtn)).setOnClickListener(v ->
                showPlayingState());
        ((ImageView) _$_findCachedViewById(R.id.recordPauseBtn)).setOnClickListener(v ->
                showPausedState());
        ((ImageView) _$_findCachedViewById(R.id.restartRecordBtn)).setOnClickListener(v ->
                resetRecordingUi());
        ((ImageView) _$_findCachedViewById(R.id.confirmRecordBtn)).setOnClickListener(v ->
                submitSelectedVoice());
        ((ImageView) _$_findCachedViewById(R.id.imageView18)).setOnClickListener(v -> finish());
    }

    /**
     * Shows the loading dialog, then takes one of two paths. With no selected voice item it hides
     * the loading and shows a load-failure toast. Otherwise it hands the item to the presenter,
     * and onCommitResult hides the loading later.
     */
    private final void submitSelectedVoice() {

        DialogUtils.showLoading(this, false, 0.0F);
        // The selection is read from the voice words view; null means there is no item to submit.
        if (((VoiceWordsView) this._$_findCachedViewById(R.id.voiceItemView)).getSelectedVoiceItem() == null) {
            DialogUtils.hideLoading(this);
            DialogUtils.showToast(this,getString(com.vellara.skin.R.string.words_load_fail));
        } else {
            VoiceSignRecordPresenter presenter = this.getPresenter();
            PushProto.VoiceItem selectedVoiceItem = ((VoiceWordsView) this._$_findCachedViewById(R.id.voiceItemView)).getSelectedVoiceItem();
            if (selectedVoiceItem == null) {
                Intrinsics.throwNpe();
            }

            presenter.saveVoiceSign(selectedVoiceItem);
        }
    }

    /**
     * Returns the screen to its first state: cancels through the presenter, shows only the start
     * button with the "click to record" text, and hides play, pause, restart and confirm.
     */
    private final void resetRecordingUi() {
        // Set before cancelling so that a following onRecordStopped skips its too-short branch;
        // that callback resets the flag.
        this.mRestarting = true;
        this.getPresenter().cancelRecord();
        TextView tvRecordStatus = (TextView) this._$_findCachedViewById(R.id.tvRecordStatus);
        Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "tvRecordStatus");
        tvRecordStatus.setText(this.getString(com.vellara.skin.R.string.click_to_record));
        ImageView recordStartBtn = (ImageView) this._$_findCachedViewById(R.id.recordStartBtn);
        Intrinsics.checkNotNullExpressionValue(recordStartBtn, "recordStartBtn");
        recordStartBtn.setVisibility(View.VISIBLE);
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        Intrinsics.checkNotNullExpressionValue(recordPlayBtn, "recordPlayBtn");
        recordPlayBtn.setVisibility(View.GONE);
        ImageView recordPauseBtn = (ImageView) this._$_findCachedViewById(R.id.recordPauseBtn);
        Intrinsics.checkNotNullExpressionValue(recordPauseBtn, "recordPauseBtn");
        recordPauseBtn.setVisibility(View.GONE);
        ImageView restartRecordBtn = (ImageView) this._$_findCachedViewById(R.id.restartRecordBtn);
        Intrinsics.checkNotNullExpressionValue(restartRecordBtn, "restartRecordBtn");
        restartRecordBtn.setVisibility(View.GONE);
        ImageView confirmRecordBtn = (ImageView) this._$_findCachedViewById(R.id.confirmRecordBtn);
        Intrinsics.checkNotNullExpressionValue(confirmRecordBtn, "confirmRecordBtn");
        confirmRecordBtn.setVisibility(View.GONE);
    }

    /**
     * Swaps the pause button for play and redraws the status text from the presenter's recorded
     * length.
     */
    private final void showPausedState() {
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        Intrinsics.checkNotNullExpressionValue(recordPlayBtn, "recordPlayBtn");
        recordPlayBtn.setVisibility(View.VISIBLE);
        ImageView recordPauseBtn = (ImageView) this._$_findCachedViewById(R.id.recordPauseBtn);
        Intrinsics.checkNotNullExpressionValue(recordPauseBtn, "recordPauseBtn");
        recordPauseBtn.setVisibility(View.GONE);
        ((VoiceSignRecordPresenter) this.getPresenter()).deleteRecord();
        TextView tvRecordStatus = (TextView) this._$_findCachedViewById(R.id.tvRecordStatus);
        Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "tvRecordStatus");
        StringCompanionObject minuteCompanion = StringCompanionObject.INSTANCE;
        // Example: 7 recorded seconds gives 7/60 = 0 and 7%60 = 7, which %02d pads to
        // "00:07/00:30".
        Object[] minuteArgs = new Object[]{this.getPresenter().getRecordedSeconds() / 60};
        String format = "%02d";
        String minutes = String.format(format, Arrays.copyOf(minuteArgs, minuteArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) minutes, "java.lang.String.format(format, *args)");
        StringCompanionObject secondCompanion = StringCompanionObject.INSTANCE;
        Object[] secondArgs = new Object[]{this.getPresenter().getRecordedSeconds() % 60};
        format = "%02d";
        String seconds = String.format(format, Arrays.copyOf(secondArgs, secondArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) seconds, "java.lang.String.format(format, *args)");
        tvRecordStatus.setText(minutes + ":" + seconds + "/00:30");
    }

    /**
     * Shows pause in place of play and asks the presenter to play; the callbacks
     * showPlaybackProgress and showFileDamaged both put the play button back.
     */
    private final void showPlayingState() {
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        Intrinsics.checkNotNullExpressionValue(recordPlayBtn, "recordPlayBtn");
        recordPlayBtn.setVisibility(View.GONE);
        ImageView recordPauseBtn = (ImageView) this._$_findCachedViewById(R.id.recordPauseBtn);
        Intrinsics.checkNotNullExpressionValue(recordPauseBtn, "recordPauseBtn");
        recordPauseBtn.setVisibility(View.VISIBLE);
        ((VoiceSignRecordPresenter) this.getPresenter()).playRecord();
    }

    /**
     * The UI changes for stopping are made in onRecordStopped, not here.
     */
    private final void stopRecording() {
        this.getPresenter().stopRecord();
    }

    /**
     * The UI changes for recording are made in showRecordingProgress, not here.
     */
    private final void startRecording() {
        this.getPresenter().startRecord();
    }

    /**
     * Called with the elapsed seconds. It hides start, shows stop, and writes mm:ss against the
     * fixed 00:30 label.
     */
    @Override
    public void showRecordingProgress(int second) {
        ImageView recordStartBtn = (ImageView) this._$_findCachedViewById(R.id.recordStartBtn);
        Intrinsics.checkNotNullExpressionValue(recordStartBtn, "recordStartBtn");
        recordStartBtn.setVisibility(View.GONE);
        ImageView recordStopBtn = (ImageView) this._$_findCachedViewById(R.id.recordStopBtn);
        Intrinsics.checkNotNullExpressionValue(recordStopBtn, "recordStopBtn");
        recordStopBtn.setVisibility(View.VISIBLE);
        TextView tvRecordStatus = (TextView) this._$_findCachedViewById(R.id.tvRecordStatus);
        Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "tvRecordStatus");
        StringCompanionObject minuteCompanion = StringCompanionObject.INSTANCE;
        // Example: second = 12 gives 12/60 = 0 and 12%60 = 12, shown as "00:12/00:30"; second = 30
        // gives "00:30/00:30".
        Object[] minuteArgs = new Object[]{second / 60};
        String format = "%02d";
        String minutes = String.format(format, Arrays.copyOf(minuteArgs, minuteArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) minutes, "java.lang.String.format(format, *args)");
        StringCompanionObject secondCompanion = StringCompanionObject.INSTANCE;
        Object[] secondArgs = new Object[]{second % 60};
        format = "%02d";
        String seconds = String.format(format, Arrays.copyOf(secondArgs, secondArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) seconds, "java.lang.String.format(format, *args)");
        tvRecordStatus.setText(minutes + ":" + seconds + "/00:30");
    }

    /**
     * Hides stop, then picks one of two layouts from the recorded length and the restart flag.
     */
    @Override
    public void onRecordStopped() {
        ImageView recordStopBtn = (ImageView) this._$_findCachedViewById(R.id.recordStopBtn);
        Intrinsics.checkNotNullExpressionValue(recordStopBtn, "recordStopBtn");
        recordStopBtn.setVisibility(View.GONE);
        int seconds;
        // Too short means 1 to 5 seconds inclusive while not restarting. For example, 3 s shows
        // the hint and returns to the start button, while 0 s or 6 s falls through to the review
        // layout. Because && short-circuits, seconds is read only when mRestarting is false.
        if (!mRestarting && ((seconds = getPresenter().getRecordedSeconds()))>=1 && seconds<=5) {
            //录制时长过短
            DialogUtils.showToast(this,getString(com.vellara.skin.R.string.record_too_short_hint));
            ImageView recordStartBtn = (ImageView) this._$_findCachedViewById(R.id.recordStartBtn);
            Intrinsics.checkNotNullExpressionValue(recordStartBtn, "recordStartBtn");
            recordStartBtn.setVisibility(View.VISIBLE);
            TextView tvRecordStatus = (TextView) this._$_findCachedViewById(R.id.tvRecordStatus);
            Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "tvRecordStatus");
            tvRecordStatus.setText(this.getString(com.vellara.skin.R.string.click_to_record));
            // Cleared here and again at the end, so each stop uses up one restart.
            mRestarting = false;
            return;
        }

        // Review layout: play, restart and confirm become visible so the user can listen, redo or
        // submit.
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        Intrinsics.checkNotNullExpressionValue(recordPlayBtn, "recordPlayBtn");
        recordPlayBtn.setVisibility(View.VISIBLE);
        ImageView restartRecordBtn = (ImageView) this._$_findCachedViewById(R.id.restartRecordBtn);
        Intrinsics.checkNotNullExpressionValue(restartRecordBtn, "restartRecordBtn");
        restartRecordBtn.setVisibility(View.VISIBLE);
        ImageView confirmRecordBtn = (ImageView) this._$_findCachedViewById(R.id.confirmRecordBtn);
        Intrinsics.checkNotNullExpressionValue(confirmRecordBtn, "confirmRecordBtn");
        confirmRecordBtn.setVisibility(View.VISIBLE);
        mRestarting = false;
    }

    /**
     * Ends the submit flow begun in submitSelectedVoice. It hides the loading dialog, then
     * finishes the screen on success, or on failure keeps it open with a retry hint so confirm can
     * be tapped again.
     */
    @Override
    public void onCommitResult(boolean success) {
        DialogUtils.hideLoading(this);
        if (success) {
            DialogUtils.showToast(this,getString(com.vellara.skin.R.string.voice_sign_file_upload_success));
            finish();
        } else {
            DialogUtils.showToast(this,getString(com.vellara.skin.R.string.commit_fail_please_retry));
        }

    }

    /**
     * Puts play back and hides pause, then shows the full recorded length. Here the buttons are
     * null-checked, but the status text view still goes through the throwing check.
     */
    @Override
    public void showPlaybackProgress() {
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        if (recordPlayBtn != null) {
            recordPlayBtn.setVisibility(View.VISIBLE);
        }

        ImageView recordPauseBtn = (ImageView) this._$_findCachedViewById(R.id.recordPauseBtn);
        if (recordPauseBtn != null) {
            recordPauseBtn.setVisibility(View.GONE);
        }

        TextView tvRecordStatus = (TextView) this._$_findCachedViewById(R.id.tvRecordStatus);
        Intrinsics.checkNotNullExpressionValue(tvRecordStatus, "tvRecordStatus");
        StringCompanionObject minuteCompanion = StringCompanionObject.INSTANCE;
        Object[] minuteArgs = new Object[]{this.getPresenter().getRecordedSeconds() / 60};
        String format = "%02d";
        String minutes = String.format(format, Arrays.copyOf(minuteArgs, minuteArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) minutes, "java.lang.String.format(format, *args)");
        StringCompanionObject secondCompanion = StringCompanionObject.INSTANCE;
        Object[] secondArgs = new Object[]{this.getPresenter().getRecordedSeconds() % 60};
        format = "%02d";
        String seconds = String.format(format, Arrays.copyOf(secondArgs, secondArgs.length));
        Intrinsics.checkNotNullExpressionValue((Object) seconds, "java.lang.String.format(format, *args)");
        tvRecordStatus.setText(minutes + ":" + seconds + "/00:30");
    }

    /**
     * Shows the damage hint and returns the buttons to the not-playing state, leaving the status
     * text unchanged.
     */
    @Override
    public void showFileDamaged() {
        DialogUtils.showToast(this,getString(com.vellara.skin.R.string.voice_file_damaged));
        ImageView recordPlayBtn = (ImageView) this._$_findCachedViewById(R.id.recordPlayBtn);
        if (recordPlayBtn != null) {
            recordPlayBtn.setVisibility(View.VISIBLE);
        }

        ImageView recordPauseBtn = (ImageView) this._$_findCachedViewById(R.id.recordPauseBtn);
        if (recordPauseBtn != null) {
            recordPauseBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Empties the lookup cache so later lookups call findViewById again; does nothing if the cache
     * was never created.
     */
    public void _$_clearFindViewByIdCache() {
        HashMap cache = viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Looks up each id once and reuses the result. A null from findViewById is stored too, but a
     * null hit is treated as a miss, so a missing view is looked up again on every call.
     */
    public View _$_findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Holds no state or methods, and its public constructor ignores its argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object constructorMarker) {
            this();
        }
    }
}
