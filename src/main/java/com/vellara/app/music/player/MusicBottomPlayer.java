/*
 * Bottom music control bar. It binds labels, the play/pause, mode and volume buttons, a report
 * link and a seek bar, and updates them from the on-song callbacks. Clicks and seek gestures go to
 * the player's control methods. The shared music context from IMusicService is queried for playing
 * state and mode. onSongId stores songId, and the report link reads it when it opens the report
 * screen.
 */
package com.vellara.app.music.player;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.music.PlayerEvent;
import com.vellara.app.music.R;
import com.vellara.app.music.view.MusicVolumePopup;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

public class MusicBottomPlayer extends BaseMusicPlayer implements SeekBar.OnSeekBarChangeListener {

    TextView songNameView, songLocationView, songCreaterView, startTimeView, endTimeView, reportView;

    ImageView playPauseView, modeView, volumeView;

    SeekBar progressBar;

    /**
     * Holds the last id received through onSongId. It stays 0 until the first callback, and the
     * report screen gets whatever value is held at click time.
     */
    int songId;

    public MusicBottomPlayer(Context context) {
        super(context);
    }

    public MusicBottomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MusicBottomPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Each id must exist in music_option_contoller; a missing one leaves its field null, and
     * setListener then dereferences it.
     */
    protected void findView() {

        playPauseView = (ImageView) findViewById(R.id.palyer_option_play);
        songNameView = (TextView) findViewById(R.id.player_song_name_tv);
        songLocationView = (TextView) findViewById(R.id.player_song_location_tv);
        songCreaterView = (TextView) findViewById(R.id.player_song_create_tv);
        startTimeView = (TextView) findViewById(R.id.player_time_start_tv);
        endTimeView = (TextView) findViewById(R.id.player_time_end_tv);
        modeView = (ImageView) findViewById(R.id.player_mode_iv);
        volumeView = (ImageView) findViewById(R.id.player_volume_iv);
        progressBar = (SeekBar) findViewById(R.id.player_progress_pb);
        reportView = (TextView) findViewById(R.id.player_song_report_tv);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

        playPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayback();
            }
        });

        modeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchMode();
            }
        });
        volumeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new popup on each click and casts the context to Activity, so this view
                // must be inflated with an Activity context.
                MusicVolumePopup popup = new MusicVolumePopup((Activity) getContext());
                popup.toggle(volumeView);
            }
        });
        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses only if playing, posts a song list refresh, then opens the report screen
                // with the song id under musisc_player_song_id; the receiving screen must read
                // that exact key.
                if (ServiceLocator2.getService(IMusicService.class).getMusicContext().isPlaying()) {
                    pause2();
                }
                CoreEventBus.post(new PlayerEvent.SongListRefresh());
                ARouter.getInstance().build("/music/report/ReportSongActivity").withInt("musisc_player_song_id", songId)
                        .greenChannel().navigation(BaseApp.getContext());
            }
        });
        // The bar itself handles seek bar events; only the start and stop of a drag do any work.
        progressBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Cycles the mode 1 to 2 to 3 and back to 1, so mode 3 becomes 1; any other value is kept.
     * setMode applies the new mode, then onSongMode updates the icon directly instead of waiting
     * for a callback.
     */
    private void switchMode() {
        int oldMode = ServiceLocator2.getService(IMusicService.class).getMusicContext().getMode();
        int newMode = oldMode;
        if (oldMode == 1) {
            newMode = 2;
        } else if (oldMode == 2) {
            newMode = 3;
        } else if (oldMode == 3) {
            newMode = 1;
        }
        setMode(newMode);
        onSongMode(newMode);
    }

    @Override
    protected MvpPresenter createPresenter() {
        return null;
    }

    public int getContentViewId() {
        return R.layout.music_option_contoller;
    }

    @Override
    public void onSongStartTime(long playStartTime) {
        startTimeView.setText(formatTime(playStartTime));
    }

    @Override
    public void onSongEndTime(long playEndTime) {
        endTimeView.setText(formatTime(playEndTime));
    }

    @Override
    public void onSongName(String songName) {
        songNameView.setText(songName);
    }

    @Override
    public void onSongId(int songId) {
        this.songId = songId;
    }

    @Override
    public void onSongMode(int playMode) {
        // Values outside 1 to 3 leave the current icon unchanged.
        switch (playMode) {
            case 1:
                //播放方式(1:全部循环,2:随机播放,3:单曲播放)
                modeView.setImageResource(com.vellara.skin.R.drawable.player_list_loop_icon);
                break;
            case 2:
                modeView.setImageResource(com.vellara.skin.R.drawable.player_random);
                break;
            case 3:
                modeView.setImageResource(com.vellara.skin.R.drawable.player_single_loop_icon);
                break;
        }
    }

    @Override
    public void onSongCreater(String mSongCreater) {
        songCreaterView.setText(mSongCreater);
    }

    @Override
    public void onSongVolume(int playVolume) {

    }

    @Override
    public void onSongLocal(boolean local) {
        // Local songs hide the location label and show the report link; non-local songs do the
        // reverse.
        songLocationView.setVisibility(local ? GONE : VISIBLE);
        reportView.setVisibility(local ? VISIBLE : GONE);

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onSeekBarProgress(int progress) {

        // The progress value is also passed to formatTime, so the seek bar's progress and max use
        // the same time unit as the start and end labels.
        progressBar.setProgress(progress);
        startTimeView.setText(formatTime((long) progress));
    }

    @Override
    public void onSeekBarMaxProgress(int maxProgress) {

        progressBar.setMax(maxProgress);

    }

    @Override
    public void onSongPause() {

        playPauseView.setImageResource(com.vellara.skin.R.drawable.pause_icon_big);
    }

    @Override
    public void onSongResume() {

        playPauseView.setImageResource(com.vellara.skin.R.drawable.paly_icon_big);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Sets the tracking flag only when playback is stopped, so a drag over a paused song is
        // marked and a drag over a playing song is not.
        if (!ServiceLocator2.getService(IMusicService.class).getMusicContext().isPlaying()) {
            ServiceLocator2.getService(IMusicService.class).getMusicContext().setPasueTracking(true);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the released position and updates the start label at once, rather than waiting
        // for the next progress callback.
        seekTo(seekBar.getProgress());
        startTimeView.setText(formatTime((long) seekBar.getProgress()));
    }
}
