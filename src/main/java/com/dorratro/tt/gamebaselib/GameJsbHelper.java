/*
 * A static bridge between callers and two delegates held in static fields. The instance methods,
 * reached through INSTANCE, push events into the engine delegate. The static methods forward
 * requests to the operate delegate or return the stored file paths. Every forwarder silently does
 * nothing, or returns a fixed fallback, while its delegate is null, so calls made before setup or
 * after removeGameJsbDelegate are dropped. setGameEngineJsbDelegate copies the engine's debuggable
 * flag and API level into static fields, which later setters can override.
 */
package com.dorratro.tt.gamebaselib;

import kotlin.jvm.internal.Intrinsics;

public final class GameJsbHelper {
    /**
     * INSTANCE is the only way to reach the instance methods, since the constructor is private.
     * All state is static, so the instance itself holds nothing.
     */
    public static final GameJsbHelper INSTANCE = new GameJsbHelper();
    /**
     * These cached engine settings start as false, 0 and 0. setGameEngineJsbDelegate overwrites
     * them together, and the individual setters can override them until the next delegate is set.
     */
    private static boolean engineDebuggable;
    private static int engineApiLevel;
    private static int engineType;
    /**
     * Both delegates are null until set, and each forwarder below checks for that before calling.
     */
    private static IGameEngineJsbDelegate gameEngineJsbDelegate;
    private static IGameOperateJsbDelegate gameOperateJsbDelegate;
    /**
     * The paths start as empty strings, not null, so the static getters never return null. Only
     * their setters change them.
     */
    private static String jsbBuiltinFilePath = "";
    private static String ttJSFilePath = "";

    private GameJsbHelper() {
    }

    public final boolean getEngineDebuggable() {
        return engineDebuggable;
    }

    /**
     * This overwrites the value copied from the delegate. A later setGameEngineJsbDelegate call
     * replaces it again, so call this after the delegate is set if the override must last.
     */
    public final void setEngineDebuggable(boolean debuggable) {
        engineDebuggable = debuggable;
    }

    public final int getEngineApiLevel() {
        return engineApiLevel;
    }

    public final void setEngineApiLevel(int apiLevel) {
        engineApiLevel = apiLevel;
    }

    /**
     * Returns whatever the last setGameEngineJsbDelegate or setEngineType stored, and 0 before
     * either has run.
     */
    public final int getEngineType() {
        return engineType;
    }

    public final void setEngineType(int type) {
        engineType = type;
    }

    /**
     * The type is stored unconditionally, and the delegate's flag and level are snapshotted,
     * resetting to false and 0 for a null delegate. For example, (3, null) leaves engineType 3,
     * engineDebuggable false and engineApiLevel 0. The delegate's getters are read only here, so
     * later changes inside the delegate go unseen.
     */
    public final void setGameEngineJsbDelegate(int engineType, IGameEngineJsbDelegate iGameEngineJsbDelegate) {
        GameJsbHelper.engineType = engineType;
        gameEngineJsbDelegate = iGameEngineJsbDelegate;
        engineDebuggable = iGameEngineJsbDelegate != null ? iGameEngineJsbDelegate.getEngineDebuggable() : false;
        engineApiLevel = iGameEngineJsbDelegate != null ? iGameEngineJsbDelegate.getEngineApiLevel() : 0;
    }

    /**
     * Replaces any earlier operate delegate. Passing null turns every static forwarder into a
     * no-op, and the string getters into their fallbacks.
     */
    public final void setGameOperateJsbDelegate(IGameOperateJsbDelegate iGameOperateJsbDelegate) {
        gameOperateJsbDelegate = iGameOperateJsbDelegate;
    }

    public final void setJsbBuiltinFilePath(String filePath) {
        // Kotlin's check throws on null, so the field never holds null. The string handed to the
        // check is only the name used in its error message.
        Intrinsics.checkNotNullParameter(filePath, "jsbBuiltinFilePath");
        jsbBuiltinFilePath = filePath;
    }

    /**
     * Clears both delegates but keeps engineType, engineDebuggable, engineApiLevel and both paths.
     * Those getters therefore still report the last engine's values afterwards.
     */
    public final void removeGameJsbDelegate() {
        gameOperateJsbDelegate = (IGameOperateJsbDelegate) null;
        gameEngineJsbDelegate = (IGameEngineJsbDelegate) null;
    }

