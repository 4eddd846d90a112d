/*
 * Drives the Tencent IM SDK session. start initializes the SDK for the current ApiRequest.imAppId
 * and registers SDK and conversation listeners that turn callbacks into CoreEventBus events. login
 * logs out any other SDK user, fetches a signature from the server and logs in, retrying up to
 * three times. logout, queryChatCardInfo and checkFriendRelation also report only through events.
 * The class owns the chat, friendship and system message controllers, all built on the one
 * IImSession it is given. start must run before login, because every step here goes through
 * V2TIMManager.
 */
package com.garradex.miya.service.im;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.garradex.miya.service.im.basicmgr.ChatMessageCtrl;
import com.garradex.miya.service.im.basicmgr.FriendShipCtrl;
import com.garradex.miya.service.im.basicmgr.IChatMessageCtrl;
import com.garradex.miya.service.im.basicmgr.IFriendShipCtrl;
import com.garradex.miya.service.im.basicmgr.ISystemMessageCtrl;
import com.garradex.miya.service.im.basicmgr.SystemMessageCtrl;
import com.garradex.miya.service.im.bean.TMessage;
import com.garradex.miya.service.im.event.ImEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.vellara.service.protocol.ImFunction;
import com.talrelin.miya.config.ApiRequest;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.StringUtils;
import com.dalvenix.core.util.ClickFilter;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import app.proto.GoodsProto;

import java.util.List;
import java.util.Locale;

/**
 * IM 基本操作管理类
 */
public class ImBasicMgr implements IImBasicMgr {

    /**
     * Session given to all three controllers; this class itself reaches the session through
     * ServiceLocator2 in its callbacks.
     */
    private IImSession mIImSession;
    private IChatMessageCtrl mIChatMessageCtrl;
    private IFriendShipCtrl mIFriendShipCtrl;
    private ISystemMessageCtrl mISystemMessageCtrl;
    /**
     * App id the SDK was last initialized with, 0 until the first start finishes; start compares
     * against it to skip re-initializing.
     */
    private int lastAppIdKey = 0;
    /**
     * Retries after the first failed SDK login, so one signature is tried up to four times before
     * EVENT_LOGIN_FAIL is posted.
     */
    private static final int RETRY_LOGIN_IM_TIMES = 3;
    /**
     * Failed SDK login attempts in the current sequence; set back to 0 on success and after giving
     * up.
     */
    private int loginImCount;
    /**
     * login hands this manager and 2000 to isFastClick and returns early when it reports a
     * too-fast call.
     */
    private ClickFilter mLimitClickUtils = new ClickFilter();

    /**
     * All three controllers receive the same session object, so state they store there is visible
     * to the others.
     */
    public ImBasicMgr(IImSession imSession) {
        this.mIImSession = imSession;
        mIChatMessageCtrl = new ChatMessageCtrl(mIImSession);
        mIFriendShipCtrl = new FriendShipCtrl(mIImSession);
        mISystemMessageCtrl = new SystemMessageCtrl(mIImSession);
    }

    @Override
    public IFriendShipCtrl getIFriendShipCtrl() {
        return mIFriendShipCtrl;
    }

    @Override
    public ISystemMessageCtrl getISystemMessageCtrl() {
        return mISystemMessageCtrl;
    }

    @Override
    public void start() {
        // Makes start idempotent per app id: a second call returns at once unless
        // ApiRequest.imAppId has changed since the last successful run, as on the admin change
        // event in ImService.
        if (lastAppIdKey == ApiRequest.imAppId) {
            return;
        }
        Application application = BaseApp.getContext();
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(V2TIMSDKConfig.V2TIM_LOG_INFO);
        // Of the SDK callbacks, only signature expiry and being kicked offline become events; the
        // connection callbacks are left empty, so connection state is not reported.
        V2TIMManager.getInstance().initSDK(application, ApiRequest.imAppId, config, new V2TIMSDKListener() {
            @Override
            public void onConnecting() {
            }

            @Override
            public void onConnectSuccess() {

            }

            @Override
            public void onConnectFailed(int code, String error) {
            }

            @Override
            public void onSelfInfoUpdated(V2TIMUserFullInfo v2TIMUserFullInfo) {
                super.onSelfInfoUpdated(v2TIMUserFullInfo);
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                // Only posts the event; no new signature is fetched here, so recovery is left to
                // whoever subscribes.
                CoreEventBus.post(new ImEvent.UserStatusEvent(ImEvent.UserStatusEvent.EVENT_USER_SIG_EXPIRED));
            }

            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                CoreEventBus.post(new ImEvent.UserStatusEvent(ImEvent.UserStatusEvent.EVENT_FORCE_OFFLINE));
            }
        });
        Logger.info("im_log", "init IM sdk complete");

