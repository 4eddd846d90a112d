/*
 * Draws the in-room music player as two layouts: a small bar and a larger control panel, swapped
 * by 200 ms sliding animations. The small bar is shown only while the current user holds a chair,
 * that is, while findMyChairId is zero or more. Both setVisibility and the room-setting callback
 * apply this check. Button clicks call the IMusicService music context to skip, release or set
 * volume. Its IMusicRoomPlayer callbacks come back here to fill the labels, the volume bar and the
 * play and icon states. setListener uses the fields that findView fills, so findView has to run
 * first.
 */
package com.vellara.app.music.player;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.music.IMusicService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.music.IMusicRoomPlayer;
import com.vellara.app.music.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.DensityUtil;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class RoomMusicPlayerView extends BaseMusicPlayer implements SeekBar.OnSeekBarChangeListener, IMusicRoomPlayer {

    /**
     * These view fields stay null until findView runs.
     */
    TextView songNameText;
    TextView songLocationText;
    TextView songCreateText;
    ImageView playIcon;
    ImageView nextIcon;
    ImageView playlistIcon;
    ImageView scaleIcon;
    ImageView closeIcon;
    SeekBar progressBar;
    View smallPlayerLayout;
    LinearLayout roomPlayerLayout;
    ImageView musicIcon;
    TextView smallMusicNameText;

    @Override
    public void onSongName(String songName) {
        songNameText.setText(songName);
        smallMusicNameText.setText(songName);
        smallMusicNameText.setSelected(true);
    }

    public RoomMusicPlayerView(Context context) {
        super(context);
    }


    @Override
    protected BasePresenter createPresenter() {
        return new RoomMusicPlayerPresenter();
    }


    /**
     * The width the small player takes on screen (0 before it is laid out or while it is hidden).
     */
    @Override
    public int getMusicSmallWidth() {
        // Hidden means zero even if an earlier layout gave a width: a GONE bar that was once 120
        // px wide reports 0.
        return smallPlayerLayout != null && smallPlayerLayout.getVisibility() == VISIBLE ? smallPlayerLayout.getWidth() : 0;
    }

    public int getContentViewId() {
        return R.layout.music_room_player;
    }


    /**
     * Besides its normal use, setVisibility also calls this to look up children that are still
     * missing.
     */
    protected void findView() {
            songNameText = (TextView) findViewById(R.id.player_song_name_tv);
            songCreateText = (TextView) findViewById(R.id.player_song_create_tv);
            closeIcon = (ImageView) findViewById(R.id.player_close_iv);
            scaleIcon = (ImageView) findViewById(R.id.player_scale_iv);
            songLocationText = (TextView) findViewById(R.id.player_song_location_tv);
            playIcon = (ImageView) findViewById(R.id.player_iv);
            playlistIcon = (ImageView) findViewById(R.id.player_list);
            nextIcon = (ImageView) findViewById(R.id.player_next_iv);
            progressBar = (SeekBar) findViewById(R.id.player_progress_pb);
            smallPlayerLayout = findViewById(R.id.room_small_player_rl);
            musicIcon = (ImageView) findViewById(R.id.room_music_icon);
            smallMusicNameText = (TextView) findViewById(R.id.small_music_name_tv);
            roomPlayerLayout = (LinearLayout) findViewById(R.id.room_player_ll);

    }

    /**
     * Does nothing if the children are not found yet. Otherwise it shows or hides only the small
     * bar from the seat check, leaving the panel as it is.
     */
    private void registerPlayer2() {
        if (smallPlayerLayout == null) return;
        //不在座位上时隐藏小播放器，否则显示
        int myChairId = ServiceLocator.getService(IRoomService.class).getRoomSession().getChairsInfo().findMyChairId();
        if(myChairId < 0){
            smallPlayerLayout.setVisibility(GONE);
        }else {
            smallPlayerLayout.setVisibility(VISIBLE);
        }
    }


    /**
     * Every call collapses to the small bar and keeps the panel GONE. A VISIBLE request from an
     * unseated user becomes GONE: findMyChairId returns -1, so the whole view is hidden. Requests
     * other than VISIBLE are applied to both the view and the small bar.
     */
    @Override
    public void setVisibility(int visibility) {
        if(visibility == VISIBLE) {
            int myChairId = ServiceLocator.getService(IRoomService.class).getRoomSession().getChairsInfo().findMyChairId();
            if (myChairId < 0) {
                super.setVisibility(GONE);
            } else {
                super.setVisibility(visibility);
                // Children are looked up here if still missing. The null checks after it cover a
                // lookup that still finds nothing.
                if(smallPlayerLayout == null) {
                    findView();
                }
                if(smallPlayerLayout != null)smallPlayerLayout.setVisibility(visibility);
                if(roomPlayerLayout != null) roomPlayerLayout.setVisibility(GONE);
            }
        }else {
            super.setVisibility(visibility);
            if(smallPlayerLayout == null) {
                findView();
            }
            if(smallPlayerLayout != null)smallPlayerLayout.setVisibility(visibility);
            if(roomPlayerLayout != null) roomPlayerLayout.setVisibility(GONE);
        }
    }

    @Override
    protected void setListener() {
        playIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePlayback();
            }
        });
        //打开音乐列表
        playlistIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              //跳转到音乐页面
                hidePlayer();
                // Opens the song list route after the panel has started sliding away.
                ARouter.getInstance().build("/music/song").navigation();

            }
        });
        //折叠
        scaleIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                hidePlayer();
            }
        });
        //关闭 回到起始位置
        closeIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
              // Pauses, then releases everything in the music context. It then swaps straight back
              // to the small bar with no animation.
              pause2();
                //停止音乐
                ServiceLocator.getService(IMusicService.class).getMusicContext().realseAll();

                roomPlayerLayout.setVisibility(GONE);
                smallPlayerLayout.setVisibility(VISIBLE);
            }
        });
        //下一首
        nextIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                //播放下一首
                int mode = ServiceLocator.getService(IMusicService.class).getMusicContext().getMode();
                // Mode 3 takes getLoopNextMusic, and every other mode takes getNextMusic. Either
                // way the result goes to play2.
                if(mode == 3){
                    play2(ServiceLocator.getService(IMusicService.class).getMusicContext().getLoopNextMusic());
                }else {
                    play2(ServiceLocator.getService(IMusicService.class).getMusicContext().getNextMusic());
                }
            }
        });

        //打开音乐
        smallPlayerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Report.INSTANCE.OnMusicPlayerClick();
                //播放器闲置时检查权限并打开歌曲列表
                    if (ServiceLocator.getService(IMusicService.class).getMusicContext().isIDLE()) {
                        checkPermission();
                    } else {
                        //显示最大化播放界面
                        roomPlayerLayout.setVisibility(VISIBLE);
                        smallPlayerLayout.setVisibility(GONE);
                        showPlayer();
                    }
            }
        });

        // The seek bar controls volume, not playback position. onSongVolume sets it, and
        // onStopTrackingTouch writes it back.
        progressBar.setOnSeekBarChangeListener(this);
    }


    /**
     * EasyPermissions calls this method again once the permissions asked for under request code
     * 2112 are granted. The requestPermissions call below must use the same code.
     */
    @AfterPermissionGranted(2112)
    public void checkPermission() {
        // Before Android M, storage permissions are granted at install, so the method navigates
        // straight to the song list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

            if (!EasyPermissions.hasPermissions(getContext(), perms)) {
                // With no top activity there is no toast and no request, and the tap does nothing.
                Activity activity = BaseApp.gStack.getTopActivity();
                if (activity != null) {
                    ToastUtil.show(getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard));
                    EasyPermissions.requestPermissions(activity,
                            getContext().getString(com.vellara.skin.R.string.skin_permission_sdcard2),
                            2112, perms);
                }
            } else {
                ARouter.getInstance().build("/music/song").navigation();
            }
        } else {
            ARouter.getInstance().build("/music/song").navigation();
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Volume changes only when the finger lifts. The callbacks for dragging and touch-start are
     * left empty, so dragging alone changes nothing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        ServiceLocator.getService(IMusicService.class).setSongVolume(seekBar.getProgress());
    }

    @Override
    public void onSongMode(int mode) {


    }


    @Override
    public void onSeekBarProgress(int progress) {
    }

    @Override
    public void onSeekBarMaxProgress(int maxProgress) {
    }



    /**
     * Slides the small bar in from 40 dp to the right down to translationX 0. At density 3 that is
     * 120 px to 0 over 200 ms.
     */
    private void startProgressTimer() {
        //小播放器滑入
        smallPlayerLayout.setVisibility(VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                smallPlayerLayout, "translationX",
                DensityUtil.dipToPx(BaseApp.getApplication(), 40), 0f);
        animator.setDuration(200);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                smallPlayerLayout.setVisibility(VISIBLE);
                // The icon animation starts only while music is playing, so an idle or paused bar
                // keeps a still icon.
                if(ServiceLocator.getService(IMusicService.class).getMusicContext().isPlaying()){
                    startIconAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();

    }



    /**
     * Slides the panel from screenWidth minus 330 dp to screenWidth, off the right edge. For
     * example, on a 1080 px screen at density 3 it moves from 90 px to 1080 px. The listener is
     * added after start(), and only its end callback does any work.
     */
    private void hidePlayer() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(roomPlayerLayout, "translationX", DensityUtil.getScreenWidth(BaseApp.getContext()) - DensityUtil.dipToPx(BaseApp.getApplication(),330), DensityUtil.getScreenWidth(BaseApp.getContext()));
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The posted Runnable hides the panel and slides in the small bar on a later pass
                // of the message loop. Any exception there is printed, not thrown.
                post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            roomPlayerLayout.setVisibility(GONE);
                            startProgressTimer();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Slides the panel in from 330 dp to translationX 0, for example from 990 px to 0 at density
     * 3.
     */
    private void showPlayer() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(roomPlayerLayout, "translationX", DensityUtil.dipToPx(BaseApp.getApplication(),330), 0f);
        animator.setDuration(200);
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    //启动音乐图标队列动画
    private void startIconAnimation() {
        // Precondition: musicIcon must hold an AnimationDrawable, as onSongPause sets. Any other
        // drawable fails the cast.
        AnimationDrawable anim = (AnimationDrawable) musicIcon.getDrawable();
        anim.start();
    }

    @Override//歌曲创建者
    public void onSongCreater(String createrName) {
        songCreateText.setText(createrName);
    }

    @Override//音量
    public void onSongVolume(int volume) {
        progressBar.setProgress(volume);
    }

    @Override
    public void onSongId(int songId) {

    }

    @Override
    public void onSongStartTime(long time) {

    }

    @Override
    public void onSongEndTime(long time) {

    }

    /**
     * Local songs leave the label INVISIBLE, so it still takes space. Other songs show it.
     */
    @Override//是否本地歌曲
    public void onSongLocal(boolean local) {
        songLocationText.setVisibility(local ? View.INVISIBLE : View.VISIBLE);
    }



    /**
     * Shows the pause button and puts the animated list drawable into musicIcon, then starts it.
     */
    @Override
    public void onSongPause() {
        playIcon.setImageResource(com.vellara.skin.R.drawable.room_pause_icon);
        musicIcon.setImageResource(com.vellara.skin.R.drawable.paly_animation00);
        // Replaces the still frame set just above with the animation list that startIconAnimation
        // casts and starts.
        musicIcon.setImageDrawable(BaseApp.getContext().getResources().getDrawable(com.vellara.skin.R.drawable.home_lottie_animation_list));
        startIconAnimation();

    }

    /**
     * Shows the play button. An idle player resets the small label and the icon to their console
     * state. A player with a song only stops the icon's frame animation.
     */
    @Override
    public void onSongResume() {
        playIcon.setImageResource(com.vellara.skin.R.drawable.room_play_icon);
        // clearAnimation affects only View animations, not the drawable's frames. The else branch
        // stops those frames.
        musicIcon.clearAnimation();
        //判断播放器是否播放歌曲，还是闲置播放器
        if(ServiceLocator.getService(IMusicService.class).getMusicContext().isIDLE()){
            smallMusicNameText.setText(com.vellara.skin.R.string.player_console);
            musicIcon.setImageResource(com.vellara.skin.R.drawable.room_player);
        }else {
            //关闭动画
            Drawable drawable = musicIcon.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable animation = (AnimationDrawable) drawable;
                animation.stop();
            }
        }

    }

    @Override
    protected void setView() {
    }


    /**
     * Re-runs the seat check on the small bar when the presenter relays a room event.
     */
    @Override
    public void onRoomSettingBack() {
        registerPlayer2();
    }

}
