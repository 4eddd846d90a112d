/*
 * Room settings control: each request method fills a ChairMessages, PushProto or GoodsProto
 * request, runs it through a protocol call, and turns the response or NetError into CoreEventBus
 * events, toasts and log lines under the "RoomService_settingLog" tag. Most requests are built and
 * executed inside a Runnable posted to getHandler(), while searchPlayerData,
 * getRoomIntimateHeartConfig, requestRoomPattern and requestChangeRoomModel build and execute on
 * the caller's thread. Several success paths first write into the inherited mRoomSession and only
 * then post, so subscribers that read the session see the new values. The @Subscribe methods apply
 * server broadcasts about admins, reception, background image and chair mode to that same session
 * state.
 */
package com.garradex.miya.service.room.basicmgr;

import com.garradex.miya.service.room.bean.PresenterWelcomInfoBean;
import com.garradex.miya.service.room.bean.RoomSettingBean;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.event.EventToast;
import com.dalsarel.KerryApp;
import com.vellara.service.protocol.IntimateProtocol;
import com.vellara.service.protocol.ProtocolCall;
import com.vellara.service.protocol.UserProtocol2;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.ChairMessages;
import app.proto.GoodsProto;
import app.proto.PushProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.Subscribe;

public class SettingCtrl extends BaseCtrl implements ISettingCtrl {

    /**
     * Talk controller given at construction; within this class only addReceptionToChat uses it, to
     * put a message into the local chat.
     */
    private ITalkCtrl mITalkCtrl;

    public SettingCtrl(ITalkCtrl talkCtrl) {
        mITalkCtrl = talkCtrl;
    }

