/*
 * Handles the signed-in user's own profile edits and a set of related queries: profile lookups,
 * photos, visitors, privacy, audit details, likes, bans and voice sign files. Each public method
 * builds a PushProto request, runs it through a UserProtocol2 protocol object or a helper library,
 * and reports the outcome as an event through dispatchEvent or CoreEventBus.post, never as a
 * return value. Replies about the master user change mMasterSession's master profile in place,
 * while convertUserInfo builds UserBean objects for other users and stores them in the session's
 * data map. A picture upload takes three steps: uploadPicToOss puts the file in object storage,
 * reportOssPathToBusinessService saves the remote path with the server, and dispatchUploadPicEvent
 * chooses the result events from the type code. Voice sign files are uploaded directly by
 * UploadManager, and downloads are cached in a folder under file names made from an md5 of the
 * URL.
 */
package com.garradex.miya.service.user.basicmgr;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.user.IUserBean;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.bean.UserBean;
import com.garradex.miya.service.user.event.EventProfile;
import com.garradex.miya.service.user.event.EventToast;
import com.garradex.miya.service.user.event.UserEvent;
import com.garradex.miya.service.user.userbasicapi.IProfileManager;
import com.fenlario.lib.oss.exception.UploadException;
import com.fenlario.lib.oss.upload.UploadCallback;
import com.fenlario.lib.oss.upload.UploadManager;
import com.fenlario.lib.oss.upload.UploadRequest;
import com.fenlario.lib.push.PushSdk;
import com.dalvenix.core.util.SystemUtils;
import com.dalsarel.http.HttpClient;
import com.dalsarel.http.callback.HttpCallback;
import com.vellara.app.download.DownloadListener;
import com.vellara.app.download.Downloader;
import com.vellara.app.share.ShareDialog6;
import com.vellara.service.protocol.UserProtocol2;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.net.config.ServantConfig;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.ToastUtils;

import okhttp3.Response;

import app.proto.CommonProtos;
import app.proto.PushProto;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：修改个人信息管理类
 */
public class ProfileManager extends UserBaseSvr implements IProfileManager {
    /**
     * 缓存其他用户 <玩家UUID, 玩家数据>
     */
    private HashMap<Long, IUserBean> mCachOthersLst = new HashMap<>();

    private PushProto.AuditDetailPush mUserAuditDetail;
    //访客限制
    private PushProto.VisitorOptLimitResponse mVisitorOptLimit;