    public final void networkChange(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the delegate is replaced or removed in between. Every forwarder below
        // follows this pattern.
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.networkChange(info);
        }
    }

    public final void changePermissions(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.changePermissions(info);
        }
    }

    public final void goToReadyPage() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.goToReadyPage();
        }
    }

    /**
     * This is the engine-side entry paired by name with the static login request. It only forwards
     * and does not track whether a request is outstanding.
     */
    public final void loginResult(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.loginResult(info);
        }
    }

    public final void autoJoinGame() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.autoJoinGame();
        }
    }

    public final void getCurrentUserInfoResult(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.getCurrentUserInfoResult(info);
        }
    }

    public final void getMicResult(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.getMicResult(result);
        }
    }

    public final void onShow() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.onShow();
        }
    }

    public final void onHide() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.onHide();
        }
    }

    public final void onUserTalkingChange(String talkingInfo) {
        Intrinsics.checkNotNullParameter(talkingInfo, "talkingInfo");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.onUserTalkingChange(talkingInfo);
        }
    }

    /**
     * This is the only engine forwarder with a result. It returns false both when no delegate is
     * set and when the delegate answers false, so a caller cannot tell the two apart.
     */
    public final boolean playMagicExpresion(String openId, int expressId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        return iGameEngineJsbDelegate != null ? iGameEngineJsbDelegate.playMagicExpresion(openId, expressId) : false;
    }

    public final void selfJoin() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.selfJoin();
        }
    }

    public final void selfReady() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.selfReady();
        }
    }

    public final void startGame() {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.startGame();
        }
    }

    public final void isFollowUsersResult(String result) {
        Intrinsics.checkNotNullParameter(result, "result");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.isFollowUsersResult(result);
        }
    }

    /**
     * Unlike its setter, this getter is static, so it can be read without INSTANCE. It returns ""
     * until setJsbBuiltinFilePath has been called.
     */
    public static final String getJsbBuiltinFilePath() {
        return jsbBuiltinFilePath;
    }

    /**
     * The mode is forwarded exactly as given, with no range check here.
     */
    public static final void vibrate(int mode) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.vibrate(mode);
        }
    }

    public static final String getNetworkType() {
        String networkType;
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        // Returns "" when no operate delegate is set and also when the delegate itself returns
        // null, so the result is never null. The assignment inside the condition calls the
        // delegate exactly once.
        return (iGameOperateJsbDelegate == null || (networkType = iGameOperateJsbDelegate.getNetworkType()) == null) ? "" : networkType;
    }

    public static final void onGameLoadFail() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameLoadFail();
        }
    }

    /**
     * progress is forwarded as given, without clamping, so any int reaches the delegate.
     */
    public static final void onGameLoading(int progress) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameLoading(progress);
        }
    }

    public static final void onGameAllReady() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameAllReady();
        }
    }

    public static final void onGameLoadSuccess() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameLoadSuccess();
        }
    }

    public static final void getMic() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.getMic();
        }
    }

    public static final void onJoinGame(String gameInfo) {
        // gameInfo is checked before the delegate is looked at, so a null argument throws even
        // when no delegate is set. The same holds for every checked parameter in this class.
        Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onJoinGame(gameInfo);
        }
    }

    public static final void onReadyGame(String gameInfo) {
        Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onReadyGame(gameInfo);
        }
    }

    public static final void onGameStart(String gameInfo) {
        Intrinsics.checkNotNullParameter(gameInfo, "gameInfo");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameStart(gameInfo);
        }
    }

    public static final void reportGameResult(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.reportGameResult(info);
        }
    }

    public static final void setPresenterRole(boolean isPresenter) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setPresenterRole(isPresenter);
        }
    }

    public static final String getSystemInfoSync() {
        String systemInfoSync;
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        // Same fallback as getNetworkType: "" for a missing delegate or a null reply.
        return (iGameOperateJsbDelegate == null || (systemInfoSync = iGameOperateJsbDelegate.getSystemInfoSync()) == null) ? "" : systemInfoSync;
    }

    /**
     * Returns nothing. The instance method loginResult is the separate entry through which a
     * result can be forwarded to the engine delegate.
     */
    public static final void login(String cpId, String gameId) {
        Intrinsics.checkNotNullParameter(cpId, "cpId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.login(cpId, gameId);
        }
    }

    public static final void getCurrentUserInfo() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.getCurrentUserInfo();
        }
    }

    public static final void setUserValidatedInfo(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setUserValidatedInfo(info);
        }
    }

    public static final void showToast(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.showToast(content);
        }
    }

    public static final String getMyMicInfo() {
        String myMicInfo;
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        // Same fallback as getNetworkType: "" for a missing delegate or a null reply.
        return (iGameOperateJsbDelegate == null || (myMicInfo = iGameOperateJsbDelegate.getMyMicInfo()) == null) ? "" : myMicInfo;
    }

    public static final void setTalkEnable(boolean enable) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setTalkEnable(enable);
        }
    }

    public static final void setVoiceMode(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setVoiceMode(info);
        }
    }

    public static final void showUserInfoCard(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.showUserInfoCard(info);
        }
    }

    public static final void setChattingBoxEnable(boolean enable) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setChattingBoxEnable(enable);
        }
    }

    public static final void savePathToAlbum(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.savePathToAlbum(path);
        }
    }

    public static final String getRoomInfo() {
        String roomInfo;
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        // Unlike the other string getters, this one falls back to "{}", an empty JSON object,
        // rather than "". That applies both with no delegate and when the delegate returns null.
        return (iGameOperateJsbDelegate == null || (roomInfo = iGameOperateJsbDelegate.getRoomInfo()) == null) ? "{}" : roomInfo;
    }

    public static final void showMicViews(boolean show) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.showMicViews(show);
        }
    }

    public static final void followUser(String openId) {
        Intrinsics.checkNotNullParameter(openId, "openId");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.followUser(openId);
        }
    }

    public static final void isFollowUsers(String openIdList) {
        Intrinsics.checkNotNullParameter(openIdList, "openIdList");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.isFollowUsers(openIdList);
        }
    }

    /**
     * An instance method, although its getter is static. Null throws, so the field stays non-null
     * and getTTJSFilePath returns "" until this runs.
     */
    public final void setTTJSFilePath(String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "ttJSFilePath");
        ttJSFilePath = filePath;
    }

    public static final String getTTJSFilePath() {
        return ttJSFilePath;
    }

    /**
     * The V2 request forwards both arguments positionally. Its engine-side counterpart is the
     * instance method loginV2Result.
     */
    public static final void loginV2(String cpId, String gameId) {
        Intrinsics.checkNotNullParameter(cpId, "cpId");
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.loginV2(cpId, gameId);
        }
    }

    public final void loginV2Result(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.loginV2Result(info);
        }
    }

    public static final void getMyUserInfo() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.getMyUserInfo();
        }
    }

    public final void getMyUserInfoResult(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.getMyUserInfoResult(info);
        }
    }

    public static final void onGameAllReadyV2() {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onGameAllReadyV2();
        }
    }

    /**
     * This carries a style toward the operate delegate, while updateButtonState carries a button
     * style toward the engine delegate. Neither checks the value.
     */
    public static final void onButtonClick(int style) {
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.onButtonClick(style);
        }
    }

    public static final void setModeInfo(String modeInfo) {
        Intrinsics.checkNotNullParameter(modeInfo, "modeInfo");
        IGameOperateJsbDelegate iGameOperateJsbDelegate = gameOperateJsbDelegate;
        if (iGameOperateJsbDelegate != null) {
            iGameOperateJsbDelegate.setModeInfo(modeInfo);
        }
    }

    /**
     * buttonStyle passes through unchecked; see onButtonClick for the opposite direction.
     */
    public final void updateButtonState(int buttonStyle) {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.updateButtonState(buttonStyle);
        }
    }

    public final void roomInfoChange(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.roomInfoChange(info);
        }
    }

    /**
     * The argument turroRoom reaches the delegate's showSwitchMode as its isTurnRoom parameter.
     */
    public final void showSwitchMode(boolean turroRoom) {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.showSwitchMode(turroRoom);
        }
    }

    public final void userListChange(String info) {
        Intrinsics.checkNotNullParameter(info, "info");
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.userListChange(info);
        }
    }

    public final void showTips(int showTipsType) {
        IGameEngineJsbDelegate iGameEngineJsbDelegate = gameEngineJsbDelegate;
        if (iGameEngineJsbDelegate != null) {
            iGameEngineJsbDelegate.showTips(showTipsType);
        }
    }
}