    @Override
    public void setRoom(final RoomSettingBean settingBean) {
        // The request is built inside the posted Runnable, so settingBean's getters are read when
        // the handler runs it, not at call time, and any change made to the bean in between is
        // what gets sent.
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetRoomReq req = new ChairMessages.SetRoomReq();
                req.roomName = settingBean.getRoomName();
                req.roomPsw = settingBean.getRoomPsw();
                req.roomCategory = settingBean.getRoomCategory();
                req.roomGreeting = settingBean.getRoomGreeting();
                req.roomVoiceMode = settingBean.getRoomVoiceMode();
                req.roomPattern = settingBean.getRoomPattern();
                // Both roomPattern and pattern are filled from the same getRoomPattern() value.
                req.pattern = settingBean.getRoomPattern();
                req.roomCharmStatus = settingBean.getRoomCharmStatus();
                req.showChairLimit = settingBean.isShowChairLimit();
                Logger.log("RoomService_settingLog", " setRoom ------ ");
                ProtocolCall.SetRoom roomCall = new ProtocolCall.SetRoom(req) {
                    @Override
                    public void onResponse(ChairMessages.SetRoomRsp response, boolean isCache) {
                        // The success event wraps the whole response, so subscribers see the
                        // values the server returns, such as the resulting roomName, rather than
                        // the ones that were sent.
                        super.onResponse(response, isCache);
                        Logger.logFormat("RoomService_settingLog", " setRoom success newname->", response.roomName);
                        CoreEventBus.post(new RoomEvent.SetRoomSuccessEvent(response));
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.logFormat("RoomService_settingLog", " setRoom   --error: %s", error.toString());
                        // Failure is reported only as a RoomSettingError carrying the NetError
                        // code and message; no toast is shown here.
                        CoreEventBus.post(new RoomEvent.RoomSettingError(error.getCode(), error.getMessage()));
                    }
                };
                roomCall.execute();
            }
        });
    }

    @Override
    public void setRoomAdmin(final long playerId, final int adminType) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetRoomAdminReq req = new ChairMessages.SetRoomAdminReq();
                req.playerId = playerId;
                req.adminType = adminType;
                Logger.logFormat("RoomService_settingLog", "setRoomAdmin-------playerId: %d, admintype: %d", playerId, adminType);
                ProtocolCall.SetRoomAdmin proto = new ProtocolCall.SetRoomAdmin(req) {
                    @Override
                    public void onResponse(ChairMessages.SetRoomAdminRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", "setRoomAdmin-------success");
                        // An adminType of 10 selects the literal message "取消成功"; every other value
                        // uses the room_set_admin_success string resource.
                        String msg = adminType == 10 ? "取消成功" : KerryApp.getString(R.string.room_set_admin_success);
                        ToastUtils.show3(msg);
                        // The toast is shown here directly, and OnRoomAdminSetSuccess carries no
                        // data, so subscribers learn only that the call succeeded.
                        CoreEventBus.post(new RoomEvent.OnRoomAdminSetSuccess());

                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.log("RoomService_settingLog", "setRoomAdmin-------onError");
                        // On failure the server message is both toasted here and handed to
                        // OnRoomAdminSetFail.
                        ToastUtils.show3(error.getMessage());
                        CoreEventBus.post(new RoomEvent.OnRoomAdminSetFail(error.getMessage()));
                    }
                };
                proto.execute();
            }
        });
    }

    @Override
    public void getAdminList() {
        Logger.log("RoomService_settingLog", "start get adminList-");
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.RoomUserListReq req = new ChairMessages.RoomUserListReq();
                ProtocolCall.GetAdminList adminList = new ProtocolCall.GetAdminList(req) {
                    @Override
                    public void onResponse(ChairMessages.RoomUserListRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        // The returned array replaces the cached admin list, and the event carries
                        // SettingInfo's live list rather than the array, so later add and remove
                        // calls made by adminChangeEvent show up through that same list object.
                        mRoomSession.getSettingInfo().setAdminList(response.adminList);
                        CoreEventBus.post(new RoomEvent.GetAdminList(mRoomSession.getSettingInfo().getAdminList()));
                        Logger.logFormat("RoomService_settingLog", " net's adminList return success-----size: %d ", response.adminList.length);
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.logFormat("RoomService_settingLog", " net's adminList return error- code: %d, errorInfo: %s", error.getCode(), error.getMessage());
                    }
                };
                adminList.execute();
            }
        });
    }

    @Override
    public void getPswd() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.GetRoomPasswordReq req = new ChairMessages.GetRoomPasswordReq();
                ProtocolCall.GetRoomPassword roomPassword = new ProtocolCall.GetRoomPassword(req) {
                    @Override
                    public void onResponse(ChairMessages.GetRoomPasswordRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        // The password is stored on the room base info before PswdSuccess is
                        // posted; onError posts nothing, so a caller waiting for PswdSuccess gets
                        // no reply when the request fails.
                        mRoomSession.getRoomBaseInfo().setPassword(response.password);
                        CoreEventBus.post(new RoomEvent.PswdSuccess(response.password));
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                    }
                };
                roomPassword.execute();
            }
        });

    }

    @Override
    public void setReception(final String reception) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetReceptionReq req = new ChairMessages.SetReceptionReq();
                req.reception = reception;
                Logger.log("RoomService_settingLog", " setReception---start");
                ProtocolCall.SetReception setreception = new ProtocolCall.SetReception(req) {
                    @Override
                    public void onResponse(ChairMessages.SetReceptionRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", " setReception---success");
                        // The success event wraps the whole response; nothing is written to the
                        // session here.
                        CoreEventBus.post(new RoomEvent.SetReceptionSuccessEvent(response));
                    }

                    // Failure is reported as a generic EventToast.ToastMsg holding the server
                    // message, with no room-specific failure event.
                    public void onError(NetError error, RpcTask<?, ?> req) {
                        Logger.log("RoomService_settingLog", " setReception---fail");
                        CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                    }
                };
                setreception.execute();
            }
        });
    }

    @Override
    public void SetRoomNotice(final String notice) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetRoomNoticeReq req = new ChairMessages.SetRoomNoticeReq();
                req.notice = notice;
                Logger.log("RoomService_settingLog", " SetRoomNotice---start");
                ProtocolCall.SetRoomNotice setroomnotice = new ProtocolCall.SetRoomNotice(req) {
                    @Override
                    public void onResponse(ChairMessages.SetRoomNoticeRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", " SetRoomNotice---success");
                        // The notice is not stored in the session here; subscribers get it from
                        // the wrapped response.
                        CoreEventBus.post(new RoomEvent.SetNoticeSuccessEvent(response));
                    }

                    // As with setReception, failure surfaces only as an EventToast.ToastMsg with
                    // the server message.
                    public void onError(NetError error, RpcTask<?, ?> req) {
                        Logger.log("RoomService_settingLog", " SetRoomNotice---fail");
                        CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                    }
                };
                setroomnotice.execute();
            }
        });

    }

    @Override
    public void SetRoomName(final String name) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetRoomNameReq req = new ChairMessages.SetRoomNameReq();
                req.name = name;
                Logger.log("RoomService_settingLog", " SetRoomName---start");
                ProtocolCall.SetRoomName setroomname = new ProtocolCall.SetRoomName(req) {
                    @Override
                    public void onResponse(ChairMessages.SetRoomNameRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", " SetRoomName---success");
                        CoreEventBus.post(new RoomEvent.setRoomNameSuccessEvent(response));
                        // Unlike setReception and SetRoomNotice, a successful rename also toasts
                        // "提交成功" directly, after posting the event.
                        ToastUtils.show3("提交成功");
                    }

                    public void onError(NetError error, RpcTask<?, ?> req) {
                        Logger.log("RoomService_settingLog", " SetRoomName---fail");
                        CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                    }
                };
                setroomname.execute();
            }
        });

    }

    @Subscribe
    public void adminChangeEvent(ChairMessages.AdminChangeBroadcast event) {
        //操作类型为15时添加管理员，否则移出
        if (event.opType == 15) {
            // The new admin's ChairNickInfo comes from the room's user list; when the player is
            // not found there the broadcast changes nothing.
            ChairMessages.ChairNickInfo info = mRoomSession.getUserListInfo().queryPlayerQuick(event.playerId);
            if (info != null) {
                // contains matches on playerId, so a repeated broadcast for the same player does
                // not add a second entry.
                if (!mRoomSession.getSettingInfo().contains(info)) {
                    mRoomSession.getSettingInfo().add(info);
                }
            }

        } else {
            // Any other opType removes the first admin entry with that playerId, and an id that is
            // not in the list is ignored; neither branch posts an event, the cached list is only
            // changed in place.
            mRoomSession.getSettingInfo().remove(event.playerId);
        }
    }

    //收到接待设置的推送
    @Subscribe
    public void receptionSetBack(ChairMessages.ReceptionChangeBroadcast event) {
        // The reception value is stored before OnRoomReceptionBack is posted with both the
        // broadcast's reception and its detail.
        mRoomSession.getRoomBaseInfo().setReception(event.reception);
        CoreEventBus.post(new RoomEvent.OnRoomReceptionBack(event.reception, event.detail));
    }

    /**
     * 玩家收到房间背景图改变时的操作
     */
    @Subscribe
    public void broadcastRoomImage(ChairMessages.RoomImageBroadcast event) {
        long newImage=event.imageId;
        long[] ids = new long[1];
        ids[0] = newImage;
        // The new image id is wrapped in a one-element DecorateInfo and put under key 1 of the
        // using-decorate map, replacing any entry there; an imageId of 42 gives decorateIds [42].
        ChairMessages.DecorateInfo decorateList = new ChairMessages.DecorateInfo();
        decorateList.decorateIds = ids;
        mRoomSession.getRoomBaseInfo().getUsingDecorateListMap().put(1, decorateList);
        // The background image id is set as well, so both session fields hold the new value before
        // OnRoomImageChange, which carries no data, is posted.
        mRoomSession.getRoomBaseInfo().setBgImageId(event.imageId);

        Logger.logFormat("RoomService_settingLog", "broadcastRoomImage --imageid:%d", event.imageId);
        CoreEventBus.post(new RoomEvent.OnRoomImageChange());
    }

    @Subscribe
    public void broadcastRoomChairMode(ChairMessages.RoomChairModeBroadcast event) {
        Logger.logFormat("RoomService_settingLog", "BroadcastRoomChairMode --chairMode:%d", event.chairMode);
        // The chair mode is stored as the room mode before the event is posted, so subscribers
        // reading the session get the new mode.
        mRoomSession.getRoomBaseInfo().setRoomMode(event.chairMode);
        CoreEventBus.post(new RoomEvent.RoomChairModeEvent(event.chairMode));
    }

    /**
     * Builds a type 1 TalkMessage sent by the local player's own id, with the given text and a
     * TalkBean holding freeFlag, and only adds it to the local chat through mITalkCtrl; nothing is
     * sent to the server.
     */
    public void addReceptionToChat(String text, int freeFlag) {
        TalkMessage message = new TalkMessage(mRoomSession.getMasterInfo().getMyId());
        TalkBean bean = new TalkBean();
        bean.setFreeFlag(freeFlag);
        message.setData(bean);
        message.setContent(text);
        message.setType(1);
        mITalkCtrl.addToLocalChat(message);
    }

    @Override
    public void searchPlayerData(int pageNum, int pageSize, String query) {
        // Not posted to the handler: the request is built and executed on the calling thread, with
        // pageNum, pageSize and query passed through unchanged.
        PushProto.SearchPlayersRequest request = new PushProto.SearchPlayersRequest();
        request.pageNum = pageNum;
        request.pageSize = pageSize;
        request.query = query;
        UserProtocol2.SearchPlayersProtocol searchPlayers = new UserProtocol2.SearchPlayersProtocol(request) {

            @Override
            public void onResponse(PushProto.SearchPlayersResponse response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.print("searchPlayerData response  size->" + response.players.length);
                // The players array is copied into a raw ArrayList so the event carries a mutable
                // list; an empty result posts an empty list.
                ArrayList hours = new ArrayList<>();
                Collections.addAll(hours, response.players);
                CoreEventBus.post(new RoomEvent.PlayerSearch(hours));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                // Errors post no event, so a search that fails leaves subscribers without a
                // PlayerSearch reply.
                super.onError(error, isCache);
            }
        };
        searchPlayers.execute();
    }

    @Override
    public void getRoomPatternConfig() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.GetRoomConfReq req = new ChairMessages.GetRoomConfReq();
                ProtocolCall.GetRoomConf roomConf = new ProtocolCall.GetRoomConf(req) {
                    @Override
                    public void onResponse(ChairMessages.GetRoomConfRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        // The intimate room images are cached in SettingInfo, where a null array
                        // just empties the list, before the whole response is posted as
                        // RoomPatternConfig.
                        mRoomSession.getSettingInfo().setAllIntimateRoomImages(response.intimateRoomImages);
                        CoreEventBus.post(new RoomEvent.RoomPatternConfig(response));
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        // Failure only toasts the server message; no event is posted.
                        ToastUtils.show3(error.getMessage());
                    }
                };
                roomConf.execute();
            }
        });
    }

    @Override
    public void getRoomIntimateHeartConfig() {
        // Built and executed on the calling thread, not through the handler.
        GoodsProto.IntimateHeartConfigReq req = new GoodsProto.IntimateHeartConfigReq();
        IntimateProtocol.GetIntimateHeartConfig proto = new IntimateProtocol.GetIntimateHeartConfig(req) {
            @Override
            public void onResponse(GoodsProto.IntimateHeartConfigRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.logFormat("RoomService_settingLog", "getRoomIntimateHeartbeatConfig success=%s", response.toString());
                // Success posts true with heartConfig and extraConfig, while failure uses the
                // one-argument form with false, so subscribers tell the two apart by that flag.
                CoreEventBus.post(new RoomEvent.OnIntimateHeartConfig(true, response.heartConfig, response.extraConfig));
            }

            @Override
            public void onError(NetError error, RpcTask<?, ?> req) {
                super.onError(error, req);
                Logger.log("RoomService_settingLog", "getRoomIntimateHeartbeatConfig fail");
                CoreEventBus.post(new RoomEvent.OnIntimateHeartConfig(false));
            }
        };
        proto.execute();
    }

    @Override
    public void getPresidentList() {

    }

    @Override
    public void queryRoomImages(final long friendId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                // friendId is the only request field; it is logged and sent as given.
                Logger.logFormat("RoomService_settingLog", "start queryRoomImages-friendId:%d", friendId);
                ChairMessages.RoomImageListReq req = new ChairMessages.RoomImageListReq();
                req.friendId = friendId;
                ProtocolCall.RoomImageList roomImageList = new ProtocolCall.RoomImageList(req) {
                    @Override
                    public void onResponse(ChairMessages.RoomImageListRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", " queryRoomImages-success " + response.roomImages.length);
                        // Each returned image is written to the log one by one before caching.
                        for (ChairMessages.RoomImage rim : response.roomImages) {
                            Logger.logFormat("RoomService_settingLog", " roomImage:" + rim);
                        }
                        // setRoomImages appends an extra imageId 0 entry when the array is
                        // non-empty, but the event carries the raw response array without it;
                        // three server images give four cached entries and three in the event.
                        mRoomSession.getSettingInfo().setRoomImages(response.roomImages);
                        CoreEventBus.post(new RoomEvent.OnRoomImagesSuccess(response.roomImages));
                    }

                    // Failure posts OnRoomImagesFail with the NetError code and message.
                    public void onError(NetError error, RpcTask<?, ?> req) {
                        Logger.logFormat("RoomService_settingLog", " queryRoomImages-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                        CoreEventBus.post(new RoomEvent.OnRoomImagesFail(error.getCode(), error.getMessage()));
                    }
                };
                roomImageList.execute();
            }
        });
    }

    @Override
    public void changeRoomImages(final long friendId, final long imageId) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.logFormat("RoomService_settingLog", "start changeRoomImages-imageId:%d", imageId);
                ChairMessages.ChangeRoomImageReq req = new ChairMessages.ChangeRoomImageReq();
                req.imageId = imageId;
                // Both friendId and the chosen imageId are sent.
                req.friendId = friendId;
                ProtocolCall.ChangeRoomImage changeRoomImage = new ProtocolCall.ChangeRoomImage(req) {
                    @Override
                    public void onResponse(ChairMessages.ChangeRoomImageRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        // Success only logs; no event is posted and the session is not updated
                        // here.
                        Logger.log("RoomService_settingLog", " changeRoomImages-success ");
                    }

                    public void onError(NetError error, RpcTask<?, ?> req) {
                        Logger.logFormat("RoomService_settingLog", " changeRoomImages-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                        // Failure reuses OnRoomImagesFail, the same event queryRoomImages posts,
                        // so the event type alone does not tell subscribers which request failed.
                        CoreEventBus.post(new RoomEvent.OnRoomImagesFail(error.getCode(), error.getMessage()));
                    }
                };
                changeRoomImage.execute();
            }
        });
    }

    @Override
    public void setPresident(final long playId,final int setPresidentOpt) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Logger.log("RoomService_settingLog", "setPresident");
                ChairMessages.SetPresenterReq req = new ChairMessages.SetPresenterReq();
                req.playerId = playId;
                // setPresidentOpt is sent unchanged as the request's operation.
                req.operation = setPresidentOpt;
                ProtocolCall.SetPresenter setPresident = new ProtocolCall.SetPresenter(req) {

                    @Override
                    public void onResponse(ChairMessages.SetPresenterRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", "setPresident-success");
                        // Operation 1 toasts "设置成功" and operation 2 toasts "已解除"; any other value
                        // shows no toast, but the event below is still posted.
                        if(1==setPresidentOpt) {
                            CoreEventBus.post(new EventToast.ToastMsg(false, "设置成功"));
                        }else if(2==setPresidentOpt){
                            CoreEventBus.post(new EventToast.ToastMsg(false, "已解除"));
                        }
                        // The event carries true, no message, the player id and the operation, so
                        // subscribers can tell which player changed and how.
                        CoreEventBus.post(new RoomEvent.SetPresidentEvent(true, null,playId,setPresidentOpt));


                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.logFormat("RoomService_settingLog", "setPresident-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                        // Failure only toasts the server message; no SetPresidentEvent is posted
                        // for it.
                        ToastUtils.show3(error.getMessage());
                    }
                };
                setPresident.execute();
            }
        });
    }



    @Override
    public void getPresidentWelcomeInfo() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.PresenterWelcomeInfoReq req = new ChairMessages.PresenterWelcomeInfoReq();
                Logger.log("RoomService_settingLog", "getPresidentWelcomeInfo");
                ProtocolCall.PresenterWelcomeInfo getPresidentWelcomeInfo = new ProtocolCall.PresenterWelcomeInfo(req) {

                    @Override
                    public void onResponse(ChairMessages.PresenterWelcomeInfoRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", "getPresidentWelcomeInfo-success");
                        // Success posts true with the whole response and a null message; failure
                        // below posts false with a null response and the error message.
                        CoreEventBus.post(new RoomEvent.GetPresidentWelcomeInfoEvent(true, response, null));
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.logFormat("RoomService_settingLog", "getPresidentWelcomeInfo-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                        CoreEventBus.post(new RoomEvent.GetPresidentWelcomeInfoEvent(false, null, error.getMessage()));
                    }
                };
                getPresidentWelcomeInfo.execute();            }
        });
    }

    @Override
    public void setPresidentWelcomeInfo(final PresenterWelcomInfoBean presenterWelcomeInfo) {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                ChairMessages.SetPresenterWelcomeInfoReq req = new ChairMessages.SetPresenterWelcomeInfoReq();
                // The four fields are copied from the bean when the Runnable runs, not when the
                // method is called.
                req.malePetName = presenterWelcomeInfo.getMalePetName();
                req.femalePetName = presenterWelcomeInfo.getFemalePetName();
                req.welcomeText = presenterWelcomeInfo.getWelcomeText();
                req.autoWelcome = presenterWelcomeInfo.isAutoWelcome();
                Logger.log("RoomService_settingLog", "setPresidentWelcomeInfo");
                ProtocolCall.SetPresenterWelcomeInfo setPresidentWelcomeInfo = new ProtocolCall.SetPresenterWelcomeInfo(req) {

                    @Override
                    public void onResponse(ChairMessages.SetPresenterWelcomeInfoRsp response, boolean isCache) {
                        super.onResponse(response, isCache);
                        Logger.log("RoomService_settingLog", "setPresidentWelcomeInfo-success");
                        // Success posts true with no message, failure posts false with the server
                        // message.
                        CoreEventBus.post(new RoomEvent.SetPresidentWelcomeInfoEvent(true, null));
                    }

                    @Override
                    public void onError(NetError error, boolean isCache) {
                        super.onError(error, isCache);
                        Logger.logFormat("RoomService_settingLog", "setPresidentWelcomeInfo-errorcode:%d,errorMsg:%s", error.getCode(), error.getMessage());
                        CoreEventBus.post(new RoomEvent.SetPresidentWelcomeInfoEvent(false, error.getMessage()));
                    }
                };
                setPresidentWelcomeInfo.execute();
            }
        });
    }


    /**
     * 获取当前房间的模式列表
     */
    @Override
    public void requestRoomPattern() {
        ChairMessages.RoomModelListReq roomModelReq = new ChairMessages.RoomModelListReq();
        // The room id is read from the session at call time, and the request runs on the calling
        // thread.
        roomModelReq.roomId=mRoomSession.getRoomBaseInfo().getRoomId();
        ProtocolCall.RoomModelList roomModelList =new ProtocolCall.RoomModelList(roomModelReq){
            @Override
            public void onResponse(ChairMessages.RoomModelListRsp response, boolean isCache) {
                super.onResponse(response, isCache);
                Logger.log("RoomService_settingLog", "queryRoomPattern success");
                // Arrays.asList gives fixed-size list views over the response arrays, so
                // subscribers that try to add to or remove from them get an
                // UnsupportedOperationException.
                CoreEventBus.post(new RoomEvent.OnRoomPattern(Arrays.asList(response.roomModels),Arrays.asList(response.roomPatterns)));
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.logFormat("RoomService_settingLog", "queryRoomPattern-errorCode:%d,errorMsg:%s", error.getCode(),error.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }
        };
        roomModelList.execute();

    }

    /**
     * 请求改变房间的模式
     */
    @Override
    public void requestChangeRoomModel(int roomModel) {
        // Built and executed on the calling thread, with roomModel passed through unchanged.
        ChairMessages.ChangeRoomModelV2Req changeReq=new ChairMessages.ChangeRoomModelV2Req();
        changeReq.roomModel=roomModel;
        ProtocolCall.ChangeRoomModelV2 borrowModelV2=new ProtocolCall.ChangeRoomModelV2(changeReq){
            @Override
            public void onResponse(ChairMessages.ChangeRoomModelV2Rsp response, boolean isCache) {
                super.onResponse(response, isCache);
                CoreEventBus.post(new RoomEvent.OnChangeRoomPatternSuccess());
            }

            @Override
            public void onError(NetError error, boolean isCache) {
                super.onError(error, isCache);
                Logger.logFormat("RoomService_settingLog", "requestChangeRoomModel-errorCode:%d,errorMsg:%s", error.getCode(),error.getMessage());
                // Failure posts both a generic toast event and OnChangeRoomPatternFail, so the
                // toast does not depend on who listens for the failure event.
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
                CoreEventBus.post(new RoomEvent.OnChangeRoomPatternFail());
            }
        };
        borrowModelV2.execute();
    }


}
