/*
 * Callbacks the card's presenter uses to update the card: the player's data and effects, follow
 * and accompany state, mic and room events, and closing.
 */
package com.vellara.app.user.ui.visitingcard;

import app.proto.ChairMessages;
import app.proto.CommonProtos;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.event.UserEvent;
import com.lansabex.bridge.ArgList;

/** The visiting card as its presenter sees it. */
public interface VisitingView {
    void setCardHeight(ArgList userArgList);

    void setPlayerView(IUserBean iUserBean);

    void onScenePlayer(ChairMessages.ChairNickInfo scenePlayer);

    void setPlayerEffect(CommonProtos.EffectConfig effectArr);

    void onFollowChanged(boolean isFollow);

    void onUnfollowed(boolean isSuccess);

    void onAccompanyChanged(boolean isCover);

    void dismiss();

    void showLottieCardAction();

    void onKickPlayer(long userId);

    /**
     * The only member that returns a value; through it the presenter reads which player the card
     * shows.
     */
    long getPlayerId();

    void onMicSpeak(ChairMessages.ChairMicSpeakEvent event);

    void onHighQualityAuth(UserEvent.UserHighQualityAuthEvent event);

    void onRoomUpdate(long PlayersCount, long WindowsValue);
}
