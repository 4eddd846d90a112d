/*
 * Registers listeners with PushRegistry that tie server command ids to nano proto message classes,
 * and forwards received messages onto CoreEventBus. setRoomSession and setHandler must be called
 * before startListen, because registration runs on the handler and every in-room push is checked
 * against the session's room id on that handler. An in-room push whose "roomid" context entry
 * differs from the session's room is dropped. The one exception is an EnterRoomPush that arrives
 * while the session's room id is 0: the session first takes the room id carried in that message.
 * Notice pushes are wrapped with their command id in WrapPush, and all of them are dropped while
 * the session has no room.
 */
package com.garradex.miya.service.room;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.util.CoreHandler;

import app.proto.ChairMessages;
import app.proto.ProtoMessages;
import app.proto.RoomActivityProto;
import app.proto.RoomEventProto;
import app.proto.SystemProto;

import java.util.Map;

public class RoomPush {

    public static final String TAG = "RoomPush";
    /**
     * The base info's room id in this session filters both kinds of push. In-room pushes read it
     * on mHandler, while notices read it directly on the thread that delivers them.
     */
    private RoomSession mRoomSession;
    /**
     * This handler runs listener registration and every in-room dispatch. onPush reads the field
     * each time, so a handler set later through setHandler applies to pushes that arrive
     * afterwards.
     */
    private CoreHandler mHandler;
    public RoomPush() {
    }

    public void setRoomSession(RoomSession session){
        this.mRoomSession = session;
    }
    public void setHandler(CoreHandler handler){
        this.mHandler = handler;
    }

    /**
     * Registration is queued on mHandler, so startListen returns before any listener is added.
     * mHandler must already be set, or this line throws a NullPointerException.
     */
    public void startListen() {
        mHandler.execute(new Runnable() {
            @Override
            public void run() {
                // initGlobalMsg has an empty body, so only initInRoomMsg adds listeners.
                initGlobalMsg();

                initInRoomMsg();
            }
        });

    }

