/*
 * Music playback service that drives the live SDK's accompaniment player and keeps its own
 * MusicPlayerContext in step. play, pause, resume, stop and seek call ILiveService, update the
 * context and report playback to the server with ReportMp3 and SetAccompanyOnOff requests. Song
 * list queries send SongProtocol requests and post each result on CoreEventBus as a SongEvent
 * tagged with a numeric code. When the SDK posts AudioMixingFinished, the next song picked by the
 * context's mode is played unless the context is idle. onStart must run before any other call,
 * since it sets the live service, the context and the handler.
 */
package com.garradex.miya.service.music;

import android.os.Handler;
import android.text.TextUtils;

import com.fenlario.lib.liveapi.ILiveService;
import com.fenlario.lib.liveapi.LiveModels;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.service.protocol.SongProtocol;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.DependOn;
import com.dalvenix.core.service.ApiRequest;

import app.proto.ChairMessages;
import app.proto.SongMessages;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DependOn(value = ILiveService.class)
public class MusicService extends AbsXService implements IMusicService {
    private static final String TAG = "MusicService";
    /**
     * Created fresh in onStart; getMusicContext hands out this same object.
     */
    private MusicPlayerContext musicPlayerContext;
    /*** live api */
    private ILiveService mLiveService;
    /*** work handler */
    private Handler mHandler;

    @Override
    public void onStart(ApiRequest... params) {
        super.onStart(params);
        // params[0] must be the ILiveService, and an empty params array throws here.
        mLiveService = (ILiveService) params[0];
        musicPlayerContext = new MusicPlayerContext();
        // setAccompanyOnOff posts its server requests through this handler.
        mHandler = getHandler();
        CoreEventBus.register(this);
    }

    @Override
    public List<Music> getLocalMusicList() {
        //扫描本地歌曲
        return MusicScaner.getInstance(BaseApp.getContext()).getMusics();
    }

