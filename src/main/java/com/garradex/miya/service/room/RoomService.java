/*
 * Room module service. On start it creates one worker HandlerThread with a CoreHandler, the room
 * session, the basic manager bound to that handler and session, and the template, plugin and state
 * manager; the IRoomService getters hand these out. If the worker thread dies from an uncaught
 * exception, a new worker is started and the basic manager is bound to it. After hall data has
 * loaded, it queries emotion info, whose list feeds EmotionDataManager's download, and requests
 * the model, game and decorate configs. superManagerOperate and acceptInviteSitChair each send one
 * request and report errors as toasts on CoreEventBus; superManagerOperate also reports success.
 */
package com.garradex.miya.service.room;

import android.os.HandlerThread;

import com.garradex.miya.service.room.basicmgr.EmotionDataManager;
import com.garradex.miya.service.room.plugin.IRoomPlugin;
import com.garradex.miya.service.room.plugin.RoomPlugin;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.template.IRoomTemplate;
import com.garradex.miya.service.room.template.RoomTemplate;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.util.CoreHandler;

import app.proto.ChairMessages;

import java.util.Arrays;
import java.util.List;

public class RoomService extends AbsXService implements IRoomService {

    /**
     * initWorker reassigns this field on every restart, and the crash handler then passes the new
     * handler to mRoomBasicMgr.
     */
    private CoreHandler mHandler;
    private HandlerThread mHandlerThread;
    private RoomSession mRoomSession;
    private RoomBasicMgr mRoomBasicMgr;
    private RoomStateMgr mRoomStateMgr;
    private IRoomPlugin mPlugin;
    private IRoomTemplate mTemplate;
    /**
     * This value serves both as the log tag for emotion queries and as the sub path passed to
     * EmotionDataManager.startDownload.
     */
    private static final String SUB_PATH = "Emotion";

    @Override
    public void onStart(ApiRequest... reqs) {
        super.onStart(reqs);

        // The worker must exist before RoomBasicMgr is built, because RoomBasicMgr receives
        // mHandler in its constructor.
        initWorker("RoomService");

        mRoomSession = new RoomSession();

        mRoomBasicMgr = new RoomBasicMgr(mHandler);
        // This is the same session object that getRoomSession returns, so the manager and outside
        // callers share one session.
        mRoomBasicMgr.setRoomSession(mRoomSession);
        // The shared EmotionDataManager.INSTANCE is used here instead of a new instance.
        mRoomBasicMgr.setEmotionDataManager(EmotionDataManager.INSTANCE);
        mTemplate = new RoomTemplate();
        mPlugin = new RoomPlugin();
        mRoomStateMgr = new RoomStateMgr();
    }

    /**
     * HandlerThread.getLooper blocks until the new thread has prepared its looper, so mHandler is
     * usable as soon as this method returns.
     */
    private void initWorker(final String name) {
        mHandlerThread = new HandlerThread(name);
        mHandlerThread.start();
        mHandler = new CoreHandler(mHandlerThread.getLooper());
        // After an uncaught exception this builds a new HandlerThread and CoreHandler, so mHandler
        // is replaced, and RoomBasicMgr is given the new handler.
        mHandlerThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                // Restart the worker thread after a crash
                initWorker(name);
                // This call must come after initWorker; if it ran first, the manager would keep
                // the dead thread's handler.
                mRoomBasicMgr.setHandler(mHandler);
                // The error is reported only after the replacement worker is already running.
                CoreEventBus.crashIfDebug(e, "[%s]worker throw exception!", name);
            }
        });
    }

    @Override
    public void onHallModeDataLoadComplete() {
        super.onHallModeDataLoadComplete();
        // The emotion query comes first, and its response starts the emotion zip download.
        queryChairEmotionInfo();
        mRoomBasicMgr.requestRoomModelConfList();
        mRoomBasicMgr.requestGameConfList();
        mRoomBasicMgr.getRoomThemeCtrl().requestAllDecorateConfig();
    }

    @Override
    public void queryChairEmotionInfo() {
        ChairMessages.GetEmotionInfoReq req = new ChairMessages.GetEmotionInfoReq();
        new ProtocolCall.GetEmotionInfo(req) {
            @Override
            public void onResponse(ChairMessages.GetEmotionInfoRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // A null response ends here with nothing downloaded. A response with an empty
                // emotions array still reaches downloadEmotionZip, with an empty list.
                if (response == null) {
                    return;
                }
                // Arrays.asList returns a fixed-size list backed by the response's array, so items
                // cannot be added to or removed from it.
                List<ChairMessages.EmotionBean> list = Arrays.asList(response.emotions);
                downloadEmotionZip(list);
                Logger.verbose(SUB_PATH, "response list size == %d", list.size());
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.verbose(SUB_PATH, "error == %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void updateRoomIntimateInfo() {
        mRoomBasicMgr.updateRoomIntimateInfo();
    }

    private void downloadEmotionZip(List<ChairMessages.EmotionBean> list) {
        if (list != null) {
            // The download goes through the manager's EmotionDataManager, which onStart set to
            // INSTANCE, under the "Emotion" sub path.
            mRoomBasicMgr.getEmotionDataManager().startDownload(list, SUB_PATH);
        }
    }

    @Override
    public void superManagerOperate(int optType, long adminUserId) {
        ChairMessages.SuperMgrOperReq req = new ChairMessages.SuperMgrOperReq();
        req.operateType = optType;
        // The room id is read from the session when the request is built, so the request targets
        // whichever room the session holds at that moment.
        req.roomId = mRoomSession.getRoomBaseInfo().getRoomId();
        // The adminUserId argument is sent as the target of the operation.
        req.targetId = adminUserId;
        new ProtocolCall.SuperMgrOper(req) {

            @Override
            public void onResponse(ChairMessages.SuperMgrOperRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The response body is not inspected: any response posts the same fixed success
                // toast, whose Chinese text means "operation succeeded".
                CoreEventBus.post(new EventToast.ToastMsg("操作成功"));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // The server error's message becomes the toast text, and the error is also logged.
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.info("RoomService", "superManagerOperate err ", error);
            }
        }.execute();
    }

    @Override
    public void acceptInviteSitChair() {
        // The request is sent with no fields set.
        ChairMessages.AcceptInviteSitChairReq req = new ChairMessages.AcceptInviteSitChairReq();
        new ProtocolCall.AcceptInviteSitChair(req) {

            @Override
            public void onResponse(ChairMessages.AcceptInviteSitChairRsp response, boolean fromCache) {
                // Success does nothing beyond the base handling; only an error surfaces to the
                // user, as a toast.
                super.onResponse(response, fromCache);
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.info("RoomService", "acceptInviteSitChair err ", error);
            }
        }.execute();
    }


    @Override
    public IRoomStateMgr getRoomStateMgr() {
        // These getters return the objects built in onStart, so they are null until onStart has
        // run.
        return mRoomStateMgr;
    }

    @Override
    public IRoomSession getRoomSession() {
        return mRoomSession;
    }

    @Override
    public IRoomBasicMgr getRoomBasicMgr() {
        return mRoomBasicMgr;
    }

    @Override
    public IRoomPlugin getRoomPlugin() {
        return mPlugin;
    }

    @Override
    public IRoomTemplate getRoomTemplate() {
        return mTemplate;
    }
}