    // Binds each in-room push command id to the message class it carries
    private void initInRoomMsg() {
        // Each of the two listener objects is registered under many command ids. InRoomPush
        // ignores cmdId and posts by message class alone, so the class passed with each id decides
        // what subscribers receive.
        InRoomPush inRoomPush = new InRoomPush();
        InRoomPushNotice inRoomPushNotice = new InRoomPushNotice();

        // EnterRoomPush is the only class that onPush treats specially: it can set the session's
        // room id when none is set yet.
        PushRegistry.getInstance().addPushListener(inRoomPush, 100001, ChairMessages.EnterRoomPush.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100030, ChairMessages.RoomSettingEvent.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100002, ChairMessages.Cmd100002Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100028, ChairMessages.Cmd100028Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100046, ChairMessages.Cmd100046Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100104, ChairMessages.ChairPlayerChangeEvent.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100105, ChairMessages.ChairQueueOptEvent.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100102, ChairMessages.ChatBroadcast.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100107, ChairMessages.EmotionConfig.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100110, ChairMessages.Cmd100110Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100111, ChairMessages.Cmd100111Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100112, ChairMessages.Cmd100112Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100113, ChairMessages.Cmd100113Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100115, ChairMessages.Cmd100115Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100041, ChairMessages.Cmd100041Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100042, ChairMessages.Cmd100042Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100125, ChairMessages.Cmd100125Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100126, ChairMessages.Cmd100126Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100106, ChairMessages.Cmd100106Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100050, ChairMessages.Cmd100050Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100130, ChairMessages.Cmd100130Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100131, ChairMessages.Cmd100131Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100132, ChairMessages.Cmd100132Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100133, ChairMessages.Cmd100133Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100134, ChairMessages.Cmd100134Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100135, ChairMessages.Cmd100135Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100136, ChairMessages.Cmd100136Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100128, ChairMessages.Cmd100128Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100129, ChairMessages.Cmd100129Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100141, ChairMessages.Cmd100141Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100051, ChairMessages.Cmd100051Push.class);

        // Notice ids go to InRoomPushNotice, which checks no room-id context entry. Ids 101002 and
        // 101012 both carry SystemLogPush, so subscribers must use WrapPush's command id to tell
        // them apart.
        PushRegistry.getInstance().addPushListener(inRoomPushNotice, 101002, SystemProto.SystemLogPush.class);
        PushRegistry.getInstance().addPushListener(inRoomPushNotice, 101028, SystemProto.Cmd101028Notice.class);
        PushRegistry.getInstance().addPushListener(inRoomPushNotice, 101012, SystemProto.SystemLogPush.class);
        PushRegistry.getInstance().addPushListener(inRoomPushNotice, 101010, SystemProto.Cmd101010Notice.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100118, ChairMessages.Cmd100118Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100150, ChairMessages.Cmd100150Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100152, ChairMessages.Cmd100152Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100140, ChairMessages.Cmd100140Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100114, ChairMessages.Cmd100114Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100116, ChairMessages.Cmd100116Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100119, ChairMessages.Cmd100119Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100155, ChairMessages.Cmd100155Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100163, ChairMessages.Cmd100163Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100164, ChairMessages.Cmd100164Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100165, ChairMessages.Cmd100165Push.class);
        // The theme in use, a player's entry and a VIP's upgrade, which the room's views take (ids of this build's server).
        PushRegistry.getInstance().addPushListener(inRoomPush, 100160, ChairMessages.BroadcastUseDecorate.class);
        // These two classes come from the proto.room package instead of app.proto, so they are
        // written by full name rather than imported.
        PushRegistry.getInstance().addPushListener(inRoomPush, 100161, proto.room.RoomProto.PlayerEnterBroadcast.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100162, proto.room.RoomProto.PlayerVipUpgradeBroadcast.class);
        // A room setting of one type (type 8: the room's new pattern), which the pattern, talk, game and audio parts take (an id of this build's server).
        PushRegistry.getInstance().addPushListener(inRoomPush, 100203, ChairMessages.RoomNewSettingEvent.class);
        // The intimate room's background changed, which SettingCtrl keeps (an id of this build's server).
        PushRegistry.getInstance().addPushListener(inRoomPush, 100204, ChairMessages.RoomImageBroadcast.class);
        // A room collected or given up, which the room bar takes (an id of this build's server).
        PushRegistry.getInstance().addPushListener(inRoomPush, 100205, ChairMessages.BroadcastCollectRoom.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100168, ChairMessages.Cmd100168Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100167, ChairMessages.Cmd100167Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100170, ChairMessages.Cmd100170Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100173, ChairMessages.Cmd100173Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100172, ChairMessages.Cmd100172Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100174, ChairMessages.Cmd100174Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100175, ChairMessages.Cmd100175Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100179, ChairMessages.Cmd100179Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100181, ChairMessages.Cmd100181Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100180, ChairMessages.Cmd100180Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100183, ChairMessages.Cmd100183Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100182, ChairMessages.Cmd100182Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100185, ChairMessages.Cmd100185Push.class);

        // Ids in the 700000 range carry ProtoMessages Stats and Gate instead of ChairMessages, but
        // they still pass through the same room-id filter in InRoomPush.
        PushRegistry.getInstance().addPushListener(inRoomPush, 700001, ProtoMessages.Stats.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 700002, ProtoMessages.Gate.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100103, ChairMessages.Cmd100103Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush,100186, ChairMessages.Cmd100186Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush,100192, ChairMessages.Cmd100192Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush,100187, ChairMessages.Cmd100187Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush,100189, ChairMessages.Cmd100189Push.class);

        // Barrage records use a class from proto.room.barrage, which is also written by full name.
        PushRegistry.getInstance().addPushListener(inRoomPush, 202106, proto.room.barrage.BarrageRecord.class);

        // The room activity (910002, 910003) and room event (300001, 300002) classes go to the
        // same listener as the chair messages.
        PushRegistry.getInstance().addPushListener(inRoomPush, 910002, RoomActivityProto.Cmd910002Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 910003, RoomActivityProto.Cmd910003Push.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100188, ChairMessages.Cmd100188Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100193, ChairMessages.Cmd100193Push.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 300001, RoomEventProto.Cmd300001Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 300002, RoomEventProto.Cmd300002Push.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100198, ChairMessages.Cmd100198Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100199, ChairMessages.Cmd100199Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100200, ChairMessages.Cmd100200Push.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100194, ChairMessages.Cmd100194Push.class);

        PushRegistry.getInstance().addPushListener(inRoomPush, 100196, ChairMessages.Cmd100196Push.class);
        PushRegistry.getInstance().addPushListener(inRoomPush, 100202, ChairMessages.ShareZeroChairInfo.class);
    }

    private void initGlobalMsg() {
    }

