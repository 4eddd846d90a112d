/*
 * Subscribes to server push commands and routes each decoded protobuf message to the right
 * handler. onStartListen registers two listeners with PushRegistry and pairs each command id with
 * the message class it is parsed into. OnAppPush switches on the id and then does one of three
 * things: updates AppSession, posts an event on CoreEventBus, or passes the payload to another
 * service found through ServiceLocator2. GlobalAppPush reposts its payload as the class it was
 * registered with. No push is handled until onStartListen has run.
 */
package com.garradex.miya.service.app.basicmgr;

import android.os.Handler;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.AppSession;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.im.IImService;
import com.garradex.miya.service.im.bean.TextMessage;
import com.garradex.miya.service.im.callback.IMessageCallBack;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.AuthDialogEvent;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.app.push.service.PushService2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;
import com.tencent.imsdk.v2.V2TIMMessage;

import app.proto.BountyConfigs;
import app.proto.ChairMessages;
import app.proto.GlobalProto;
import app.proto.GoodsProto;
import app.proto.PushProto;
import app.proto.SystemProto;

import res.proto.ResourceProto;

import java.util.Map;
import java.util.Random;

public class AppPush {

    private static final String TAG = "AppPush";

    /**
     * Receives the on/off switch values written in handleUpdateOnOff; it is set once by the
     * constructor.
     */
    private AppSession mAppSession;

    public AppPush(AppSession session) {
        this.mAppSession = session;
    }

    /**
     * Must run before pushes can be handled; both listeners are created fresh on each call. Ids
     * 800000 and 800001 both parse to GradeRes, so only the switch in onPush tells them apart, not
     * the message class.
     */
    public void onStartListen() {
        OnAppPush appPush = new OnAppPush();
        GlobalAppPush globalAppPush = new GlobalAppPush();
        PushRegistry.getInstance().addPushListener(appPush, 500011, PushProto.OnOffPush.class);
        PushRegistry.getInstance().addPushListener(appPush, 101004, SystemProto.MaintainNotice.class);
        PushRegistry.getInstance().addPushListener(appPush, 101013, SystemProto.SysConfUpdate.class);
        PushRegistry.getInstance().addPushListener(appPush, 101011, SystemProto.ServerNotice.class);
        PushRegistry.getInstance().addPushListener(appPush, 101015, SystemProto.SysToast.class);
        PushRegistry.getInstance().addPushListener(appPush, 101021, SystemProto.AuthDialog.class);
        PushRegistry.getInstance().addPushListener(appPush, 101023, SystemProto.DialogNotice.class);
        PushRegistry.getInstance().addPushListener(appPush, 101024, SystemProto.PrivateMessage.class);
        PushRegistry.getInstance().addPushListener(appPush, 101027, SystemProto.Notice.class);


        PushRegistry.getInstance().addPushListener(appPush, 500015, PushProto.NewVersionContent.class);
        PushRegistry.getInstance().addPushListener(appPush, 500016, PushProto.GlobalNotice.class);
        // Only 910001 goes to GlobalAppPush, which reposts the GlobalPush payload without
        // switching on the id.
        PushRegistry.getInstance().addPushListener(globalAppPush, 910001, GlobalProto.GlobalPush.class);
        PushRegistry.getInstance().addPushListener(appPush, 100184, ChairMessages.MicEmojiUpdate.class);

        //############### VIP ##############
        PushRegistry.getInstance().addPushListener(appPush, 800002, ResourceProto.VipCardConfig.class);
        PushRegistry.getInstance().addPushListener(appPush, 800003, ResourceProto.VipCardExtra.class);
        PushRegistry.getInstance().addPushListener(appPush, 800000, ResourceProto.GradeRes.class);
        PushRegistry.getInstance().addPushListener(appPush, 800001, ResourceProto.GradeRes.class);
        //############### IM ################
        PushRegistry.getInstance().addPushListener(appPush, 200208, GoodsProto.AccostRecommend.class);

        //############### BOUNTY ##############
        PushRegistry.getInstance().addPushListener(appPush, 100602, BountyConfigs.BountyInfo.class);
    }

    /**
     * Handles every registered id except 910001. Most cases recheck the message type with
     * instanceof before casting, so a payload of an unexpected class is dropped silently. Cases
     * 500015 and 101021 cast directly and depend on onStartListen pairing those ids with
     * NewVersionContent and AuthDialog.
     */
    private class OnAppPush implements PushListener {

