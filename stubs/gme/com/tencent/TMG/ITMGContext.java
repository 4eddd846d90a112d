// Stand-in for Tencent GME's ITMGContext (voice engine), a device here: there is no sound. Init,
// entering and leaving a voice room and changing its type succeed, and the ENTER_ROOM, EXIT_ROOM
// and CHANGE_ROOM_TYPE events reach the delegate when the app polls, so the room's code goes on.
package com.tencent.TMG;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayDeque;

public abstract class ITMGContext {

    public enum ITMG_MAIN_EVENT_TYPE {
        ITMG_MAIN_EVENT_TYPE_ENTER_ROOM,
        ITMG_MAIN_EVENT_TYPE_EXIT_ROOM,
        ITMG_MAIN_EVENT_TYPE_ROOM_DISCONNECT,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE,
        ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_QUALITY,
        ITMG_MAIN_EVENT_TYPE_ACCOMPANY_FINISH,
        ITMG_MAIN_EVNET_TYPE_USER_UPDATE,
        ITMG_MAIN_EVNET_TYPE_USER_VOLUMES
    }

    public abstract static class ITMGDelegate {
        public abstract void OnEvent(ITMG_MAIN_EVENT_TYPE type, Intent data);
    }

    public abstract static class ITMGRoom {
        public abstract int ChangeRoomType(int roomType);

        public int StartRoomSharing(String targetRoomId, String targetOpenId, String authBuffer) {
            return 0;
        }

        public int StopRoomSharing() {
            return 0;
        }
    }

    private static ITMGContext instance;

    public static synchronized ITMGContext GetInstance(Context context) {
        if (instance == null) {
            instance = new Silent();
        }
        return instance;
    }

    public abstract int Init(String sdkAppId, String openId);

    public abstract void Poll();

    public abstract int Uninit();

    public abstract int Pause();

    public abstract int Resume();

    public abstract int SetTMGDelegate(ITMGDelegate delegate);

    public abstract int SetLogPath(String logDir);

    public abstract int SetAppVersion(String appVersion);

    public abstract int SetRecvMixStreamCount(int count);

    public abstract int SetAdvanceParams(String key, Object value);

    public abstract int EnterRoom(String roomId, int roomType, byte[] authBuffer);

    public abstract int ExitRoom();

    public abstract ITMGRoom GetRoom();

    public abstract ITMGAudioCtrl GetAudioCtrl();

    public abstract ITMGAudioEffectCtrl GetAudioEffectCtrl();

    /** Queues events and hands them to the delegate when the app polls, as the engine does. */
    private static final class Silent extends ITMGContext {
        private final ArrayDeque<Object[]> events = new ArrayDeque<>();
        private ITMGDelegate delegate;
        private final ITMGAudioCtrl audioCtrl = new ITMGAudioCtrl();
        private final ITMGAudioEffectCtrl effectCtrl = new ITMGAudioEffectCtrl();
        private final ITMGRoom room = new ITMGRoom() {
            @Override
            public int ChangeRoomType(int roomType) {
                post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_CHANGE_ROOM_TYPE,
                        new Intent().putExtra("result", 0).putExtra("new_room_type", roomType));
                return 0;
            }
        };

        @Override
        public int Init(String sdkAppId, String openId) {
            return 0;
        }

        @Override
        public int Uninit() {
            delegate = null;
            return 0;
        }

        @Override
        public int Pause() {
            return 0;
        }

        @Override
        public int Resume() {
            return 0;
        }

        @Override
        public synchronized void Poll() {
            Object[] event;
            while ((event = events.poll()) != null) {
                if (delegate != null) {
                    delegate.OnEvent((ITMG_MAIN_EVENT_TYPE) event[0], (Intent) event[1]);
                }
            }
        }

        @Override
        public int SetTMGDelegate(ITMGDelegate delegate) {
            this.delegate = delegate;
            return 0;
        }

        @Override
        public int SetLogPath(String logDir) {
            return 0;
        }

        @Override
        public int SetAppVersion(String appVersion) {
            return 0;
        }

        @Override
        public int SetRecvMixStreamCount(int count) {
            return 0;
        }

        @Override
        public int SetAdvanceParams(String key, Object value) {
            return 0;
        }

        /**
         * The room id, room type and auth buffer are ignored and the ENTER_ROOM result is always
         * 0, whereas GME checks the auth buffer and reports a failed entry through a nonzero
         * result.
         */
        @Override
        public int EnterRoom(String roomId, int roomType, byte[] authBuffer) {
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_ENTER_ROOM, new Intent().putExtra("result", 0).putExtra("error_info", ""));
            return 0;
        }

        @Override
        public int ExitRoom() {
            post(ITMG_MAIN_EVENT_TYPE.ITMG_MAIN_EVENT_TYPE_EXIT_ROOM, new Intent().putExtra("result", 0).putExtra("error_info", ""));
            return 0;
        }

        private synchronized void post(ITMG_MAIN_EVENT_TYPE type, Intent data) {
            events.add(new Object[]{type, data});
        }

        @Override
        public ITMGRoom GetRoom() {
            return room;
        }

        @Override
        public ITMGAudioCtrl GetAudioCtrl() {
            return audioCtrl;
        }

        @Override
        public ITMGAudioEffectCtrl GetAudioEffectCtrl() {
            return effectCtrl;
        }
    }
}