    /**
     * 异步获取网络的用户的信息
     *
     * @param from 获取用户信息的来源
     * @param id   用户ID
     */
    @Override
    public void asyncGetProfile(final int from, final long id) {
        // A non-positive id is rejected before any request is built. Nothing is dispatched in that
        // case, so a caller waiting for GetProfileRsp gets no event at all.
        if (id <= 0) {
            Logger.debug("id <= 0 while invoke asyncGetProfile()");
            return;
        }
        Logger.debug(UserConstant.USER_TAG, "http query user info userId = %d", id);
        // The one id is wrapped in a one-element array because the request carries a list of
        // player ids. The batch overload below sends the same request type with its caller's
        // array.
        final long[] vUserId = new long[1];
        vUserId[0] = id;
        PushProto.GetPlayerInfoListRequest req = new PushProto.GetPlayerInfoListRequest();
        req.playerIds = vUserId;
        new UserProtocol2.GetPlayerInfoListProtocol(req) {
            @Override
            public void onResponse(PushProto.GetPlayerInfoListResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // An empty player list counts as failure, but only a toast event goes out here,
                // not a GetProfileRsp. This differs from the network-error path below, which sends
                // a GetProfileRsp with a null bean.
                if (response.players.length < 1) {
                    dispatchEvent(new EventToast.ToastMsg("获取用户数据失败"));
                } else {
                    // Only the first player in the reply is read, which matches the single id that
                    // was asked for.
                    CommonProtos.UserInfo userInfo = response.players[0];
                    if (null != userInfo && null != userInfo.detailInfo) {
                        Logger.debug(UserConstant.USER_TAG, "http query user info success %s ", userInfo.detailInfo.playerId);
                        // When the id is the master user's, setPlayerInfo copies the reply into
                        // the existing master profile object, and the event carries that shared
                        // object instead of a new bean. The return skips convertUserInfo, so no
                        // separate bean for the master is put in the data map on this path.
                        if (mMasterSession.getMasterProfile().getId() == id) {
                            //当前用户自己
                            setPlayerInfo(userInfo);
                            dispatchEvent(new EventProfile.GetProfileRsp(from, id, mMasterSession.getMasterProfile(), null));
                            return;
                        }
                        // For any other user, convertUserInfo builds a fresh bean and also puts it
                        // in the session data map under the user's id, so later lookups in that
                        // map see this reply.
                        UserBean userBean = convertUserInfo(userInfo);
                        dispatchEvent(new EventProfile.GetProfileRsp(from, id, userBean, null));
                    } else {
                        dispatchEvent(new EventToast.ToastMsg("获取用户数据失败"));
                    }
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.debug(UserConstant.USER_TAG, "http query user info failed - %s", error.getMessage());
                // On a network error the event still goes out, with a null profile, so listeners
                // must treat a null bean as failure. The from value is passed through so each
                // listener can tell whether the reply belongs to its own request.
                dispatchEvent(new EventProfile.GetProfileRsp(from, id, null, null));
            }
        }.execute();
    }

    @Override
    public void asyncGetProfile(int from, final long[] userIds) {
        // An empty id array returns at once with no request and no event.
        if (userIds.length == 0) {
            return;
        }
        PushProto.GetPlayerInfoListRequest req = new PushProto.GetPlayerInfoListRequest();
        req.playerIds = userIds;
        new UserProtocol2.GetPlayerInfoListProtocol(req) {
            @Override
            public void onResponse(PushProto.GetPlayerInfoListResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                List<IUserBean> userInfoList = new ArrayList<>();
                // Each returned player is converted in the order the server sent, and each
                // conversion also refreshes the data map. The master user is converted like any
                // other here, so the master profile object is not updated by this path.
                for (CommonProtos.UserInfo info : response.players) {
                    UserBean userInfo = convertUserInfo(info);
                    userInfoList.add(userInfo);
                }
                // The batch result goes straight to CoreEventBus.post instead of dispatchEvent,
                // and it carries no from value.
                CoreEventBus.post(new EventProfile.GetBatchProfileRsp(userInfoList));
            }

            @Override
            public void onError(NetError error, boolean bFromCache) {
                // A failed batch lookup only runs the base handling, so listeners receive no
                // GetBatchProfileRsp on error.
                super.onError(error, bFromCache);
            }
        }.execute();
    }

    /**
     * Copies the reply's fields into the master profile object in place, so every holder of that
     * object sees the new values. It reads baseInfo and detailInfo without checking them. Unlike
     * convertUserInfo, it sets neither the id nor friendType, so the profile keeps its own id.
     */
    private void setPlayerInfo(CommonProtos.UserInfo userInfo) {
        mMasterSession.getMasterProfile().setName(userInfo.baseInfo.name);
        mMasterSession.getMasterProfile().setCity(userInfo.detailInfo.city);
        mMasterSession.getMasterProfile().setClanInfo(userInfo.clanInfo);
        mMasterSession.getMasterProfile().setBirthday(userInfo.detailInfo.birthday);
        mMasterSession.getMasterProfile().setSex(userInfo.baseInfo.sex);
        mMasterSession.getMasterProfile().setSignature(userInfo.detailInfo.signature);
        mMasterSession.getMasterProfile().setGreeting(userInfo.detailInfo.greeting);
        mMasterSession.getMasterProfile().setIcon(userInfo.baseInfo.icon);
        mMasterSession.getMasterProfile().setCharm(userInfo.baseInfo.charm);
        mMasterSession.getMasterProfile().setCharmLevel(userInfo.baseInfo.charmLevel);
        mMasterSession.getMasterProfile().setWealth(userInfo.baseInfo.wealth);
        mMasterSession.getMasterProfile().setWealthLevel(userInfo.baseInfo.wealthLevel);
        mMasterSession.getMasterProfile().setCertifs(userInfo.certifs);
        mMasterSession.getMasterProfile().setFlag(userInfo.baseInfo.flag);
        mMasterSession.getMasterProfile().setRoomId(userInfo.roomId);

        mMasterSession.getMasterProfile().setId2(userInfo.baseInfo.id2);
        mMasterSession.getMasterProfile().setFansNum(userInfo.fansNum);
        mMasterSession.getMasterProfile().setCreateAt(userInfo.baseInfo.createAt);
        mMasterSession.getMasterProfile().setExp(userInfo.baseInfo.exp);
        mMasterSession.getMasterProfile().setSlot(userInfo.detailInfo.slot);
        mMasterSession.getMasterProfile().setEffects(userInfo.effects);
        mMasterSession.getMasterProfile().setFriendAlias(userInfo.friendAlias);
        mMasterSession.getMasterProfile().setMind(userInfo.detailInfo.mind);
        mMasterSession.getMasterProfile().setCharmWeekRank(userInfo.charmWeekRank);
        mMasterSession.getMasterProfile().setWealthWeekRank(userInfo.wealthWeekRank);
        mMasterSession.getMasterProfile().setBillPlayerCard(userInfo.billPlayerCard);
        mMasterSession.getMasterProfile().setShortIdSlot(userInfo.detailInfo.shortIdSlot);
        mMasterSession.getMasterProfile().setGiftRanks(userInfo.giftRanks);
        mMasterSession.getMasterProfile().setRoomName(userInfo.roomName);
        mMasterSession.getMasterProfile().setRoomIcon(userInfo.roomIcon);
        mMasterSession.getMasterProfile().setShowRoomInfo(userInfo.showRoomInfo);
        mMasterSession.getMasterProfile().setConstellation(userInfo.detailInfo.constellation);
        mMasterSession.getMasterProfile().setIsOnline(userInfo.baseInfo.isOnline);
        mMasterSession.getMasterProfile().setTagInfo(userInfo.detailInfo.tagInfo);
        mMasterSession.getMasterProfile().setAge(userInfo.detailInfo.age);
        mMasterSession.getMasterProfile().setTimbreInfo(userInfo.detailInfo.timbreInfo);
        mMasterSession.getMasterProfile().setSoundCard(userInfo.detailInfo.soundCard);
        mMasterSession.getMasterProfile().setConstellationId(userInfo.detailInfo.constellationId);
        mMasterSession.getMasterProfile().setStature(userInfo.detailInfo.stature);
        mMasterSession.getMasterProfile().setWeight(userInfo.detailInfo.weight);
        mMasterSession.getMasterProfile().setEducation(userInfo.detailInfo.education);
        mMasterSession.getMasterProfile().setEmotion(userInfo.detailInfo.emotion);
        mMasterSession.getMasterProfile().setYearIncome(userInfo.detailInfo.yearIncome);
        mMasterSession.getMasterProfile().setReside(userInfo.detailInfo.reside);
        mMasterSession.getMasterProfile().setPurchaseRoom(userInfo.detailInfo.purchaseRoom);
        mMasterSession.getMasterProfile().setPurchaseVehicle(userInfo.detailInfo.purchaseVehicle);
        mMasterSession.getMasterProfile().setPosition(userInfo.detailInfo.position);
        mMasterSession.getMasterProfile().setLabelInfo(userInfo.detailInfo.labelInfo);
        mMasterSession.getMasterProfile().setLabelExpectInfo(userInfo.detailInfo.labelExpectInfo);
        mMasterSession.getMasterProfile().setOccupation(userInfo.detailInfo.occupation);
        mMasterSession.getMasterProfile().setHometown(userInfo.detailInfo.hometown);
        mMasterSession.getMasterProfile().setLikeCount(userInfo.detailInfo.likeCount);
        mMasterSession.getMasterProfile().setLongitudeAndLatitude(userInfo.detailInfo.longitudeAndLatitude);
        mMasterSession.getMasterProfile().setBeAccostedTimes(userInfo.detailInfo.beAccostedTimes);
        mMasterSession.getMasterProfile().setRealAuth(userInfo.detailInfo.realAuth);
    }

    /**
     * 数据转换
     */
    @Override
    public UserBean convertUserInfo(CommonProtos.UserInfo userInfo) {
        // Builds a new UserBean from the proto, reading baseInfo and detailInfo without checks, so
        // the caller must pass a reply in which both are present. Unlike setPlayerInfo, it also
        // copies the id and friendType.
        UserBean userBean = new UserBean();
        userBean.setName(userInfo.baseInfo.name);
        userBean.setCity(userInfo.detailInfo.city);
        userBean.setBirthday(userInfo.detailInfo.birthday);
        userBean.setSex(userInfo.baseInfo.sex);
        userBean.setSignature(userInfo.detailInfo.signature);
        userBean.setGreeting(userInfo.detailInfo.greeting);
        userBean.setIcon(userInfo.baseInfo.icon);
        userBean.setCharm(userInfo.baseInfo.charm);
        userBean.setCharmLevel(userInfo.baseInfo.charmLevel);
        userBean.setWealth(userInfo.baseInfo.wealth);
        userBean.setWealthLevel(userInfo.baseInfo.wealthLevel);
        userBean.setCertifs(userInfo.certifs);
        userBean.setFlag(userInfo.baseInfo.flag);
        userBean.setRoomId(userInfo.roomId);
        userBean.setId2(userInfo.baseInfo.id2);
        userBean.setId(userInfo.baseInfo.id);
        userBean.setFansNum(userInfo.fansNum);
        userBean.setCreateAt(userInfo.baseInfo.createAt);
        userBean.setExp(userInfo.baseInfo.exp);
        userBean.setSlot(userInfo.detailInfo.slot);
        userBean.setEffects(userInfo.effects);
        userBean.setFriendAlias(userInfo.friendAlias);
        userBean.setMind(userInfo.detailInfo.mind);
        userBean.setClanInfo(userInfo.clanInfo);
        userBean.setShortIdSlot(userInfo.detailInfo.shortIdSlot);
        userBean.setCharmWeekRank(userInfo.charmWeekRank);
        userBean.setWealthWeekRank(userInfo.wealthWeekRank);
        userBean.setBillPlayerCard(userInfo.billPlayerCard);
        userBean.setGiftRanks(userInfo.giftRanks);
        userBean.setRoomName(userInfo.roomName);
        userBean.setRoomIcon(userInfo.roomIcon);
        userBean.setShowRoomInfo(userInfo.showRoomInfo);
        userBean.setConstellation(userInfo.detailInfo.constellation);
        userBean.setIsOnline(userInfo.baseInfo.isOnline);
        userBean.setTagInfo(userInfo.detailInfo.tagInfo);
        userBean.setAge(userInfo.detailInfo.age);
        userBean.setFriendType(userInfo.friendType);
        userBean.setTimbreInfo(userInfo.detailInfo.timbreInfo);
        userBean.setSoundCard(userInfo.detailInfo.soundCard);
        userBean.setConstellationId(userInfo.detailInfo.constellationId);
        userBean.setStature(userInfo.detailInfo.stature);
        userBean.setWeight(userInfo.detailInfo.weight);
        userBean.setEducation(userInfo.detailInfo.education);
        userBean.setEmotion(userInfo.detailInfo.emotion);
        userBean.setYearIncome(userInfo.detailInfo.yearIncome);
        userBean.setReside(userInfo.detailInfo.reside);
        userBean.setPurchaseRoom(userInfo.detailInfo.purchaseRoom);
        userBean.setPurchaseVehicle(userInfo.detailInfo.purchaseVehicle);
        userBean.setPosition(userInfo.detailInfo.position);
        userBean.setLabelInfo(userInfo.detailInfo.labelInfo);
        userBean.setLabelExpectInfo(userInfo.detailInfo.labelExpectInfo);
        userBean.setOccupation(userInfo.detailInfo.occupation);
        userBean.setHometown(userInfo.detailInfo.hometown);
        userBean.setLikeCount(userInfo.detailInfo.likeCount);
        userBean.setLongitudeAndLatitude(userInfo.detailInfo.longitudeAndLatitude);
        userBean.setBeAccostedTimes(userInfo.detailInfo.beAccostedTimes);
        userBean.setRealAuth(userInfo.detailInfo.realAuth);
        // Every conversion puts the bean in the session data map under baseInfo.id, replacing any
        // earlier bean for that id. A caller that only wants a bean still changes the shared
        // cache.
        mMasterSession.getDataMap().put(userInfo.baseInfo.id, userBean);
        return userBean;
    }

    @Override
    public String getSoundCard() {
        // The sound card value has no field of its own here. Both the getter and the setter read
        // and write the master profile.
        return mMasterSession.getMasterProfile().getSoundCard();
    }

    @Override
    public void setSoundCard(String soundCard) {
        mMasterSession.getMasterProfile().setSoundCard(soundCard);
    }

    /**
     * 获取当前用户的等级信息
     */
    @Override
    public void getMasterLevel() {
        // The level request has no fields, because the server answers for the current user.
        // Success dispatches MasterLevelRsp with the whole response.
        PushProto.GetLevelRequest req = new PushProto.GetLevelRequest();
        new UserProtocol2.GetLevelProtocol(req) {
            @Override
            public void onResponse(PushProto.GetLevelResponse levelRes, boolean bFromCache) {
                super.onResponse(levelRes, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "get master level success , levelRes = %s", levelRes.toString());
                dispatchEvent(new EventProfile.MasterLevelRsp(true, levelRes));
            }

            @Override
            public void onError(NetError nerror, RpcTask<?, ?> rpcTask) {
                super.onError(nerror, rpcTask);
                // A null error falls back to a fixed message in the log and toast, and the code -1
                // is logged in its place. This protocol's error callback takes an RpcTask, unlike
                // the other protocols in this class.
                String errMsg = null == nerror ? "获取等级数据失败" : nerror.getMessage();
                Logger.debug(UserConstant.USER_TAG, "get master level faild , errCode = %d, errMsg = %s",
                        null == nerror ? -1 : nerror.getCode(), errMsg);
                // Failure sends two events in this order: MasterLevelRsp with false and no data,
                // then a toast with the message.
                dispatchEvent(new EventProfile.MasterLevelRsp(false, null));
                dispatchEvent(new EventToast.ToastMsg(errMsg));
            }
        }.execute();
    }

    @Override
    public void getPlayerPhotoData(final long playerId) {
        PushProto.ImageInfoRequest request = new PushProto.ImageInfoRequest();
        // The playerId is passed back in UserImageDataEvent so listeners can match replies when
        // several players' photos are requested. Errors are only logged and produce no event.
        request.playerId = playerId;
        new UserProtocol2.ImageInfoProtocol(request) {
            @Override
            public void onResponse(PushProto.ImageInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_HOMEPAGE_TAG, "requestImageData onResponse!" + response);
                CoreEventBus.post(new UserEvent.UserImageDataEvent(response.images, playerId));
            }

            @Override
            public void onError(NetError error, boolean bFromCache) {
                super.onError(error, bFromCache);
                Logger.warn(UserConstant.USER_HOMEPAGE_TAG, "requestImageData onError: %s", error.getMessage());
            }
        }.execute();
    }

