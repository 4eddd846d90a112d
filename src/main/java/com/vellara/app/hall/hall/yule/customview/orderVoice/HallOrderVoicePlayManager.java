/*
 * Single app-wide voice player for hall cards; it keeps one voice url playing at a time through
 * CommonAudioManager. startPlayVoice binds to the top activity's lifecycle if nothing is bound,
 * stops any earlier voice, records the source, url and callback, then starts playback. Completion,
 * error and stopVoice each notify the callback, post a VoiceRoomEvent with the url and source, and
 * clear the recorded state. When the bound lifecycle owner is destroyed, playback stops and the
 * manager unbinds.
 */
package com.vellara.app.hall.hall.yule.customview.orderVoice;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.vellara.app.common.CommonAudioManager;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.Logger;

public class HallOrderVoicePlayManager implements LifecycleObserver {

    public static HallOrderVoicePlayManager getInstance() {
        // The holder class is only loaded on the first call. Class loading rules then create the
        // instance lazily and only once across threads.
        return SingletonHolder.instance;
    }

    /**
     * playCallback, playUrl and sourceIdentify describe the voice now playing. All three are null
     * when idle, because clearState resets them together.
     */
    private PlayCallback playCallback;
    private LifecycleOwner lifecycleOwner;
    private String playUrl;
    private String sourceIdentify;

    private static class SingletonHolder {
        private static HallOrderVoicePlayManager instance = new HallOrderVoicePlayManager();
    }

    public interface PlayCallback {
        void onFinish();

        void onError();
    }

    /** The order voice a hall card asked to play, and the tag of the card list that asked; none yet. */
    private String currentVoiceId = "";
    private String currentTag = "";

    public String getCurrentVoiceId() {
        return currentVoiceId;
    }

    public String getCurrentTag() {
        return currentTag;
    }

    public String getSourceIdentify() {
        return sourceIdentify;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    /**
     * With no url recorded only the state is cleared, and no callback or event fires.
     */
    public void stopVoice() {
        if (!TextUtils.isEmpty(playUrl)) {
            Logger.debug("HallOrderVoicePlayManager", "stopVoice voice url = %s,sourceIdentify = %s", playUrl, sourceIdentify);
            CommonAudioManager.getInstance().stop(playUrl);
            if (playCallback != null) {
                playCallback.onFinish();
            }
            // Posted so listeners can reset their UI for this url and source.
            CoreEventBus.post(new HallEvents.VoiceRoomEvent(playUrl, sourceIdentify));

        }
        clearState();
    }

    /**
     * Unlike stopVoice, no VoiceRoomEvent is posted when the new request has the same source and
     * url as the current one. For example, replaying the same url from the same card stops it
     * silently and then starts it again.
     */
    private void stopPreviousVoice(String newSourceIdentify, String newPlayUrl) {
        if (!TextUtils.isEmpty(playUrl)) {
            Logger.debug("HallOrderVoicePlayManager", "stopVoice voice " +
                    "oldUrl = %s,oldSourceIdentify = %s " +
                    ",newUrl = %s ,newSourceIdentify = %s", playUrl, sourceIdentify, newPlayUrl, newSourceIdentify);
            CommonAudioManager.getInstance().stop(playUrl);
            if (playCallback != null) {
                playCallback.onFinish();
            }
            if (!TextUtils.equals(sourceIdentify, newSourceIdentify) || !TextUtils.equals(playUrl, newPlayUrl)) {
                CoreEventBus.post(new HallEvents.VoiceRoomEvent(playUrl, sourceIdentify));
            }

        }
        clearState();
    }

    /**
     * The callback is cleared as well, so an audio callback arriving later has none to notify.
     */
    private void clearState() {
        playUrl = null;
        sourceIdentify = null;
        playCallback = null;
    }

    private void bindLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Detaches from the previous owner before switching to the new one.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        this.lifecycleOwner = lifecycleOwner;
        // Removing first means binding the same owner again doesn't register the observer twice.
        this.lifecycleOwner.getLifecycle().removeObserver(this);
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    private void bindCurrentActivity() {
        Activity activity = BaseApp.gStack.getTopActivity();
        // A top activity that isn't a LifecycleOwner leaves the manager unbound, so nothing stops
        // playback when that activity is destroyed.
        if (activity instanceof LifecycleOwner) {
            bindLifecycleOwner((LifecycleOwner) activity);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        stopVoice();
        // lifecycleOwner is cleared here, so the next startPlayVoice binds to whichever activity
        // is then on top.
        if (this.lifecycleOwner != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(this);
        }
        this.lifecycleOwner = null;
    }

    @Deprecated
    public void startPlayVoice(String sourceIdentify, String playUrl, PlayCallback playCallback) {
        if (lifecycleOwner == null) {
            bindCurrentActivity();
        }
        if (this.playCallback != null) {
            // A callback can still be held while the url is empty, after a request made with an
            // empty url. stopPreviousVoice doesn't notify in that case, so the old callback is
            // told to finish here when the source changes.
            if (!TextUtils.equals(this.sourceIdentify, sourceIdentify) && TextUtils.isEmpty(this.playUrl)) {
                this.playCallback.onFinish();
            }
        }
        stopPreviousVoice(sourceIdentify, playUrl);
        Logger.debug("HallOrderVoicePlayManager", "startPlayVoice voice url = %s,sourceIdentify = %s", playUrl, sourceIdentify);
        this.sourceIdentify = sourceIdentify;
        this.playUrl = playUrl;
        this.playCallback = playCallback;
        CommonAudioManager.getInstance().play(playUrl, false, new CommonAudioManager.AudioPlayListener() {
            @Override
            public void onComplete() {
                // The fields are read when the audio ends, not when it starts, so they show
                // whichever request is recorded at that moment.
                if (HallOrderVoicePlayManager.this.playCallback != null) {
                    HallOrderVoicePlayManager.this.playCallback.onFinish();
                }
                CoreEventBus.post(new HallEvents.VoiceRoomEvent(HallOrderVoicePlayManager.this.playUrl,
                        HallOrderVoicePlayManager.this.sourceIdentify));
                clearState();
            }

            @Override
            public void onError() {
                // Errors take the same path as completion but call onError. The event is still
                // posted so listeners reset their UI.
                if (HallOrderVoicePlayManager.this.playCallback != null) {
                    HallOrderVoicePlayManager.this.playCallback.onError();
                }
                CoreEventBus.post(new HallEvents.VoiceRoomEvent(HallOrderVoicePlayManager.this.playUrl,
                        HallOrderVoicePlayManager.this.sourceIdentify));
                clearState();
            }
        });

    }
}
