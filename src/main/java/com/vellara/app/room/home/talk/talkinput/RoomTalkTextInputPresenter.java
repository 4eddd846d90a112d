/*
 * Drives the chat text input from room events. Main-thread EventBus subscribers hide the input on
 * several events, show the photo button after joining a room or when the current user is made
 * admin, start the send cooldown after a successful send, and toast one specific send error.
 * sendText builds a TalkMessage from the typed text and the current user's profile and truncates
 * it by role. It then either passes the message to addToLocalChat or sends it through sendChat2 to
 * the room talk controller.
 */
package com.vellara.app.room.home.talk.talkinput;

import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.vellara.app.room.common.RoomBaseView;
import com.vellara.app.room.entry.RoomEntryModels;
import com.vellara.app.room.result.ActivityResultHolder;
import com.vellara.app.room.result.RouteHolders;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomTalkTextInputPresenter extends RoomBaseView<TalkInputContract> {
    /**
     * This value matches the literal checked in onSendChatFail; send failures with any other code
     * show nothing.
     */
    public final int talkErrorCode = 34020;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRootViewClickedAction(ActivityResultHolder.ActivityNone activityNone) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenCard(RoomEntryModels.EnterOptions enterOptions) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHidenInputWhenEgg(RoomEntryModels.EnterMarker enterMarker) {
        if (getView() != null) {
            getView().hideInput();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatFail(RoomEvent.OnSendChatFail onSendChatFail) {
        if (getView() != null && onSendChatFail.getErrorCode() == 34020) {
            ToastUtil.show(onSendChatFail.getErrorMessege());
        }
    }

    /**
     * With the highest subscriber priority, greenrobot delivers this before lower-priority
     * subscribers in the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = Integer.MAX_VALUE)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess roomJoinSuccess) {
        if (getView() != null) {
            getView().setPhotoVisible(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void broadcastSetRoomAdmin(RoomEvent.AdminChange adminChange) {
        // Admin changes for other players are ignored; only the current user's own change reveals
        // the photo button, and this handler never hides it.
        if (adminChange.getPlayerId() != ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId()) {
            return;
        }
        if (getView() != null) {
            getView().setPhotoVisible(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendChatSuccess(RoomEvent.OnSendChatSuccess onSendChatSuccess) {
        if (getView() != null) {
            getView().startCooldown();
        }
    }

    public void sendText(String text, boolean localOnly) {
        EventBus.post(new RouteHolders.RouteEmpty());
        TalkMessage talkMessage = new TalkMessage(getMyUserId());
        TalkBean talkBean = new TalkBean();
        // A link becomes message type 3 with the text copied into gameGlory; any other text is
        // type 0 with an empty gameGlory and free flag 0.
        if (isGameLink(text)) {
            talkMessage.setType(3);
            talkBean.setGameGlory(text);
            talkBean.setType(3);
        } else {
            talkBean.setGameGlory("");
            talkMessage.setType(0);
            talkBean.setFreeFlag(0);
        }
        // Admins and room owners may send up to 120 characters and everyone else 30, so a
        // 50-character message from an ordinary member is cut to its first 30 UTF-16 units. Link
        // detection runs before this cut, so a long link keeps type 3 even when truncated.
        int maxLength = (((IRoomService) ServiceLocator.getService(IRoomService.class)).getRoomSession().getMasterInfo().isSelfAdmin() || ((IRoomService) ServiceLocator.getService(IRoomService.class)).getRoomSession().getMasterInfo().isMeRoomOwner()) ? 120 : 30;
        if (text.toCharArray().length > maxLength) {
            text = text.substring(0, maxLength);
        }
        talkBean.setName(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getName());
        talkBean.setIcon(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getIcon());
        talkBean.setWealthLevel(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getWealthLevel());
        talkBean.setCreateAt(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getCreateAt());
        talkMessage.setFlags(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getFlag());
        talkMessage.setFlags2(ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getFlag2());
        // The first-charge value is bit 32 of the flags just copied onto the message, so setFlags
        // must run before this line.
        talkBean.setFirstCharge(ServiceLocator.getService(IUserService.class).getUserSession().getFlagInfo().getFlag(talkMessage.getFlags(), 32L));
        talkMessage.setData(talkBean);
        talkMessage.setContent(text);
        talkMessage.setType(talkMessage.getType());
        // Messages built with localOnly set never reach the talk controller.
        if (localOnly) {
            addToLocalChat(talkMessage);
        } else {
            sendChat2(talkMessage);
        }
    }

    public void sendChat2(TalkMessage talkMessage) {
        ServiceLocator.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().sendChat(talkMessage);
    }

    // A game-center jump link whose last character is a digit.
    public boolean isGameLink(String text) {
        // Text must be non-empty, because an empty string makes charAt(-1) throw before the prefix
        // check.
        char charAt = text.charAt(text.length() - 1);
        return (text.startsWith("http://gamecenter.qq.com/gcjump?appid=") || text.startsWith("https://gamecenter.qq.com/gcjump?appid=")) && charAt >= '0' && charAt <= '9';
    }
}