        //监听会话的变化
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                super.onNewConversation(conversationList);
                // The event carries only true, not the new conversations themselves.
                CoreEventBus.post(new ImEvent.SocialFriendStatusChangeEvent(true));
            }

            // Posts one OnUpdateConversationEvent per changed conversation, carrying its user id,
            // then gives the same list to the session. For example, two changed conversations
            // yield two events followed by a single session update.
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                for (int i = 0; i < conversationList.size(); i++) {
                    Logger.info("im_logunread_message_count", "聊天未读消息数字为:" + conversationList.size() + "位置：" + i + "de未读数:" + conversationList.get(i).getUnreadCount());
                    CoreEventBus.post(new ImEvent.OnUpdateConversationEvent(conversationList.get(i).getUserID()));
                }
                ServiceLocator2.getService(IImService.class).getIImSession().setIMConversationList(conversationList);
            }

            // This SDK reports no total unread count; the conversations carry theirs.
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
            }
        });


        Logger.info("im_log", " Im init finish ");
        // Recorded only after init and listener setup, so a start with the same id afterwards does
        // nothing.
        lastAppIdKey = ApiRequest.imAppId;
        Logger.info("im_log", " Im version:" + V2TIMManager.getInstance().getVersion());
    }


    /**
     * Asks the server for an IM signature with an empty request and continues to loginImSdk only
     * when one comes back. An empty or null sig, or a network error, is just logged, so that login
     * attempt ends without any ImLoginEvent.
     */
    private void getIMSig(String identify) {
        GoodsProto.GetImSigReq req = new GoodsProto.GetImSigReq();
        new ImFunction.GetImSig(req) {

            @Override
            public void onResponse(GoodsProto.GetImSigRes data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                if (!TextUtils.isEmpty(data.sig)) {
                    loginImSdk(identify, data.sig);
                } else {
                    Logger.warn(UserConstant.LOGIN_TAG, "IM login get tencent IM sig = %s", data.sig);
                }
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.warn(UserConstant.LOGIN_TAG, "IM login get tencent IM sig failed , %d-%s", error.getCode(), error.getMessage());
            }
        }.execute();
    }


    /**
     * Steps run in order: return if the SDK is already logged in as this user, then throttle, then
     * log out any other SDK user, then fetch the signature.
     */
    @Override
    public void login(String userId) {
        Logger.info("im_log", "IM login -> start");
        String loginUserId = V2TIMManager.getInstance().getLoginUser();
        // A null or blank userId never counts as already logged in. For example, SDK user "123"
        // with userId "123" returns here, while userId "456" goes on and logs "123" out first.
        if (userId != null && userId.trim().length() != 0 && userId.equals(loginUserId)) {
            return;
        }
        // Placed after the same-user check, so only calls that would start a new login are
        // throttled.
        if (mLimitClickUtils.isFastClick(this, 2000)) {
            Logger.info("im_log", "IM login so frequently (2000)");
            return;
        }
        if (!StringUtils.isEmpty(loginUserId)) {
            Logger.info("im_log", "tencent IM login has user userId = " + loginUserId);
            // getIMSig runs after both logout success and logout failure, so a failed logout of
            // the old user never blocks the new login.
            V2TIMManager.getInstance().logout(new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout (login before) success " + loginUserId));
                    getIMSig(userId);
                }

                @Override
                public void onError(int code, String desc) {
                    Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout(login before) error : code = %d , msg = %s", code, desc));
                    getIMSig(userId);
                }
            });
        } else {
            // No SDK user is logged in, so the logout step is skipped.
            getIMSig(userId);
        }

    }

    /**
     * If userId or sig is null nothing happens: no login call and no event.
     */
    private void loginImSdk(String userId, String sig) {
        if (userId != null && sig != null) {
            V2TIMManager.getInstance().login(userId, sig, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    Logger.info("im_log", "IM login success");

                    // Clears the failure count so the next login sequence gets its full set of
                    // retries.
                    loginImCount = 0;

                    //通知 IM 登录成功
                    CoreEventBus.post(new ImEvent.ImLoginEvent(ImEvent.ImLoginEvent.EVENT_LOGIN_SUCCESS));
                    // Runs after the success event is posted, so subscribers may see the login
                    // before the nickname and face are pushed and before the friendship controller
                    // starts.
                    setImUserInfo();
                    getIFriendShipCtrl().start();
                }

                @Override
                public void onError(int code, String msg) {
                    Logger.error("im_log", String.format(Locale.getDefault(), "IM login onError  code = %d , msg = %s", code, msg));
                    // Resets the session only on the first failure of a sequence, not again on
                    // each retry.
                    if (loginImCount == 0) {
                        ServiceLocator2.getService(IImService.class).getIImSession().reset();
                    }
                    //重试 RETRY_LOGIN_IM_TIMES 次，如若失败，发送登录失败事件
                    if (loginImCount < RETRY_LOGIN_IM_TIMES) {
                        // Counted before the retry, whose failure may come back at once.
                        loginImCount++;
                        // Retries at once with the same userId and sig, with no delay and no new
                        // signature request.
                        loginImSdk(userId, sig);
                    } else {
                        // Clears the count so a later login starts fresh, then posts the failure
                        // with the SDK message.
                        loginImCount = 0;
                        CoreEventBus.post(new ImEvent.ImLoginEvent(ImEvent.ImLoginEvent.EVENT_LOGIN_FAIL, msg));
                    }
                }
            });
        }
    }

    @Override
    public void setImUserInfo() {
        // Without a master profile nothing is sent, so the SDK keeps whatever self info it already
        // had.
        IMasterProfile masterProfile = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile();
        if (masterProfile == null) {
            return;
        }
        String name = masterProfile.getName();
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(name);
        // allowType is always sent as 0, whatever the profile holds.
        info.setAllowType(0);
        String url = masterProfile.getIcon();
        info.setFaceUrl(url);
        // The result is only logged; callers get no event or status back.
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.i("im_log", "FriendShipCtrl updateFriendshipInfo success");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.error("im_log", " FriendShipCtrl  updateFriendshipInfo failed: " + code + " desc" + desc);
            }
        });

    }

    @Override
    public void logout() {
        // Posts EVENT_LOGOUT_SUCCESS or EVENT_LOGOUT_FAIL from the SDK callback. The session is
        // not touched here; ImService resets it right after calling this, without waiting for the
        // callback.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                CoreEventBus.post(new ImEvent.ImLoginEvent(ImEvent.ImLoginEvent.EVENT_LOGOUT_SUCCESS));
                Logger.info("im_log", "IM login -> logout success");
            }

            @Override
            public void onError(int code, String msg) {
                Logger.info("im_log", String.format(Locale.getDefault(), "IM login -> logout error : code = %d , msg = %s", code, msg));
                CoreEventBus.post(new ImEvent.ImLoginEvent(ImEvent.ImLoginEvent.EVENT_LOGOUT_FAIL));
            }
        });
    }

    @Override
    public IChatMessageCtrl getIChatMessageCtrl() {
        return mIChatMessageCtrl;
    }


    /**
     * 某人信息
     *
     * @param chatId 查看 名片 信息的 uid
     */
    @Override
    public void queryChatCardInfo(final long chatId, final List<TMessage> list) {
        GoodsProto.GetChatCardInfoReq req = new GoodsProto.GetChatCardInfoReq();
        req.playerId = chatId;
        // Success and failure both post an ImPlayerInfoLabelEvent with the same list and chatId,
        // so a subscriber always receives the messages back; only the success form carries the
        // server data.
        new ImFunction.GetChatCardInfo(req) {
            @Override
            public void onResponse(GoodsProto.PlayerInfoLabelResponse data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                CoreEventBus.post(new ImEvent.ImPlayerInfoLabelEvent(data, list, chatId));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.warn("im_log", "GetChatCardInfo error : %s", error.getMessage());
                CoreEventBus.post(new ImEvent.ImPlayerInfoLabelEvent(list, chatId));
            }
        }.execute();
    }

    @Override
    public void checkFriendRelation(long toId) {
        GoodsProto.CheckFriendRelationReq req = new GoodsProto.CheckFriendRelationReq();
        // The request takes an array, and a single id is wrapped as an array of length one.
        req.playerIds = new long[]{toId};
        new ImFunction.CheckFriendRelation(req) {
            @Override
            public void onResponse(GoodsProto.FriendRelationResponse data, boolean isFromCache) {
                super.onResponse(data, isFromCache);
                CoreEventBus.post(new ImEvent.FriendRelation(data));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                // No event is posted on error, so subscribers waiting for FriendRelation hear
                // nothing when the request fails.
                super.onError(error, isFromCache);
            }
        }.execute();
    }


}
