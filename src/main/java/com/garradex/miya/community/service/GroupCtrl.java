/*
 * Turns group actions from the community UI into RPC calls and reports each outcome by posting an
 * event on CoreEventBus instead of returning a value. Each public request method fills a protobuf
 * request, runs an anonymous subclass of the matching generated call, and posts a CommunityEvent
 * from onResponse and onError; getGroupCreatLimit and immediateJoinGroup report in other ways. A
 * group photo on the device goes through uploadPicToOSS, compressPhoto and realUpLoadOSS, then
 * back through a callback into creatOrUpdataGroup, and the cache directory is wiped after each
 * outcome. Two pieces of shared state are touched: the group config in the session passed to
 * setCommunitySession, and the joined-groups list in the session from ICommunitySvr, which
 * getPlayerGroupList fills and isJoinedGroup reads.
 */
package com.garradex.miya.community.service;

import android.net.Uri;
import android.text.TextUtils;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.bean.UploadPicStatusInfo;
import com.garradex.miya.community.ctrl.IGroupCtrl;
import com.garradex.miya.community.event.CommunityEvent;
import com.garradex.miya.service.im.bean.FriendItem;
import com.garradex.miya.service.user.event.EventToast;
import com.fenlario.compress.CompressImageListener;
import com.fenlario.compress.PhotoCompressUtil;
import com.fenlario.lib.oss.upload.UploadManager;
import com.fenlario.lib.oss.upload.UploadCallback;
import com.fenlario.lib.oss.upload.UploadRequest;
import com.fenlario.lib.oss.exception.UploadException;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.storage.FileStorage;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.request.RpcRequestBase;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.FileUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import pb.common.OssProto.UploadParam;
import proto.community.CommunityMsgProto;
import proto.community.CommunityMsgProto.TrendList;
import proto.community.TagDetailProto.Response;
import proto.community.TagDetailProto.TagDetailRequest;

import calls.CommunityCalls.ApplyJoinGroupCall;
import calls.CommunityCalls.CheckCreateGroupCall;
import calls.CommunityCalls.CollectGroupCall;
import calls.CommunityCalls.CreateOrUpdateGroupCall;
import calls.CommunityCalls.GetApplyListCall;
import calls.CommunityCalls.GetGroupCreatLimitCall;
import calls.CommunityCalls.GetGroupDetailTrendsCall;
import calls.CommunityCalls.GetGroupInfoCall;
import calls.CommunityCalls.GetGroupMemberListCall;
import calls.CommunityCalls.GetPlayerGroupListCall;
import calls.CommunityCalls.ImmediateJoinGroupCall;
import calls.CommunityCalls.InviteJoinGroupCall;
import calls.CommunityCalls.LeaveGroupCall;
import calls.CommunityCalls.VerifyGroupJoinCall;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Holds no state of its own beyond the session reference, so every request method can be called at
 * any time and in any order. Callers get their results only by subscribing to the posted events.
 */
public final class GroupCtrl implements IGroupCtrl {

    /**
     * Read only in getGroupCreatLimit's response handler. If it is still null when that response
     * arrives, the config is left as it was, but the change event is still posted.
     */
    private CommunitySession mCommunitySession;

    /**
     * Needs to run before a getGroupCreatLimit response comes back, or that response cannot update
     * the group config. A later call replaces the earlier session.
     */
    public final void setCommunitySession(CommunitySession communitySession) {
        mCommunitySession = communitySession;

    }