    @Override
    public void removeMasterPhoto(final long imgId, final int pos) {
        // The request target is built by plain string concatenation of a fixed prefix, the image
        // id and the session token. Nothing is encoded, so the token is sent exactly as the
        // session holds it.
        final String delPhotoUrl = "1013" + "&id=" + imgId + "&key=" + mMasterSession.getToken();
        Logger.debug(UserConstant.USER_HOMEPAGE_TAG, "remove Master Photo imgId - %d", imgId);
        HttpClient.getInstance().request(delPhotoUrl).execute(new HttpCallback() {
            @Override
            public void onSuccess(String cookie, okhttp3.Call call, Response response) {
                try {
                    Logger.debug(UserConstant.USER_HOMEPAGE_TAG, "remove Master Photo callback - %s", cookie);
                    // The first argument of onSuccess is parsed as a JSON object. getString throws
                    // JSONException when "code" is missing, and the catch below swallows that
                    // case.
                    JSONObject jsObj = new JSONObject(cookie);
                    String code = jsObj.getString("code");
                    // Only the string code "0" dispatches PlayerPhotoDelRsp, carrying the image id
                    // and the list position so the UI can remove that item. Any other code, a
                    // parse error or a transport failure produces no event at all.
                    if ("0".equals(code)) {
                        Logger.debug(UserConstant.USER_HOMEPAGE_TAG, "remove Master Photo success - %s", cookie);
                        dispatchEvent(new EventProfile.PlayerPhotoDelRsp(true, imgId, pos));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void modifyNickname(final String nickName) {
        PushProto.SetUserInfoRequest request = new PushProto.SetUserInfoRequest();
        // The type field selects which profile field the shared SetUserInfoRequest changes. In
        // this class 2 goes with nickName, 3 with sex, 4 with area, 5 with signature, 6 with mind,
        // 7 with birthday and 9 with greeting, and each method fills only its own field.
        request.type = 2;
        request.nickName = nickName;
        new UserProtocol2.SetUserInfoProtocol(request) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyNickname - %s, %s", nickName, response);
                if (response != null) {
                    // The audit status and value are written into the audit detail object of the
                    // master profile reached through IUserService. getUserAuditDetail below stores
                    // that object, and this write assumes one is already there.
                    PushProto.AuditDetailPush auditDetailPush = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getUserAuditDetail();
                    auditDetailPush.nickNameAuditStatus = response.auditStatus;
                    auditDetailPush.nickNameAuditValue = response.auditValue;
                    // Only an audit status of 0 changes the local name, and the name stored is the
                    // server's response.value, not the requested nickName. The event carries the
                    // requested name and the status either way, so listeners can tell whether the
                    // change was applied.
                    if (response.auditStatus == 0) {
                        mMasterSession.getMasterProfile().setName(response.value);
                    }
                    dispatchEvent(new EventProfile.ModifyNameRsp(true, nickName, response.auditStatus));
                }
            }

            @Override
            public void onError(NetError nerror, boolean bFromCache) {
                super.onError(nerror, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyNickname failed  - %s ", nerror.toString());
                // On failure the name slot of ModifyNameRsp holds the error message, and the audit
                // status is -1.
                dispatchEvent(new EventProfile.ModifyNameRsp(false, nerror.getMessage(), -1));
            }

        }.execute();
    }

    private boolean isUploadPicToOssOpen() {
        return ServiceLocator2.getService(IAppService.class).getAppSession().getOnOffStatus(86);
    }

    @Deprecated
    @Override
    public void modifyIcon(String localPath) {
        uploadPicToOss(2, Uri.parse(localPath).getPath(), 0);
    }

    @Override
    public void uploadZonePhoto(String path) {
        // Zone photos use type 3. That code later selects UploadZonePicRsp in
        // dispatchUploadPicEvent.
        uploadPicToOss(3, path, 0);
    }

    @Override
    public void uploadIdentityPhoto(String path) {
        // Identity photos use type 6. Their result event also carries the remote URL on success.
        uploadPicToOss(6, path, 0);
    }

    @Override
    public void uploadRoomCoverImg(String path, long roomId) {
        // The room cover is the only upload here that sends a non-zero extraId, namely the roomId.
        // The save step still reads the room id from the room session.
        uploadPicToOss(1, path, roomId);
    }

    @Override
    public void uploadPicToOss(final int type, final String path, long extraId) {
        try {
            // Builds the business request that travels with the file. The UploadPicRequest is
            // serialized with MessageNano.toByteArray and attached together with a servant name,
            // made from the configured host, and a function name.
            PushProto.UploadPicRequest uploadPicRequest = new PushProto.UploadPicRequest();
            uploadPicRequest.type = type;
            uploadPicRequest.extraId = extraId;
            // The player id comes from the IUserService session rather than mMasterSession.
            uploadPicRequest.playerId = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
            UploadRequest uploadRequest = new UploadRequest();
            uploadRequest.setServantName(ServantConfig.getServantHost() + ".user.UserIntObj");
            uploadRequest.setFuncName("UresOssCallback");
            uploadRequest.setData(MessageNano.toByteArray(uploadPicRequest));

            // The same type code goes to UploadManager and is captured by the callbacks, so the
            // save step and the result events use the code the caller chose.
            UploadManager.getInstance().upload(type, path, uploadRequest, new UploadCallback() {
                @Override
                public void onStart(String remoteUrl, String localPath) {
                    Logger.debug(UserConstant.USER_TAG, "uploadPicToOss on start remoteUrl: %s, localPath: %s", remoteUrl, localPath);
                }

                @Override
                public void onSuccess(String remoteUrl, String localPath) {
                    Logger.debug(UserConstant.USER_TAG, "uploadPicToOss on success remoteUrl: %s, localPath: %s", remoteUrl, localPath);
                    // A finished upload is not the end. The remote URL must still be saved through
                    // reportOssPathToBusinessService, and no success event goes out until that
                    // call replies.
                    reportOssPathToBusinessService(path, type, remoteUrl);
                }

                @Override
                public void onFailure(String remoteUrl, String localPath, UploadException exception) {
                    Logger.warn(UserConstant.USER_TAG, "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s",
                            remoteUrl, localPath, exception.toString());
                    // An asynchronous upload failure sends the generic OnUploadResult and the
                    // type's own event with a fixed failure message.
                    dispatchUploadPicEvent(path, type, false, null, "上传失败");
                }
            });
        } catch (UploadException e) {
            // A failure thrown synchronously by upload raises an error in debug builds through
            // crashIfDebug, and then sends the same failure events as an asynchronous failure, so
            // listeners see both kinds the same way.
            CoreEventBus.crashIfDebug(e, "uploadPicToOss upload throw exception");
            dispatchUploadPicEvent(path, type, false, null, "上传失败");
        }
    }

    private void reportOssPathToBusinessService(final String filePath, final int type,
                                                final String headPortraitOssPath) {
        // The single remote path is sent as a one-element array, and the room id is read from the
        // room session for every type, not only for room covers.
        PushProto.SaveOssImageListRequest request = new PushProto.SaveOssImageListRequest();
        request.type = type;
        request.ossPaths = new String[]{headPortraitOssPath};
        request.roomId = ServiceLocator2.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        new UserProtocol2.SaveOssImageListProtocol(request) {
            @Override
            public void onResponse(PushProto.SaveOssImageListResponse response, boolean b) {
                super.onResponse(response, b);
                Logger.info(UserConstant.USER_TAG, "reportOssPathToBusinessService success!");
                // Audit details are refreshed after every successful save. That request is
                // asynchronous, so the refreshed detail may arrive after the result events below.
                getUserAuditDetail();
                if (type == 2) {
                    try {
                        URL url = new URL(headPortraitOssPath);
                        mMasterSession.getMasterProfile().setIcon(url.getPath().substring(1));
                    } catch (Exception e) {
                        Logger.debug(UserConstant.USER_TAG, "reportOssPathToBusinessService error: %s!", e.getMessage());
                        dispatchUploadPicEvent(filePath, type, false, null, "上传失败");
                        return;
                    }
                } else if (type == 20) {
                    // Type 20 takes the same path-stripping step for the master profile's sound
                    // card value, with the same failure handling when the URL does not parse.
                    try {
                        URL url = new URL(headPortraitOssPath);
                        mMasterSession.getMasterProfile().setSoundCard(url.getPath().substring(1));
                    } catch (Exception e) {
                        Logger.debug(UserConstant.USER_TAG, "reportOssPathToBusinessService error: %s!", e.getMessage());
                        dispatchUploadPicEvent(filePath, type, false, null, "上传失败");
                        return;
                    }
                }
                // The success events carry the full remote URL as the storage returned it, not the
                // stripped path stored in the profile.
                dispatchUploadPicEvent(filePath, type, true, headPortraitOssPath, "上传成功");
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "reportOssPathToBusinessService error code: %d, msg: %s!", nError.getCode(), nError.getMessage());
                // When the save call fails, the server's error message becomes the failure reason
                // that listeners receive.
                dispatchUploadPicEvent(filePath, type, false, null, nError.getMessage());
            }

        }.execute();
    }

    private void dispatchUploadPicEvent(final String filePath, int type, boolean success, String remoteUrl, String failureReason) {
        // The generic OnUploadResult is dispatched first for every type code. A type-specific
        // event follows only for codes 1, 2, 3, 6, 17 and 20, so any other code gives listeners
        // the generic event alone.
        dispatchEvent(new EventProfile.OnUploadResult(filePath, success, remoteUrl));
        if (type == 2) {
            dispatchEvent(new EventProfile.ModifyIconRsp(success, failureReason));
        } else if (type == 1) {
            dispatchEvent(new EventProfile.ModifyRoomCoverRsp(success, failureReason));
        } else if (type == 3) {
            dispatchEvent(new EventProfile.UploadZonePicRsp(success, failureReason));
        } else if (type == 17) {
            // A successful cover upload (type 17) sends no direct success event. It asks the
            // server for the master's cover list again, so listeners learn of the result through
            // GetImageListEvent.
            if (success) {
                // 上传封面成功，再调用一次后台获取封面列表，更新封面列表
                requestQueryZoneCover(mMasterSession.getMasterProfile().getId());
            } else {
                // A failed cover upload sends UploadZoneCoverFailureEvent followed by a toast with
                // the reason.
                dispatchEvent(new EventProfile.UploadZoneCoverFailureEvent());
                dispatchEvent(new EventToast.ToastMsg(failureReason));
            }
        } else if (type == 6) {
            dispatchEvent(new EventProfile.UploadIdentityImageResult(success, failureReason, remoteUrl));
        }else if(type==20){
            dispatchEvent(new EventProfile.ModifySoundCardRsp(success,failureReason));
        }
    }

    /**
     * 删除相册照片
     */
    @Override
    public void reqDeleteZonePhoto(final long id, final String imgUrl, final int index, final int type) {
        PushProto.DeleteOssImageListRequest request = new PushProto.DeleteOssImageListRequest();
        request.id = id;
        request.type = type;
        // imgUrl is set only when non-empty, so a null or empty URL leaves the request's default
        // value in place and the server must rely on id and type.
        if (!TextUtils.isEmpty(imgUrl)) {
            request.imgUrl = imgUrl;
        }
        new UserProtocol2.DeleteOssImageListProtocol(request) {
            @Override
            public void onResponse(PushProto.DeleteOssImageListResponse response, boolean b) {
                super.onResponse(response, b);
                Logger.info(UserConstant.USER_TAG, "reqDeleteZonePhoto success!");
                // Only types 3 and 17 produce events. For any other type the delete still runs,
                // but listeners hear nothing on either success or failure. The index is passed
                // back so the list item at that position can be removed.
                if (type == 3) {
                    dispatchEvent(new EventProfile.DeleteZonePicRsp(true, "", index));
                } else if (type == 17) {
                    // 家园封面
                    dispatchEvent(new EventProfile.DeleteZoneCoverPicRsp(index));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.warn(UserConstant.USER_TAG, "reqDeleteZonePhoto failed error:code=%d. msg=%s",
                        nError.getCode(), nError.getMessage());
                // Zone photo failures send DeleteZonePicRsp with the message, while cover failures
                // only toast, with no delete event.
                if (type == 3) {
                    dispatchEvent(new EventProfile.DeleteZonePicRsp(false, nError.getMessage(), index));
                } else if (type == 17) {
                    // 家园封面
                    dispatchEvent(new EventToast.ToastMsg(nError.getMessage()));
                }
            }
        }.execute();
    }

    @Override
    public void modifySex(final int which) {
        // The sex change has no audit step. Any reply stores the chosen value locally and
        // dispatches success, and failure reports -1 as the sex.
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 3;
        req.sex = which;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifySex success - %d", which);
                mMasterSession.getMasterProfile().setSex(which);
                dispatchEvent(new EventProfile.ModifySexRsp(true, which, ""));
                // The self profile is refreshed with id2 when it is positive and with the plain id
                // otherwise. For example, id2 = 0 and id = 1234 refreshes user 1234, while id2 =
                // 88 refreshes 88.
                long id = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId2() > 0 ?
                        ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId2()
                        : ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
                ServiceLocator2.getService(IUserService.class).getLoginManager().refreshSelfProfile(id);
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.error(UserConstant.USER_TAG, "modifySex failed - %s", nError);
                dispatchEvent(new EventProfile.ModifySexRsp(false, -1,
                        nError.getMessage()));
            }

        }.execute();
    }

    @Override
    public void modifySignature(final String sign) {
        // Works like modifyNickname, except that when the audit status is 0 the requested text is
        // stored rather than response.value. A null response sends no event.
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 5;
        req.signature = sign;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifySignature success - %s", sign);
                if (response != null) {
                    PushProto.AuditDetailPush auditDetailPush = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getUserAuditDetail();
                    auditDetailPush.signatureAuditStatus = response.auditStatus;
                    auditDetailPush.signatureAuditValue = response.auditValue;
                    if (response.auditStatus == 0) {
                        mMasterSession.getMasterProfile().setSignature(sign);
                    }
                    dispatchEvent(new EventProfile.ModifySignatureRsp(true, sign, response.auditStatus));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "modifySignature failed - %s", nError.getMessage());
                // The failure event carries an empty signature and status -1, and the error
                // message is only logged.
                dispatchEvent(new EventProfile.ModifySignatureRsp(false, "", -1));
            }
        }.execute();
    }

    @Override
    public void modifyGreeting(final String greeting) {
        // The greeting goes through the same audit handling as the signature. On failure it posts
        // only a toast and no ModifyGreetingRsp.
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 9;
        req.greeting = greeting;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyGreeting success - %s", greeting);
                if (response != null) {
                    PushProto.AuditDetailPush auditDetailPush = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getUserAuditDetail();
                    auditDetailPush.greetingAuditStatus = response.auditStatus;
                    auditDetailPush.greetingAuditValue = response.auditValue;
                    if (response.auditStatus == 0) {
                        mMasterSession.getMasterProfile().setGreeting(greeting);
                    }
                    dispatchEvent(new EventProfile.ModifyGreetingRsp(true, greeting, response.auditStatus));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "modifyGreeting failed - %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void modifyTag(final String tag) {
        // 修改个性标签
        PushProto.SetUserTagRequest req = new PushProto.SetUserTagRequest();
        // Tags use a separate request type with no audit status. Any non-null reply stores the tag
        // locally and sends both the result event and a success toast.
        req.tag = tag;
        new UserProtocol2.SetUserTagProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserTagResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyTag success - %s", response);
                if (response != null) {
                    mMasterSession.getMasterProfile().setTagInfo(tag);
                    dispatchEvent(new EventProfile.ModifyTagInfoRsp(true, tag));
                    dispatchEvent(new EventToast.ToastMsg("修改成功"));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "modifyTag failed - %s", nError.getMessage());
                dispatchEvent(new EventProfile.ModifyTagInfoRsp(false, ""));
            }
        }.execute();
    }

