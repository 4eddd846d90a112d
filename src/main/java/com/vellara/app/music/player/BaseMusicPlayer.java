/*
 * Base view for music players. It registers with the shared music context on resume, restores the
 * saved song and fills in its display, then polls the playback position every 500 ms to move the
 * seek bar. Playback commands go to IMusicService, and the view reacts through the IMusicView
 * callbacks it receives. Registration and release both use the subclass's simple name as the key,
 * so the onResume and onDestroyView calls must pair up. releasePlayer also stops the progress
 * timer, which would otherwise keep calling into a destroyed view.
 */
package com.vellara.app.music.player;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.IMusicView;
import com.garradex.miya.service.music.Music;
import com.garradex.miya.service.music.MusicConfig;
import com.garradex.miya.service.music.PlayerEvent;
import com.vellara.app.music.db.LocalMusicDao;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BaseMvpView;

/**
 * 播放View
 */


public abstract class BaseMusicPlayer extends BaseMvpView implements IMusicView {


    public static boolean globalFlag = false;

    /**
     * Only one timer is live at a time; startProgressTimer cancels the old one before creating a
     * new one.
     */
    protected CountDownTimer progressTimer;

    public BaseMusicPlayer(Context context) {
        super(context);
    }

    public BaseMusicPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMusicPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration comes before the restore so that this view is known to the music context
        // when initPlayer runs.
        registerPlayer2();
        restorePlaybackState();
    }

    private void registerPlayer2() {
        ServiceLocator.getService(IMusicService.class).getMusicContext().registerPlayer(this.getClass().getSimpleName(), this);
    }

    /**
     * 恢复播放
     */
    public void restorePlaybackState() {
        // Loading the config first is what makes the saved song id, volume and mode below
        // available.
        ServiceLocator.getService(IMusicService.class).getMusicContext().initPlayerConfig();
        // A song id of -1 means nothing was saved, and then no player is set up.
        if (MusicConfig.getInstance().getSongId() != -1) {
            ServiceLocator.getService(IMusicService.class).getMusicContext().setVolume(MusicConfig.getInstance().getVolume());
            ServiceLocator.getService(IMusicService.class).getMusicContext().setMode(MusicConfig.getInstance().getMode());
            Music music = LocalMusicDao.getInstance().queryBySongId(MusicConfig.getInstance().getSongId());
            // If the saved song is no longer in the local table, volume and mode are still applied
            // but no player is initialized.
            if (music != null) {
                ServiceLocator.getService(IMusicService.class).initPlayer(music);
            }
        }
    }

    @Override
    public void hanldPlayerView(Music music) {
        ServiceLocator.getService(IMusicService.class).getMusicContext().setCurrentMusic(music);
        onSongStartTime(0);
        // The end label and the seek bar maximum both use the song's duration in milliseconds,
        // which matches the units onTick feeds to onSeekBarProgress.
        onSongEndTime(music.getDuration());
        onSongName(music.getAlbum());
        onSongId(music.getSongId());
        onSongCreater(music.getArtist());
        onSongMode(ServiceLocator.getService(IMusicService.class).getMusicContext().getMode());
        onSongVolume(ServiceLocator.getService(IMusicService.class).getMusicContext().getVolume());
        onSeekBarMaxProgress(music.getDuration());
        // A song with an uploader set is flagged to the view as true here.
        onSongLocal(music.getUploader() != null);
        onSeekBarProgress(0);
        // The view starts in the paused state with progress at 0; initResume and initIDLE then
        // adjust it.
        onSongPause();
        startProgressTimer();
    }

    @Override
    public void initResume(Music music) {
        hanldPlayerView(music);
        // This runs after hanldPlayerView has reset progress to 0, so the bar jumps to the real
        // playback position.
        onSeekBarProgress((int) getSongCurrentPlayedTimeByMs());
    }

    @Override
    public void initIDLE(Music music) {
        hanldPlayerView(music);
        onSongResume();
    }


    /**
     * 启动进度定时器
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // An Integer.MAX_VALUE duration, about 24.8 days, makes the timer tick every 500 ms until
        // it is cancelled rather than finishing on its own.
        progressTimer = new CountDownTimer(Integer.MAX_VALUE, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (ServiceLocator.getService(IMusicService.class).getMusicContext().isIDLE()) {//全局暂停
                    return;
                }
                // Skipping updates while the user drags keeps the timer from pulling the thumb
                // away from the finger.
                if (ServiceLocator.getService(IMusicService.class).getMusicContext().getTracking()) {//用户点击进度时 停止进度更新
                    return;
                }
                long currentMillis = getSongCurrentPlayedTimeByMs();
                onSeekBarProgress((int) currentMillis);
            }


            @Override
            public void onFinish() {

            }
        };

        progressTimer.start();
    }

    public void togglePlayback() {
        // From the idle state this starts the current song fresh. Otherwise it switches between
        // pause and resume, and only that branch posts a SongListRefresh.
        if (ServiceLocator.getService(IMusicService.class).getMusicContext().isIDLE()) {
            play2(ServiceLocator.getService(IMusicService.class).getMusicContext().getCurrentMusic());
        } else {
            if (ServiceLocator.getService(IMusicService.class).getMusicContext().isPlaying()) {
                pause2();
            } else {
                resume2();
            }
            EventBus.post(new PlayerEvent.SongListRefresh());
        }
    }

    /**
     * 歌曲当前播放时间
     */
    public long getSongCurrentPlayedTimeByMs(){
        return ServiceLocator.getService(IMusicService.class).getSongCurrentPlayedTimeByMs();
    }

    @Override
    public int setSongVolume(int progress) {
        // This only updates the view's volume display and always returns 0; no volume is sent to
        // the service.
        onSongVolume(progress);
        return 0;
    }

    public void pause2() {
        ServiceLocator.getService(IMusicService.class).pause();
    }

    public void play2(Music music) {
        ServiceLocator.getService(IMusicService.class).play(music);
    }

    public void resume2() {
        ServiceLocator.getService(IMusicService.class).resume();
    }

    public int seekTo(int progress) {
        // The return value is always 0, whatever the service does with the seek.
        ServiceLocator.getService(IMusicService.class).seek(progress);
        return 0;
    }

    public void setMode(int mode){
        ServiceLocator.getService(IMusicService.class).setMode(mode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePlayer();
    }

    public void releasePlayer() {
        LogUtil.info("MusicAbstractPlayer", "relase palyer view:" + this.getClass().getSimpleName());
        // The same simple-name key used in registerPlayer2 must be passed here, or the
        // registration remains.
        ServiceLocator.getService(IMusicService.class).getMusicContext().relasePlayer(this.getClass().getSimpleName());
        if (progressTimer != null)
            progressTimer.cancel();
    }


    /**
     * Converts milliseconds to mm:ss, rounded to the nearest second. For 125400, the total is
     * round(125.4)=125, so m=2 and s=5, giving "02:05". Minutes above 99 print in full.
     */
    public static String formatTime(long time) {

        String result = "";
        long totalSeconds = Math.round(time / 1000d);
        long m = totalSeconds / 60;
        long s = totalSeconds % 60;

        if (m < 10) {
            result += "0";
        }
        result += m + ":";

        if (s < 10) {
            result += "0";
        }
        result += s;

        return result;
    }
}
