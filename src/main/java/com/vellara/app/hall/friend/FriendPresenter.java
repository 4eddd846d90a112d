/*
 * Relays event-bus events to the attached FriendView on the main thread, turning each event type
 * into one view call. Each handler checks getView() first, so events that arrive while no view is
 * attached are dropped. Two countdowns are driven this way. The send countdown is started by
 * SpeakEvent, ticked by CountDownStartEvent and reset by CountDownFinishEvent. The jump countdown
 * follows the same pattern with SpeakJumpEvent, CountDownJumpStartEvent and
 * CountDownJumpFinishEvent. Handlers receive events only while this presenter is registered with
 * the bus.
 */
package com.vellara.app.hall.friend;

import com.garradex.miya.service.app.AppEvent;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastFriendFailEvent;
import com.vellara.serviceapi.hall.event.broadcast.BroadcastListEvent;
import com.vellara.serviceapi.hall.event.broadcast.ChargeDialogEvent;
import com.vellara.serviceapi.hall.data.event.CountDownFinishEvent;
import com.vellara.serviceapi.hall.event.friend.CountDownJumpFinishEvent;
import com.vellara.serviceapi.hall.event.friend.CountDownJumpStartEvent;
import com.vellara.serviceapi.hall.data.event.CountDownStartEvent;
import com.vellara.serviceapi.hall.event.broadcast.SpeakEvent;
import com.vellara.serviceapi.hall.event.broadcast.SpeakJumpEvent;
import com.vellara.serviceapi.hall.event.broadcast.TopLineCallbackEvent;
import com.vellara.serviceapi.hall.event.broadcast.TopLineFailEvent;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FriendPresenter extends BasePresenter<FriendView> {

    /**
     * Both this list event and TopLineCallbackEvent end in showTopLine, so the headline on screen
     * is whichever of the two arrived last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestBaseHeadLine(BroadcastListEvent broadcastListEvent) {
        if (getView() != null) {
            getView().showTopLine(broadcastListEvent.getHeadLine());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showChargeDialog(ChargeDialogEvent chargeDialogEvent) {
        if (getView() != null) {
            getView().showRechargeDialog();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownFinish(CountDownFinishEvent countDownFinishEvent) {
        if (getView() != null) {
            getView().resetSendButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCountDown(CountDownStartEvent countDownStartEvent) {
        if (getView() != null) {
            getView().updateSendCountdown(countDownStartEvent.getSeconds());
        }
    }

    /**
     * Starts the send countdown with the event's duration and interval; the per-tick seconds then
     * arrive separately through CountDownStartEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeak(SpeakEvent speakEvent) {
        if (getView() != null) {
            getView().startSendCountdown(speakEvent.getDuration(), speakEvent.getInterval());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSpeakJump(SpeakJumpEvent event) {
        if (getView() != null) {
            getView().startJumpCountdown(event.getDuration(), event.getInterval());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCountDownJumpFinish(CountDownJumpFinishEvent event) {
        if (getView() != null) {
            getView().onSendFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStartCountDownJump(CountDownJumpStartEvent event) {
        if (getView() != null) {
            getView().updateJumpCountdown(event.getSeconds());
        }
    }

    /**
     * The failure message is handed to hideTopLine, so the view both hides the top line and can
     * show why.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFailSendTopLineCallback(TopLineFailEvent event) {
        if (getView() != null) {
            getView().hideTopLine(event.getMessage());
        }
    }

    /**
     * Picks which countdown to cancel from the failure type: type 1 stops the jump countdown, and
     * any other value, 0 included, stops the send countdown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendBroadcastFriendFail(BroadcastFriendFailEvent event) {
        if (getView() != null) {
            if (event.getType() == 1) {
                getView().stopJumpCountdown();
            } else {
                getView().stopSendCountdown();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnOffStatusAction(AppEvent.OnOffEvent event) {
        if (getView() != null) {
            getView().onOnOffEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void topLineCallbackBack(TopLineCallbackEvent event) {
        if (getView() != null) {
            getView().showTopLine(event.getHeadLine());
        }
    }
}