        /**
         * 支持 多种格式的数据传递过来
         */
        @Override
        public void onPush(int cmd, MessageNano message, Map<String, String> attr) {
            Logger.debug(TAG, "onPush cmd id=%d", cmd);
            if (message != null) Logger.info("HallService", message.getClass().getName());
            if (message != null) Logger.info(TAG, message.getClass().getName());
            // Any id without a case here reaches default and is ignored.
            switch (cmd) {
                case 500011: //开关
                    handleUpdateOnOff(message);
                    break;
                case 101004: //维护
                    handleMaintenance(message);
                    break;
                case 101013: // 配置更新
                    handleConfigUpdate(message);
                    break;
                case 500015://最新版本内容
                    // The payload is wrapped in an AppEvent, so subscribers take
                    // OnNewVersionContentEvent rather than the raw proto.
                    CoreEventBus.post(new AppEvent.OnNewVersionContentEvent((PushProto.NewVersionContent) message));
                    break;
                case 500016:
                    // GlobalNotice is posted as the raw proto, so subscribers must take
                    // PushProto.GlobalNotice itself.
                    CoreEventBus.post(message);
                    break;
                case 101023://弹窗
                    handlerDialogPop(message);
                    break;
                case 101021://权限引导
                    SystemProto.AuthDialog payload = (SystemProto.AuthDialog) message;
                    // Title and content go to the constructor and funType is set afterwards, so
                    // subscribers of AuthDialogEvent receive all three.
                    AuthDialogEvent event = new AuthDialogEvent(payload.title, payload.content);
                    event.setFunType(payload.funType);
                    CoreEventBus.post(event);
                    break;
                case 200208: {

                    if (message instanceof GoodsProto.AccostRecommend) {

                        handleAccostRecommendList((GoodsProto.AccostRecommend) message);
                    }
                }
                break;
                case 101015: {

                    handleSysToast(message);
                }
                break;
                //私信
                case 101024: {
                    sendPrivateMessage(message);
                }
                break;
                case 101027: {  //普通弹窗
                    handlerCommonNotice(message);
                }
                break;
                // 800000 and 800001 carry the same GradeRes type and differ only in the type
                // argument passed to the grade data manager, 3 or 4.
                case 800000: {
                    if (message instanceof ResourceProto.GradeRes) {
                        ServiceLocator2.getService(IUserService.class)
                                .getUserGradeDataManager()
                                .downloadConfigResource(3, ((ResourceProto.GradeRes) message).resource);
                    }
                }
                break;
                case 800001: {

                    if (message instanceof ResourceProto.GradeRes) {
                        ServiceLocator2.getService(IUserService.class)
                                .getUserGradeDataManager()
                                .downloadConfigResource(4, ((ResourceProto.GradeRes) message).resource);
                    }
                }
                break;
                // The VIP card pushes use types 1 and 2 on the gift service's room VIP card
                // manager, with the config and extra messages respectively.
                case 800002: {

                    if (message instanceof ResourceProto.VipCardConfig) {
                        ServiceLocator2.getService(IGiftService.class)
                                .getRoomVipCardDataManager()
                                .downloadConfigResource(1, ((ResourceProto.VipCardConfig) message).resource);
                    }
                }
                break;
                case 800003: {

                    if (message instanceof ResourceProto.VipCardExtra) {
                        ServiceLocator2.getService(IGiftService.class)
                                .getRoomVipCardDataManager()
                                .downloadConfigResource(2, ((ResourceProto.VipCardExtra) message).resource);
                    }
                }
                break;
                case 100184:
                    // The message content is not read; any MicEmojiUpdate only triggers a delayed
                    // refetch.
                    if (message instanceof ChairMessages.MicEmojiUpdate) {
                        handleMicEmojiUpdate();
                    }
                    break;
                case 100602: {

                    if (message instanceof BountyConfigs.BountyInfo) {
                        // Bounty info is passed through whole to the push manager, which does the
                        // handling.
                        PushService2 pushService2 = ServiceLocator2.getService(PushService2.class);

                        pushService2.getPushManager().onBountyInfoPush((BountyConfigs.BountyInfo) message);
                    }
                }
                break;
                default:
                    break;
            }

        }

        /**
         * Relays a server-issued PrivateMessage through the IM chat controller: the content is
         * wrapped in a TextMessage and sent to toUid. The outcome is only logged, so a failed send
         * is neither retried nor reported back.
         */
        public void sendPrivateMessage(MessageNano message) {

            if (message instanceof SystemProto.PrivateMessage) {

                SystemProto.PrivateMessage privateMessage = (SystemProto.PrivateMessage) message;
                ServiceLocator2.getService(IImService.class).getIImBasicMgr().getIChatMessageCtrl().
                        sendMessage(privateMessage.toUid, new TextMessage(privateMessage.content).getMessage(), new IMessageCallBack() {
                            @Override
                            public void onError(int code, String desc) {

                                Logger.warn("RoomService_settingLog", "sendPrivateMessage error :  code = %d , message = %s", code, desc);
                            }

                            @Override
                            public void onSuccess(V2TIMMessage message) {
                                Logger.info("RoomService_settingLog", "sendPrivateMessage-success");
                            }
                        });
            }

        }

