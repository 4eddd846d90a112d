// Stand-in for the Cocos game engine's script bridge: the app's calls into a running Cocos game's
// script. No Cocos engine runs here (see Cocos2dxHelper), so no game script is there to hear them:
// each call is dropped, and the engine reports no script features.
package com.dorratro.tt.cocoslib;

import com.dorratro.tt.gamebaselib.IGameEngineJsbDelegate;

public final class CocosGameEngineJsbDelegate implements IGameEngineJsbDelegate {
    private final IPostToMainDelegate mainDelegate;

    public CocosGameEngineJsbDelegate(IPostToMainDelegate mainDelegate) {
        this.mainDelegate = mainDelegate;
    }

    @Override public int getEngineApiLevel() { return 0; }
    @Override public boolean getEngineDebuggable() { return false; }
    @Override public void networkChange(String info) { }
    @Override public void onShow() { }
    @Override public void onHide() { }
    @Override public void goToReadyPage() { }
    @Override public void loginResult(String info) { }
    @Override public void changePermissions(String info) { }
    @Override public void autoJoinGame() { }
    @Override public void updateButtonState(int buttonStyle) { }
    @Override public void showSwitchMode(boolean isTurnRoom) { }
    @Override public void getCurrentUserInfoResult(String info) { }
    @Override public void userListChange(String info) { }
    @Override public void roomInfoChange(String info) { }
    @Override public void showTips(int showTipsType) { }
    @Override public void onUserTalkingChange(String talkingInfo) { }
    @Override public boolean playMagicExpresion(String openId, int expressId) { return false; }
    @Override public void getMicResult(String result) { }
    @Override public void selfJoin() { }
    @Override public void selfReady() { }
    @Override public void startGame() { }
    @Override public void isFollowUsersResult(String result) { }
    @Override public void loginV2Result(String result) { }
    @Override public void getMyUserInfoResult(String result) { }
}
