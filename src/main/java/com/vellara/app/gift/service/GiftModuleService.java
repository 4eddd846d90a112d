/*
 * Turns gift and intimacy events from the event bus into local room chat lines, toasts and
 * dialogs, and supplies gift display views plus screen positions for gift animations. Handlers
 * marked with @Subscribe and ThreadMode.MAIN run on the main thread; they filter each event by
 * room id and gift flags, then pass the bean to a private builder. Each builder fills a
 * TalkMessage with a TalkBean and adds it to the room talk controller found through
 * ServiceLocator2. onStart computes three fixed screen anchors from the screen size. Chair
 * positions arrive through ChairPositionEvent and are kept by chair id until logout. Gem and
 * treasure-box chats wait on the main handler for the bean's box countdown before they are posted.
 */
package com.vellara.app.gift.service;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.gift.IGiftAction;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.SubmoduleType;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.ChairCoordinateBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.dalsarel.KerryApp;
import com.vellara.app.common.FriendSuccessDialog;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.app.gift.gifteffect.GiftPlaybackState;
import com.vellara.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.vellara.app.gift.ui.display.GiftDisplayView;
import com.vellara.app.gift.ui.display.ImGiftDisplayView;
import com.vellara.app.room.seat.event.ChairPositionEvent;
import com.vellara.app.utils.DensityUtils;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.ui.ToastUtils;
import com.dalvenix.core.ui.widget.BaseViewStub;