    private class GlobalRoomPush implements PushListener {

        @Override
        public void onPush(int cmdId, Class aClass, MessageNano message, Map<String, String> context) {
        }
    }

    /**
     * The log line runs on the delivering thread. Everything else, meaning the room filter and the
     * post, runs later on mHandler.
     */
    private class InRoomPush implements PushListener{
        @Override
        public void onPush(final int cmdId,final Class msgCls, final MessageNano msg, final Map<String, String> context) {
            // Only the class name is logged, and only for a non-null message.
            if(msg != null){
                Logger.info(TAG,msg.getClass().getName());
            }

            // Running the check on the worker keeps the room-id check and the possible setRoomId
            // below in queue order with the other work posted to mHandler.
            mHandler.execute(new Runnable() {
                @Override
                public void run() {
                    // The value 0 means "no room tag". A missing context map, a missing or empty
                    // "roomid" entry, or a value that Long.parseLong rejects (for example "abc",
                    // which is logged) all leave it at 0. Such pushes skip both room checks and
                    // are always posted.
                    long roomId = 0;
                    try {
                        roomId = (context != null && !TextUtils.isEmpty(context.get(RoomConstant.ENTER_ROOM_ID))) ? Long.parseLong(context.get(RoomConstant.ENTER_ROOM_ID)) : 0;
                    }catch (Exception e){
                        Logger.info(TAG, "parse roomId error", e);
                    }
                    // Example: a context "roomid" of 555 arrives with an EnterRoomPush while the
                    // session room id is 0. The session takes msg.roomId; if that is 555, the
                    // check below lets the push through, and if it is any other value, the push is
                    // dropped.
                    if (roomId != 0 && msgCls == ChairMessages.EnterRoomPush.class && mRoomSession.getRoomBaseInfo().getRoomId() == 0){
                        ChairMessages.EnterRoomPush msgChairLeave = (ChairMessages.EnterRoomPush) msg;
                        String roomIdStr = "room id is 0 when enterRoom push arrived! roomId：";
                        Logger.info(roomIdStr + msgChairLeave.roomId);
                        mRoomSession.getRoomBaseInfo().setRoomId(msgChairLeave.roomId);
                    }
                    // A push tagged for another room is logged and discarded without posting. For
                    // example, context 555 against session 777 returns here, while context 777
                    // falls through to the post.
                    if (roomId != 0 && roomId != mRoomSession.getRoomBaseInfo().getRoomId()) {
                        Logger.debug("message class :" + msgCls.getSimpleName());
                        Logger.info(TAG, "drop push msg, %d != %d", roomId, mRoomSession.getRoomBaseInfo().getRoomId());
                        return;
                    }
                    // Casting to the registered class makes the bus deliver the message under that
                    // concrete type. A message that is not an instance of msgCls would throw
                    // ClassCastException here.
                    CoreEventBus.post(msgCls.cast(msg));

                }
            });
        }
    }

    //房间通知
    private class InRoomPushNotice implements PushListener{
        @Override
        public void onPush(int cmdId, Class aClass, MessageNano messageNano, Map<String, String> map) {
            // This check runs on the delivering thread, not on mHandler, and only requires that
            // the session has some room. It never compares the room against the notice's context,
            // so every notice is dropped while the room id is 0.
            if (mRoomSession.getRoomBaseInfo().getRoomId() == 0) {
                Logger.info(TAG, "drop notice push msg , roomId is 0  , cmdId %d", cmdId);
                return;
            }
            // The notice is wrapped instead of posted bare, so the command id travels with the
            // message to subscribers.
            CoreEventBus.post(new WrapPush(aClass.cast(messageNano), cmdId));
        }
    }

    // Notice message together with the command id it arrived on
    public static class WrapPush{
        /**
         * Both fields are set only in the constructor, and the class has getters but no setters.
         */
        private int mCmdId;
        /**
         * This field has no access modifier, unlike mCmdId, so classes in this package can read it
         * directly as well as through getMessageNano.
         */
        Object mMessageNano;

        public int getCmdId() {
            return mCmdId;
        }

        public Object getMessageNano() {
            return mMessageNano;
        }

        /**
         * The argument order is message first, then command id.
         */
        public WrapPush(Object msg, int cmdId){
            mMessageNano = msg;
            mCmdId = cmdId;
        }
    }
}