    /**
     * My cloud song list
     *
     * @param page
     * @param pagesize
     */
    @Override
    public void queryMyCloudMusicList(int page, final int pagesize) {
        SongMessages.GetPlayerSongReq pb = new SongMessages.GetPlayerSongReq();
        pb.page = page;
        pb.pageSize = pagesize;
        new SongProtocol.GetPlayerSong(pb) {
            @Override
            public void onResponse(SongMessages.GetPlayerSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                // Posted with code 1; cached and network responses are posted the same way.
                CoreEventBus.post(new SongEvent(res.songs, 1));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        }.execute();
    }

    /**
     * Get the hot song default
     *
     * @param page
     * @param pagesize
     */
    @Override
    public void queryHotCloudMusicList(int page, final int pagesize) {
        SongMessages.GetSongReq pb = new SongMessages.GetSongReq();
        // The empty keyword is what makes this the hot list; keyword search sends the same request
        // type with a key.
        pb.keyword = "";
        pb.page = page;
        pb.pageSize = pagesize;
        new SongProtocol.GetSong(pb) {
            @Override
            public void onResponse(SongMessages.GetSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                CoreEventBus.post(new SongEvent(res.songs, 3));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                // Only this query posts an event on error: code 8 with no songs.
                CoreEventBus.post(new SongEvent(8));
            }
        }.execute();
    }

    /**
     * Search according to the key
     *
     * @param key
     * @param page
     * @param pagesize
     */
    @Override
    public void queryKeyWordMiusicList(String key, int page, final int pagesize) {
        SongMessages.GetSongReq pb = new SongMessages.GetSongReq();
        pb.keyword = key;
        pb.page = page;
        pb.pageSize = pagesize;
        new SongProtocol.GetSong(pb) {
            @Override
            public void onResponse(SongMessages.GetSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                // Posted with code 2, so subscribers can tell search results from the hot list,
                // which uses code 3.
                CoreEventBus.post(new SongEvent(res.songs, 2));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        }.execute();
    }

    /**
     * add song to my music list
     */
    @Override
    public void updateMyMusic(int songId) {
        SongMessages.AddPlayerSongReq pb = new SongMessages.AddPlayerSongReq();
        pb.songId = songId;
        new SongProtocol.AddPlayerSong(pb) {
            @Override
            public void onResponse(SongMessages.AddPlayerSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                // Code 4 carries the song list the server returns after the add.
                CoreEventBus.post(new SongEvent(res.songs, 4));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        }.execute();
    }

    @Override
    public void deleteMyMusic(int songId) {
        SongMessages.DeletePlayerSongReq pb = new SongMessages.DeletePlayerSongReq();
        pb.songId = songId;
        new SongProtocol.DelPlayerSong(pb) {
            @Override
            public void onResponse(SongMessages.DeletePlayerSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                // Code 5 carries the song list the server returns after the delete.
                CoreEventBus.post(new SongEvent(res.songs, 5));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
            }
        }.execute();
    }

    @Override
    public void reportMusic(int songId) {
        SongMessages.ReportSongReq pb = new SongMessages.ReportSongReq();
        pb.songId = songId;
        Logger.logFormat(TAG, "reportMusic :%s", new Object[]{songId});
        new SongProtocol.ReportSong(pb) {
            @Override
            public void onResponse(SongMessages.ReportSongRsp res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                Logger.logFormat(TAG, "reportMusic result:%s", new Object[]{res.result});
                // res.result goes to the int constructor, and ReportSongEvent counts only 0 as
                // success.
                CoreEventBus.post(new PlayerEvent.ReportSongEvent(res.result));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.log(TAG, "reportMusic result: failure");
                // Uses the string constructor, so the type stays -1 and isReportSuccess is false.
                CoreEventBus.post(new PlayerEvent.ReportSongEvent(error.getMessage()));
            }
        }.execute();
    }

    @Override
    public void reportMP3(String name, long duration, boolean isPlay) {
        // A null name is sent as an empty string.
        String reportName = name == null ? "" : name;
        ChairMessages.ReportMp3Req req = new ChairMessages.ReportMp3Req();
        req.isPlay = isPlay;
        req.name = reportName;
        req.duration = duration;
        new ProtocolCall.ReportMp3(req) {
            @Override
            public void onResponse(ChairMessages.ReportMp3Rsp reportMp3Rsp, boolean b) {
                super.onResponse(reportMp3Rsp, b);
            }

            @Override
            public void onError(NetError error, boolean b) {
                super.onError(error, b);
                Logger.log(TAG, "reportMP3 result: failure");
            }
        }.execute();
    }

    /**
     * get music manager
     *
     * @return
     */
    @Override
    public IMusicContext getMusicContext() {
        return musicPlayerContext;
    }

    /**
     * These four timing calls pass straight through to the live service's accompaniment state.
     */
    @Override
    public long getSongTotalTimeByMs() {
        return mLiveService.getAccompanyFileTotalTimeByMs();
    }

    @Override
    public long getSongCurrentPlayedTimeByMs() {
        return mLiveService.getAccompanyFileCurrentPlayedTimeByMs();
    }

    @Override
    public int setSongCurrentPlayedTimeByMs(int timeMs) {
        return mLiveService.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
    }

    @Override
    public boolean isSongPlayEnd() {
        return mLiveService.isAccompanyPlayEnd();
    }

    @Override
    public int setSongVolume(int volume) {
        /*** SDK method, set volume */
        mLiveService.adjustAudioMixingVolume(volume);
        // The SDK volume is set first, then the context stores it and forwards it to the views;
        // the return value is always 0.
        musicPlayerContext.onMusicVolume(volume);
        return 0;
    }

    @Override
    public int getSongVolume() {
        return 0;
    }

    @Override
    public void play(Music music) {
        // Returns without doing anything for a null or pathless song, which is also what happens
        // when onAudioMixingFinished gets no next song.
        if (music == null || TextUtils.isEmpty(music.getPath())) {
            return;
        }
        // Replace is always false here, and loopback and cycle come from the context.
        play(music.getPath(), musicPlayerContext.isLoopback(), false, musicPlayerContext.getCycle());
        musicPlayerContext.onMusicPlay(music);
        // Duration is in ms and is reported in whole seconds, so 215000 ms reports 215.
        reportMP3(getFinalMusicName(music.getAlbum(), music.getArtist()), music.getDuration() / 1000, true);
    }

    @Override
    public void play(final String path, final boolean loopback, final boolean replace, final int cycle) {
        // The live service is given this service's current handler before each start, as
        // onForeground also does.
        mLiveService.setHandler(getHandler());
        mLiveService.startAccompany(path, loopback, replace, cycle);
        mLiveService.adjustAudioMixingVolume(musicPlayerContext.getVolume());
        setAccompanyOnOff(true);
    }

    @Override
    public void onForeground() {
        super.onForeground();
        mLiveService.setHandler(getHandler());
    }

    @Override
    public void pause() {
        mLiveService.pauseAccompany();
        setAccompanyOnOff(false);
        musicPlayerContext.onMusicPause();
        if (musicPlayerContext.getCurrentMusic() != null) {
            reportMP3(getFinalMusicName(musicPlayerContext.getCurrentMusic().getAlbum(), musicPlayerContext.getCurrentMusic().getArtist()),
                    musicPlayerContext.getCurrentMusic().getDuration() / 1000, false);
        }
    }

    /**
     * Example: artist "A" and album "B" give "A-B", an empty artist gives "B", and a null album
     * gives "" even when an artist is set.
     */
    private String getFinalMusicName(String album, String artist) {
        String reportName = "";
        if (artist != null && !artist.isEmpty() && album != null) {
            reportName = artist + "-" + album;
        } else if (album != null) {
            reportName = album;
        }
        return reportName;
    }

    @Override
    public void next() {
    }

    @Override
    public void onStop() {
        super.onStop();
        CoreEventBus.unregister(this);
    }

    /**
     * Notify the music play ended
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioMixingFinished(LiveModels.AudioMixingFinished event) {
        // An idle context, set before any song starts or after realseAll, makes the end of a track
        // not advance.
        if (musicPlayerContext.isIDLE()) {
            return;
        }
        play(musicPlayerContext.getNextMusic());
    }


    @Override
    public int seek(int timeMs) {
        // The context records the position, and onMusicResume replays it if it is still pending;
        // the return value is always 0.
        mLiveService.setAccompanyFileCurrentPlayedTimeByMs(timeMs);
        musicPlayerContext.onMusicSeek(timeMs);
        return 0;
    }

    @Override
    public void setMode(final int mode) {
        musicPlayerContext.setMode(mode);
        musicPlayerContext.onMusicMode(mode);
    }

    @Override
    public void initPlayer(Music music) {
        // A null song is ignored before it reaches the context.
        if (music == null) {
            return;
        }
        musicPlayerContext.onMusicInit(music);
    }

    @Override
    public void stop(int status) {
        // status is passed through to the SDK; unlike pause, the context's flags and views are not
        // updated.
        mLiveService.stopAccompany(status);
        setAccompanyOnOff(false);
        if (musicPlayerContext.getCurrentMusic() != null) {
            reportMP3(getFinalMusicName(musicPlayerContext.getCurrentMusic().getAlbum(), musicPlayerContext.getCurrentMusic().getArtist()),
                    musicPlayerContext.getCurrentMusic().getDuration() / 1000, false);
        }
    }

    @Override
    public void resume() {
        mLiveService.resumeAccompany();
        setAccompanyOnOff(true);
        // The context's delayed seek replay runs 100 ms after this call.
        musicPlayerContext.onMusicResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerLeaveChair(LiveModels.LeaveChairEvent event) {
        // Leaving the chair takes the full pause path, including the server report.
        pause();
    }

    /**
     * Control music player status
     *
     * @param isAccompanyOnOff
     */
    private void setAccompanyOnOff(final boolean isAccompanyOnOff) {
        // Posting to mHandler runs the request after the caller returns, on the handler's thread,
        // and on/off requests keep the order they were posted in.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Logger.log("MusicConstant", " setAccompanyOnOff --- isAccompanyOnOff = " + isAccompanyOnOff);
                ChairMessages.SetAccompanyOnOffReq req = new ChairMessages.SetAccompanyOnOffReq();
                req.onOff = isAccompanyOnOff;
                new ProtocolCall.SetAccompanyOnOff(req) {
                    @Override
                    public void onResponse(ChairMessages.SetAccompanyOnOffRsp setAccompanyOnOffRsp, boolean b) {
                        Logger.log("MusicConstant", " setAccompanyOnOff ---success ");
                    }

                    public void onError(NetError error, boolean b) {
                        Logger.logFormat("MusicConstant", " setAccompanyOnOff --error: %s", new Object[]{error.toString()});
                    }
                }.execute();
            }
        });
    }
}