import app.proto.ChairMessages;
import app.proto.IntimateMessages;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftModuleService extends AbsXService implements IGiftModuleService {
    private static final String TAG = "GiftModuleService";
    /**
     * Receiver set through setGiftReceiver; null until a caller sets it, and nothing in this class
     * clears it, including onLogout.
     */
    private ChairMessages.ChairNickInfo sendGiftPlayer;
    /**
     * Chair id to latest reported coordinate, filled only by onChairCoordinate; a newer event for
     * the same chair replaces the older one, and onLogout empties it.
     */
    private SparseArray<ChairCoordinateBean> mChaiCoordinateArray = new SparseArray();
    /**
     * The three screen anchors stay null until onStart runs, so their getters return null before
     * then.
     */
    private ChairCoordinateBean mScreenCenterCoordinateBean;
    private ChairCoordinateBean mScreenOnlineCoordinateBean;
    private ChairCoordinateBean mScreenBottomCoordinateBean;
    /**
     * Starts true; only setChairGiftAnimation changes it.
     */
    private boolean isChairGiftAnimation = true;

    @Override
    public View createGiftView(Context context, BaseViewStub stub) {
        GiftDisplayView view = new GiftDisplayView(context);
        if (stub != null) {
            stub.setStubView(view);
        }
        return view;
    }

    @Override
    public View createImGiftView(Context context,BaseViewStub baseViewStub) {
        ImGiftDisplayView imGiftView = new ImGiftDisplayView(context);
        if(baseViewStub != null)
            baseViewStub.setStubView(imGiftView);
        return imGiftView;
    }

    @Override
    public void onStart(ApiRequest... params) {
        // The base start runs before the anchors are computed.
        super.onStart(params);
        Logger.info("GiftModuleService", "onStart");
        // Worked example: width 1080, height 1920, and KerryApp.dip2px(30) returning 90 give a
        // centre anchor of (540-90, 960-90) = (450, 870); with an odd width, the division by 2
        // rounds down.
        int screenWidth = DensityUtils.getScreenWidth();
        int screenHeight = DensityUtils.getScreenHeight();
        // Fixed screen anchors used as targets for gift animations
        this.mScreenCenterCoordinateBean = new ChairCoordinateBean();
        this.mScreenCenterCoordinateBean.setX(screenWidth / 2 - KerryApp.dip2px(30));
        this.mScreenCenterCoordinateBean.setY(screenHeight / 2 - KerryApp.dip2px(30));
        this.mScreenOnlineCoordinateBean = new ChairCoordinateBean();
        // The online anchor sits KerryApp.dip2px(120) in from the right edge and
        // KerryApp.dip2px(30) from the top.
        this.mScreenOnlineCoordinateBean.setX(screenWidth - KerryApp.dip2px(120));
        this.mScreenOnlineCoordinateBean.setY(KerryApp.dip2px(30));
        this.mScreenBottomCoordinateBean = new ChairCoordinateBean();
        // Here 60 is subtracted as raw pixels, not through KerryApp.dip2px, so this offset does
        // not scale with density; for a 1080 by 1920 screen the anchor is (480, (int)(1920 *
        // 0.6666667F)) = (480, 1280).
        this.mScreenBottomCoordinateBean.setX(screenWidth / 2 - 60);
        this.mScreenBottomCoordinateBean.setY((int) ((float)screenHeight * 0.6666667F));
    }

    @Override
    public ChairCoordinateBean getScreenBottoomCoordinate() {
        return this.mScreenBottomCoordinateBean;
    }

    @Override
    public ChairCoordinateBean getChairCoordinates(int chairId) {
        return this.mChaiCoordinateArray.get(chairId);
    }

    @Override
    public void setGiftReceiver(ChairMessages.ChairNickInfo chairNickInfo) {
        this.sendGiftPlayer = chairNickInfo;
    }

    @Override
    public ChairMessages.ChairNickInfo getGiftReceiver() {
        return this.sendGiftPlayer;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChairCoordinate(ChairPositionEvent event) {
        Logger.debug("GiftModuleService", "onChairCoordinate");
        // A null event or coordinate is dropped, so a missing value never overwrites a stored
        // position.
        if (event != null && event.getCoordinate() != null) {
            this.putChairCoordinate(event.getChairId(), event.getCoordinate());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(IGiftEvent.GiftAnimEvent animEvent) {
        Logger.info("GiftModuleService", "showGiftAnimation");
        if (animEvent != null && animEvent.getAnimBeans() != null) {
            List<GiftAnimBean> beanList = animEvent.getAnimBeans();
            if (animEvent.isBlindBox) {
                if (beanList != null && beanList.size() > 0) {
                    this.postDelayedGiftAnimation(beanList.get(0), true, true);
                }
            } else {
                // The do/while loop skips every bean flagged as an IM gift, and the method returns
                // once the iterator is exhausted.
                Iterator iterator = beanList.iterator();

                while(true) {
                    GiftAnimBean giftAnimBean;
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        giftAnimBean = (GiftAnimBean)iterator.next();
                    } while(giftAnimBean.isImGift());

                    // A positive box id sends even a non-gem gift through the countdown delay,
                    // with its tips event enabled.
                    if (giftAnimBean.isGemAnim() || giftAnimBean.getBoxId() > 0) {
                        this.postDelayedGiftAnimation(giftAnimBean, true, false);
                    } else {
                        // Tips go out for each non-"all" bean, but for "all" beans only when the
                        // bean sits at index 0. Example: one gift sent to three seats gives three
                        // beans with isAll true, so one tips event and up to three chat lines.
                        this.sendGiftMessage(giftAnimBean, !giftAnimBean.isAll() || beanList.indexOf(giftAnimBean) == 0);
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(IGiftEvent.GlobalBroadcastEvent event) {
        Logger.info("GiftModuleService", "showGlobalBroadcast event");
        if (event != null && event.getAnimBean() != null) {
            GiftAnimBean giftAnimBean = event.getAnimBean();
            // Compares the bean's room with the room in the current room session; chat lines and
            // the fly-screen only appear for the matching room.
            boolean isCurrentRoom = giftAnimBean.getRoomId() == ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
            if (isCurrentRoom) {
                // Unlike showGiftAnimation, neither path here posts the tips event, because both
                // pass false.
                if (giftAnimBean.isGemAnim()) {
                    this.postDelayedGiftAnimation(event.getAnimBean(), false, false);
                } else {
                    this.sendGiftMessage(event.getAnimBean(), false);
                }
            }

            // Gift id 108 also adds a global-broadcast chat line whenever the user is in a room,
            // even a different one; the fly-screen entry is added only for the current room.
            if (giftAnimBean.getGiftId() == 108 && ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()) {
                this.sendGlobalBroadcastChat(giftAnimBean);
                if (isCurrentRoom) {
                    this.showFlyScreen(giftAnimBean);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showNoticeGiftChat(IGiftEvent.NoticeGiftBroadcastEvent event) {
        // Notice-gift chat is added only when the bean's room id equals the current room id; for
        // other rooms nothing happens.
        if (event.getAnimBean().getRoomId() == ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            this.sendNoticeGiftChat(event.getAnimBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showFlowerAnimation(IGiftEvent.FlowerBroadcastEvent event) {
        Logger.info("GiftModuleService", "showFlowerAnimation");
        if (event != null && event.getAnimBean() != null) {
            // Flower beans always request the tips event; whether a chat line follows still
            // depends on the bean's isShowSendMsg.
            this.sendGiftMessage(event.getAnimBean(), true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimateToSeatAnimation(IntimateEvent.IntimateChairEvent intimateChairEvent){
        Logger.info("Intimate_event", "showIntimate");
        if(intimateChairEvent != null && intimateChairEvent.getData() != null ){
            ChairMessages.ChairNotify data = intimateChairEvent.getData();
            // The notify's value travels in the wealthLevel parameter and ends up in
            // TalkBean.setValue.
            int wealthLevel = data.value;
            sendOnWheatChat(data.fromId,data.toId,data.fromName,data.toName,wealthLevel,data.publicText);
        }
    }

    /**
     * The tips event needs both tipsInfo and a non-IM bean. The chat line is added only when
     * isShowSendMsg is set. It has type 2, with the receiver name as content, and goes only to the
     * local chat, with no SendChatAction.
     */
    private void sendGiftMessage(GiftAnimBean animBean, boolean tipsInfo) {
        if (tipsInfo && !animBean.isImGift()) {
            CoreEventBus.post(new RoomEvent.RoomGiftTipsEvent(animBean));
        }

        if (animBean.isShowSendMsg()) {
            TalkMessage talkMessage = new TalkMessage(animBean.getSenderId());
            talkMessage.setContent(animBean.getReceiverName());
            talkMessage.setType(2);
            TalkBean talkBean = new TalkBean();
            talkBean.setName(animBean.getSenderName());
            talkBean.setToId(animBean.getReceiverId());
            talkBean.setToName(animBean.getReceiverName());
            talkBean.setGiftNum(animBean.getGiftNum());
            talkBean.setGiftImg(animBean.getGiftIconUrl());
            talkBean.setGiftId(animBean.getGiftId());
            talkBean.setIcon(animBean.getSenderIconUrl());
            talkBean.setWealthLevel(animBean.getGiftWealthLevel());
            talkMessage.setId2(animBean.getSenderId2());
            talkMessage.setData(talkBean);
            Logger.info("GiftModuleService", "gift chat " + talkMessage.toString());
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
        }

    }

    /**
     * Builds a type 26 line with the bean's message as content; it carries both sender and
     * receiver icons, room name and send time, and unlike the other gift builders it does not
     * check isShowSendMsg.
     */
    private void sendNoticeGiftChat(GiftAnimBean animBean) {
        TalkMessage talkMessage = new TalkMessage(animBean.getSenderId());
        talkMessage.setId2(animBean.getSenderId2());
        talkMessage.setContent(animBean.getMessage());
        talkMessage.setType(26);
        TalkBean talkBean = new TalkBean();
        talkBean.setName(animBean.getSenderName());
        talkBean.setToId(animBean.getReceiverId());
        talkBean.setToName(animBean.getReceiverName());
        talkBean.setGiftNum(animBean.getGiftNum());
        talkBean.setGiftImg(animBean.getGiftIconUrl());
        talkBean.setGiftId(animBean.getGiftId());
        talkBean.setSenderIcon(animBean.getSenderIconUrl());
        talkBean.setReceiveIcon(animBean.getReceiverIconUrl());
        talkBean.setRoomName(animBean.getRoomName());
        talkBean.setSendTime(animBean.getSendTime());
        talkMessage.setData(talkBean);
        Logger.info("GiftModuleService", "gift chat " + talkMessage.toString());
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    // Waits for the box countdown before posting the treasure box chat
    private void postDelayedGiftAnimation(final GiftAnimBean animBean, final boolean showSendMsg, final boolean isBlindBox) {
        // The delay is getBoxCountDown() in milliseconds on the shared main handler; even a zero
        // countdown runs later, not inline.
        BaseApp.gMainHandle.postDelayed(new Runnable() {
            @Override
            public void run() {
                GiftModuleService.this.sendTreasureBoxChat(animBean, showSendMsg, isBlindBox);
            }
        }, animBean.getBoxCountDown());
    }

    /**
     * The tips event depends only on showSendMsg, so it can be posted even when isShowSendMsg
     * suppresses the chat line.
     */
    private void sendTreasureBoxChat(GiftAnimBean animBean, boolean showSendMsg, boolean isBlindBox) {
        if (showSendMsg) {
            CoreEventBus.post(new RoomEvent.RoomGiftTipsEvent(animBean));
        }

        if (animBean.isShowSendMsg()) {
            TalkMessage talkMessage = new TalkMessage(animBean.getSenderId());
            talkMessage.setContent(animBean.getReceiverName());
            // The message type is always 23; only the TalkBean type separates blind boxes (30)
            // from other boxes (23).
            talkMessage.setType(23);
            talkMessage.setId2(animBean.getSenderId2());
            TalkBean talkBean = new TalkBean();
            if (isBlindBox) {
                talkBean.setType(30);
            } else {
                talkBean.setType(23);
            }

            talkBean.setName(animBean.getSenderName());
            talkBean.setToId(animBean.getReceiverId());
            talkBean.setToName(animBean.getReceiverName());
            talkBean.setGiftNum(animBean.getGiftNum());
            talkBean.setGiftImg(animBean.getGiftIconUrl());
            talkBean.setGiftId(animBean.getGiftId());
            talkBean.setTreasureBoxId(animBean.getBoxId());
            talkBean.setCharmLevel(animBean.getCharmLevel());
            talkBean.setWealthLevel(animBean.getGiftWealthLevel());
            talkBean.setIcon(animBean.getSenderIconUrl());
            talkBean.setBoxExtraId(animBean.getBoxExtraId());
            talkBean.setBoxExtraNum(animBean.getBoxExtraNum());
            // Box and gift names are looked up by id in the gift data manager; an id with no item
            // leaves that name unset instead of failing.
            GiftsBean box = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem(animBean.getBoxId());
            if (box != null) {
                talkBean.setTreasureBoxName(box.getName());
            }

            GiftsBean gift = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem(animBean.getGiftId());
            if (gift != null) {
                talkBean.setGiftName(gift.getName());
            }

            talkMessage.setData(talkBean);
            Logger.info("GiftModuleService", "sendTreasureBoxChat" + talkMessage.toString());
            // Only this builder both posts a SendChatAction on the event bus and adds the same
            // message to the local chat, in that order.
            CoreEventBus.post(new IGiftAction.SendChatAction(talkMessage));
            ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
        }

    }

    /**
     * Builds a type 12 line with empty content. The message carries the sender id and name, while
     * the TalkBean carries the receiver id and name. The value slot holds whatever int the caller
     * passes, which is the intimate type in showIntimate.
     */
    private void sendFriendChat(long fromId, long toId, String fromName, String toName, int wealthLevel, String extra) {
        Logger.info("GiftModuleService", "sendFriendChat");
        TalkBean talkBean = new TalkBean();
        talkBean.setToId(toId);
        talkBean.setValue(wealthLevel);
        talkBean.setName(toName);
        talkBean.setPublicText(extra);
        TalkMessage talkMessage = new TalkMessage(fromId);
        talkMessage.setName(fromName);
        talkMessage.setContent("");
        talkMessage.setType(12);
        talkMessage.setData(talkBean);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    /**
     * Same shape as sendFriendChat but with type 13; it is fed from the seat notify used by
     * showIntimateToSeatAnimation.
     */
    private void sendOnWheatChat(long fromId, long toId, String fromName, String toName, int wealthLevel, String extra) {
        Logger.info("Intimate_event", "sendOnWheat");
        TalkBean talkBean = new TalkBean();
        talkBean.setToId(toId);
        talkBean.setValue(wealthLevel);
        talkBean.setName(toName);
        talkBean.setPublicText(extra);
        TalkMessage talkMessage = new TalkMessage(fromId);
        talkMessage.setName(fromName);
        talkMessage.setContent("");
        talkMessage.setType(13);
        talkMessage.setData(talkBean);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    private void putChairCoordinate(int chairId, ChairCoordinateBean coordinateBean) {
        // SparseArray.put replaces any earlier entry for the same chair id.
        this.mChaiCoordinateArray.put(chairId, coordinateBean);
    }

    @Override
    public ViewGroup getRootViewGroup() {
        // Always returns null; this service keeps no root view.
        return null;
    }

    @Override
    public void onLogout() {
        super.onLogout();
        // Only chair positions are cleared; the anchors, the selected receiver and the
        // chair-animation flag carry over to the next login.
        this.mChaiCoordinateArray.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveIntimateApplyResult(IntimateEvent.ReplayApplyIntimateEvent event) {
        Logger.info("Intimate_event", "onReceiveIntimateApplyResult");
        // Only failed applications show a toast, using the event's message text; successful ones
        // are silent here.
        if (event != null && !event.isSuccess()) {
            ToastUtils.show3(event.getMsg());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showReceiverResult(IntimateEvent.IntimateApplyResultEvent intimateEvent) {
        Logger.info("Intimate_event", "showReceiverResult");
        if (intimateEvent != null && intimateEvent.getData() != null) {
            app.proto.GoodsProto.IntimateNotify data = intimateEvent.getData();
            Logger.debug("GiftModuleService", "showReceiverResult receiveInfo %s", new Object[]{data.toString()});
            // A rejection toast needs both a refusal and an entered room. An empty server message
            // falls back to the reject_request_tip string formatted with the receiver name;
            // otherwise the server text is shown unchanged.
            if (!data.agree && ServiceLocator2.getService(IRoomService.class).getRoomSession().isEnterRoom()) {
                if (data.message.isEmpty()) {
                    ToastUtils.show3(String.format(KerryApp.getString(R.string.reject_request_tip), new Object[]{data.receiverName}));
                } else {
                    ToastUtils.show3(data.message);
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGemstoneAnimation(IntimateEvent.IntimateAnimEvent animEvent) {
        // Gem-stone beans are shown only for the current room, and always with the tips event
        // requested.
        if (animEvent != null && animEvent.getAnimBean() != null && animEvent.getAnimBean().getRoomId() == ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId()) {
            this.sendGiftMessage(animEvent.getAnimBean(), true);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showIntimate(IntimateEvent.IntimateFriendEvent intimateEvent) {
        Logger.info("Intimate_event", "showIntimate");
        if (intimateEvent != null && intimateEvent.getData() != null) {
            app.proto.GoodsProto.IntimateFriendMsg data = intimateEvent.getData();
            Logger.debug("GiftModuleService", "showIntimate data %s", new Object[]{data.toString()});
            // The friend chat line is added for every event, but the dialog and the intimacy
            // refresh happen only when the logged-in user is the sender or the receiver.
            this.sendFriendChat(data.fromId, data.toId, data.fromName, data.toName, data.intimateType, data.publicText);
            Logger.debug("GiftModuleService", "showIntimate data %s", new Object[]{data.toString()});
            long masterId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            if (data.fromId == masterId) {
                // In both branches the user avatar argument gets the logged-in user's icon and the
                // name and intimate avatar belong to the other party; for a receiver that means
                // toIcon first, then fromIcon.
                this.showFriendSuccessDialog(data.toName, data.fromIcon, data.toIcon, data.contentFormat, data.intimateType);
                ServiceLocator2.getService(IIntimateService.class).queryIntimates(masterId);
            } else if (data.toId == masterId) {
                this.showFriendSuccessDialog(data.fromName, data.toIcon, data.fromIcon, data.contentFormat, data.intimateType);
                ServiceLocator2.getService(IIntimateService.class).queryIntimates(masterId);
            }
        }

    }

    private void showFriendSuccessDialog(String name, String userAvatarUrl, String intimateAvatarUrl, String template, int intimateType) {
        try {
            // Returns without showing anything if there is no root activity, or if the top
            // activity is missing or destroyed, so the dialog never opens on a dead window.
            if (BaseApp.gStack.getRootActivity() == null) {
                return;
            }

            if (BaseApp.gStack.getTopActivity() == null || BaseApp.gStack.getTopActivity().isDestroyed()) {
                return;
            }

            // The close callback is empty, so closing the dialog triggers nothing else.
            FriendSuccessDialog dialog = new FriendSuccessDialog(BaseApp.gStack.getTopActivity(), new FriendSuccessDialog.FriendSuccessCallback() {
                @Override
                public void onClose() {
                }
            });
            String tempName = name;
            // Names longer than three characters are cut to three plus "...", so "Alexander"
            // becomes "Ale..."; shorter names and null pass through, and String.format prints null
            // as "null".
            if (name != null && name.length() > 3) {
                tempName = name.subSequence(0, 3).toString() + "...";
            }

            // Templates use "%@" placeholders, converted for String.format
            template = template.replaceAll("%@", "%s");
            // Example: the template "%@ is now close" becomes "%s is now close", then "Ale... is
            // now close". A null template or bad format is caught below, so the dialog is not
            // shown.
            String content = String.format(template, new Object[]{tempName});
            dialog.setContent(content).setIntimateType(intimateType).setUserAvatarUrl(userAvatarUrl).setIntimateAvatarUrl(intimateAvatarUrl).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds a type 17 line with empty content. The TalkBean stores both the specific room id and
     * the room id, plus sender and receiver ids, so the line identifies where the gift was sent.
     * It is added even when the user is in a different room.
     */
    private void sendGlobalBroadcastChat(GiftAnimBean animBean) {
        TalkMessage talkMessage = new TalkMessage(animBean.getSenderId());
        talkMessage.setName(animBean.getSenderName());
        talkMessage.setContent("");
        talkMessage.setType(17);
        TalkBean talkBean = new TalkBean();
        talkBean.setToName(animBean.getReceiverName());
        talkBean.setName(animBean.getSenderName());
        talkBean.setToId(animBean.getReceiverId());
        talkBean.setReceiveId(animBean.getReceiverId());
        talkBean.setSendId(animBean.getSenderId());
        talkBean.setRoomId2(animBean.getSpecificRoomId());
        talkBean.setRoomId(animBean.getRoomId());
        talkMessage.setData(talkBean);
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    private void showFlyScreen(GiftAnimBean animBean) {
        // The scene id is filled with the room id. The bean is wrapped in a type 16 message whose
        // TalkBean is left empty, so the chat view reads gift details from the FlyScreenBean.
        FlyScreenBean bean = new FlyScreenBean();
        bean.setRoomCornet(animBean.getSpecificRoomId());
        bean.setRoomId(animBean.getRoomId());
        bean.setSceneId(animBean.getRoomId());
        bean.setFromName(animBean.getSenderName());
        bean.setSenderIconUrl(animBean.getSenderIconUrl());
        bean.setSenderId(animBean.getSenderId());
        bean.setToId(animBean.getReceiverId());
        bean.setToName(animBean.getReceiverName());
        bean.setReceive_icon(animBean.getReceiverIconUrl());
        bean.setIcon(animBean.getImgSmallAnimUrl());
        bean.setGiftName(animBean.getGiftName());
        bean.setGiftIcon(animBean.getGiftIconUrl());
        bean.setGiftNumber(animBean.getGiftNum());
        bean.setWealthLevel(animBean.getGiftWealthLevel());
        TalkMessage talkMessage = new TalkMessage(animBean.getSenderId());
        talkMessage.setFlyScreenBean(bean);
        talkMessage.setContent("");
        talkMessage.setType(16);
        talkMessage.setData(new TalkBean());
        ServiceLocator2.getService(IRoomService.class).getRoomBasicMgr().getTalkCtrl().addToLocalChat(talkMessage);
    }

    @Override
    public void resetBigGift(SubmoduleType type) {
        // Clears the full-screen effect flag (one for all submodules).
        GiftPlaybackState.getInstance().setFullScreenPlaying(false);
    }

    @Override
    public void showNoticeCardDialog(int noticeId, String noticeContent, String senderName, String receiverName, long senderId, long receiverId) {
        Activity activity = BaseApp.gStack.getTopActivity();
        // Only a FragmentActivity on top can host the dialog; any other top activity, or none,
        // means nothing is shown.
        if (activity instanceof FragmentActivity) {
            // The dialog comes from the ARouter path "/gift/noticeDialog" with showCard true and
            // fromType 2; the cast assumes that route yields a NoticeGiftInputDialog.
            NoticeGiftInputDialog inputDialog = (NoticeGiftInputDialog) ARouter.getInstance().build("/gift/noticeDialog").withInt("giftId", noticeId).withBoolean("showCard", true).withString("noticeContent", noticeContent).withString("fromName", senderName).withString("toName", receiverName).withLong("fromId", senderId).withLong("toId", receiverId).withInt("fromType", 2).navigation();
            // Showing is skipped when the returned dialog is already added, to avoid adding the
            // same fragment twice.
            if (!inputDialog.isAdded()) {
                inputDialog.show(((FragmentActivity)activity).getSupportFragmentManager(), "NoticeGiftInputDialog");
            }

        }
    }

    @Override
    public boolean isChairGiftAnimation() {
        return this.isChairGiftAnimation;
    }

    @Override
    public void setChairGiftAnimation(boolean chairGiftAnimation) {
        this.isChairGiftAnimation = chairGiftAnimation;
    }

    /**
     * Null until onStart has computed the centre anchor.
     */
    public ChairCoordinateBean getmScreenCenterCoordinateBean() {
        return this.mScreenCenterCoordinateBean;
    }

    /**
     * Null until onStart has computed the online anchor.
     */
    public ChairCoordinateBean getOnlineCoordinateBean() {
        return this.mScreenOnlineCoordinateBean;
    }
}