    @Override
    public void creatGroupOrUpdataGroup(String groupPhoto, String groupName, String groupIntroduce, long groupId) {
        String scheme = Uri.parse(groupPhoto).getScheme();
        final CommunityMsgProto.CreateOrUpdateGroupRequest request = new CommunityMsgProto.CreateOrUpdateGroupRequest();
        request.groupName = groupName;
        request.groupIntroduce = groupIntroduce;
        // Holds the local path for now. After a successful upload the callback replaces it with
        // the remote URL before the request is sent.
        request.groupPhoto = groupPhoto;
        request.groupId = groupId;
        // Local pictures are compressed and uploaded first, remote ones are used as they are
        if (TextUtils.isEmpty(scheme) || !scheme.startsWith("http")) {
            uploadPicToOSS(groupPhoto, new Function1<UploadPicStatusInfo, Unit>() {
                @Override
                public Unit invoke(UploadPicStatusInfo uploadPicStatusInfo) {
                    // On an upload failure the RPC is never sent. The event carries the upload's
                    // error text, group id 0 and no photo or name.
                    if (uploadPicStatusInfo.getUploadStatus()) {
                        request.groupPhoto = uploadPicStatusInfo.getRemotePath();
                        creatOrUpdataGroup(request);
                    } else {
                        CoreEventBus.post(new CommunityEvent.CreatOrUpdataGroupEvent(false,
                                uploadPicStatusInfo.getErrMsg(), 0, null, null));
                    }
                    return Unit.INSTANCE;
                }
            });
        } else {
            creatOrUpdataGroup(request);
        }

    }


