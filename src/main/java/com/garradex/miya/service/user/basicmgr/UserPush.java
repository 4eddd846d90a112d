/*
 * Receives server pushes for the logged-in user and turns them into session updates and bus
 * events. startListen registers one OnUserPush listener with PushRegistry for a set of command
 * ids, each paired with the message class its body is decoded as. onPush picks a branch by command
 * id and, for most ids, by body type as well. It then writes into the shared UserSession (master
 * profile, flag info, money) and posts an event through CoreEventBus or calls another service.
 * setLoginManager and setUserBasicMgr must be called before relogin, kick-out or log-upload pushes
 * arrive, since those branches call through these fields with no null check.
 */
package com.garradex.miya.service.user.basicmgr;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserBasicMgr;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.EventLogin;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.login.LoginManager;
import com.garradex.miya.service.user.session.UserSession;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.ConfigStore;

import app.proto.MatchProto;
import app.proto.MoneyProto;
import app.proto.PushProto;
import app.proto.SystemProto;
import app.proto.UserLoginProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public class UserPush {

    private UserSession mUserSession;
    /**
     * Set after construction through setUserBasicMgr; only the log-upload branch reads it.
     */
    private UserBasicMgr mUserBasicMgr;
    /**
     * Set through setLoginManager; the relogin and kick-out branches call it.
     */
    private LoginManager mLoginManager;

    public UserPush(UserSession session) {
        mUserSession = session;
    }

    public void setUserBasicMgr(UserBasicMgr basicMgr) {
        this.mUserBasicMgr = basicMgr;
    }

    public void setLoginManager(LoginManager manager) {
        this.mLoginManager = manager;
    }

    /**
     * Each call builds a new OnUserPush and registers it. The command id fixes which message class
     * the registry is told to decode, and onPush later checks the same pairing. Ids 101003 and
     * 101006 both map to SystemLogPush and share one branch.
     */
    public void startListen() {
        OnUserPush listener = new OnUserPush();
        PushRegistry.getInstance().addPushListener(listener, 500004,
                PushProto.RoomPlayerNameModify.class);
        PushRegistry.getInstance().addPushListener(listener, 500010,
                PushProto.RoomPlayerIconModify.class);
        PushRegistry.getInstance().addPushListener(listener, 501001,
                UserLoginProto.UserReloginPush.class);
        PushRegistry.getInstance().addPushListener(listener, 501002,
                UserLoginProto.UserKickOutPush.class);
        PushRegistry.getInstance().addPushListener(listener, 500008,
                PushProto.UserBanPush.class);
        // 财富等级改变
        PushRegistry.getInstance().addPushListener(listener, 500007,
                PushProto.WealthLevelPush.class);
        // 魅力等级改变
        PushRegistry.getInstance().addPushListener(listener, 500006,
                PushProto.CharmLevelPush.class);
        // 金额更新
        PushRegistry.getInstance().addPushListener(listener, 300101,
                MoneyProto.MoneyChangePush.class);
        // 用户权限更新
        PushRegistry.getInstance().addPushListener(listener, 500009,
                PushProto.PlayerFlagsPush.class);
        // 要求上传日志
        PushRegistry.getInstance().addPushListener(listener, 101003,
                SystemProto.SystemLogPush.class);
        PushRegistry.getInstance().addPushListener(listener, 101006,
                SystemProto.SystemLogPush.class);

        // 用户特效更新
        PushRegistry.getInstance().addPushListener(listener, 300103, MoneyProto
                .PlayerEffectPush.class);

        // 自靓号更新
        PushRegistry.getInstance().addPushListener(listener, 500012, PushProto
                .BroadcastShortIdPush.class);

        // UserPushCmd bodies are forwarded by onPush without a type check.
        PushRegistry.getInstance().addPushListener(listener, 501003,
                UserLoginProto.UserPushCmd.class);

        PushRegistry.getInstance().addPushListener(listener, 101020,
                SystemProto.ClanUpdatePush.class);

        PushRegistry.getInstance().addPushListener(listener, 500014,
                PushProto.ChargeTodayPush.class);

        PushRegistry.getInstance().addPushListener(listener, 500017,
                PushProto.AuditDetailPush.class);

        PushRegistry.getInstance().addPushListener(listener, 500019,
                PushProto.PlayerFlagsKVPush.class);
        PushRegistry.getInstance().addPushListener(listener, 501004,
                UserLoginProto.HeartBeatPush.class);

        // 升级！
        PushRegistry.getInstance().addPushListener(listener, 500021,
                PushProto.GradeUpInfo.class);
        // 声音打分！
        PushRegistry.getInstance().addPushListener(listener, 500022,
                PushProto.VoiceColorPush.class);
        // 用户标签修改
        PushRegistry.getInstance().addPushListener(listener, 500023,
                PushProto.UserLabelConfResponse.class);
        // The empty message carries no fields; onPush posts a new empty instance as the signal.
        PushRegistry.getInstance().addPushListener(listener, 500024,
                PushProto.UserPushEmpty.class);
        // 匹配成功
        PushRegistry.getInstance().addPushListener(listener, 400300,
                MatchProto.MatchSuccessPush.class);
    }

    /**
     * Maps flagType to a slot. Type 1 sets flagVal_1 and the profile flag, type 2 sets flagVal_2
     * and flag2, and type 3 sets only flagVal_3. Any other type changes no slot, but updateFlags
     * still runs. The cast throws ClassCastException for a body of another class. Unlike the
     * 500009 branch in onPush, it posts no UserFlagChanged event.
     */
    private void updatePlayerFlags(MessageNano messageNano) {
        Logger.info(UserConstant.USER_TAG, "push flags change %s", messageNano.toString());
        PushProto.PlayerFlagsPush push = (PushProto.PlayerFlagsPush) messageNano;
        if (push.flagType == 1) {
            mUserSession.getFlagInfo().setFlagVal_1(push.flagValue);
            mUserSession.getMasterProfile().setFlag(push.flagValue);
        } else if (push.flagType == 2) {
            mUserSession.getFlagInfo().setFlagVal_2(push.flagValue);
            mUserSession.getMasterProfile().setFlag2(push.flagValue);
        } else if (push.flagType == 3) {
            mUserSession.getFlagInfo().setFlagVal_3(push.flagValue);
        }
        mUserSession.getFlagInfo().updateFlags();
    }

    /**
     * Checks the type itself because the 300103 branch passes the body unchecked. Effects are
     * stored only when the push names the master user; pushes for other players are dropped
     * without an event.
     */
    private void updatePlayerEffect(MessageNano messageNano) {
        if (messageNano != null && messageNano instanceof MoneyProto.PlayerEffectPush) {
            MoneyProto.PlayerEffectPush push = (MoneyProto.PlayerEffectPush) messageNano;
            if (mUserSession != null && push.playerId == mUserSession.getMasterProfile().getId()) {
                mUserSession.getMasterProfile().setEffects(push.effects);
                Logger.warn(UserConstant.USER_TAG,
                         "updatePlayerEffect player id = " + push.playerId);
            }
        }
    }

    /**
     * Single wrapper over CoreEventBus.post; a few branches call CoreEventBus directly instead.
     */
    private void dispatchEvent(Object e) {
        CoreEventBus.post(e);
    }

    private class OnUserPush implements PushListener {
        @Override
        public void onPush(int cmdId, MessageNano body, Map<String, String> paramsMap) {
            // Logs the decoded class name for every non-null body before the branches run.
            if (body != null) {
                Logger.warn("UserPush", body.getClass().getName());
            }

            // Name and icon changes are only rewrapped as room events; mUserSession is not
            // touched.
            if (cmdId == 500004
                    && body instanceof PushProto.RoomPlayerNameModify) {
                PushProto.RoomPlayerNameModify push = (PushProto.RoomPlayerNameModify) body;
                Logger.info(UserConstant.USER_TAG, "push room player modify name and id  %s - %s",
                         push.name, push.playerId);
                // dispatch to client
                dispatchEvent(new RoomEvent.RoomPlayerNameRefresh(push));
            } else if (cmdId == 500010
                    && body instanceof PushProto.RoomPlayerIconModify) {
                PushProto.RoomPlayerIconModify push = (PushProto.RoomPlayerIconModify) body;
                Logger.info(UserConstant.USER_TAG, "push room player modify icon  %s - %s",
                         push.icon, push.playerId);
                // dispatch to client
                dispatchEvent(new RoomEvent.RoomPlayerIconRefresh(push));
            } else if (cmdId == 501001
                    && body instanceof UserLoginProto.UserReloginPush) {
                Logger.info(UserConstant.LOGIN_TAG, "push user relogin %s", body.toString());

                // LoginManager handles the relogin first, and then the raw push itself is posted
                // for listeners.
                mLoginManager.loginOtherDevice((UserLoginProto.UserReloginPush) body);
                dispatchEvent(body);
            } else if (cmdId == 501002
                    && body instanceof UserLoginProto.UserKickOutPush) {
                Logger.info(UserConstant.LOGIN_TAG, "push user kitout %s", body.toString());

                // This branch posts no event itself.
                mLoginManager.kickOut((UserLoginProto.UserKickOutPush) body);

            } else if (cmdId == 500008 && body instanceof PushProto.UserBanPush) {
                // Ban pushes change no session state here; they are only wrapped in
                // EventLogin.UserBan.
                Logger.info(UserConstant.LOGIN_TAG, " push banId/banspeak %s", body.toString());
                dispatchEvent(new EventLogin.UserBan((PushProto.UserBanPush) body));

            } else if (cmdId == 500007
                    && body instanceof PushProto.WealthLevelPush) {
                Logger.info(UserConstant.USER_TAG, "push WealthLevel Change %s", body.toString());
                long uid = mUserSession.getMasterProfile().getId();
                PushProto.WealthLevelPush push = (PushProto.WealthLevelPush) body;
                // Wealth is written to the profile only for the master user, but the change event
                // is posted for any player, so listeners must check playerId.
                if (uid == push.playerId) {
                    mUserSession.getMasterProfile().setWealth(push.wealth);
                    mUserSession.getMasterProfile().setWealthLevel(push.wealthLevel);
                }
                dispatchEvent(new EventProfile.WealthLevelChange(push));
            } else if (cmdId == 500006
                    && body instanceof PushProto.CharmLevelPush) {
                Logger.info(UserConstant.USER_TAG, "push CharmLevel Change %s", body.toString());
                long uid = mUserSession.getMasterProfile().getId();
                PushProto.CharmLevelPush push = (PushProto.CharmLevelPush) body;
                // Same rule as wealth: the profile changes only for the master user, while the
                // event is always posted.
                if (uid == push.playerId) {
                    mUserSession.getMasterProfile().setCharm(push.charm);
                    mUserSession.getMasterProfile().setCharmLevel(push.charmLevel);
                }
                dispatchEvent(new EventProfile.CharmLevelChange(push));
            } else if (cmdId == 300101
                    && body instanceof MoneyProto.MoneyChangePush) {
                Logger.info(UserConstant.MONEY_TAG, "push Money Change %s", body.toString());
                // Money is stored in the session without comparing any player id, then the same
                // body is wrapped in MoneyChangeEvent.
                mUserSession.setMasterMoney((MoneyProto.MoneyChangePush) body);
                dispatchEvent(new EventProfile.MoneyChangeEvent((MoneyProto.MoneyChangePush) body));
            } else if (cmdId == 500009
                    && body instanceof PushProto.PlayerFlagsPush) {
                Logger.info(UserConstant.USER_TAG, "push flags change %s", body.toString());
                PushProto.PlayerFlagsPush push = (PushProto.PlayerFlagsPush) body;
                // Same slot mapping as updatePlayerFlags. This branch also posts UserFlagChanged
                // after updateFlags has recomputed.
                if (push.flagType == 1) {
                    mUserSession.getFlagInfo().setFlagVal_1(push.flagValue);
                    mUserSession.getMasterProfile().setFlag(push.flagValue);
                } else if (push.flagType == 2) {
                    mUserSession.getFlagInfo().setFlagVal_2(push.flagValue);
                    mUserSession.getMasterProfile().setFlag2(push.flagValue);
                } else if (push.flagType == 3) {
                    mUserSession.getFlagInfo().setFlagVal_3(push.flagValue);
                }
                mUserSession.getFlagInfo().updateFlags();
                CoreEventBus.post(new UserEvent.UserFlagChanged());
            } else if ((cmdId == 101003 || cmdId == 101006)
                    && body instanceof SystemProto.SystemLogPush) {
                // Both log command ids trigger an upload through the feed service reached via
                // mUserBasicMgr, with the arguments "auto" and 1.
                Logger.warn(UserConstant.USER_TAG, "push SYSTEM_PUSH_LOG_CMD_ID  ");
                // 上传日志
                mUserBasicMgr.getFeedService().uploadLogFile("auto", 1);
            } else if (cmdId == 300103) {
                // The body type is checked inside updatePlayerEffect, not here.
                updatePlayerEffect(body);
            } else if (cmdId == 500012
                    && body instanceof PushProto.BroadcastShortIdPush) {
                // The own-user check and the short-id comparison read the master profile through
                // ServiceLocator2's user service, while the writes go to mUserSession.
                PushProto.BroadcastShortIdPush push = (PushProto.BroadcastShortIdPush) body;
                Logger.warn(UserConstant.USER_TAG,
                         "BroadcastShortId playerid = " + push.playerId + "shortId" + push.shortId);
                // 确认是自己
                if (push.playerId == ServiceLocator2.getService(IUserService.class)
                        .getUserSession().getMasterProfile().getId()) {
                    // For a master user with id 1000: shortId 888 sets id2 to 888, shortId 0 or a
                    // negative value sets id2 to 1000, and shortId 1000 sets id2 to 0.
                    if (push.shortId != ServiceLocator2.getService(IUserService.class)
                            .getUserSession().getMasterProfile().getId()) {
                        if (push.shortId > 0) {
                            mUserSession.getMasterProfile().setId2(push.shortId);
                        } else {
                            mUserSession.getMasterProfile().setId2(push.playerId);
                        }
                    } else {
                        mUserSession.getMasterProfile().setId2(0);
                    }
                }
                // Posted for every BroadcastShortIdPush, whether or not it concerns the master
                // user.
                CoreEventBus.post(new UserEvent.setUseGoodAccount(push.shortId, push.playerId));
            } else if (cmdId == 501003) {
                // The cast has no type check: a body of another class throws ClassCastException,
                // and a null body passes the cast and is posted as null.
                dispatchEvent((UserLoginProto.UserPushCmd) body);
            } else if (cmdId == 101020
                    && body instanceof SystemProto.ClanUpdatePush) {
                Logger.warn(UserConstant.USER_TAG, "push CLAN_UPDATE");
                SystemProto.ClanUpdatePush push = (SystemProto.ClanUpdatePush) body;
                // The clan id is stored on the master profile without comparing push.playerId to
                // the master id; the event carries the pushed player id.
                mUserSession.getMasterProfile().setClanId(push.clanId);
                dispatchEvent(new AppEvent.ClanInfoChangeEvent(push.playerId, push.clanId));
            } else if (cmdId == 500014
                    && body instanceof PushProto.ChargeTodayPush) {
                Logger.warn(UserConstant.USER_TAG, "push UC_IsChargeToday");
                PushProto.ChargeTodayPush push = (PushProto.ChargeTodayPush) body;
                // Only the value 1 counts as charged today; any other value stores false.
                mUserSession.setShowFirstRechargeGift(push.isChargeToday == 1);
            } else if (cmdId == 500017
                    && body instanceof PushProto.AuditDetailPush) {
                Logger.warn(UserConstant.USER_TAG, "push UC_AuditDetail");
                PushProto.AuditDetailPush push = (PushProto.AuditDetailPush) body;
                // Each profile field is replaced only when its status is 0, and fields with any
                // other status keep their current value. The full push is stored on the profile in
                // every case.
                if (push.nameStatus == 0) {
                    mUserSession.getMasterProfile().setName(push.name);
                }
                if (push.iconStatus == 0) {
                    mUserSession.getMasterProfile().setIcon(push.icon);
                }
                if (push.signatureStatus == 0) {
                    mUserSession.getMasterProfile().setSignature(push.signature);

                }
                if (push.mindStatus == 0) {
                    mUserSession.getMasterProfile().setMind(push.mind);
                }
                if (push.greetingStatus == 0) {
                    mUserSession.getMasterProfile().setGreeting(push.greeting);
                }
                if (push.soundCardStatus == 0) {
                    mUserSession.getMasterProfile().setSoundCard(push.soundCard);
                }
                mUserSession.getMasterProfile().setUserAuditDetail(push);
                dispatchEvent(new EventProfile.UserAuditDetailChangedEvent());
            } else if (cmdId == 500019
                    && body instanceof PushProto.PlayerFlagsKVPush) {
                Logger.warn(UserConstant.USER_TAG, "push UC_PlayerFlagsKV");
                PushProto.PlayerFlagsKVPush p = (PushProto.PlayerFlagsKVPush) body;
                // Pushes for other players are ignored entirely, with no event.
                if (p.playerId == mUserSession.getMasterProfile().getId()) {
                    // 票务卡 处理
                    if (p.key == 1 && p.value == 3) {
                        mUserSession.getMasterProfile().getBillPlayerCard().status = 3;
                    }
                    mUserSession.getFlagInfo().getFlags_kv().put(p.key, p.value);
                    dispatchEvent(new UserEvent.UserFlagsKVChangedEvent());
                }
            } else if (cmdId == 501004
                    && body instanceof UserLoginProto.HeartBeatPush) {
                Logger.warn(UserConstant.USER_TAG, "report heart beat");
                // The heartbeat the server asks for is sent through the HeartBeatService found via
                // ServiceLocator2.
                HeartBeatService heartBeatService = ServiceLocator2.getService(
                        HeartBeatService.class);
                heartBeatService.triggerHeartBeat();
            } else if (cmdId == 500021
                    && body instanceof PushProto.GradeUpInfo) {
                // Grade, voice-color and label pushes are only wrapped and posted; no session
                // state changes.
                dispatchEvent(new RoomEvent.BroadcastLevelUpPopupEvent((PushProto.GradeUpInfo) body));
            } else if (cmdId == 500022
                    && body instanceof PushProto.VoiceColorPush) {
                dispatchEvent(new UserEvent.BroadcastVoiceColorAppraisalEvent(
                        (PushProto.VoiceColorPush) body));
            } else if (cmdId == 500023
                    && body instanceof PushProto.UserLabelConfResponse) {
                dispatchEvent(new UserEvent.BroadcastUserLabelConfEvent(
                        (PushProto.UserLabelConfResponse) body));
            } else if (cmdId == 500024
                    && body instanceof PushProto.UserPushEmpty) {
                // A new empty message is posted instead of the received body.
                dispatchEvent(new PushProto.UserPushEmpty());
            } else if (cmdId == 400300
                    && body instanceof MatchProto.MatchSuccessPush) {
                //匹配成功推送
                MatchProto.MatchSuccessPush push = (MatchProto.MatchSuccessPush) body;
                Logger.warn(UserConstant.USER_TAG, "match success users:" + Arrays.toString(push.playerIds));
                // The match result is merged and saved in onMatchSuccess, which also posts the
                // push.
                onMatchSuccess(push);
            }
        }

        /**
         * Keeps a stored list of user ids met through matching. It reads the JSON array saved
         * under the match-success key and appends each pushed id that is neither the master id nor
         * already present. It then puts the list in the session cache, writes it back as JSON and
         * posts the push. Example: stored [5,7], master id 9 and push ids [9,7,11] give [5,7,11].
         */
        private void onMatchSuccess(MatchProto.MatchSuccessPush push) {
            try {
                String json = ConfigStore.getDefault(BaseApp.getContext())
                        .getString(UserConstant.getUserMatchSuccessKey(), "");
                long uid = ServiceLocator2.getService(IUserService.class)
                        .getUserSession()
                        .getMasterProfile()
                        .getId();
                ArrayList<Long> list;
                // A null or empty stored string starts a fresh list instead of being parsed.
                if (!TextUtils.isEmpty(json)) {
                    list = new Gson().fromJson(json,
                                               new TypeToken<ArrayList<Long>>() {
                                               }.getType());
                } else {
                    list = new ArrayList<>();
                }
                for (long userid : push.playerIds) {
                    if (userid != uid) {
                        // contains compares boxed Long values, so an id that is already stored is
                        // not added a second time.
                        if (!list.contains(userid)) {
                            list.add(userid);
                        }
                    }
                }
                // The session cache gets the merged list first, then the same list is serialized
                // to ConfigStore.
                ServiceLocator2.getService(IUserService.class)
                        .getUserSession().updateMatchUserCache(list);
                ConfigStore.getDefault(BaseApp.getContext())
                        .putString(UserConstant.getUserMatchSuccessKey(), new Gson().toJson(list));
                dispatchEvent(push);
            } catch (Exception e) {
                Logger.warn(UserConstant.USER_TAG,
                         "onMatchSuccess() exception happened :" + e.getMessage());
                CrashProxy.postCatchedException(e);
            }
        }
    }
}