        /**
         * 处理推送的 开关更新
         */
        private void handleUpdateOnOff(MessageNano message) {
            // Writes the switch into AppSession before posting OnOffEvent, so subscribers that
            // read the session see the new value. A value of 1 maps to true and any other value,
            // for example 0 or 2, maps to false.
            if (message != null && message instanceof PushProto.OnOffPush) {
                PushProto.OnOffPush onOffPush = (PushProto.OnOffPush) message;
                // A push without info is ignored and leaves the session unchanged.
                if (onOffPush.info != null) {
                    Logger.debug(TAG, "onOffInfo =%s", onOffPush.toString());
                    int type = onOffPush.info.type;
                    int value = onOffPush.info.value;
                    mAppSession.setOnOffStatus(type, value);
                    CoreEventBus.post(new AppEvent.OnOffEvent(type, value == 1));
                }
            }
        }

        /**
         * 处理搭讪推荐列表
         */
        private void handleAccostRecommendList(GoodsProto.AccostRecommend recommendList) {

            // Only the size is logged here; the whole message goes to the push manager.
            Logger.info(TAG, "handleAccostRecommendList  size ->" + recommendList.list.length);
            PushService2 pushService2 = ServiceLocator2.getService(PushService2.class);
            pushService2.getPushManager().onAccostRecommendPush(recommendList);
        }

        /**
         * 处理系统维护
         */
        private void handleMaintenance(MessageNano message) {
            if (message != null && message instanceof SystemProto.MaintainNotice) {
                CoreEventBus.post(new AppEvent.SysMaintain((SystemProto.MaintainNotice) message));
            }
        }

        /**
         * 处理配置更新
         */
        private void handleConfigUpdate(MessageNano message) {
            if (message != null && message instanceof SystemProto.SysConfUpdate) {
                CoreEventBus.post(new AppEvent.OnSystemUpdateEvent((SystemProto.SysConfUpdate) message));
            }
        }

        private void handleSysToast(MessageNano message) {

            if (message != null && message instanceof SystemProto.SysToast) {
                SystemProto.SysToast sysToast = (SystemProto.SysToast) message;

                // Only code 0 produces a toast; pushes with any other code are dropped.
                if (sysToast.code == 0) {

                    EventToast.ToastMsg msg = new EventToast.ToastMsg(false, sysToast.message);
                    CoreEventBus.post(msg);
                }
            }
        }

        /**
         * 处理弹窗
         */
        private void handlerDialogPop(MessageNano message) {
            if (message instanceof SystemProto.DialogNotice) {
                SystemProto.DialogNotice notice = (SystemProto.DialogNotice) message;
                Logger.info(TAG, "handlerDialogPop DialogStyle:" + notice.style);
                // Posted as a sticky event, unlike the other handlers, so it can still reach
                // subscribers that register after the push arrives.
                CoreEventBus.postSticky(new AppEvent.OnDialogNoticeEvent(notice));
            }
        }

        /**
         * 处理普通弹窗
         */
        private void handlerCommonNotice(MessageNano message) {
            if (message instanceof SystemProto.Notice) {
                SystemProto.Notice notice = (SystemProto.Notice) message;
                Logger.info(TAG, "handlerCommonNotice type:" + notice.type);
                // Only type 1 opens the common notice dialog; other types are logged and dropped.
                if (notice.type == 1) {
                    CoreEventBus.post(new AppEvent.CommonNoticeDialogEvent(notice));
                }
            }
        }

    }

    /**
     * c is the class the payload was registered with, so the cast keeps it typed as GlobalPush and
     * the event reaches subscribers of that type.
     */
    private class GlobalAppPush implements PushListener {
        @Override
        public void onPush(int cmd, Class c, MessageNano message, Map<String, String> map) {
            Logger.debug(TAG, "onPush cmd id=%d", cmd);
            CoreEventBus.post(c.cast(message));
        }
    }


    /**
     * Schedules queryChairEmotionInfo after a random delay of 0 to 2999 ms, so clients receiving
     * the same push spread their queries over about three seconds. new Handler() binds to the
     * Looper of the thread that calls onPush and runs the Runnable there, so that thread needs a
     * Looper.
     */
    private void handleMicEmojiUpdate() {

        Logger.info(TAG, "收到拉取麦位表情的推送");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Logger.info(TAG, "收到推送 去拉取麦位表情 queryChairEmotionInfo");
                ServiceLocator2.getService(IRoomService.class).queryChairEmotionInfo();
            }
        }, new Random(System.currentTimeMillis()).nextInt(3000));
    }

}
