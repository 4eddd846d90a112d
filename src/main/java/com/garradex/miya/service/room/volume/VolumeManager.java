/*
 * Wraps the platform AudioManager in a process-wide singleton that reads and sets the music,
 * voice-call and system stream volumes and passes volume-change broadcasts on to one listener.
 * getInstance builds the instance from the first context it gets. registerReceiver then subscribes
 * a private BroadcastReceiver; on each volume broadcast it checks the stream type extra, reads the
 * new level back through the manager and calls the matching listener method. unregisterReceiver
 * ends the subscription and drops the listener, so a caller that registers again must set the
 * listener again.
 */
package com.garradex.miya.service.room.volume;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.dalvenix.core.log.Logger;

import java.lang.ref.WeakReference;

public class VolumeManager {
    public static final String TAG = "VolumeManager";

    public static final int MIN_SYSTEM_CALL_VOLUME = 1;
    public static final int DEFAULT_AGORA_SIGNAL_VOLUME = 100;

    public static final String MEDIA_VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    /**
     * Key of the int extra naming the stream that changed; onReceive reads it with -1 as default,
     * so an intent without it matches no branch.
     */
    public static final String EXTRA_MEDIA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    private Context mContext;
    private boolean mRegistered = false;
    /**
     * volatile so that the outer check in getInstance sees a fully built instance from any thread.
     */
    private static volatile VolumeManager mVolumeManager;
    /**
     * Holds one listener only; setVolumeChangeListener replaces it and a successful
     * unregisterReceiver clears it.
     */
    private OnVolumeChangeListener mOnVolumeChangeListener;
    private VolumeBroadcastReceiver mVolumeBroadcastReceiver;
    /**
     * Taken from the application context in the constructor; every getter and setter checks it for
     * null and falls back instead of calling it.
     */
    private static AudioManager mAudioManager;

    private VolumeManager(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext()
                .getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Double-checked locking: the outer null check keeps later calls lock-free, and the check
     * inside the lock stops two threads from both building an instance. The context is used only
     * on the first call; later calls ignore it.
     */
    public static VolumeManager getInstance(Context context) {
        if (mVolumeManager == null) {
            synchronized (VolumeManager.class) {
                if (mVolumeManager == null) {
                    mVolumeManager = new VolumeManager(context);
                }
            }
        }
        return mVolumeManager;
    }

    /**
     * Returns -1 when no AudioManager was obtained, a value no real stream level takes, so callers
     * can tell it apart from a level of 0.
     */
    public int getCurrentMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return -1;
    }

    /**
     * Falls back to 15, not -1, when no AudioManager is available; the call and system maximums do
     * the same.
     */
    public int getMaxMusicVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
        return 15;// 默认值
    }

    public int getCurrentCallVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return -1;
    }

    public int getMaxCallVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return 15;// 默认值
    }

    public int getCurrentSystemVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        }
        return -1;
    }

    public int getMaxSystemVolume() {
        if (mAudioManager != null) {
            return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        }
        return 15;// 默认值
    }

    /**
     * Passes FLAG_PLAY_SOUND, so the platform plays its feedback sound; no range check is done
     * here, and nothing happens without an AudioManager.
     */
    public void setCurrentMusicVolume(int volume) {
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    volume,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public void setCurrentCallVolume(int volume) {
        if (mAudioManager != null) {
            mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                    volume,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }

    public OnVolumeChangeListener getVolumeChangeListener() {
        return mOnVolumeChangeListener;
    }

    public void setVolumeChangeListener(OnVolumeChangeListener onVolumeChangeListener) {
        this.mOnVolumeChangeListener = onVolumeChangeListener;
    }

    /**
     * 注册广播
     */
    public void registerReceiver() {
        Logger.info(TAG, "registerReceiver mRegistered: %b", new Object[]{mRegistered});
        // Without this flag a second call would overwrite mVolumeBroadcastReceiver and lose the
        // only reference to the first registered receiver.
        if (!mRegistered) {
            mVolumeBroadcastReceiver = new VolumeBroadcastReceiver(this);
            {
                IntentFilter filter = new IntentFilter();
                filter.addAction(MEDIA_VOLUME_CHANGED_ACTION);
                filter.addAction(EXTRA_MEDIA_VOLUME_STREAM_TYPE);
                mContext.registerReceiver(mVolumeBroadcastReceiver, filter);
            }
            mRegistered = true;
        }
    }

    /**
     * 注销广播
     */
    public void unregisterReceiver() {
        Logger.info(TAG, "unregisterReceiver mRegistered: %b", new Object[]{mRegistered});
        // The fields are reset only after unregisterReceiver succeeds; if it throws, the exception
        // is logged and mRegistered stays true with the listener kept.
        if (mRegistered) {
            try {
                mContext.unregisterReceiver(mVolumeBroadcastReceiver);
                // After this, a later registerReceiver delivers nothing until
                // setVolumeChangeListener is called again.
                mOnVolumeChangeListener = null;
                mVolumeBroadcastReceiver = null;
                mRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.warn(TAG, "unregisterReceiver exception %s", new Object[]{e.getMessage()});
            }
        }
    }


    public interface OnVolumeChangeListener {
        void onMediaVolumeChanged(int volume);

        void onCallVolumeChanged(int volume);
        void onChangeVolumeType(int callVolume,int mediaVolume);
    }

    private class VolumeBroadcastReceiver extends BroadcastReceiver {
        /**
         * 使用弱引用
         */
        private WeakReference<VolumeManager> mObserverWeakReference;

        public VolumeBroadcastReceiver(VolumeManager observerWeakReference) {
            mObserverWeakReference = new WeakReference<>(observerWeakReference);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.debug(TAG, "onReceive: action = " + intent.getAction());
            // Each branch needs the volume-changed action and one stream type: music, voice call
            // or DTMF. The levels handed to the listener are read back from AudioManager, not
            // taken from the intent, and broadcasts for any other stream are ignored.
            if (VolumeManager.MEDIA_VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(VolumeManager.EXTRA_MEDIA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                // The weak reference may be cleared and the listener may be null; either case
                // skips the callback.
                VolumeManager volumeManager = mObserverWeakReference.get();
                if (null != volumeManager) {
                    OnVolumeChangeListener volumeChangeListener = volumeManager.getVolumeChangeListener();
                    if (null != volumeChangeListener) {
                        volumeChangeListener.onMediaVolumeChanged(volumeManager.getCurrentMusicVolume());
                    }
                }
            } else if (VolumeManager.MEDIA_VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(VolumeManager.EXTRA_MEDIA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_VOICE_CALL) {
                VolumeManager volumeManager = mObserverWeakReference.get();
                if (null != volumeManager) {
                    OnVolumeChangeListener volumeChangeListener = volumeManager.getVolumeChangeListener();
                    if (null != volumeChangeListener) {
                        volumeChangeListener.onCallVolumeChanged(volumeManager.getCurrentCallVolume());
                    }
                }
            }else if (VolumeManager.MEDIA_VOLUME_CHANGED_ACTION.equals(intent.getAction())
                    && intent.getIntExtra(VolumeManager.EXTRA_MEDIA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_DTMF) {
                VolumeManager volumeManager = mObserverWeakReference.get();
                if (null != volumeManager) {
                    OnVolumeChangeListener volumeChangeListener = volumeManager.getVolumeChangeListener();
                    if (null != volumeChangeListener) {
                        volumeChangeListener.onChangeVolumeType(volumeManager.getCurrentCallVolume(),volumeManager.getCurrentMusicVolume());
                    }
                }
            }
        }
    }


}
