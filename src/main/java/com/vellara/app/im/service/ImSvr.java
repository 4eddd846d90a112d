/*
 * Connects the IM layer to the rest of the app as an event-bus service. It creates the red-point
 * and conversation managers when started, then reacts on the main thread to IM, profile, room and
 * gift events. Incoming messages go to the conversation manager. END custom messages also trigger
 * a sender profile fetch, and profile responses likewise refresh the friend cache held by the IM
 * session; any real change is announced with a UserChangeNameEvent. Other handlers show toasts,
 * open the IM dialog, enter a room, or turn a gift broadcast into a system message, and onStart
 * must run before the conversation handlers or getters return managers.
 */
package com.vellara.app.im.service;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.CustomMessage;
import com.garradex.miya.service.im.bean.FriendBean;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.event.EventProfile;
import com.dalsarel.DisplayUtil;
import com.vellara.app.im.util.FlyScreenCodec;
import com.vellara.app.im.message.MessageFactory;
import com.vellara.app.im.service.conversation.MsgRedPointMgr;
import com.vellara.app.room.entry.RoomEntryNavigator;
import com.vellara.app.room.result.ResultOk;
import com.vellara.serviceapi.im.api.ConversationMgr;
import com.vellara.serviceapi.im.api.ImMgr;
import com.vellara.serviceapi.im.api.ImService;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.BaseService;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.util.ObjectUtils;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImSvr extends BaseService implements ImService {

    /**
     * Red-point manager, created in onStart; null until then and returned as is by getImMgr.
     */
    private ImMgr imMgr;
    /**
     * Conversation manager shared by the message, login and friend-status handlers; also null
     * before onStart.
     */
    private ConversationMgr conversationMgr;


    /**
     * 启动service
     */
    @Override
    public void onStart(ApiRequest... args) {
        super.onStart(args);
        LogUtil.info("im_log", "ImSvr onStart()");
        // The fully qualified name is needed because the interface ConversationMgr is already
        // imported under the same simple name.
        imMgr = new MsgRedPointMgr();
        conversationMgr = new com.vellara.app.im.service.conversation.ConversationMgr();
    }

    @Override
    public void onLogin() {

        super.onLogin();
    }


    /**
     * Toast confirms the follow state reported by the event: followed or unfollowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void beFocusRsp(ImEvent.FocusEvent focusEvent) {
        if (focusEvent.isFocus()) {
            ToastUtil.show("已关注");
        } else {
            ToastUtil.show("已取消关注");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void blockRsp(ImEvent.BlockEvent blockEvent) {
        if (blockEvent.isBlock()) {
            ToastUtil.show("已拉黑");
        } else {
            ToastUtil.show("已取消拉黑");
        }
    }

    /**
     * A friend status change reloads the list, then recounts unread messages, then syncs friend
     * status, in that order through refreshConversations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.SocialFriendStatusChangeEvent changeEvent) {
        refreshConversations();
    }

    /**
     * ImLoginEvent has two subscribers in this class and both run, so a login reloads
     * conversations here and may also show a failure toast in onImLoginEventEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImEvent.ImLoginEvent changeEvent) {
        conversationMgr.loadConversations();
    }

    private void refreshConversations() {
        conversationMgr.loadConversations();
        conversationMgr.updateUnreadCount();
        conversationMgr.syncFriendStatus();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomBottomViewEvent(ResultOk event) {
        // The IM dialog is shown only when a top activity exists, is not finishing, is a
        // FragmentActivity and its fragment manager is not destroyed; in every other case the
        // event is dropped silently.
        Activity a = BaseApp.gStack.getTopActivity();
        if (a == null) {
            return;
        }
        if (a.isFinishing()) {
            return;
        }
        if (a instanceof FragmentActivity) {
            FragmentActivity fa = (FragmentActivity) a;
            if (fa.getSupportFragmentManager() == null) {
                return;
            }
            if (fa.getSupportFragmentManager().isDestroyed()) {
                return;
            }
            // The dialog is looked up by route path, so the cast relies on that route resolving to
            // a DialogFragment.
            DialogFragment dialogFragment = (DialogFragment) ARouter.getInstance().build("/im/ui/ImFragmentDialog").navigation();
            dialogFragment.show(fa.getSupportFragmentManager(), "ImDialogFragment");
        }
    }

    /**
     * im登陆广播
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImLoginEventEvent(ImEvent.ImLoginEvent event) {
        // With no activity on screen there is nowhere to show a toast, so the event is ignored.
        if (BaseApp.gStack.getTopActivity() == null) {
            return;
        }
        if (event.getCode() == ImEvent.ImLoginEvent.EVENT_LOGIN_FAIL) {
            ToastUtil.show(DisplayUtil.getString(R.string.im_login_error));
        }
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickChatToRoom(IGiftEvent.GlobalBroadcastEvent event) {
        if (event == null) return;
        GiftAnimBean animBean = event.getAnimBean();
        FlyScreenBean flyScreenBean = new FlyScreenBean();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickChatToRoom(ImEvent.ChatToRoom chatToRoom) {
        // Enters the room id carried by the invite; skipped when no activity is on top.
        if (BaseApp.gStack.getTopActivity() == null) {
            return;
        }
        ServiceLocator.getService(RoomEntryNavigator.class).enterRoom(chatToRoom.getInviteBean().getRoomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickChatToRoom(ImEvent.ImErrorToast imErrorToast) {
        if (BaseApp.gStack.getTopActivity() == null) {
            return;
        }
        ToastUtil.showMessage(imErrorToast.getToast());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventProfile.GetProfileRsp event) {
        LogUtil.info("im_log", "MessageAdapter getStrangerBean onEvent data = %s", event);
        // An id of 0 is treated as an empty response and skipped.
        if (event.getId() == 0l) {
            return;
        }
        if (event.getUserProfile() == null) {
            return;
        }
        IUserBean userBean = event.getUserProfile();
        FriendBean.SimpleBean simpleBean = null;
        // Only users already present in the session's friend cache are refreshed; profiles for ids
        // not in the cache are not added.
        FriendBean cache = ServiceLocator.getService(IImService.class).getIImSession().getCacheList().get(event.getId());
        if (cache != null) {
            // createSimpleBean takes the id as text, so the long id is converted by string
            // concatenation.
            simpleBean = FriendBean.createSimpleBean("" + userBean.getId(), userBean.getIcon(), userBean.getName());
            // updateCache reports whether anything changed, and the name-change event is posted
            // only then, so listeners hear of real changes only.
            if (ServiceLocator.getService(IImService.class).getIImSession().updateCache(simpleBean)) {
                EventBus.post(new ImEvent.UserChangeNameEvent(simpleBean.getId()));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revNameRes(EventProfile.ModifyIconRsp response) {
        // Both icon and name changes re-send the current user's info to the IM layer.
        ServiceLocator.getService(IImService.class).getIImBasicMgr().setImUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void revNameRes(EventProfile.ModifyNameRsp response) {
        ServiceLocator.getService(IImService.class).getIImBasicMgr().setImUserInfo();
    }

    /**
     * 收到服务器的信息的处理逻辑
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 1)
    public void onEvent(ImEvent.TIMMessageEvent msgEvent) {

        // priority = 1 makes this subscriber run before default-priority subscribers of the same
        // event on this bus.
        V2TIMMessage msg = msgEvent.getMessage();
        if (msg == null) {
            return;
        }

        // The raw message is stored before parsing, so every non-null message reaches the
        // conversation manager whatever its type.
        conversationMgr.addMessage(msgEvent.getMessage());

        TMessage tMessage = MessageFactory.createMessage(msg);
        if (tMessage instanceof CustomMessage) {
            CustomMessage customMessage = (CustomMessage) tMessage;
            // Only a custom message of type END triggers a lookup of its sender's profile.
            if (CustomMessage.Type.END == customMessage.getType()) {
                List<String> list = new ArrayList<String>();
                list.add(tMessage.getSender());
                // Asks the IM SDK for the sender's profile; errors are ignored, which leaves the
                // cache as it was.
                TIMFriendshipManager.getInstance().getUsersProfile(list, true, new TIMValueCallBack<List<TIMUserProfile>>() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess(List<TIMUserProfile> timUserProfiles) {
                        handleProfiles(timUserProfiles);
                    }

                    public void handleProfiles(List<TIMUserProfile> list) {
                        if (list == null || list.isEmpty()) {
                            return;
                        }
                        // Only the first profile is read, matching the one-sender request list.
                        TIMUserProfile userProfile = list.get(0);
                        if (userProfile == null) {
                            return;
                        }
                        String name = userProfile.getNickName();
                        String id = userProfile.getIdentifier();
                        String icon = userProfile.getFaceUrl();

                        // Profiles without a nickname leave the cache unchanged and post no event.
                        if (ObjectUtils.isNotEmpty(name)) {
                            FriendBean.SimpleBean simpleBean = FriendBean.createSimpleBean(id, icon, name);

                            if (ServiceLocator.getService(IImService.class).getIImSession().updateCache(simpleBean)) {
                                // The string identifier is parsed back to a long for the event.
                                EventBus.post(new ImEvent.UserChangeNameEvent(ObjectUtils.parseLong(id)));
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * 礼物广播的通知关联事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(IGiftEvent.GlobalBroadcastEvent event) {
        LogUtil.debug("im_log", "showGlobalBroadcast event");
        // Builds a fly-screen bean from the gift animation and records it as a system message;
        // events with no animation bean, or with a gift id other than 108, stop here.
        if (event == null || event.getAnimBean() == null) {
            return;
        }
        GiftAnimBean animBean = event.getAnimBean();
        if (animBean.getGiftId() != 108) {
            return;
        }
        String content = null;
        FlyScreenBean flyScreenBean = null;
        flyScreenBean = new FlyScreenBean();
        flyScreenBean.setRoomCornet(animBean.getSpecificRoomId());
        // The scene id prefers roomId2 when positive and falls back to roomId; for example roomId2
        // 0 and roomId 5 gives scene 5.
        if (animBean.getRoomId2() > 0) {
            flyScreenBean.setSceneId(animBean.getRoomId2());
        } else {
            flyScreenBean.setSceneId(animBean.getRoomId());
        }

        flyScreenBean.setGiftName(animBean.getGiftName());

        flyScreenBean.setFromName(animBean.getSenderName());
        flyScreenBean.setToId(animBean.getReceiverId());
        flyScreenBean.setToName(animBean.getReceiverName());
        flyScreenBean.setGiftIcon(animBean.getGiftIconUrl());
        flyScreenBean.setGiftNumber(animBean.getGiftNum());

        flyScreenBean.setIcon(animBean.getReceiverIconUrl());
        flyScreenBean.setReceive_icon(animBean.getReceiverIconUrl());
        flyScreenBean.setWealthLevel(animBean.getGiftWealthLevel());
        flyScreenBean.setRoomId(animBean.getRoomId());
        flyScreenBean.setRoomCornet(animBean.getSpecificRoomId());
        flyScreenBean.setSenderIconUrl(animBean.getSenderIconUrl());

        // The encoded bean is stored alongside the readable text, which embeds the sender name,
        // scene id and receiver name.
        String encoded = FlyScreenCodec.encode(flyScreenBean);
        content = flyScreenBean.getFromName() + "在ID:" + flyScreenBean.getSceneId() + "房间挥洒万金，让 " + flyScreenBean.getToName() + " 登上了传说中的黑金头条，瑰丽无双，真是令人窒息的操作！[点击查看]";

        // Sender and receiver user ids come from the broadcast event itself, not from the
        // animation bean.
        ServiceLocator.getService(IImService.class).getIImBasicMgr().getISystemMessageCtrl().addBlackGoldMessage(content, encoded, event.getSendUserId(), event.getReceiveUserId());
    }


    @Override
    public ImMgr getImMgr() {
        // Returns the manager created in onStart, or null if called before it.
        return imMgr;
    }

    @Override
    public ConversationMgr getIConversationMgr() {
        return conversationMgr;
    }
}