    /**
     * Sends the filled request. The success event combines the group id returned by the server
     * with the photo and name taken from the request, so after an upload the photo is the remote
     * URL. The error event carries the error message and group id 0, but not the error code.
     */
    private void creatOrUpdataGroup(final CommunityMsgProto.CreateOrUpdateGroupRequest request) {
        Logger.info("Community_Group", "creatOrUpdataGroup start groupId:" + request.groupId);
        new CreateOrUpdateGroupCall(request) {
            @Override
            public void onResponse(CommunityMsgProto.CreateOrUpdateGroupResponse response, boolean isFromCache) {
                // Each callback in this class calls the superclass first, so the base call's own
                // handling runs before the event is posted.
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "creatOrUpdataGroup success groupId:" + response.groupId);
                CoreEventBus.post(new CommunityEvent.CreatOrUpdataGroupEvent(
                        true, null, response.groupId, request.groupPhoto, request.groupName));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " creatOrUpdataGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.CreatOrUpdataGroupEvent(
                        false, error.getMessage(), 0, request.groupPhoto, request.groupName));
            }

        }.execute();
    }

    @Override
    public void getGroupInfo(long groupId) {
        Logger.info("Community_Group", "getGroupInfo start groupId:" + groupId);
        final CommunityMsgProto.GetGroupInfoRequest req = new CommunityMsgProto.GetGroupInfoRequest();
        req.groupId = groupId;
        new GetGroupInfoCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.GetGroupInfoResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "getGroupInfo success");
                CoreEventBus.post(new CommunityEvent.GetGroupInfoEvent(
                        true, null, 0, response));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " getGroupInfo  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.GetGroupInfoEvent(
                        false, error.getMessage(), error.getCode(), null));
            }

        }.execute();
    }

    @Override
    public void applyJoinGroup(long groupId, String applyMsg) {
        Logger.info("Community_Group", "applyJoinGroup start groupId:" + groupId);
        final CommunityMsgProto.ApplyJoinGroupRequest req = new CommunityMsgProto.ApplyJoinGroupRequest();
        req.groupId = groupId;
        req.applyMsg = applyMsg;
        new ApplyJoinGroupCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.ApplyJoinGroupResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "applyJoinGroup success");
                CoreEventBus.post(new CommunityEvent.ApplyJoinGroupEvent(
                        true, null));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " applyJoinGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.ApplyJoinGroupEvent(
                        false, error.getMessage()));
            }

        }.execute();

    }

    @Override
    public void getApplyList(long groupId, int fromIndex) {
        Logger.info("Community_Group", "getApplyList start groupId:" + groupId);
        final CommunityMsgProto.GetApplyListRequest req = new CommunityMsgProto.GetApplyListRequest();
        req.groupId = groupId;
        req.index = fromIndex;
        new GetApplyListCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.GetApplyListResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "getApplyList success");
                CoreEventBus.post(new CommunityEvent.GetApplyJoinGroupListEvent(
                        true, null, response));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " getApplyList  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.GetApplyJoinGroupListEvent(
                        false, error.getMessage(), null));
            }

        }.execute();
    }

    @Override
    public void verifyGroupJoin(long groupId, long applyId, int option) {
        Logger.info("Community_Group", "verifyGroupJoin start groupId:" + groupId + " option:" + option);
        final CommunityMsgProto.VerifyGroupJoinRequest req = new CommunityMsgProto.VerifyGroupJoinRequest();
        req.groupId = groupId;
        req.userId = applyId;
        req.verifyStatus = option;
        new VerifyGroupJoinCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.VerifyGroupJoinResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "verifyGroupJoin success");
                CoreEventBus.post(new CommunityEvent.VerifyGroupJoinEvent(true, null, req));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " verifyGroupJoin  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.VerifyGroupJoinEvent(false, error.getMessage(),
                        req));
            }

        }.execute();
    }

    @Override
    public void getGroupMemberList(long groupId, int index) {
        Logger.info("Community_Group", "getGroupMemberList start groupId:" + groupId + " index:" + index);
        final CommunityMsgProto.GetGroupMemberListRequest req = new CommunityMsgProto.GetGroupMemberListRequest();
        req.groupId = groupId;
        req.index = index;
        new GetGroupMemberListCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.GetGroupMemberListResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "getGroupMemberList success");
                CoreEventBus.post(new CommunityEvent.GetGroupMembersEvent(
                        true, null, 0, response));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " getGroupMemberList  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.GetGroupMembersEvent(
                        false, error.getMessage(), error.getCode(), null));
            }

        }.execute();

    }

    @Override
    public void leaveGroup(long groupId, long applyId, int option) {
        Logger.info("Community_Group", "leaveGroup start groupId:" + groupId + " playId:" + applyId + " option:" + option);
        final CommunityMsgProto.LeaveGroupRequest req = new CommunityMsgProto.LeaveGroupRequest();
        req.groupId = groupId;
        req.playerId = applyId;
        req.option = option;
        new LeaveGroupCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.LeaveGroupResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "leaveGroup success");
                CoreEventBus.post(new CommunityEvent.LeaveGroupEvent(
                        true, null, req));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " leaveGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.LeaveGroupEvent(
                        false, error.getMessage(), req));
            }

        }.execute();
    }

    @Override
    public void getPlayerGroupList(final int groupType, long playerId, int index) {
        Logger.info("Community_Group", "getMyGroupList start groupType:" + groupType + " playId:" + playerId
                + "  index:" + index);
        final CommunityMsgProto.GetPlayerGroupListRequest req = new CommunityMsgProto.GetPlayerGroupListRequest();
        req.groupType = groupType;
        req.playerId = playerId;
        req.index = index;
        new GetPlayerGroupListCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.GetPlayerGroupListResponse res, boolean isFromCache) {
                super.onResponse(res, isFromCache);
                Logger.info("Community_Group", "getMyGroupList success");
                // Group type 1 is the player's own joined groups, which are cached in the session
                if (1 == groupType && res != null) {
                    // This list is the one in the session returned by ICommunitySvr, not the
                    // mCommunitySession field. It is changed in place, so anything else holding
                    // the same list sees the update.
                    ArrayList<CommunityMsgProto.GroupItem> groupSessionList = (ServiceLocator2
                            .getService(ICommunitySvr.class)).getCommunitySession().getJoinedGroups();
                    // The first page replaces the cached joined groups with its items; later pages
                    // are appended. An error leaves the previous cache untouched. isJoinedGroup()
                    // reads only this cache.
                    if (req.index == 0) {
                        groupSessionList.clear();
                    }
                    // Arrays.asList wraps the response array so that all of its items are appended
                    // in server order. For example, a first page of 3 groups followed by a later
                    // page of 2 leaves 5 groups cached.
                    groupSessionList.addAll(Arrays.asList(res.item));
                }
                CoreEventBus.post(new CommunityEvent.GetPlayerGroupListEvent(
                        true, null, res, 0));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " getMyGroupList  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.GetPlayerGroupListEvent(
                        false, error.getMessage(),
                        null, error.getCode()));
            }

        }.execute();

    }

    @Override
    public void getGroupCreatLimit() {
        Logger.info("Community_Group", "getGroupCreatLimit start");
        final CommunityMsgProto.GetGroupCreatLimitRequest request = new CommunityMsgProto.GetGroupCreatLimitRequest();
        new GetGroupCreatLimitCall(request) {
            @Override
            public void onResponse(CommunityMsgProto.GetGroupCreatLimitResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "getGroupCreatLimit success");
                if (response != null) {
                    if (mCommunitySession != null) {
                        CommunityGroupConfigInfo config = mCommunitySession.getCommunityGroupConfig();
                        if (config != null) {
                            // Eight fields are copied one to one from the response. The config
                            // object is changed in place rather than replaced, so anything holding
                            // a reference to it sees the new values.
                            config.setWealthLevelLimit(response.wealthLevelLimit);
                            config.setCharmLeveLimit(response.charmLevelLimit);
                            config.setCondition(response.condition);
                            config.setMaxActivityGroupNum(response.maxActivityGroupNum);
                            config.setMaxGroupMemberNum(response.maxGroupMemberNum);
                            config.setShowCreatGroupButton(response.showCreatGroupButton);
                            config.setCreateMsg(response.createMsg);
                            config.setInviteInvalidTime(response.inviteInvalidTime);
                        }

                    }
                    // Posted for every non-null response, even when the session or config was
                    // missing and nothing was stored. The event has no payload, so subscribers
                    // must read the config themselves.
                    CoreEventBus.post(new CommunityEvent.CommunityGroupConfigChangeEvent());
                }
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                // A failure is only logged. No event is posted and the config keeps its previous
                // values, so the UI gets no failure signal from this call.
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " getGroupCreatLimit  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());

            }

        }.execute();
    }

    @Override
    public void collectGroup(final long groupId, final int option) {
        Logger.info("Community_Group", "collectGroup start group:" + groupId + " option:" + option);
        final CommunityMsgProto.CollectGroupRequest req = new CommunityMsgProto.CollectGroupRequest();
        req.groupId = groupId;
        req.option = option;
        new CollectGroupCall(req) {
            @Override
            public void onResponse(CommunityMsgProto.CollectGroupResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "collectGroup success");
                CoreEventBus.post(new CommunityEvent.CollectGroupEvent(true, option, null));

            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.CollectGroupEvent(false, option, error.getMessage()));
            }

        }.execute();
    }

    @Override
    public void getGroupDetailTrends(long groupId, int filterOption, int lastPageInfo) {
        Logger.info("Community_Group", "getGroupDetailTrends start group:" + groupId + " filterOption:"
                + filterOption + " index:" + lastPageInfo);
        final TagDetailRequest req = new TagDetailRequest();
        req.id = groupId;
        req.filterOption = filterOption;
        req.index = lastPageInfo;
        new GetGroupDetailTrendsCall(req) {

            @Override
            public void onResponse(Response response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "collectGroup success");
                // Only a response whose type is 13 carries a serialized TrendList in its data. A
                // null response or any other type still posts a success event, with an empty trend
                // array, so the UI shows no trends rather than an error.
                if (response != null && response.type == 13) {
                    final TrendList trendList;
                    try {
                        trendList = TrendList.parseFrom(response.data);
                    } catch (InvalidProtocolBufferNanoException e) {
                        // A parse failure is rethrown unchecked from inside the callback, so no
                        // GetGroupTrendsEvent is posted for it.
                        throw new RuntimeException(e);
                    }
                    CoreEventBus.post(new CommunityEvent.GetGroupTrendsEvent(
                            true, null, 0, trendList.trends));
                } else {
                    CoreEventBus.post(new CommunityEvent.GetGroupTrendsEvent(true, null, 0,
                            new CommunityMsgProto.Trend[0]));
                }

            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " collectGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.GetGroupTrendsEvent(
                        false, error.getMessage(), error.getCode(), null));
            }

        }.execute();
    }

    @Override
    public void checkCreateGroup() {
        Logger.info("Community_Group", "checkCreateGroup start");
        final CommunityMsgProto.CheckCreateGroupRequest request = new CommunityMsgProto.CheckCreateGroupRequest();
        new CheckCreateGroupCall(request) {
            @Override
            public void onResponse(CommunityMsgProto.CheckCreateGroupResponse response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.info("Community_Group", "checkCreateGroup success");
                CoreEventBus.post(new CommunityEvent.CheckCreateGroupEvent(
                        true, null));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", " checkCreateGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.CheckCreateGroupEvent(
                        false, error.getMessage()));
            }

        }.execute();
    }

    @Override
    public void inviteJoinGroup(final FriendItem friend, final int position, long inviteId, long groupId) {
        Logger.debug("Community_Group", "inviteJoinGroup start invitedId: %d groupId: %d", inviteId, groupId);
        final CommunityMsgProto.InviteJoinGroupRequest req = new CommunityMsgProto.InviteJoinGroupRequest();
        req.invitedId = inviteId;
        req.groupId = groupId;
        new InviteJoinGroupCall(req) {

            @Override
            public void onResponse(CommunityMsgProto.InviteJoinGroupResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "inviteJoinGroup success");
                CoreEventBus.post(new CommunityEvent.
                        InviteFriendJoinGroupEvent(friend, position, true, null));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", "inviteJoinGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new CommunityEvent.InviteFriendJoinGroupEvent(
                        friend, position, false, error.getMessage()));
            }

        }.execute();
    }

    @Override
    public void immediateJoinGroup(long groupId) {
        Logger.debug("Community_Group", "immediateJoinGroup start groupId: %d", groupId);
        final CommunityMsgProto.ImmediateJoinGroupRequest req = new CommunityMsgProto.ImmediateJoinGroupRequest();
        req.groupId = groupId;
        new ImmediateJoinGroupCall(req) {

            @Override
            public void onResponse(CommunityMsgProto.ImmediateJoinGroupResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.info("Community_Group", "immediateJoinGroup success");
                CoreEventBus.post(new EventToast.ToastMsg(BaseApp.getContext().getString(R.string.group_joined)));
            }

            @Override
            public void onError(NetError error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.debug("Community_Group", "immediateJoinGroup  --error: %s errorCode: %d ", error.getMessage(),
                        error.getCode());
                CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            }

        }.execute();
    }

    /**
     * Every local photo is compressed before it is uploaded. Each outcome (compression failure,
     * upload success, upload failure or an upload exception) ends in one call to the callback.
     */
    private void uploadPicToOSS(String path, Function1<? super UploadPicStatusInfo, Unit> callback) {

        compressPhoto(path, callback);
    }


    /**
     * path is the compressed file inside the cache directory. The upload type and the serialized
     * UploadParam both use the same value, 16, and the request names the server object and
     * function that the upload service calls after storing the file.
     */
    private void realUpLoadOSS(final String path, final Function1<? super UploadPicStatusInfo, Unit> callback) {
        try {
            UploadParam uploadParam = new UploadParam();
            uploadParam.type = 16;
            UploadRequest uploadRequest = new UploadRequest();
            uploadRequest.setServantName(RpcRequestBase.getServantHost() + ".phome.PHomeIntObj");
            uploadRequest.setFuncName("UresOssCallback");
            // The param is serialized here, so any change to uploadParam after this line is not
            // sent with the request.
            uploadRequest.setData(MessageNano.toByteArray(uploadParam));

            UploadManager.getInstance().upload(uploadParam.type, path, uploadRequest, new UploadCallback() {
                @Override
                public void onStart(String remoteUrl, String localPath) {
                    Logger.debug("Community_Group",
                            "Community uploadPicToOss on start remoteUrl: %s, localPath: %s",
                            remoteUrl, localPath);
                }

                @Override
                public void onSuccess(String remoteUrl, String localPath) {
                    Logger.debug("Community_Group",
                            "Community uploadPicToOss on success remoteUrl: %s, localPath: %s",
                            remoteUrl, localPath);
                    // The cache directory is wiped before the callback runs, because the
                    // compressed copy is no longer needed once the remote URL is known. Success
                    // reports the local and remote paths returned by the uploader.
                    deleteCatchPhoto();
                    callback.invoke(new UploadPicStatusInfo(localPath, remoteUrl, true, null));

                }

                @Override
                public void onFailure(String remoteUrl, String localPath, UploadException exception) {
                    Logger.warn("Community_Group",
                            "uploadPicToOss on fail remoteUrl: %s, localPath: %s, exception: %s",
                            remoteUrl, localPath, exception.toString());
                    deleteCatchPhoto();
                    // The failure info carries the path given to this method, which is the
                    // compressed file, along with a fixed failure message that
                    // creatGroupOrUpdataGroup forwards as the event's error text.
                    callback.invoke(new UploadPicStatusInfo(path, null, false, "上传失败"));
                }


            });

        } catch (UploadException e) {
            // An exception thrown while starting the upload is reported through crashIfDebug. It
            // is then handled like an asynchronous failure: the cache is deleted and the callback
            // gets a failed status.
            CoreEventBus.crashIfDebug(e, "uploadPicToOss upload throw exception", new Object[0]);
            deleteCatchPhoto();
            callback.invoke(new UploadPicStatusInfo(path, null, false, "上传失败"));
        }

    }

    /**
     * The photo is compressed into the cache directory returned by getCatchPath. On success the
     * compressed file's path is passed to realUpLoadOSS. On failure the cache is cleared and the
     * original path is reported with the same failure message, so the upload is never tried.
     */
    private void compressPhoto(final String path, final Function1<? super UploadPicStatusInfo, Unit> callback) {

        PhotoCompressUtil.compress(BaseApp.getContext(), path, getCatchPath(),
                new CompressImageListener() {
                    @Override
                    public void onSuccess(String compressedImg) {
                        realUpLoadOSS(compressedImg, callback);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Logger.error("Community_Group", "compress error: " + e.getMessage());
                        deleteCatchPhoto();
                        callback.invoke(new UploadPicStatusInfo(path, null, false, "上传失败"));
                    }
                }, 0, false);
    }

    private String getCatchPath() {
        // Builds the path under the app's cache storage, always with a trailing slash, for example
        // "<cache>/community/create/".
        File cacheDir = FileStorage.getInstance().getFile(FileStorage.Location.Cache);
        String catchPath = cacheDir.getAbsolutePath() + "/community/create/";
        // The directories are created on every call, so compression always has a target even after
        // deleteCatchPhoto has removed the folder.
        FileUtil.createDirs(catchPath);
        return catchPath;
    }

    /**
     * Removes the whole folder, not just one file. Because it goes through getCatchPath, it first
     * recreates the folder if it is missing and then deletes it.
     */
    private void deleteCatchPhoto() {
        FileUtil.deleteDir(getCatchPath());
    }


    @Override
    public boolean isShowGroupName() {
        return ServiceLocator2.getService(ICommunitySvr.class)
                .getCommunitySession().getPublishLimitInfo().getMaxSelectGroupNum() != -1;
    }

    @Override
    public boolean isJoinedGroup(long groupId) {
        ArrayList<CommunityMsgProto.GroupItem> Joinedgroups = (ServiceLocator2
                .getService(ICommunitySvr.class)).getCommunitySession().getJoinedGroups();
        int joinresult = -1;
        // A linear scan that stops at the first group whose info.groupId matches. For example,
        // with cached ids 7, 9 and 12, asking for 9 stops at index 1 and returns true, while
        // asking for 5 leaves -1 and returns false.
        for (int i = 0; i < Joinedgroups.size(); i++) {
            if (groupId == Joinedgroups.get(i).info.groupId) {
                joinresult = i;
                break;
            }
        }
        return joinresult != -1;
    }


}
