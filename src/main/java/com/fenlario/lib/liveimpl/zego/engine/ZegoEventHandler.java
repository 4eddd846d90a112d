/*
 * Receives ZEGO Express engine events, logs room, publisher and player outcomes, and turns network
 * quality, sound levels and token expiry into events posted on CoreEventBus. Two maps link stream
 * ids and user ids in both directions. They are filled when a remote stream is added to the room
 * or starts playing, and cleared when it is deleted or stops playing. Remote sound levels are only
 * reported for streams found in that mapping. Room stream add and delete events also start or stop
 * playback through the LiveEngine service, which is looked up at call time. Local and remote sound
 * level posts are throttled separately, each by its own timestamp.
 */
package com.fenlario.lib.liveimpl.zego.engine;

import com.fenlario.lib.liveapi.LiveEngine;
import com.fenlario.lib.liveapi.LiveModels;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.text.StringsKt;

import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoStreamQualityLevel;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.entity.ZegoStream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class ZegoEventHandler extends IZegoEventHandler {
    public static final Companion Companion = new Companion();
    private static final String TAG = "ZegoEventHandler";
    private static final int volumeUpdateInterval = 500;
    /**
     * Time in ms of the last posted local capture level. It starts at 0, so the first update
     * passes the 500 ms gate.
     */
    private long lastVolumeUpdateTime;
    /**
     * Separate timestamp for remote levels, so frequent local updates never hold back remote ones,
     * and the reverse.
     */
    private long lastVolumeUpdateTime1;
    /**
     * Stream id to user id. Both onRoomStreamUpdate and onPlayerStateUpdate write it, so whichever
     * runs later sets the value for a stream.
     */
    private final HashMap<String, String> streamUidMap;
    /**
     * User id to stream id, holding one stream per user. A second stream from the same user
     * replaces the first here, while streamUidMap keeps both.
     */
    private final HashMap<String, String> uidStreamMap;
    /**
     * Local user id, used as the id on locally captured sound level events.
     */
    private final long uid;

    public ZegoEventHandler(long uid) {
        this.uid = uid;
        this.streamUidMap = new HashMap();
        this.uidStreamMap = new HashMap();
    }

    @Override
    public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
        // Success is logged only when the state is CONNECTED and the code is 0. Any nonzero code
        // is logged as a failure, whatever the state.
        if (state == ZegoRoomState.CONNECTED && errorCode == 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \ud83d\udeaa Login room success");
        }

        if (errorCode != 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \u274c \ud83d\udeaa Login room fail, errorCode: " + errorCode);
        }

    }

    @Override
    public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
        if (state == ZegoPublisherState.PUBLISHING && errorCode == 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \ud83d\udce4 Publishing stream success");
        }

        if (errorCode != 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \u274c \ud83d\udce4 Publishing stream fail, errorCode: " + errorCode);
        }

    }

    @Override
    public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
        // the user id is the second "_"-separated part of the stream id
        List strarray = StringsKt.split((CharSequence)streamID, new String[]{"_"}, false, 0);
        String uid;
        if (state == ZegoPlayerState.PLAYING && errorCode == 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \ud83d\udce5 Playing stream success,streamID:" + streamID);
            // A stream id without '_' gives a single part and is not recorded. For example
            // "room_42_main" gives uid "42".
            if (strarray.size() > 1) {
                uid = (String)strarray.get(1);
                this.uidStreamMap.put(uid, streamID);
                this.streamUidMap.put(streamID, uid);
            }
        } else if (state == ZegoPlayerState.NO_PLAY && errorCode == 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \ud83d\udce5 stop Playing stream success,streamID:" + streamID);
            if (strarray.size() > 1) {
                uid = (String)strarray.get(1);
                this.uidStreamMap.remove(uid);
                this.streamUidMap.remove(streamID);
            }
        }

        // Both map branches need code 0, so a failing update is only logged and leaves the maps
        // unchanged.
        if (errorCode != 0) {
            Logger2.log("ZegoEventHandler", "\ud83d\udea9 \u274c \ud83d\udce5 Playing stream fail, errorCode: " + errorCode);
        }

    }

    @Override
    public void onNetworkQuality(String userID, ZegoStreamQualityLevel upstreamQuality, ZegoStreamQualityLevel downstreamQuality) {
        Logger2.log("ZegoEventHandler", "onPlayerQualityUpdate(),userID\uff1a" + userID + ",upstreamQuality:" + upstreamQuality + ",downstreamQuality:" + downstreamQuality);
        super.onNetworkQuality(userID, upstreamQuality, downstreamQuality);
        // Speed stays 0 when quality is null. Otherwise each level maps to a fixed code: GOOD 100,
        // MEDIUM 200, BAD 300, DIE 400, UNKNOWN 500.
        int speed = 0;
        if (upstreamQuality != null) {
            switch (upstreamQuality) {
                case GOOD:
                    speed = 100;
                    break;
                case DIE:
                    speed = 400;
                    break;
                case UNKNOWN:
                    speed = 500;
                    break;
                case MEDIUM:
                    speed = 200;
                    break;
                case BAD:
                    speed = 300;
                    break;
                default:
                    speed = 0;
            }
        }


        Logger2.log("ZegoEventHandler", "onPlayerQualityUpdate(),networkQuality:" + speed);
        // Only upstream quality feeds the posted pair. downstreamQuality is only logged.
        CoreEventBus.post(new LiveModels.IntPair(speed, 3));
    }

    @Override
    public void onCapturedSoundLevelUpdate(float soundLevel) {
        super.onCapturedSoundLevelUpdate(soundLevel);
        long nowTimeMs = System.currentTimeMillis();
        // With updates at 300 and 600 ms after a post, only the 600 ms one passes, because 600 >
        // 500. The int cast truncates the level, so 37.9 becomes 37.
        if (nowTimeMs - this.lastVolumeUpdateTime > 500L) {
            this.lastVolumeUpdateTime = nowTimeMs;
            CoreEventBus.post(new LiveModels.LevelTimer(this.uid, (int)soundLevel));
        }

    }

    @Override
    public void onRemoteSoundLevelUpdate(HashMap<String, Float> soundLevels) {
        super.onRemoteSoundLevelUpdate(soundLevels);
        if (soundLevels != null) {
            long nowTimeMs = System.currentTimeMillis();
            // When the gate passes, a level is posted for each known stream in this batch.
            // Otherwise the whole batch is dropped.
            if (nowTimeMs - this.lastVolumeUpdateTime1 > 500L) {
                Logger2.log("ZegoEventHandler", "onRemoteSoundLevelUpdate()");
                this.lastVolumeUpdateTime1 = nowTimeMs;
                Iterator keyIterator = soundLevels.keySet().iterator();

                while(keyIterator.hasNext()) {
                    String key = (String)keyIterator.next();
                    // Streams missing from streamUidMap are skipped. A user id that is not a
                    // decimal long throws inside parseLong, and the catch logs it so the remaining
                    // keys are still processed.
                    if (this.streamUidMap.containsKey(key)) {
                        try {
                            String value = this.streamUidMap.get(key);
                            if (value != null) {
                                long uid = Long.parseLong(value);
                                Float level = soundLevels.get(key);
                                // A null level is posted as 0.
                                CoreEventBus.post(new LiveModels.LevelTimer(uid, level != null ? (int)level.floatValue() : 0));
                            }
                        } catch (Exception e) {
                            Logger2.log("ZegoEventHandler", "onRemoteSoundLevelUpdate() error! key:" + key + ",value:" + soundLevels.get(key));
                        }
                    }
                }
            }
        }

    }

    @Override
    public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
        super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
        // Each added stream is recorded in both maps under its user and played at once, so every
        // stream added to the room is played.
        if (updateType == ZegoUpdateType.ADD) {
            if (streamList != null) {
                Iterator streamIterator = streamList.iterator();

                while(streamIterator.hasNext()) {
                    ZegoStream it = (ZegoStream)streamIterator.next();
                    Logger2.log("ZegoEventHandler", "onRoomStreamUpdate(),updateType:" + updateType + ",streamId:" + it.streamID);
                    this.streamUidMap.put(it.streamID, it.user.userID);
                    this.uidStreamMap.put(it.user.userID, it.streamID);
                    // The engine service is looked up again for each stream rather than held in a
                    // field.
                    ServiceLocator2.getService(LiveEngine.class).startPlay(it.streamID);
                }
            }
        } else if (updateType == ZegoUpdateType.DELETE && streamList != null) {
            Iterator streamIterator = streamList.iterator();

            while(streamIterator.hasNext()) {
                ZegoStream it = (ZegoStream)streamIterator.next();
                Logger2.log("ZegoEventHandler", "onRoomStreamUpdate(),updateType:" + updateType + ",streamId:" + it.streamID);
                this.streamUidMap.remove(it.streamID);
                this.uidStreamMap.remove(it.user.userID);
                ServiceLocator2.getService(LiveEngine.class).stopPlay(it.streamID);

                try {
                    // If the user id is not numeric, only the zero-level post is skipped. The maps
                    // and playback have already been handled.
                    long uid = Long.parseLong(it.user.userID);
                    CoreEventBus.post(new LiveModels.LevelTimer(uid, 0));
                } catch (Exception e) {
                    Logger2.log("ZegoEventHandler", "uid is not a number:" + it.user.userID);
                }
            }
        }

    }

    @Override
    public void onRoomTokenWillExpire(String roomID, int remainTimeInSecond) {
        super.onRoomTokenWillExpire(roomID, remainTimeInSecond);
        // Listeners get only the signal: roomID and remainTimeInSecond are not passed on.
        CoreEventBus.post(new LiveModels.RoomEventNone());
    }

    public final String getUserStreamId(String uid) {
        // A null or empty uid returns null without a lookup, and an unknown uid also returns null.
        return uid == null || uid.length() == 0 ? null : this.uidStreamMap.get(uid);
    }

    public final String getUidFromStream(String stream) {
        // Same rule for streams: a null or empty id, or an unmapped one, gives null.
        return stream == null || stream.length() == 0 ? null : this.streamUidMap.get(stream);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
