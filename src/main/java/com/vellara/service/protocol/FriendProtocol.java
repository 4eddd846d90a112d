/*
 * Describes calls to the friend.FriendExtObj servant, with each nested class binding one request
 * message type, one response type and a function name. Two sets of classes are kept: the first
 * uses FriendProto messages and the second GoodsProto messages. Every function name in the second
 * set also appears in the first, so a function such as AddGreetContent or friendOper is reachable
 * through two classes with different message types. The base marks calls for short links only;
 * several FriendProto classes flip both flags to long links only, while no GoodsProto class
 * overrides them, so the two classes for one function can carry opposite flags.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import org.jetbrains.annotations.NotNull;

public abstract class FriendProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {

    public FriendProtocol(Req req) {
        super(req);
    }

    /**
     * This is the default for every class below that does not override it: short links are on and
     * long links are off.
     */
    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @NotNull
    @Override
    public String getServantName() {
        return "friend.FriendExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    /**
     * 同意打招呼
     * 我同意用户ID发来的打招呼
     */
    public static class AcceptGreetProtocol extends FriendProtocol<app.proto.FriendProto.AcceptGreetReq, app.proto.FriendProto.AcceptGreetRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.AcceptGreetRsp getRspProxy() {
            return new app.proto.FriendProto.AcceptGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "AcceptGreet";
        }


        public AcceptGreetProtocol(@NotNull app.proto.FriendProto.AcceptGreetReq req) {
            super(req);
        }
    }

    /**
     * 获取我的打招呼内容
     * 获取我的打招呼内容
     */
    public static class GreetContentListProtocol extends FriendProtocol<app.proto.FriendProto.GreetContentListReq, app.proto.FriendProto.GreetContentListRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.GreetContentListRsp getRspProxy() {
            return new app.proto.FriendProto.GreetContentListRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GreetContentList";
        }


        public GreetContentListProtocol(@NotNull app.proto.FriendProto.GreetContentListReq req) {
            super(req);
        }
    }

    /**
     * 添加打招呼内容
     * 添加打招呼内容
     */
    public static class AddGreetContentProtocol extends FriendProtocol<app.proto.FriendProto.AddGreetContentReq, app.proto.FriendProto.AddGreetContentRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.AddGreetContentRsp getRspProxy() {
            return new app.proto.FriendProto.AddGreetContentRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "AddGreetContent";
        }

        /**
         * Both flags are overridden, not just one. Changing only longLinkSupport to true would
         * leave shortLinkSupport true as well, marking the call for both links.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        public AddGreetContentProtocol(@NotNull app.proto.FriendProto.AddGreetContentReq req) {
            super(req);
        }
    }

    /**
     * 删除打招呼内容
     * 删除打招呼内容
     */
    public static class DelGreetContentProtocol extends FriendProtocol<app.proto.FriendProto.DelGreetContentReq, app.proto.FriendProto.DelGreetContentRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.DelGreetContentRsp getRspProxy() {
            return new app.proto.FriendProto.DelGreetContentRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "DelGreetContent";
        }


        public DelGreetContentProtocol(@NotNull app.proto.FriendProto.DelGreetContentReq req) {
            super(req);
        }
    }

    /**
     * 获取心动值
     * 获取心动值
     */
    public static class IntimateHeartbeatProtocol extends FriendProtocol<app.proto.FriendProto.GetIntimateHeartbeatReq, app.proto.FriendProto.GetIntimateHeartbeatRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.GetIntimateHeartbeatRsp getRspProxy() {
            return new app.proto.FriendProto.GetIntimateHeartbeatRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GetIntimateHeartbeat";
        }


        public IntimateHeartbeatProtocol(@NotNull app.proto.FriendProto.GetIntimateHeartbeatReq req) {
            super(req);
        }
    }

    /**
     * 购买心动值道具
     * 购买心动值道具
     */
    public static class BuyIntimateGoodsProtocol extends FriendProtocol<app.proto.FriendProto.BuyIntimateGoodsReq, app.proto.FriendProto.BuyIntimateGoodsRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.BuyIntimateGoodsRsp getRspProxy() {
            return createResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "BuyIntimateGoods";
        }

        public app.proto.FriendProto.BuyIntimateGoodsRsp createResponse() {
            return new app.proto.FriendProto.BuyIntimateGoodsRsp();
        }
        public BuyIntimateGoodsProtocol(@NotNull app.proto.FriendProto.BuyIntimateGoodsReq req) {
            super(req);
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * 心动值道具商店
     */
    public static class IntimateStoreProtocol extends FriendProtocol<app.proto.FriendProto.IntimateStoreReq, app.proto.FriendProto.IntimateStoreRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.IntimateStoreRsp getRspProxy() {
            return createResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "IntimateStore";
        }

        public app.proto.FriendProto.IntimateStoreRsp createResponse() {
            return new app.proto.FriendProto.IntimateStoreRsp();
        }

        public IntimateStoreProtocol(@NotNull app.proto.FriendProto.IntimateStoreReq req) {
            super(req);
        }
    }

    /**
     * Function GetOnlineRoomFriend. OnlineRoomFriendRequest calls the same function with
     * GoodsProto.OnlineRoomReq and OnlineRoomFriendResponse, names that do not follow the Req/Rsp
     * pattern.
     */
    public static class GetOnlineRoomFriendProtocol extends FriendProtocol<app.proto.FriendProto.GetOnlineRoomFriendReq, app.proto.FriendProto.GetOnlineRoomFriendRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.GetOnlineRoomFriendRsp getRspProxy() {
            return new app.proto.FriendProto.GetOnlineRoomFriendRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GetOnlineRoomFriend";
        }


        public GetOnlineRoomFriendProtocol(@NotNull app.proto.FriendProto.GetOnlineRoomFriendReq req) {
            super(req);
        }
    }

    /**
     * 取消打招呼
     * 取消打招呼
     */
    public static class CancelGreetProtocol extends FriendProtocol<app.proto.FriendProto.CancelGreetReq, app.proto.FriendProto.CancelGreetRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.CancelGreetRsp getRspProxy() {
            return new app.proto.FriendProto.CancelGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "CancelGreet";
        }


        public CancelGreetProtocol(@NotNull app.proto.FriendProto.CancelGreetReq req) {
            super(req);
        }
    }

    /**
     * 检测是否是好友关系
     * 检测是否是好友关系
     */
    public static class CheckFriendProtocol extends FriendProtocol<app.proto.FriendProto.CheckFriendReq, app.proto.FriendProto.CheckFriendRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.CheckFriendRsp getRspProxy() {
            return new app.proto.FriendProto.CheckFriendRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "CheckFriend";
        }


        public CheckFriendProtocol(@NotNull app.proto.FriendProto.CheckFriendReq req) {
            super(req);
        }
    }

    /**
     * 好友关系
     * 取消关注
     */
    public static class FriendsUnFollowProtocol extends FriendProtocol<app.proto.FriendProto.FriendsUnFollowReq, app.proto.FriendProto.FriendsUnFollowRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FriendsUnFollowRsp getRspProxy() {
            return new app.proto.FriendProto.FriendsUnFollowRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FriendsUnFollow";
        }



        public FriendsUnFollowProtocol(@NotNull app.proto.FriendProto.FriendsUnFollowReq req) {
            super(req);
        }
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }
    }

    /**
     * 好友关系
     * 查询好友关系
     */
    public static class FansAndFriendListProtocol extends FriendProtocol<app.proto.FriendProto.FansAndFriendListReq, app.proto.FriendProto.FansAndFriendListRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FansAndFriendListRsp getRspProxy() {
            return new app.proto.FriendProto.FansAndFriendListRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FansAndFriendList";
        }


        public FansAndFriendListProtocol(@NotNull app.proto.FriendProto.FansAndFriendListReq req) {
            super(req);
        }
    }

    /**
     * 好友关系
     * 查询粉丝数
     */
    public static class FansNumProtocol extends FriendProtocol<app.proto.FriendProto.FansNumReq, app.proto.FriendProto.FansNumRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FansNumRsp getRspProxy() {
            return new app.proto.FriendProto.FansNumRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FansNum";
        }


        public FansNumProtocol(@NotNull app.proto.FriendProto.FansNumReq req) {
            super(req);
        }
    }

    /**
     * 好友关系设置备注
     * 关注-设置备注
     */
    public static class FriendAliasProtocol extends FriendProtocol<app.proto.FriendProto.FriendAliasReq, app.proto.FriendProto.FriendAliasRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FriendAliasRsp getRspProxy() {
            return new app.proto.FriendProto.FriendAliasRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendAlias";
        }


        public FriendAliasProtocol(@NotNull app.proto.FriendProto.FriendAliasReq req) {
            super(req);
        }
    }

    /**
     * 好友关系
     * 查询好友关系
     */
    public static class FriendListProtocol extends FriendProtocol<app.proto.FriendProto.FriendListReq, app.proto.FriendProto.FriendListRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FriendListRsp getRspProxy() {
            return new app.proto.FriendProto.FriendListRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendList";
        }


        public FriendListProtocol(@NotNull app.proto.FriendProto.FriendListReq req) {
            super(req);
        }
    }

    /**
     * 好友关系
     * 好友关系操作
     */
    public static class FriendOperProtocol extends FriendProtocol<app.proto.FriendProto.FriendOperReq, app.proto.FriendProto.FriendOperRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FriendOperRsp getRspProxy() {
            return new app.proto.FriendProto.FriendOperRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendOper";
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        public FriendOperProtocol(@NotNull app.proto.FriendProto.FriendOperReq req) {
            super(req);
        }
    }

    /**
     * 好友关系
     * 好友关系批量操作
     */
    public static class FriendBatchOperProtocol extends FriendProtocol<app.proto.FriendProto.FriendBatchOperReq, app.proto.FriendProto.FriendBatchOperRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.FriendBatchOperRsp getRspProxy() {
            return new app.proto.FriendProto.FriendBatchOperRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FriendBatchOper";
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        public FriendBatchOperProtocol(@NotNull app.proto.FriendProto.FriendBatchOperReq req) {
            super(req);
        }
    }

    /**
     * 获取聊天卡片信息
     */
    public static class ChatCardInfoProtocol extends FriendProtocol<app.proto.FriendProto.GetChatCardInfoReq, app.proto.FriendProto.GetChatCardInfoRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.GetChatCardInfoRsp getRspProxy() {
            return new app.proto.FriendProto.GetChatCardInfoRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GetChatCardInfo";
        }


        public ChatCardInfoProtocol(@NotNull app.proto.FriendProto.GetChatCardInfoReq req) {
            super(req);
        }
    }

    /**
     * 回应打招呼信息
     * 回应打招呼信息
     */
    public static class ReplyGreetProtocol extends FriendProtocol<app.proto.FriendProto.ReplyGreetReq, app.proto.FriendProto.ReplyGreetRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.ReplyGreetRsp getRspProxy() {
            return new app.proto.FriendProto.ReplyGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "ReplyGreet";
        }


        public ReplyGreetProtocol(@NotNull app.proto.FriendProto.ReplyGreetReq req) {
            super(req);
        }
    }

    /**
     * 搜索朋友
     */
    public static class SearchFriendProtocol extends FriendProtocol<app.proto.FriendProto.SearchFriendReq, app.proto.FriendProto.SearchFriendRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.SearchFriendRsp getRspProxy() {
            return new app.proto.FriendProto.SearchFriendRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "SearchFriend";
        }


        public SearchFriendProtocol(@NotNull app.proto.FriendProto.SearchFriendReq req) {
            super(req);
        }
    }

    /**
     * 派发UserSig
     */
    public static class UserSigProtocol extends FriendProtocol<app.proto.FriendProto.UserSigReq, app.proto.FriendProto.UserSigRsp> {
        @NotNull
        @Override
        public app.proto.FriendProto.UserSigRsp getRspProxy() {
            return new app.proto.FriendProto.UserSigRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "userSig";
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

        public UserSigProtocol(@NotNull app.proto.FriendProto.UserSigReq req) {
            super(req);
        }
    }

    /*
     * The calls FriendShipCtrl makes with the app.proto.GoodsProto messages: the same functions
     * of this servant as the protocols above.
     */

    public static class AddGreetRequest extends FriendProtocol<app.proto.GoodsProto.AddGreetReq, app.proto.GoodsProto.AddGreetRsp> {
        public AddGreetRequest(app.proto.GoodsProto.AddGreetReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.AddGreetRsp getRspProxy() {
            return new app.proto.GoodsProto.AddGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "AddGreetContent";
        }
    }

    /**
     * GoodsProto twin of CancelGreetProtocol, using the function CancelGreet and the base flags.
     */
    public static class CancelGreetRequest extends FriendProtocol<app.proto.GoodsProto.CancelGreetReq, app.proto.GoodsProto.CancelGreetRsp> {
        public CancelGreetRequest(app.proto.GoodsProto.CancelGreetReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.CancelGreetRsp getRspProxy() {
            return new app.proto.GoodsProto.CancelGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "CancelGreet";
        }
    }

    /**
     * The class name says GreetList, but the function is GreetContentList, the same one
     * GreetContentListProtocol calls.
     */
    public static class GreetListRequest extends FriendProtocol<app.proto.GoodsProto.GreetListReq, app.proto.GoodsProto.GreetListRsp> {
        public GreetListRequest(app.proto.GoodsProto.GreetListReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.GreetListRsp getRspProxy() {
            return new app.proto.GoodsProto.GreetListRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GreetContentList";
        }
    }

    /**
     * Calls DelGreetContent, not a function named DelGreet, with GoodsProto DelGreetReq and
     * DelGreetRsp.
     */
    public static class DelGreetRequest extends FriendProtocol<app.proto.GoodsProto.DelGreetReq, app.proto.GoodsProto.DelGreetRsp> {
        public DelGreetRequest(app.proto.GoodsProto.DelGreetReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.DelGreetRsp getRspProxy() {
            return new app.proto.GoodsProto.DelGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "DelGreetContent";
        }
    }

    /**
     * GoodsProto counterpart of AcceptGreetProtocol, with the same function name AcceptGreet and
     * the same inherited flags.
     */
    public static class AcceptGreetRequest extends FriendProtocol<app.proto.GoodsProto.AcceptGreetReq, app.proto.GoodsProto.AcceptGreetRsp> {
        public AcceptGreetRequest(app.proto.GoodsProto.AcceptGreetReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.AcceptGreetRsp getRspProxy() {
            return new app.proto.GoodsProto.AcceptGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "AcceptGreet";
        }
    }

    /**
     * Calls ReplyGreet with GoodsProto messages; apart from the message types it matches
     * ReplyGreetProtocol.
     */
    public static class ReplyGreetRequest extends FriendProtocol<app.proto.GoodsProto.ReplyGreetReq, app.proto.GoodsProto.ReplyGreetRsp> {
        public ReplyGreetRequest(app.proto.GoodsProto.ReplyGreetReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.ReplyGreetRsp getRspProxy() {
            return new app.proto.GoodsProto.ReplyGreetRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "ReplyGreet";
        }
    }

    /**
     * Maps to friendOper, the lower-case function that FriendOperProtocol also uses. This class
     * keeps the short-link flags, while FriendOperProtocol is long-link only.
     */
    public static class ModifyFriendShipRequest extends FriendProtocol<app.proto.GoodsProto.ModifyFriendShipReq, app.proto.GoodsProto.ModifyFriendShipRsp> {
        public ModifyFriendShipRequest(app.proto.GoodsProto.ModifyFriendShipReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.ModifyFriendShipRsp getRspProxy() {
            return new app.proto.GoodsProto.ModifyFriendShipRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendOper";
        }
    }

    /**
     * Calls FriendsUnFollow and is marked short-link only, the reverse of FriendsUnFollowProtocol.
     */
    public static class UnFollowRequest extends FriendProtocol<app.proto.GoodsProto.UnFollowReq, app.proto.GoodsProto.UnFollowRsp> {
        public UnFollowRequest(app.proto.GoodsProto.UnFollowReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.UnFollowRsp getRspProxy() {
            return new app.proto.GoodsProto.UnFollowRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FriendsUnFollow";
        }
    }

    /**
     * Calls friendAlias with GoodsProto.ModifyNameReq and ModifyNameRsp, whose names mention
     * neither friend nor alias.
     */
    public static class ModifyFriendNameRequest extends FriendProtocol<app.proto.GoodsProto.ModifyNameReq, app.proto.GoodsProto.ModifyNameRsp> {
        public ModifyFriendNameRequest(app.proto.GoodsProto.ModifyNameReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.ModifyNameRsp getRspProxy() {
            return new app.proto.GoodsProto.ModifyNameRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendAlias";
        }
    }

    /**
     * Calls friendList. The class name and GoodsProto message names say SocialList, but the
     * function string is the same as FriendListProtocol's.
     */
    public static class SocialListRequest extends FriendProtocol<app.proto.GoodsProto.SocialListReq, app.proto.GoodsProto.SocialListRsp> {
        public SocialListRequest(app.proto.GoodsProto.SocialListReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.SocialListRsp getRspProxy() {
            return new app.proto.GoodsProto.SocialListRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "friendList";
        }
    }

    /**
     * Calls FriendBatchOper with PatchFollowReq and PatchFollowRsp. It is short-link only here,
     * while FriendBatchOperProtocol is long-link only.
     */
    public static class PatchFollowRequest extends FriendProtocol<app.proto.GoodsProto.PatchFollowReq, app.proto.GoodsProto.PatchFollowRsp> {
        public PatchFollowRequest(app.proto.GoodsProto.PatchFollowReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.PatchFollowRsp getRspProxy() {
            return new app.proto.GoodsProto.PatchFollowRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FriendBatchOper";
        }
    }

    /**
     * Uses the same function and the same message type names as SearchFriendProtocol. Because the
     * types come from GoodsProto, the two classes cannot take each other's messages.
     */
    public static class SearchFriendRequest extends FriendProtocol<app.proto.GoodsProto.SearchFriendReq, app.proto.GoodsProto.SearchFriendRsp> {
        public SearchFriendRequest(app.proto.GoodsProto.SearchFriendReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.SearchFriendRsp getRspProxy() {
            return new app.proto.GoodsProto.SearchFriendRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "SearchFriend";
        }
    }

    /**
     * The class name says FansList, yet the function is FansAndFriendList and the response type is
     * FansAndFriendListResponse.
     */
    public static class FansListRequest extends FriendProtocol<app.proto.GoodsProto.FansListReq, app.proto.GoodsProto.FansAndFriendListResponse> {
        public FansListRequest(app.proto.GoodsProto.FansListReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.FansAndFriendListResponse getRspProxy() {
            return new app.proto.GoodsProto.FansAndFriendListResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FansAndFriendList";
        }
    }

    /**
     * Calls FansNum with GoodsProto messages; its FriendProto twin is FansNumProtocol.
     */
    public static class FansNumRequest extends FriendProtocol<app.proto.GoodsProto.FansNumReq, app.proto.GoodsProto.FansNumRsp> {
        public FansNumRequest(app.proto.GoodsProto.FansNumReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.FansNumRsp getRspProxy() {
            return new app.proto.GoodsProto.FansNumRsp();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "FansNum";
        }
    }

    /**
     * Calls GetOnlineRoomFriend with GoodsProto.OnlineRoomReq. The response class is
     * OnlineRoomFriendResponse rather than a Rsp-suffixed name.
     */
    public static class OnlineRoomFriendRequest extends FriendProtocol<app.proto.GoodsProto.OnlineRoomReq, app.proto.GoodsProto.OnlineRoomFriendResponse> {
        public OnlineRoomFriendRequest(app.proto.GoodsProto.OnlineRoomReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.GoodsProto.OnlineRoomFriendResponse getRspProxy() {
            return new app.proto.GoodsProto.OnlineRoomFriendResponse();
        }

        @NotNull
        @Override
        public String getFuncName() {
            return "GetOnlineRoomFriend";
        }
    }
}
