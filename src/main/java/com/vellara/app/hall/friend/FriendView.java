/*
 * Callback interface through which the hall friend presenter drives its screen. The callbacks
 * cover toasts, the send and jump countdowns, switch events, a recharge prompt and the top-line
 * dialog.
 */
package com.vellara.app.hall.friend;

import com.garradex.miya.service.app.AppEvent;

import app.proto.ChairMessages;

public interface FriendView {

    void showMessage(String message);

    void updateSendCountdown(long millisUntilFinished);

    /**
     * In HallFriendFragment the first argument acts as a result code: the countdown starts only
     * when it is 0, and countingInterval is in seconds.
     */
    void startSendCountdown(int finishCount, int countingInterval);

    void updateJumpCountdown(long millisUntilFinished);

    void startJumpCountdown(int finishCount, int countingInterval);

    void resetSendButton();

    void onOnOffEvent(AppEvent.OnOffEvent event);

    void stopJumpCountdown();

    void stopSendCountdown();

    void onSendFinished();

    void showRechargeDialog();

    void showTopLine(ChairMessages.TopLineInfo topLine);

    void hideTopLine(ChairMessages.TopLineResult hideTopline);
}
