/*
 * Client side of voting: it sends vote requests to the server and turns responses and server
 * pushes into events for the rest of the app. onLogin registers this object for two push command
 * ids, and onPush matches each id to its message class and re-dispatches it as BroadcastStartVote
 * or BroadcastPublishVote. Each request method fills a ChairMessages request, runs it through a
 * ProtocolCall subclass, and reports back through dispatchEvent from the response or error
 * callback. Every method returns void, so results arrive only as events, and push events are only
 * delivered once onLogin has registered the listeners.
 */
package com.garradex.miya.service.vote;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.ProtocolCall;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.rpc.error.NetError;

import app.proto.ChairMessages;

import java.util.Map;

public class VoteService extends AbsXService implements IVoteService, PushListener {
    private static final String TAG = "VoteService";

    @Override
    public void onLogin() {
        Logger.info(TAG, "VoteService onLogin");
        //注册PushListener监听事件
        PushRegistry.getInstance().addPushListener(this, 100138, ChairMessages.StartVoteNotify.class);
        // Each id is bound to the message class to decode it as; onPush checks the same ids and
        // classes, so adding a push means changing both places.
        PushRegistry.getInstance().addPushListener(this, 100139, ChairMessages.PublishVoteNotify.class);
    }

    @Override
    public void onPush(int cmdId, MessageNano messageNano, Map<String, String> map) {
        Logger.info(TAG, "Vote push cmd id = " + cmdId);
        // A null message is only skipped for this log line; it still reaches the switch, where
        // both cases drop it.
        if (messageNano != null){
            Logger.info(TAG,messageNano.getClass().getName());
        }
        switch (cmdId) {
            case 100138: {
                // A message that is null or of a class other than the one registered is dropped
                // silently, so listeners get no event at all.
                if (messageNano != null &&
                        messageNano instanceof ChairMessages.StartVoteNotify) {
                    ChairMessages.StartVoteNotify startVoteNotify =
                            (ChairMessages.StartVoteNotify) messageNano;
                    dispatchEvent(new VoteEvent.BroadcastStartVote(startVoteNotify.voteInfo));
                }
                break;
            }
            case 100139: {
                if (messageNano != null &&
                        messageNano instanceof ChairMessages.PublishVoteNotify) {
                    ChairMessages.PublishVoteNotify publishVoteNotify =
                            (ChairMessages.PublishVoteNotify) messageNano;
                    // The array goes into the event as it arrived, with no check on its length or
                    // entries.
                    ChairMessages.VoteItem[] voteList = publishVoteNotify.voteList;
                    dispatchEvent(new VoteEvent.BroadcastPublishVote(voteList));
                }
                break;
            }
            // Any id other than the two registered ones is ignored.
            default:
                break;
        }
    }

