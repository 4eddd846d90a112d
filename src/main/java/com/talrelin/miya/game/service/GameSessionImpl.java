/*
 * Holds the client-side state of one game session: room and player ids, the game's info and URL,
 * its container view, resource readiness, life status and the latest room info from the server.
 * Seat count, players needed to start, readiness and player count are worked out from
 * gameInfo.gameNumList and the room info's chair list, so they change as soon as those setters
 * run. Mic handling ties the talk flag to the room's game status and to game-id lists on
 * GameService. Turning the mic on goes through a runtime record-audio permission request, and the
 * user's answer comes back in onRequestPermissionsResult.
 */
package com.talrelin.miya.game.service;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garradex.miya.service.game.IGameContainerView;
import com.garradex.miya.service.game.IGameService;
import com.garradex.miya.service.game.IGameSession;
import com.garradex.miya.service.room.IRoomBasicMgr;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;


import proto.game.GameMessages;

import java.util.Arrays;
import kotlin.collections.ArraysKt;

import pub.devrel.easypermissions.EasyPermissions;

public final class GameSessionImpl implements IGameSession {
    public static final Companion Companion = new Companion(null);
    /**
     * Set while a record-audio request is outstanding, so a second call does not raise another
     * dialog; only onRequestPermissionsResult for request 224 clears it.
     */
    private boolean audioPermissionPending;
    private long roomId;
    private long openId;
    private boolean canTalk;
    private GameMessages.GameInfo gameInfo;
    private String gameUrl;
    private IGameContainerView gameWebView;
    private boolean gameResourceReady;
    private GameMessages.GameRoomInfo currentGameRoomInfo;
    /**
     * Starts at GAME_LOADING and changes only through setGameStatus.
     */
    private com.garradex.miya.service.game.GameLifeStatus gameStatus = com.garradex.miya.service.game.GameLifeStatus.GAME_LOADING;

    /**
     * Empty holder with no members; the constructor taking an ignored Object lets the static field
     * be built with a null argument.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public long getRoomId() {
        return this.roomId;
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    @Override
    public long getAppId() {
        // Always 1, independent of any session state.
        return 1;
    }

    @Override
    public long getOpenId() {
        return this.openId;
    }

    @Override
    public void setOpenId(long openId) {
        this.openId = openId;
    }

    /**
     * Talking is allowed and the URL is empty until set; the other fields keep Java defaults (0,
     * false, null).
     */
    public GameSessionImpl() {
        this.canTalk = true;
        this.gameUrl = "";
    }

    @Override
    public boolean isCanTalk() {
        return this.canTalk;
    }

    /**
     * The mic changes only for games whose id is in GameService's mic-control list. Enabling opens
     * the mic only when the room's game status is 4, while disabling closes it at any status. The
     * flag is stored in every case, even when the mic is left alone. Example: game id in the list,
     * status 2, canTalk true gives no mic call, and canTalk becomes true.
     */
    @Override
    public void setCanTalk(boolean canTalk) {
        IGameService gameService = ServiceLocator.get(IGameService.class);
        Integer roomGameStatus = null;
        // The room info is read through the game service's session, not this object's field.
        GameMessages.GameRoomInfo currentGameRoomInfo = gameService.getGameSession().getCurrentGameRoomInfo();
        if (currentGameRoomInfo != null) {
            roomGameStatus = Integer.valueOf(currentGameRoomInfo.gameStatus);
        }
        if (canTalk) {
            if (roomGameStatus != null && 4 == roomGameStatus.intValue()) {
                long[] micControlGameIds = GameService.Companion.getControlMicGameIds();
                GameMessages.GameInfo gameInfo = getGameInfo();
                // With no game info the id tested is 0.
                if (ArraysKt.contains(micControlGameIds, gameInfo == null ? 0 : gameInfo.gameId)) {
                    toOpenMic(canTalk);
                }
            }
        } else {
            long[] micControlGameIds2 = GameService.Companion.getControlMicGameIds();
            GameMessages.GameInfo gameInfo2 = getGameInfo();
            if (ArraysKt.contains(micControlGameIds2, gameInfo2 == null ? 0 : gameInfo2.gameId)) {
                toOpenMic(canTalk);
            }
        }
        this.canTalk = canTalk;
    }

