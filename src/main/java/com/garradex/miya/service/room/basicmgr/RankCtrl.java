/*
 * Sends four ranking requests through ProtocolCall and reports every outcome as an event on
 * CoreEventBus rather than returning it. Only queryRoomRankList posts its work onto BaseCtrl's
 * handler; the other three build and execute their calls on the caller's thread. Callers must
 * subscribe to the matching RoomEvent types before querying, since no method returns data
 * directly.
 */
package com.garradex.miya.service.room.basicmgr;

import app.proto.ChairMessages;

import com.garradex.miya.service.room.IRoomService;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

public class RankCtrl extends BaseCtrl implements IRankCtrl {

    /**
     * One log tag shared by all four queries.
     */
    private String TAG = "RoomService_roomRankLog";

    public RankCtrl() {
    }

    @Override
    public void queryRoomRankList(final int type, final int rankFlag) {

        // The request is built and executed inside the runnable, so it starts on the handler's
        // thread after any work already queued there.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.GetRoomRankListReq req = new ChairMessages.GetRoomRankListReq();
                req.type = type;
                req.rankFlag = rankFlag;
                Logger.debug(TAG, "queryRoomRankList start type:%d, rankFlag:%d ", type, rankFlag);
                new ProtocolCall.GetRoomRankList(req) {

                    @Override
                    public void onResponse(ChairMessages.GetRoomRankListRsp response,
                                           boolean fromCache) {
                        super.onResponse(response, fromCache);
                        Logger.debug(TAG, "queryRoomRankList  success size:%d",
                            response.rankList.length);
                        // Success and failure post different event types: GetRankSuccess carries
                        // the response, GetRankFail carries the error code and message.
                        CoreEventBus.post(new RoomEvent.GetRankSuccess(response));
                    }

                    // This handler takes the error together with the RpcTask and reports the
                    // failure only through the log and the event below.
                    public void onError(NetError error, RpcTask<?, ?> rpcTask) {
                        Logger.debug(TAG, " queryRoomRankList  --error: %s errorCode: %d ",
                            error.toString(), error.getCode());
                        CoreEventBus
                            .post(new RoomEvent.GetRankFail(error.getCode(), error.getMessage()));
                    }
                }.execute();
            }
        });


    }

    @Override
    public void queryRoomHourRank() {
        ChairMessages.GetRoomRankingHourReq req = new ChairMessages.GetRoomRankingHourReq();
        Logger.info(TAG, "queryRoomHourRank start  ");
        req.type = 1;
        new ProtocolCall.GetRoomRankingHour(req) {

            @Override
            public void onResponse(ChairMessages.GetRoomRankingHourRsp response,
                                   boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.debug(TAG, "queryRoomHourRank  success size:%d",
                    response.rankingHour.length);
                CoreEventBus
                    .post(new RoomEvent.GetRankHourRsp(response, true));
            }

            public void onError(NetError error, RpcTask<?, ?> rpcTask) {
                Logger.debug(TAG, " queryRoomHourRank  --error: %s errorCode: %d ",
                    error.toString(), error.getCode());
                // Failure is shown to the user as a toast and then reported with the same event
                // type as success, holding a null response and false.
                ToastUtils.show3(error.getMessage());
                CoreEventBus.post(new RoomEvent.GetRankHourRsp(null, false));
            }
        }.execute();
    }

    @Override
    public void getMyRoomRankingHour() {
        ChairMessages.GetMyRoomRankingHourReq req =
            new ChairMessages.GetMyRoomRankingHourReq();
        req.type = 1;
        new ProtocolCall.GetMyRoomRankingHour(req) {

            @Override
            public void onResponse(final ChairMessages.GetMyRoomRankingHourRsp response,
                                   final boolean fromCache) {
                super.onResponse(response, fromCache);
                // Success and failure share the GetMyRoomRankingHour event; the boolean tells them
                // apart and the response is null on failure.
                CoreEventBus.post(new RoomEvent.GetMyRoomRankingHour(response, true));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                CoreEventBus.post(new RoomEvent.GetMyRoomRankingHour(null, false));
            }
        }.execute();
    }

    @Override
    public void getTopThreeRoomOnlineNum(final int type, final int rankFlag) {
        ChairMessages.GetTopThreeRoomOnlineNumReq req = new ChairMessages.GetTopThreeRoomOnlineNumReq();
        req.type = type;
        req.rankFlag = rankFlag;
        new ProtocolCall.GetTopThreeRoomOnlineNum(req) {
            @Override
            public void onResponse(ChairMessages.GetTopThreeRoomOnlineNumRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // The total online count is written into the room session's user list before the
                // event is posted, so listeners that read the session see the new total.
                ServiceLocator2.getService(IRoomService.class).getRoomSession().getUserListInfo().setTotal_num(response.totalNum);
                CoreEventBus.post(new RoomEvent.GetRankIcon(response));
            }

            // No event is posted on failure, so listeners waiting for GetRankIcon receive nothing
            // and the session total keeps its previous value.
            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }
}
