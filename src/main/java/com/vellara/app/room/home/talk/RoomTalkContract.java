/*
 * View-side callbacks that the room chat presenter calls from its main-thread event handlers. They
 * cover three groups: putting messages into the chat (history batches, a one-time recent batch and
 * single messages), clearing the chat and toggling its visibility, and showing links, images,
 * tickets, reception settings and game status.
 */
package com.vellara.app.room.home.talk;

import android.content.Intent;

import com.garradex.miya.service.game.GameLifeStatus;
import com.garradex.miya.service.room.bean.TalkMessage;

import java.util.List;

public interface RoomTalkContract {
    void addHistoryMessages(List<TalkMessage> list);

    void addRecentMessages(List<TalkMessage> list);

    void addTalkMessage(TalkMessage talkMessage);

    void clearTalkView();

    void onEnterRoomSuccess();

    void onPhotoPicked();

    void onRoomSettingChanged();

    void onSelfSendText();

    void refreshPlayerInfo();

    void setRoomInputDialogVisible(boolean z);

    void setTalkViewVisibility(boolean z);

    void showActivityTailLink(String str);

    void showGameTicket(String str);

    void showGoldVoice();

    void showPickedImage(Intent intent);

    void showReceptionSet(String str);

    void updateGameLifeStatus(GameLifeStatus gameLifeStatus);
}