    @Override
    public void modifyBirthday(final String birthday) {
        // The birthday is stored locally on any reply. The success toast is shown directly through
        // ToastUtils rather than through an event, and the error message is only logged.
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 7;
        req.birthday = birthday;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyBirthday success - %s", birthday);
                ToastUtils.show3("修改成功");
                mMasterSession.getMasterProfile().setBirthday(birthday);
                dispatchEvent(new EventProfile.ModifyBirthdayRsp(true, birthday));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "modifyBirthday failed - %s", nError.getMessage());
                dispatchEvent(new EventProfile.ModifyBirthdayRsp(false, ""));
            }
        }.execute();
    }

    @Override
    public void modifyArea(final String area) {
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        // The value is sent as area but stored locally as the master profile's city, which is the
        // same detail field that setPlayerInfo fills from the server.
        req.type = 4;
        req.area = area;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyArea success - %s", area);
                mMasterSession.getMasterProfile().setCity(area);
                dispatchEvent(new EventProfile.ModifyAreaRsp(true, area));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.error(UserConstant.USER_TAG, "modifyArea failed - %s", nError);
                dispatchEvent(new EventProfile.ModifyAreaRsp(false, nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void modifyMind(final String mind) {
        // The mind value takes the audit path without the null check used by the other audited
        // fields. When the status is 0 it stores response.value. The event's text is empty on
        // success and holds the error message on failure.
        PushProto.SetUserInfoRequest req = new PushProto.SetUserInfoRequest();
        req.type = 6;
        req.mind = mind;
        new UserProtocol2.SetUserInfoProtocol(req) {
            @Override
            public void onResponse(PushProto.SetUserInfoResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "modifyMind success - %s", mind);
                PushProto.AuditDetailPush auditDetailPush = ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile()
                        .getUserAuditDetail();
                auditDetailPush.mindAuditStatus = response.auditStatus;
                auditDetailPush.mindAuditValue = response.auditValue;
                if (response.auditStatus == 0) {
                    mMasterSession.getMasterProfile().setMind(response.value);
                }
                dispatchEvent(new EventProfile.ModifyMindRsp(true, ""));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.error(UserConstant.USER_TAG, "modifyMind failed - %s", nError);
                dispatchEvent(new EventProfile.ModifyMindRsp(false, nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void banID(final long userId, int chatBanType, int handlerType) {
        // This overload reports success only as a toast, and its errors are only logged, so no
        // SuperManagerEvent is produced.
        PushProto.SuperManagerRequest request = new PushProto.SuperManagerRequest();
        request.playerId = userId;
        request.type = chatBanType;
        request.time = handlerType;
        new UserProtocol2.SuperManagerProtocol(request) {
            @Override
            public void onResponse(PushProto.SuperManagerResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Supermanager banID success - %s", response);
                dispatchEvent(new EventToast.ToastMsg("成功"));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Supermanager banID error - %s", nError.toString());
            }
        }.execute();
    }

    @Override
    public void banID(final long userId, final int chatBanType, int seconds, int handlerType) {
        // All four arguments are echoed in SuperManagerEvent on success and on failure, so
        // listeners can match the result to the ban they asked for. A null error falls back to a
        // fixed tip.
        Logger.debug(UserConstant.USER_TAG, "Supermanager banID tagId = %d , type = %d ,time = %d ,operType = %d ", userId,
                chatBanType, seconds, handlerType);
        PushProto.SuperManagerRequest request = new PushProto.SuperManagerRequest();
        request.playerId = userId;
        request.type = chatBanType;
        request.time = seconds;
        request.operType = handlerType;
        new UserProtocol2.SuperManagerProtocol(request) {
            @Override
            public void onResponse(PushProto.SuperManagerResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Supermanager banID success - %s", response);
                dispatchEvent(new UserEvent.SuperManagerEvent(true, userId, chatBanType, seconds, handlerType, "成功"));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                String tips = null == nError ? "失败" : nError.getMessage();
                Logger.debug(UserConstant.USER_TAG, "Supermanager banID error - %s", String.valueOf(nError));
                dispatchEvent(new UserEvent.SuperManagerEvent(false, userId, chatBanType, seconds, handlerType, tips));
            }
        }.execute();
    }

    @Override
    public void getVisitorNum(final long userId) {
        PushProto.VisitNumRequest req = new PushProto.VisitNumRequest();
        // The userId is echoed in the event so that counts for different users can be told apart.
        // Errors are only logged.
        req.playerId = userId;
        new UserProtocol2.VisitNumProtocol(req) {
            @Override
            public void onResponse(PushProto.VisitNumResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Get visitor num success : %s", response);
                CoreEventBus.post(new UserEvent.UserVisitorNumEvent(response, userId));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Get visitor num error : %s", nError.getMessage());
            }
        }.execute();
    }

    @Override
    public void getVisitorStat() {
        // The stat request carries no fields. Errors are only logged and produce no event.
        PushProto.VisitorStatRequest req = new PushProto.VisitorStatRequest();
        new UserProtocol2.VisitorStatProtocol(req) {
            @Override
            public void onResponse(PushProto.VisitorStatResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Get visitor stat success : %s", response);
                CoreEventBus.post(new UserEvent.UserVisitorStatEvent(response));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Get visitor stat error : %s", nError.getMessage());
            }
        }.execute();
    }

    @Override
    public void getVisitorList(final long userId, final int type) {
        // The visitor array is copied into a raw ArrayList for the event, and the userId is
        // echoed. Errors surface only as a toast.
        PushProto.VisitorListRequest request = new PushProto.VisitorListRequest();
        request.playerId = userId;
        request.type = type;
        new UserProtocol2.VisitorListProtocol(request) {
            @Override
            public void onResponse(PushProto.VisitorListResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Get visitor list success size: %d", response.visitors.length);
                ArrayList info = new ArrayList<>();
                Collections.addAll(info, response.visitors);
                CoreEventBus.post(new UserEvent.UserVisitorListEvent(info, userId));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Get visitor list error : %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void doVisitorOpt(long playerId, final long visitorPlayerId, final int type, int handleType, long orderId, final int position) {

        // The position is never sent to the server. It and type are echoed in UserVisitorOptEvent
        // so the list UI can update the right row.
        PushProto.VisitorOptRequest req = new PushProto.VisitorOptRequest();
        req.playerId = playerId;
        req.handleType = handleType;
        req.visitorPlayerId = visitorPlayerId;
        req.type = type;
        req.orderId = orderId;
        new UserProtocol2.VisitorOptProtocol(req) {
            @Override
            public void onResponse(PushProto.VisitorOptResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Visitor option success : %s", response);
                CoreEventBus.post(new UserEvent.UserVisitorOptEvent(response, type, position));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Visitor option error : %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void getMyVisitorList(int type) {
        // This works like getVisitorList, but for the current user's own visits, and the event
        // carries no user id.
        PushProto.MyVisitListRequest req = new PushProto.MyVisitListRequest();
        req.type = type;
        new UserProtocol2.MyVisitListProtocol(req) {
            @Override
            public void onResponse(PushProto.MyVisitListResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Get my visitor list success size: %s", response.visitors.length);
                ArrayList info = new ArrayList<>();
                Collections.addAll(info, response.visitors);
                CoreEventBus.post(new UserEvent.UserMyVisitorListEvent(info));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Get my visitor list error : %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void requestVisitorOptLimit() {
        // A successful reply is cached in mVisitorOptLimit before the event is posted. An error
        // leaves any earlier cached value unchanged.
        PushProto.VisitorOptLimitRequest req = new PushProto.VisitorOptLimitRequest();
        new UserProtocol2.VisitorOptLimitProtocol(req) {
            @Override
            public void onResponse(PushProto.VisitorOptLimitResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "Get visitor option limit success : %s" , response);
                mVisitorOptLimit = response;
                CoreEventBus.post(new UserEvent.UserVisitorOptLimitEvent(response));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "Get visitor option limit error : %s",  nError.getMessage());
            }
        }.execute();
    }

    @Override
    public PushProto.VisitorOptLimitResponse getVisitorOptLimit() {
        // The cache is filled lazily. The first call returns null while it starts an asynchronous
        // request, and later calls return the cached reply once it has arrived. Every call made
        // before that reply starts one more request, and once the cache is filled it is never
        // refreshed here.
        if(mVisitorOptLimit==null){
            requestVisitorOptLimit();
        }
        return mVisitorOptLimit;
    }

    @Override
    public void getPrivacySetting(final boolean isNeedReport) {
        Logger.info(UserConstant.USER_TAG,"getPrivacySetting run");
        PushProto.PrivacySettingRequest req = new PushProto.PrivacySettingRequest();
        new UserProtocol2.PrivacySettingProtocol(req) {
            @Override
            public void onResponse(PushProto.PrivacySettingResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.debug(UserConstant.USER_TAG, "getPrivacySetting success : %s" , response);
                // An item with type 3 turns the push SDK on when its value is 1 and off for any
                // other value. Other item types are only passed on in the event.
                if(response.settings != null) {
                    for (PushProto.PrivacySettingItem item : response.settings) {
                        if (item.type == 3) {
                            PushSdk.getInstance().setEnabled(item.value == 1);
                        }
                    }
                }
                CoreEventBus.post(new UserEvent.UserPrivacySetting(response));
                // When reporting is requested, the report entry records 0 on success and the error
                // code on failure.
                if(isNeedReport) {
                    ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("secretSet01").put("k1", 0));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "getPrivacySetting : %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
                if(isNeedReport) {
                    ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("secretSet01").put("k1", nError.getCode()));
                }
            }
        }.execute();
    }

    @Override
    public void changePrivacySetting(final int type, final int value) {
        // The request carries a single setting item with the type and value to change.
        PushProto.ChangePrivacyRequest req = new PushProto.ChangePrivacyRequest();
        req.setting = new PushProto.PrivacySettingItem();
        req.setting.type = type;
        req.setting.value = value;
        Logger.debug(UserConstant.USER_TAG,"changePrivacySetting run %d-%d",type , value);
        new UserProtocol2.ChangePrivacyProtocol(req) {
            @Override
            public void onResponse(PushProto.ChangePrivacyResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_TAG, "changePrivacySetting success");
                // The success event uses the type and value the server echoed back, not the ones
                // requested. A reply without a setting is reported as a failure.
                if(response.setting != null){
                    CoreEventBus.post(new UserEvent.UserPrivacySettingChange(true,response.setting.type ,response.setting.value));
                }else{
                    CoreEventBus.post(new UserEvent.UserPrivacySettingChange(false));
                }
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "changePrivacySetting : %s", nError.getMessage());
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
                // A failed change sends a toast and then a failure event, so a listener waiting
                // for the change always gets UserPrivacySettingChange.
                CoreEventBus.post(new UserEvent.UserPrivacySettingChange(false));
            }
        }.execute();
    }

    @Override
    public void getUserAuditDetail() {
        Logger.info(UserConstant.USER_TAG, "getUserAuditDetail start");
        // On success the whole audit detail object in the master profile is replaced. The modify
        // methods above write their audit status into whichever object is stored at that moment.
        // An error keeps the old object.
        new UserProtocol2.UserAuditDetailProtocol(new PushProto.UserAuditDetailRequest()) {

            @Override
            public void onResponse(PushProto.AuditDetailPush response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_TAG, "getUserAuditDetail success, %s" + response);
                mMasterSession.getMasterProfile().setUserAuditDetail(response);
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.debug(UserConstant.USER_TAG, "getUserAuditDetail error : %s", nError.getMessage());
            }
        }.execute();
    }

    @Override
    public void requestQueryZoneCover(long playerId) {
        Logger.info(UserConstant.USER_TAG, "requestQueryZoneCover start");
        // The cover list is always requested with type 17. The request is final so the error path
        // can put its type into the failure event, while success uses the type from the response.
        final PushProto.TypeImageListRequest request = new PushProto.TypeImageListRequest();
        request.playerId = playerId;
        request.type = 17;
        new UserProtocol2.TypeImageListProtocol(request) {

            @Override
            public void onResponse(PushProto.TypeImageListResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_TAG, "requestQueryZoneCover success->" + response);
                CoreEventBus.post(new UserEvent.GetImageListEvent(response.type, response.images, playerId, true));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                Logger.warn(UserConstant.USER_TAG, "requestQueryZoneCover error : %d - %s", nError.getCode(), nError.getMessage());
                CoreEventBus.post(new UserEvent.GetImageListEvent(request.type, null, playerId, false));
            }
        }.execute();
    }

    @Override
    public void requestUploadZoneCover(String path) {
        // Cover uploads use type 17. On success dispatchUploadPicEvent calls requestQueryZoneCover
        // for the master user instead of dispatching a success event.
        uploadPicToOss(17, path, 0);
    }

    @Override
    public void queryUserHighQualityAuth(final long id) {
        PushProto.UserHighQualityAuthRequest request = new PushProto.UserHighQualityAuthRequest();
        // A single id is wrapped in the request's array and echoed in the event. Errors run only
        // the base handling and post nothing.
        request.playerIds = new long[]{id};
        new UserProtocol2.UserHighQualityAuthProtocol(request) {

            @Override
            public void onResponse(PushProto.UserHighQualityAuthResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                CoreEventBus.post(new UserEvent.UserHighQualityAuthEvent(response, id));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
            }
        }.execute();
    }

    @Override
    public void updateVoiceSignFile(final PushProto.VoiceItem voiceItem, final String fileUrl) {
        File file = new File(fileUrl);
        // If the local file is missing, nothing is uploaded and no event is posted, so the caller
        // gets no result.
        if (file.exists()) {
            try {
                // The voice file is uploaded with type 20 and no business request, so the save
                // step in reportOssPathToBusinessService never runs for it. The result event
                // carries only the path and the voice item.
                UploadManager.getInstance().upload(20, fileUrl, null, new UploadCallback() {
                    @Override
                    public void onStart(String remoteUrl, String localUrl) {

                    }

                    @Override
                    public void onSuccess(String remoteUrl, String localUrl) {
                        // Only the address's path is kept, with its leading slash (the CDN's host is
                        // put before it again where the voice is played): "/voice/a.aac".
                        String path = TextUtils.isEmpty(remoteUrl) ? null : android.net.Uri.parse(remoteUrl).getPath();
                        // An empty or missing remote URL, or one without a path, is reported as a
                        // null result, the same way as a failed upload.
                        if (!TextUtils.isEmpty(path)) {
                            String finalUrl = path;
                            Logger.info(UserConstant.USER_TAG, "updateVoiceSignFile(),finalUrl:" + finalUrl);
                            CoreEventBus.post(new UserEvent.UserVoiceSignFileUploadResult(voiceItem, finalUrl));
                        } else {
                            CoreEventBus.post(new UserEvent.UserVoiceSignFileUploadResult(voiceItem, null));
                        }
                    }

                    @Override
                    public void onFailure(String remoteUrl, String localUrl, UploadException exception) {
                        CoreEventBus.post(new UserEvent.UserVoiceSignFileUploadResult(voiceItem, null));
                    }
                });

            } catch (Exception e) {
                // Any exception thrown while starting the upload is turned into a null result
                // event, so listeners see it like a failure reported by the callback.
                Logger.info(UserConstant.USER_TAG, "Exception happened while invoking updateVoiceSignFile()! ");
                CoreEventBus.post(new UserEvent.UserVoiceSignFileUploadResult(voiceItem, null));
            }
        }
    }

    @Override
    public void initVoiceSignFile(final String voiceUrl) {
        // While a download of the same URL is in progress, this call returns without an event. The
        // running download's listener will post the result.
        if (Downloader.getInstance().isDownloading(voiceUrl)) {
            // 下载中，不做处理
            return;
        }
        // The cached file is named by the md5 of the URL, so each distinct URL maps to exactly one
        // file in the voice_sign folder.
        final String md5 = SystemUtils.md5(voiceUrl);
        // 缓存目录
        Application application = BaseApp.getApplication();
        // The cache folder lives under the app's external cache directory and is created when it
        // is absent.
        File cacheDir = new File(application.getExternalCacheDir(), "voice_sign");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        File f = new File(cacheDir, md5);
        // Only the final name, without ".tmp", counts as cached, so a download cut off midway is
        // never mistaken for a complete file. A hit posts the local path at once with no network
        // call.
        if (f.exists()) {
            Logger.info(UserConstant.USER_TAG, "f.exists() ! ");
            CoreEventBus.post(new UserEvent.UserVoiceSignFileDownloadResult(voiceUrl, f.getAbsolutePath()));
            return;
        }
        // The download writes to md5 + ".tmp", and onFileDownloadSuccess renames it to the final
        // name only after completion.
        new Downloader.Builder(voiceUrl, cacheDir.getAbsolutePath(), md5 + ".tmp")
                .setAutoDownloadInWifi(false) // WIFI下自动下载
                .setShowNetworkTip(false) // 默认需要提示(网络状态)
                .setUseDiskWriteThread(true) // DiskWriteThread
                .setStartImmediately(true) // startDownloadImmediately
                .setDownloadMode(Downloader.DownloadMode.MULTI_THREAD)
                .setListener(new DownloadListener() {
                    @Override
                    public void onStart(Downloader downloader) {
                    }
                    @Override
                    public void onProgressChange(Downloader downloader, long downloadedSize, long totalSize) {
                    }
                    @Override
                    public void onError(Downloader downloader, int exceptionType, String errorMsg) {
                        // That error code is handled like onComplete, so the same rename step runs
                        // and the usual result is posted.
                        if (exceptionType == -5/*等同已下载*/) {
                            onFileDownloadSuccess(downloader, voiceUrl, md5);
                        } else {
                            CoreEventBus.post(new UserEvent.UserVoiceSignFileDownloadResult(voiceUrl, null));
                        }
                    }
                    @Override
                    public void onComplete(Downloader downloader) {
                        // Completion hands the temporary file to the shared rename step, which
                        // posts the final path or a null result.
                        onFileDownloadSuccess(downloader, voiceUrl, md5);
                    }
                }).build().start();
    }

    private void onFileDownloadSuccess(Downloader downloader, String voiceUrl, String md5) {
        // Uses the path the downloader reports for the temporary file and renames it to the md5
        // name in the same folder, which is exactly the name the cache check looks for.
        String tmpFilePath = downloader.getFilePath();
        File tmpFile = new File(tmpFilePath);
        if (tmpFile.exists()) {
            File f = new File(tmpFile.getParent(), md5);
            boolean ret = tmpFile.renameTo(f);
            // If the rename fails, the temporary file is deleted and a null result is posted, so
            // the next attempt downloads again from the start.
            if (ret) {
                CoreEventBus.post(new UserEvent.UserVoiceSignFileDownloadResult(voiceUrl, f.getAbsolutePath()));
            } else {
                tmpFile.delete();
                CoreEventBus.post(new UserEvent.UserVoiceSignFileDownloadResult(voiceUrl, null));
            }
        } else {
            // A missing temporary file is also reported as a null result.
            CoreEventBus.post(new UserEvent.UserVoiceSignFileDownloadResult(voiceUrl, null));
        }
    }

    @Override
    public void giveALike(final int type, final long playerId, final long toId) {
        PushProto.LikeRequest req = new PushProto.LikeRequest();
        // Note the field mapping: playerId goes into the request's id and toId into the request's
        // playerId. The success event echoes all three arguments in their original roles.
        req.likeType = type;
        req.id = playerId;
        req.playerId = toId;
        new UserProtocol2.LikeProtocol(req) {
            @Override
            public void onResponse(PushProto.LikeResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_TAG, String.format("giveALike success: type = %d, Id = %d, toId = %d", type, playerId, toId));
                CoreEventBus.post(new EventProfile.giveALikeSuccessEvent(type, playerId, toId));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();

    }

    @Override
    public void sharePhoto(final long imgId, final long toId) {
        // A successful forward is only logged and posts no event. A failure is shown as a toast
        // with the server's message.
        PushProto.ForwardPictureRequest req = new PushProto.ForwardPictureRequest();
        req.imgId = imgId;
        req.toPlayerId = toId;
        new UserProtocol2.ForwardPictureProtocol(req) {
            @Override
            public void onResponse(PushProto.ForwardPictureResponse response, boolean bFromCache) {
                super.onResponse(response, bFromCache);
                Logger.info(UserConstant.USER_TAG, String.format("sharePhoto success: imgId = %d, toId = %d", imgId, toId));
            }

            @Override
            public void onError(NetError nError, boolean b) {
                super.onError(nError, b);
                CoreEventBus.post(new EventToast.ToastMsg(nError.getMessage()));
            }
        }.execute();
    }

    @Override
    public void shareBountyResult(long id) {
        // The dialog needs a live activity, so it is shown only on the top activity of the app's
        // stack. If there is none, or it is finishing, the call does nothing and reports nothing.
        Activity activity = BaseApp.gStack.getTopActivity();
        if (null != activity && !activity.isFinishing()) {
            ShareDialog6 dialog = new ShareDialog6(activity, id);
            dialog.show();
        }
    }
}