    /**
     * true asks for the mic through the permission flow; false turns the chair's speaking off at
     * once.
     */
    @Override
    public void toOpenMic(boolean flag) {
        StringBuilder sb = new StringBuilder();
        sb.append("toOpenMic(),flag:");
        sb.append(flag);
        LogUtil.log(sb.toString());
        if (flag) {
            applyAudioPermission2();
            return;
        }
        Object roomService = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
        roomBasicMgr.getChairCtrl().setChairSpeakOnOff(false);
    }

    // Requests the record-audio permission when needed, otherwise turns the mic on
    private final void applyAudioPermission2() {
        // Before Android M (API 23) the permission is granted at install time, so the mic is
        // turned on directly at the end of the method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {"android.permission.RECORD_AUDIO"};
            ActivityStack gStack = BaseApp.gStack;
            // With no top activity there is nothing to ask permission through, so the mic is
            // turned on without a check.
            Activity activity = gStack.getTopActivity();
            if (activity != null) {
                if (EasyPermissions.hasPermissions((Context) activity, Arrays.copyOf(permissions, permissions.length))) {
                    Object roomService = ServiceLocator.get(IRoomService.class);
                    IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
                    roomBasicMgr.getChairCtrl().setChairSpeakOnOff(true);
                    return;
                }
                LogUtil.log("applyAudioPermission()");
                // While a request is outstanding, further calls return without turning the mic on;
                // the result handler does that once the user answers.
                if (this.audioPermissionPending) {
                    LogUtil.log("applyAudioPermission() on going !");
                    return;
                }
                this.audioPermissionPending = true;
                // Request code 224 must match the one checked in onRequestPermissionsResult, which
                // finishes this flow.
                activity.requestPermissions(permissions, 224);
                return;
            }
            Object roomService2 = ServiceLocator.get(IRoomService.class);
            IRoomBasicMgr roomBasicMgr2 = ((IRoomService) roomService2).getRoomBasicMgr();
            roomBasicMgr2.getChairCtrl().setChairSpeakOnOff(true);
            return;
        }
        Object roomService3 = ServiceLocator.get(IRoomService.class);
        IRoomBasicMgr roomBasicMgr3 = ((IRoomService) roomService3).getRoomBasicMgr();
        roomBasicMgr3.getChairCtrl().setChairSpeakOnOff(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results for other request codes are ignored and leave the pending flag unchanged.
        if (requestCode == 224) {
            // An empty result array, as when the request is cancelled, counts as a denial.
            if (!(grantResults.length == 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Object roomService = ServiceLocator.get(IRoomService.class);
                IRoomBasicMgr roomBasicMgr = ((IRoomService) roomService).getRoomBasicMgr();
                roomBasicMgr.getChairCtrl().setChairSpeakOnOff(true);
            } else {
                ToastUtil.show("必须打开麦克风才能说话哟~");
            }
            // Cleared on both grant and denial, so a later toOpenMic(true) can ask again.
            this.audioPermissionPending = false;
        }
    }

    @Override
    public GameMessages.GameInfo getGameInfo() {
        return this.gameInfo;
    }

    @Override
    public void setGameInfo(GameMessages.GameInfo gameInfo2) {
        // gameNumList is sorted in place in ascending order, and getPlayerNumToStart depends on
        // that order. Example: {6, 4, 8} is stored as {4, 6, 8}.
        if (gameInfo2 != null) {
            int[] gameNumList = gameInfo2.gameNumList;
            if (gameNumList != null) {
                Arrays.sort(gameNumList);
            }
        }
        this.gameInfo = gameInfo2;
    }

    @Override
    public String getGameUrl() {
        return this.gameUrl;
    }

    @Override
    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    @Override
    public IGameContainerView getGameWebView() {
        return this.gameWebView;
    }

    @Override
    public void setGameWebView(IGameContainerView gameContainerView) {
        this.gameWebView = gameContainerView;
    }

    @Override
    public boolean isGameResourceReady() {
        return this.gameResourceReady;
    }

    @Override
    public void setGameResourceReady(boolean ready) {
        this.gameResourceReady = ready;
    }

    @Override
    public com.garradex.miya.service.game.GameLifeStatus getGameStatus() {
        return this.gameStatus;
    }

    @Override
    public void setGameStatus(com.garradex.miya.service.game.GameLifeStatus gameLifeStatus) {
        this.gameStatus = gameLifeStatus;
    }

    @Override
    public GameMessages.GameRoomInfo getCurrentGameRoomInfo() {
        return this.currentGameRoomInfo;
    }

    @Override
    public void setCurrentGameRoomInfo(GameMessages.GameRoomInfo gameRoomInfo) {
        StringBuilder sb = new StringBuilder();
        sb.append("gameChairList.size:");
        // Logs the chair count, or "null" when there is no room info or no chair list.
        sb.append((gameRoomInfo == null || gameRoomInfo.gameChairList == null) ? null : Integer.valueOf(gameRoomInfo.gameChairList.length));
        LogUtil.log(sb.toString());
        this.currentGameRoomInfo = gameRoomInfo;
    }

    @Override
    public boolean isMeOnGameChair() {
        // Looks the player up through the game service by this session's openId, not through the
        // local chair list.
        return ServiceLocator.get(IGameService.class).getGameChairInfoByPlayerId(getOpenId()) != null;
    }

    @Override
    public boolean isUserOnGameChair(long userId) {
        return ServiceLocator.get(IGameService.class).getGameChairInfoByPlayerId(userId) != null;
    }

    /**
     * True only when the player is on a chair and the current room's game status is 4.
     */
    @Override
    public boolean isMePlayingGame() {
        if (isMeOnGameChair()) {
            GameMessages.GameRoomInfo currentGameRoomInfo = getCurrentGameRoomInfo();
            if (currentGameRoomInfo == null || 4 != currentGameRoomInfo.gameStatus) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean isGameOwner() {
        Object userService = ServiceLocator.get(IUserService.class);
        IUserSession userSession = ((IUserService) userService).getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // Compares the master profile's id with the room owner.
        return isGameOwner(masterProfile.getId());
    }

    @Override
    public boolean isGameOwner(long userId) {
        Long ownerId = null;
        // No room info means no owner, so the result is false for every id.
        GameMessages.GameRoomInfo currentGameRoomInfo = ServiceLocator.get(IGameService.class).getGameSession().getCurrentGameRoomInfo();
        if (currentGameRoomInfo != null) {
            ownerId = Long.valueOf(currentGameRoomInfo.ownerId);
        }
        return ownerId != null && userId == ownerId.longValue();
    }

    @Override
    public boolean isMeReady() {
        // Looks for a chair whose player is this session's openId and whose status is 1; no room
        // info or an empty chair list gives false.
        GameMessages.GameRoomInfo roomInfo = getCurrentGameRoomInfo();
        if (!(roomInfo == null || roomInfo.gameChairList == null || roomInfo.gameChairList.length == 0)) {
            GameMessages.GameRoomInfo currentGameRoomInfo = getCurrentGameRoomInfo();
            if (currentGameRoomInfo == null) {
                throw new NullPointerException();
            }
            for (GameMessages.GameChairInfo gameChairInfo : currentGameRoomInfo.gameChairList) {
                if (gameChairInfo.playerId == getOpenId() && 1 == gameChairInfo.status) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getSeatCount() {
        GameMessages.GameRoomInfo currentGameRoomInfo = getCurrentGameRoomInfo();
        int chairCount = 0;
        if (currentGameRoomInfo != null && currentGameRoomInfo.gameChairList != null) {
            chairCount = currentGameRoomInfo.gameChairList.length;
        }
        int minPlayerCount = getMinPlayerCount();
        int maxPlayerCount = getMaxPlayerCount();
        // Fewer chairs than the minimum yields the minimum, a count at or above the maximum yields
        // the maximum, and otherwise the result is one more than the chair count. Example with
        // player counts {2, 4, 6}: 0 chairs gives 2, 3 gives 4, and 6 or more gives 6.
        return chairCount < minPlayerCount ? minPlayerCount : (minPlayerCount > chairCount || maxPlayerCount <= chairCount) ? maxPlayerCount : chairCount + 1;
    }

    /**
     * Largest entry of gameNumList, or 0 when there is no game info or the list is null or empty.
     */
    @Override
    public int getMaxPlayerCount() {
        GameMessages.GameInfo gameInfo = getGameInfo();
        if (gameInfo != null) {
            int[] gameNumList = gameInfo.gameNumList;
            if (!(gameNumList == null || gameNumList.length == 0) && getGameInfo() != null) {
                return Arrays.stream(getGameInfo().gameNumList).max().getAsInt();
            }
        }
        return 0;
    }

    /**
     * Smallest entry of gameNumList, or 2 by default when there is none.
     */
    @Override
    public int getMinPlayerCount() {
        GameMessages.GameInfo gameInfo = getGameInfo();
        if (gameInfo != null) {
            int[] gameNumList = gameInfo.gameNumList;
            if (!(gameNumList == null || gameNumList.length == 0) && getGameInfo() != null) {
                return Arrays.stream(getGameInfo().gameNumList).min().getAsInt();
            }
        }
        return 2;
    }

    /**
     * Returns the first entry not below the current chair count; because setGameInfo keeps the
     * list ascending, this is the smallest such count. Example: list {4, 6, 8} with 5 players
     * gives 6, and with 9 players gives 0.
     */
    @Override
    public int getPlayerNumToStart() {
        int playerNum = getPlayerNum();
        GameMessages.GameInfo gameInfo = getGameInfo();
        if (gameInfo != null) {
            int[] gameNumList = gameInfo.gameNumList;
            if (!(gameNumList == null || gameNumList.length == 0) && getGameInfo() != null) {
                for (int num : getGameInfo().gameNumList) {
                    if (num >= playerNum) {
                        return num;
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public int getPlayerNum() {
        // The player count is the number of chairs in the room info, or 0 without room info.
        GameMessages.GameRoomInfo currentGameRoomInfo = getCurrentGameRoomInfo();
        if (currentGameRoomInfo != null && currentGameRoomInfo.gameChairList != null) {
            return currentGameRoomInfo.gameChairList.length;
        }
        return 0;
    }

    @Override
    public boolean isMicControlByGame() {
        // False without game info; otherwise whether the game id is in GameService's mic-control
        // list.
        if (getGameInfo() == null) {
            return false;
        }
        long[] micControlGameIds = GameService.Companion.getControlMicGameIds();
        GameMessages.GameInfo gameInfo = getGameInfo();
        if (gameInfo == null) {
            throw new NullPointerException();
        }
        return ArraysKt.contains(micControlGameIds, gameInfo.gameId);
    }

    @Override
    public boolean ifShouldHideTalkViewWhenGaming() {
        // Same test against GameService's list of games that hide the room talk view while
        // playing.
        if (getGameInfo() == null) {
            return false;
        }
        long[] hideTalkViewGameIds = GameService.Companion.getHideRoomTalkViewWhenGamingIds();
        GameMessages.GameInfo gameInfo = getGameInfo();
        return ArraysKt.contains(hideTalkViewGameIds, gameInfo == null ? 0 : gameInfo.gameId);
    }
}