    @Override
    public void startVote(String voteName, int limitTime, long[] seatNumList) {
        Logger.debug(TAG, "startVote voteName:%s,limitTime:%d", voteName, limitTime);
        ChairMessages.StartVoteReq startVoteReq = new ChairMessages.StartVoteReq();
        startVoteReq.voteName = voteName;
        startVoteReq.limitTime = limitTime;
        // The caller's array is assigned to the request directly, so changing it before execute
        // runs would change what is sent.
        startVoteReq.seatNumList = seatNumList;
        new ProtocolCall.StartVote(startVoteReq) {
            @Override
            public void onResponse(ChairMessages.StartVoteRsp startVoteRsp, boolean b) {
                super.onResponse(startVoteRsp, b);
                Logger.info(TAG, "startVote onResponse");
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "startVote onError");
                // 34041: a vote is still running
                if (netError.getCode() == 34041) {
                    // Any other error code ends with just the log line above and gives the user no
                    // message.
                    dispatchEvent(new EventToast.ToastMsg("请投票结束后再发起"));
                }
            }
        }.execute();
    }

    @Override
    public void vote(long targetId) {
        Logger.debug(TAG, "vote targetId:%d", targetId);
        ChairMessages.VoteReq voteReq = new ChairMessages.VoteReq();
        voteReq.targetId = targetId;
        new ProtocolCall.Vote(voteReq) {
            @Override
            public void onResponse(ChairMessages.VoteRsp voteRsp, boolean b) {
                super.onResponse(voteRsp, b);
                Logger.info(TAG, "vote onResponse");
                dispatchEvent(new VoteEvent.VoteCallBack(true));
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "vote onError");
                dispatchEvent(new VoteEvent.VoteCallBack(false));
            }
        }.execute();
    }

    @Override
    public void publishVote() {
        Logger.info(TAG, "publishVote");
        ChairMessages.PublishVoteReq publishVoteReq = new ChairMessages.PublishVoteReq();
        new ProtocolCall.PublishVote(publishVoteReq) {
            @Override
            public void onResponse(ChairMessages.PublishVoteRsp publishVoteRsp, boolean b) {
                super.onResponse(publishVoteRsp, b);
                Logger.info(TAG, "publishVote onResponse");
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "publishVote onError");
            }
        }.execute();
    }

    @Override
    public void getVoteInfo() {
        Logger.info(TAG, "getVoteInfo");
        ChairMessages.GetVoteInfoReq getVoteInfoReq = new ChairMessages.GetVoteInfoReq();
        new ProtocolCall.GetVoteInfo(getVoteInfoReq) {
            @Override
            public void onResponse(ChairMessages.GetVoteInfoRsp getVoteInfoRsp, boolean b) {
                super.onResponse(getVoteInfoRsp, b);
                Logger.info(TAG, "getVoteInfo onResponse");
                dispatchEvent(new VoteEvent.GetVoteInfo(getVoteInfoRsp.voteInfo));
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "getVoteInfo onError");
            }
        }.execute();
    }

    @Override
    public void getRoomVoteRecord(long roomId, int start, int count) {
        Logger.info(TAG, "getRoomVoteRecord");
        ChairMessages.RoomVoteLogReq roomVoteLogReq = new ChairMessages.RoomVoteLogReq();
        roomVoteLogReq.roomId = roomId;
        roomVoteLogReq.start = start;
        roomVoteLogReq.count = count;
        new ProtocolCall.RoomVoteLog(roomVoteLogReq) {
            @Override
            public void onResponse(ChairMessages.RoomVoteLogRsp roomVoteLogRsp, boolean b) {
                super.onResponse(roomVoteLogRsp, b);
                Logger.info(TAG, "getRoomVoteRecord onResponse");
                // The success event always carries true, even if the response holds no records.
                dispatchEvent(new VoteEvent.RoomVoteRecord(roomVoteLogRsp.records, true));
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "getRoomVoteRecord onError");
                // The failure event carries an empty array instead of null, together with false,
                // so listeners can tell a failed request from an empty page.
                dispatchEvent(new VoteEvent.RoomVoteRecord(new ChairMessages.RoomVoteItem[0],
                        false));
            }
        }.execute();
    }

    @Override
    public void getUserVoteRecord(int start, int count) {
        Logger.info(TAG, "getUserVoteRecord");
        ChairMessages.UserVoteLogReq userVoteLogReq = new ChairMessages.UserVoteLogReq();
        userVoteLogReq.start = start;
        userVoteLogReq.count = count;
        new ProtocolCall.UserVoteLog(userVoteLogReq) {
            @Override
            public void onResponse(ChairMessages.UserVoteLogRsp userVoteLogRsp, boolean b) {
                super.onResponse(userVoteLogRsp, b);
                Logger.info(TAG, "getUserVoteRecord onResponse");
                dispatchEvent(new VoteEvent.UserVoteRecord(userVoteLogRsp.records, true));
            }

            @Override
            public void onError(NetError netError, boolean b) {
                super.onError(netError, b);
                Logger.info(TAG, "getUserVoteRecord onError");
                // The failure event is built the same way: an empty array with false.
                dispatchEvent(new VoteEvent.UserVoteRecord(new ChairMessages.UserVoteItem[0], false));
            }
        }.execute();
    }
}
