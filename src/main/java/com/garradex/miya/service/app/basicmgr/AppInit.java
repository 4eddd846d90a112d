/*
 * Sends app-level requests as protocol objects, each an anonymous subclass whose onResponse and
 * onError overrides handle the reply. Both on-off queries copy each returned item's type and onOff
 * into the shared AppSession and then post AppEvent.OnOffEvent, so listeners read the session only
 * after all items are stored. The dialog callbacks report a dialog index and choice to the server
 * and turn failures into a toast event. downLoadAppConfig refreshes the level table file and posts
 * the loaded LevelBean, and getUpMsg packs locally stored activity counters into JSON.
 */
package com.garradex.miya.service.app.basicmgr;

import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.AppSession;
import com.garradex.miya.service.app.LevelBean;
import com.garradex.miya.service.gift.DownloadUtils;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.data.SharedData;
import com.talrelin.miya.config.AppConfig;
import com.vellara.app.common.config.ConfigLoader;
import com.vellara.service.protocol.UserExtProtocol;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;

import android.content.Context;

import app.proto.PushProto;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the AppSession that receives on-off flags; each method builds and sends a new request
 * on every call.
 */
public class AppInit implements IAppInit {

    private static final String TAG = "AppInit";

    private AppSession mAppSession;


    public AppInit(AppSession appSession) {
        mAppSession = appSession;
    }

    @Override
    public void queryOnOffStatus() {
        PushProto.GetOnOffListRequest getOnOffListReq = new PushProto.GetOnOffListRequest();
        // The player id is set only when the master profile id is positive; otherwise the field
        // keeps its default.
        if (ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId() > 0) {
            getOnOffListReq.playerId = ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId();
        }
        new UserExtProtocol.GetOnOffListProtocol(getOnOffListReq) {

            @Override
            public void onResponse(PushProto.GetOnOffListResponse response,
                                   boolean bFromCache
            ) {
                super.onResponse(response, bFromCache);

                Logger.info(TAG, "onoffList request susseed , onoffList.lenth = %d .", response.items.length);
                // Items are applied in response order; an empty list stores nothing but still
                // posts the event below.
                for (int i = 0; i < response.items.length; i++) {
                    Logger.info(TAG, " onoff = %d - %d.", response.items[i].type, response.items[i].onOff);
                    mAppSession.setOnOffStatus(response.items[i].type, response.items[i].onOff);
                }
                // Posted once after the loop, so listeners see every flag from this response
                // together.
                CoreEventBus.post(new AppEvent.OnOffEvent());
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> task
            ) {
                super.onError(error, task);
                // On failure the session keeps its previous flags and no OnOffEvent is posted.
                Logger.warn(TAG, "onoffList request failed->" + error );
            }
        }.execute();
    }

    @Override
    public void queryNoAuthOnOffStatus() {
        PushProto.NoAuthOnOffListRequest getOnOffListReq = new PushProto.NoAuthOnOffListRequest();
        // Unlike queryOnOffStatus, this request carries no player id, only a fixed app id and the
        // current version name.
        getOnOffListReq.appId = 20;//APPID
        getOnOffListReq.appVersion = CoreValue.getVersionName();//当前APP版本号
        new UserExtProtocol.NoAuthOnOffListProtocol(getOnOffListReq) {
            @Override
            public void onResponse(PushProto.GetOnOffListResponse response,
                                   boolean bFromCache
            ) {
                super.onResponse(response, bFromCache);

                Logger.info(TAG, "queryNoAuthOnOffStatus request susseed , onoffList.lenth = %d .", response.items.length);
                for (int i = 0; i < response.items.length; i++) {
                    Logger.info(TAG, " queryNoAuthOnOffStatus = %d - %d.", response.items[i].type, response.items[i].onOff);
                    // Same session update and event as queryOnOffStatus.
                    mAppSession.setOnOffStatus(response.items[i].type, response.items[i].onOff);
                }
                CoreEventBus.post(new AppEvent.OnOffEvent());
            }

            @Override
            public void onError(NetError error,
                                boolean bFromCache
            ) {
                super.onError(error, bFromCache);
                Logger.warn(TAG, "queryNoAuthOnOffStatus request failed");
            }
        }.execute();
    }

