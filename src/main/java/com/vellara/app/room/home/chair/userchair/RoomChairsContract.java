/*
 * Declares the calls a room's chair grid view answers so its presenters can drive it. The grid can
 * be loaded, reset or updated as a whole list of ChairBean seats. A single seat can be refreshed
 * by position, or every seat at once, and a seat can be updated from a ChairInfo message or from a
 * player's effects. Other calls put menus, tips, speaking state, charm and emoji animations on a
 * seat. The mate-choice and dating calls drive that flow's countdown, result and match notice. The
 * interface keeps no state of its own.
 */
package com.vellara.app.room.home.chair.userchair;

import com.garradex.miya.service.room.bean.ChairBean;
import com.vellara.app.room.data.EmojiConfigData;

import app.proto.ChairMessages;
import app.proto.CommonProtos;

import java.util.List;

/**
 * What the chair presenters call on the room's chair grid.
 */
public interface RoomChairsContract {
    void markFirstCome();

    void onChairsLoaded(List<ChairBean> chairs);

    void resetChairs();

    void onMateStateChanged(ChairMessages.MateInfo mateInfo);

    void showChairOperations(boolean isChairLocked, boolean isMicOpen, int position, int chairItemMode);

    /**
     * The three emoji calls all take the seat's position last. It comes with a configured emoji
     * bean and gear position, a proto emotion with its config, or raw positions and an icon id.
     */
    void playEmojiOnChair(EmojiConfigData.EmojiBean emojiBean, int gearPosition, int chairPosition);

    void playEmojiEffect(ChairMessages.EmotionBean emotionBean, ChairMessages.EmotionConfig emotionConfig, int chairPosition);

    void playEmojiWithPosition(boolean selectBallId, int[] positions, int iconId, int chairPosition);

    void setGvPlayersVisibility(boolean visible);

    void updateChairs(List<ChairBean> chairs);

    void updateChairState(ChairMessages.ChairInfo chairInfo);

    void updateChairEffect(long playerId, List<CommonProtos.PlayerEffect> effects, int chairPosition);

    void refreshChairItem(int chairPosition, boolean chairStateChanged);

    void refreshAllChairItems();

    void onChairMenuRequested(boolean showOperation, boolean isMicOpen, int chairPosition, int chairItemMode);

    void notifyChairsChanged();

    void showChairCharm(int chairPosition);

    void showTip(String message);

    void hidePlayerPopup(int chairPosition);

    void setChairSpeaking(boolean isSpeaking, int chairPosition);

    void postChairUserEvent(int position, long userId);

    void setMateChairPosition(int matePosition);

    void onRoomSettingResult(boolean success);

    void updateMateCountdown(long millisUntilFinished);

    void onPlayerSpeakChanged(long userId);

    void setDatingContainerVisibility(int visibility);

    void setDatingStartIconVisibility(int visibility);

    void setDatingStartIconBackground(int background);

    void setDatingStartIconClickble(boolean clickable);

    void setTvDatingCountVisibility(int visibility);

    void onMateChoiceStarted();

    void onMateCountdownFinished();

    void showMateChoiceResult();

    void showMateMatch(ChairMessages.DateNotice match);

    void setCurrentPage(int page);
}
