/*
 * Event types posted on CoreEventBus by the music services; most carry no data and are told apart
 * only by their class.
 */
package com.garradex.miya.service.music;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class PlayerEvent {
    /*** local song refresh */
    public static class SongLocalRefresh {
    }

    /*** song list refresh */
    public static class SongListRefresh {
    }

    /*** music change */
    public static class MusicPlayerTitleUpdate {
    }

    public static class MusicPlayerRelease {
    }

    /*** hide music view*/
    public static class MusicPlayerHidden {
    }
    /**
     * room player init
     */
    public static class RoomPlayerInit {

    }
    /*** report result */
    public static class ReportSongEvent {
        /**
         * Stays -1 when the event is built from an error message, so only a type of 0 counts as
         * success.
         */
        private int mType = -1;
        private String mErrMsg;

        public ReportSongEvent(int type) {
            mType = type;
        }

        public ReportSongEvent(String errMsg) {
            mErrMsg = errMsg;
        }

        public boolean isReportSuccess() {
            return mType == 0;
        }

        public String getErrMsg() {
            return mErrMsg;
        }
    }
}