    @Override
    public void dialogCallback(byte[] eventData, int dialogIndex, int option) {
        PushProto.DialogCallbackRequest dialogCallbackRequest = new PushProto.DialogCallbackRequest();
        // Null eventData leaves content at the request's default instead of setting it.
        if (eventData != null) {
            dialogCallbackRequest.content = eventData;
        }
        dialogCallbackRequest.type = dialogIndex;
        dialogCallbackRequest.option = option;

        new UserProtocol2.DialogCallbackProtocol(dialogCallbackRequest) {
            @Override
            public void onResponse(PushProto.DialogCallbackResponse response, boolean bFromCache
            ) {
                super.onResponse(response, bFromCache);
                Logger.warn(TAG, " DialogCallbackReq-success ");
            }

            public void onError(NetError error, RpcTask<?, ?> task
            ) {
                // The server's error text is shown to the user through a toast event and logged
                // along with its code.
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.error(TAG, " DialogCallbackReq-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage() );
            }
        }.execute();
    }

    @Override
    public void dialogCallbackV2(int dialogIndex) {
        // Delegates with null, which the overload below turns into an empty content array.
        dialogCallbackV2(dialogIndex, null);
    }

    @Override
    public void dialogCallbackV2(int dialogIndex, byte[] str) {
        PushProto.DialogCallbackV2Request dialogCallbackRequest = new PushProto.DialogCallbackV2Request();
        dialogCallbackRequest.type = dialogIndex;
        // content is never left null here: a missing payload becomes an empty byte array.
        if (str == null)
            dialogCallbackRequest.content = new byte[0];
        else
            dialogCallbackRequest.content = str;

        new UserProtocol2.DialogCallbackV2Protocol(dialogCallbackRequest) {
            @Override
            public void onResponse(PushProto.DialogCallbackV2Response response, boolean bFromCache
            ) {
                super.onResponse(response, bFromCache);
                Logger.warn(TAG, " DialogCallbackReq-success ");
            }

            public void onError(NetError error, RpcTask<?, ?> task
            ) {
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                Logger.error(TAG, " DialogCallbackReq-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage() );
            }
        }.execute();
    }

    @Override
    public void downLoadAppConfig() {
        // The level table, fetched anew on each start into the config folder ConfigLoader reads.
        Context context = CoreValue.context;
        // getExternalFilesDir can return null when external storage is unavailable, so the app's
        // internal files dir is used instead.
        File dir = context.getExternalFilesDir(null);
        String configDir = new File(dir != null ? dir : context.getFilesDir(), "config").getPath();
        // Deleting first makes downloadFileIfNotExist fetch a fresh copy instead of skipping
        // because an older file exists.
        new File(configDir, "level.js").delete();
        DownloadUtils.downloadFileIfNotExist(AppConfig.getResBaseUrl() + "/config/level.js", configDir, "level.js", new DownloadUtils.IDownload() {
            @Override
            public void onComplete(String path) {
                // The file is parsed only after the download completes, and the LevelBean result
                // from ConfigLoader reaches listeners inside DownLoadLevelBean.
                CoreEventBus.post(new AppEvent.DownLoadLevelBean(ConfigLoader.getInstance().loadFromExternal(LevelBean.class, "level")));
            }

            @Override
            public void onError() {
                // The old file was already deleted, so a failed download leaves no level.js on
                // disk until a later call succeeds.
                Logger.warn(TAG, "downLoadAppConfig: the level config could not be downloaded");
            }
        });
    }

    private String getUpMsg() {
        int enterRoomCount = SharedData.getInstance().getInt("enterRoomCount");
        int chatCount = SharedData.getInstance().getInt("chatCount");
        int upMicCount = SharedData.getInstance().getInt("upMicCount");
        Logger.info(TAG, "getUpMsg, enterRoomCount: %d, chatCount: %d, upMicCount: %d", enterRoomCount, chatCount, upMicCount);
        String upLoadJson = "";
        // JSON is built only when at least one of the three counters is non-zero. roomClick and
        // hallClick alone do not count, so counts 0, 0, 0 with hallClick 5 give "".
        if (enterRoomCount != 0 || chatCount != 0 || upMicCount != 0) {
            JSONObject upLoadObj = new JSONObject();
            try {
                // e.g. counts 2, 0, 1 give an object with PlayerId, EnterRoom 2, Speak 0, Chair 1,
                // plus the two click counters.
                upLoadObj.put("PlayerId", ServiceLocator2.get(IUserService.class).getUserSession().getMasterProfile().getId());// 角色ID
                upLoadObj.put("EnterRoom", enterRoomCount);// 进入房间人次
                upLoadObj.put("Speak", chatCount);// 语音人次
                upLoadObj.put("Chair", upMicCount);// 上麦人次
                upLoadObj.put("ClickRoom", SharedData.getInstance().getInt("roomClick"));
                upLoadObj.put("ClickHall", SharedData.getInstance().getInt("hallClick"));

                upLoadJson = upLoadObj.toString();
            } catch (JSONException e) {
                Logger.warn(TAG, "getUpMsg JSONException, exception: %s", e.getMessage());
                e.printStackTrace();
                // A JSON error falls back to "" like the no-activity case, so callers see the same
                // result for both.
                upLoadJson = "";
            }
        }
        Logger.info(TAG, "getUpMsg, upLoadJson: %s", upLoadJson);
        return upLoadJson;
    }
}
