/*
 * Turns each administrative action into a SuperManagerRequest and reports the result on the event
 * bus. Each public action calls ban with its own fixed type code, the target id, a time value and
 * operType. ban sends the request through SuperManagerProtocol and answers with a
 * SuperManagerEvent that echoes every input plus a success flag and message. getTopStatus is the
 * only method that uses HTTP instead, and it always ends in exactly one RoomTopStatusEvent.
 */
package com.garradex.miya.service.user.basicmgr;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.userbasicapi.ISuperManagerService;
import com.dalsarel.http.callback.HttpCallback;
import com.dalsarel.http.HttpManager;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import okhttp3.Response;
import okhttp3.Call;

import app.proto.PushProto;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperManagerService extends UserBaseSvr implements ISuperManagerService{

    @Override
    public void banSpeak(long playerID, int time, int operType) {
        // banSpeak, takeLeave and kitoutRoom pass the caller's time through, while most other
        // actions use the fixed product 60 * 24 * 365 = 525600.
        ban(playerID,2, time,operType);
    }

    @Override
    public void banIP(long playerID, int operType) {
        // Uses the same fixed time of 525600 as banAccount, banRoom, banDevice, warning, banZero
        // and the two-argument banBroadcastFriend.
        ban(playerID,4, 60 * 24 * 365,operType);
    }

    @Override
    public void banAccount(long playerID, int operType) {
        ban(playerID,1, 60 * 24 * 365,operType);
    }

    @Override
    public void banRoom(long playerID, int operType) {
        ban(playerID,3, 60 * 24 * 365,operType);
    }

    @Override
    public void banDevice(long playerID, int operType) {
        ban(playerID,5, 60 * 24 * 365,operType);
    }

    @Override
    public void banBroadcastFriend(long roomTopicCircleID, int operType) {
        ban(roomTopicCircleID,10, 60 * 24 * 365,operType);
    }

    @Override
    public void banBroadcastFriend(long roomTopicCircleID, int type, int operType) {
        // Unlike the two-argument overload, the caller's type value is placed in the time slot
        // instead of the fixed 525600.
        ban(roomTopicCircleID,10, type,operType);
    }


    @Override
    public void warning(long playerID, int operType) {
        ban(playerID,8, 60 * 24 * 365,operType);
    }

    @Override
    public void setTop(long roomDisplayID, int operType, int topType) {
        ban(roomDisplayID,9, operType,topType);
    }

    @Override
    public void takeLeave(long playerID, int time, int operType) {
        ban(playerID,6, time,operType);
    }

    @Override
    public void banZero(long playerID, int operType) {
        ban(playerID,0, 60 * 24 * 365,operType);
    }

    @Override
    public void kitoutRoom(long playerID, int time, int operType) {
        ban(playerID,11, time,operType);
    }

    @Override
    public void getTopStatus(long roomDisplayID) {
        // The session token is read at call time and embedded in the query string passed to
        // HttpManager.
        String biz = "349&id=" + roomDisplayID + "&key=" +  ServiceLocator2.getService(IUserService.class).getUserSession().getToken();
        HttpManager.instance().request(biz).execute(new HttpCallback() {
            @Override
            public void onSuccess(String data, Call httpCall, Response response) {
                Logger.info("UserService", "setTop callback  data = %s ", data == null ? "null" : data);
                // A null body, a malformed body or a body without an integer "status" all yield
                // status 0, so a server status of 0 cannot be told apart from a failure.
                if (null != data) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        dispatchEvent(new UserEvent.RoomTopStatusEvent(jsonObject.getInt("status")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dispatchEvent(new UserEvent.RoomTopStatusEvent(0));
                    }
                } else {
                    dispatchEvent(new UserEvent.RoomTopStatusEvent(0));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                Logger.info("UserService", "349回调 -- %s ", e.toString());
                // Transport errors also map to status 0, so subscribers receive one event per
                // request whatever happens.
                dispatchEvent(new UserEvent.RoomTopStatusEvent(0));
            }
        });
    }

    @Override
    public void clearPlayerInfo(long tagId, int idType) {
        // Reuses ban with the caller's idType as the type code, a time of 0 and operType 1.
        ban(tagId,idType,0,1);
    }

    @Override
    public void ban(long tagId, int type, int time, String content) {
      // Forwards with operType fixed at 1 to the five-argument overload, which is the only path
      // that sets request.content.
      ban(tagId,type,time,1, content);
    }

    /**
     * Parameters are final because the anonymous protocol captures them, and it echoes them in the
     * event so listeners can match a result to its request.
     */
    public void ban(final long playerId, final int type, final int time,final int operType) {
        Logger.info(UserConstant.USER_TAG, "Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d ",playerId,type,time,operType);
        PushProto.SuperManagerRequest request = new PushProto.SuperManagerRequest();
        request.targetId = playerId;
        request.type = type;
        request.time = time;
        request.operType = operType;
        new UserProtocol2.SuperManagerProtocol(request) {
            @Override
            public void onResponse(PushProto.SuperManagerResponse response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserConstant.USER_TAG, "Supermanager banID success - %s", response);
                dispatchEvent(new UserEvent.SuperManagerEvent(true,playerId,type,time,operType,"成功"));
            }

            @Override
            public void onError(NetError error, boolean cached) {
                super.onError(error, cached);
                // A null error still produces a failure event, with a fixed fallback message
                // instead of error.getMessage().
                String ret = error == null ? "失败" : error.getMessage();
                Logger.info(UserConstant.USER_TAG, "Supermanager banID error - %s", String.valueOf(error));
                dispatchEvent(new UserEvent.SuperManagerEvent(false,playerId,type,time,operType,ret));
            }
        }.execute();
    }

    /**
     * Behaves like the four-argument ban, except that request.content is also filled.
     */
    public void ban(final long playerId, final int type, final int time,final int operType,final String content) {
        Logger.info(UserConstant.USER_TAG, "Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d ",playerId,type,time,operType);
        PushProto.SuperManagerRequest request = new PushProto.SuperManagerRequest();
        request.targetId = playerId;
        request.type = type;
        request.time = time;
        request.operType = operType;
        request.content = content;
        new UserProtocol2.SuperManagerProtocol(request) {
            @Override
            public void onResponse(PushProto.SuperManagerResponse response, boolean cached) {
                super.onResponse(response, cached);
                Logger.info(UserConstant.USER_TAG, "Supermanager banID success - %s", response);
                dispatchEvent(new UserEvent.SuperManagerEvent(true,playerId,type,time,operType,"成功"));
            }

            @Override
            public void onError(NetError error, boolean cached) {
                super.onError(error, cached);
                String ret = error == null ? "失败" : error.getMessage();
                Logger.info(UserConstant.USER_TAG, "Supermanager banID error - %s", String.valueOf(error));
                dispatchEvent(new UserEvent.SuperManagerEvent(false,playerId,type,time,operType,ret));
            }
        }.execute();
    }
}
