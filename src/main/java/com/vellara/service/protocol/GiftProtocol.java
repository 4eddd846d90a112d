/*
 * Describes calls to the gift.GiftExtObj servant. The abstract base fixes the servant, an empty
 * function host and long-link-only flags, and each nested class binds a GiftProto request and
 * response to one function name. BillDetailProtocol is the one class that flips the flags to short
 * links only. getRspProxy returns a new empty response on every call, built inline rather than
 * through a createResponse helper.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import app.proto.GiftProto;

import org.jetbrains.annotations.NotNull;

public abstract class GiftProtocol<Req extends MessageNano, Rsp extends MessageNano>  extends BaseProtocol<Req, Rsp> {

    public GiftProtocol(Req req){
        super(req);
    }

    /**
     * This is the default for every nested class except BillDetailProtocol: shortLinkSupport is
     * false and longLinkSupport is true.
     */
    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @NotNull
    @Override
    public String getServantName() {
        return "gift.GiftExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    /**
     * Returns the same empty host that GiftConfigProtocol returns for this servant.
     */
    @NotNull
    @Override
    public String getFuncHost() {
        return "";
    }



    /**
     * Function BillDetail. It overrides both flags to short links only, the reverse of the base;
     * overriding just one would leave it flagged for both links or for neither.
     */
    public static class BillDetailProtocol extends GiftProtocol<GiftProto.BillDetailReq, GiftProto.BillDetailRsp> {

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        public BillDetailProtocol(@NotNull GiftProto.BillDetailReq req) {
            super(req);
        }

        @Override
        public GiftProto.BillDetailRsp getRspProxy() {
            return new GiftProto.BillDetailRsp();
        }


        @Override
        public String getFuncName() {
            return "BillDetail";
        }
    }


    /**
     * The class is GiftWall and the function GetGiftWall. It pairs GiftWallRequest with
     * GiftWallResponse, using Request/Response rather than Req/Rsp names.
     */
    public static class GiftWallProtocol extends GiftProtocol<GiftProto.GiftWallRequest, GiftProto.GiftWallResponse> {

        public GiftWallProtocol(@NotNull GiftProto.GiftWallRequest req) {
            super(req);
        }

        @Override
        public GiftProto.GiftWallResponse getRspProxy() {
            return new GiftProto.GiftWallResponse();
        }


        @Override
        public String getFuncName() {
            return "GetGiftWall";
        }
    }


    /**
     * Function GetRoomGift, with RoomGiftRequest and RoomGiftResponse, on the base long-link
     * flags.
     */
    public static class RoomGiftProtocol extends GiftProtocol<GiftProto.RoomGiftRequest, GiftProto.RoomGiftResponse> {

        public RoomGiftProtocol(@NotNull GiftProto.RoomGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.RoomGiftResponse getRspProxy() {
            return new GiftProto.RoomGiftResponse();
        }


        @Override
        public String getFuncName() {
            return "GetRoomGift";
        }
    }


    /**
     * Function GetGiftDynamic. The message types are GiftDynamicIdsRequest and
     * GiftDynamicIdsResponse, so the class and function names leave out the Ids part.
     */
    public static class GiftDynamicProtocol extends GiftProtocol<GiftProto.GiftDynamicIdsRequest, GiftProto.GiftDynamicIdsResponse> {

        public GiftDynamicProtocol(@NotNull GiftProto.GiftDynamicIdsRequest req) {
            super(req);
        }

        @Override
        public GiftProto.GiftDynamicIdsResponse getRspProxy() {
            return new GiftProto.GiftDynamicIdsResponse();
        }


        @Override
        public String getFuncName() {
            return "GetGiftDynamic";
        }
    }


    /**
     * Function TransferGift, with TransferGiftRequest and TransferGiftResponse and the base
     * long-link flags.
     */
    public static class TransferGiftProtocol extends GiftProtocol<GiftProto.TransferGiftRequest, GiftProto.TransferGiftResponse> {

        public TransferGiftProtocol(@NotNull GiftProto.TransferGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.TransferGiftResponse getRspProxy() {
            return new GiftProto.TransferGiftResponse();
        }

        @Override
        public String getFuncName() {
            return "TransferGift";
        }
    }


    /**
     * Function RewardNewUser, with Req/Rsp message names rather than the Request/Response used by
     * most gift calls above.
     */
    public static class RewardNewUserProtocol extends GiftProtocol<GiftProto.RewardNewUserReq, GiftProto.RewardNewUserRsp> {
        public RewardNewUserProtocol(@NotNull GiftProto.RewardNewUserReq req) {
            super(req);
        }

        @Override
        public GiftProto.RewardNewUserRsp getRspProxy() {
            return new GiftProto.RewardNewUserRsp();
        }

        @Override
        public String getFuncName() {
            return "RewardNewUser";
        }
    }


    /**
     * Function GetNewUser, with GetNewUserReq in and GetNewUserRsp out, marked long-link only.
     */
    public static class GetNewUserProtocol extends GiftProtocol<GiftProto.GetNewUserReq, GiftProto.GetNewUserRsp> {
        public GetNewUserProtocol(@NotNull GiftProto.GetNewUserReq req) {
            super(req);
        }

        @Override
        public GiftProto.GetNewUserRsp getRspProxy() {
            return new GiftProto.GetNewUserRsp();
        }

        @Override
        public String getFuncName() {
            return "GetNewUser";
        }
    }


    /**
     * Has its own response type, BlindBoxGiftResponse, and is not grouped with SendGiftResponse.
     */
    public static class BlindBoxPresentProtocol extends GiftProtocol<GiftProto.BlindBoxGiftRequest, GiftProto.BlindBoxGiftResponse> {
        public BlindBoxPresentProtocol(@NotNull GiftProto.BlindBoxGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.BlindBoxGiftResponse getRspProxy() {
            return new GiftProto.BlindBoxGiftResponse();
        }


        @Override
        public String getFuncName() {
            return "BlindBoxPresent";
        }
    }


    /**
     * Shares SendGiftResponse with PresentProtocol, so a reply handler typed on SendGiftResponse serves both
     * single and batch presents.
     */
    public static class BatchPresentProtocol extends GiftProtocol<GiftProto.BatchGiftRequest, GiftProto.SendGiftResponse> {
        public BatchPresentProtocol(@NotNull GiftProto.BatchGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.SendGiftResponse getRspProxy() {
            return new GiftProto.SendGiftResponse();

        }


        @Override
        public String getFuncName() {
            // The function BatchPresent takes a BatchGiftRequest; the request type is the only
            // generic argument that differs from PresentProtocol.
            return "BatchPresent";
        }
    }


    /**
     * Function Present with SendGiftRequest. Its request type belongs to it alone, even though its
     * response type does not.
     */
    public static class PresentProtocol extends GiftProtocol<GiftProto.SendGiftRequest, GiftProto.SendGiftResponse> {
        public PresentProtocol(@NotNull GiftProto.SendGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.SendGiftResponse getRspProxy() {
            return new GiftProto.SendGiftResponse();

        }


        @Override
        public String getFuncName() {
            return "Present";
        }
    }


    /**
     * Has its own ImGiftResponse, unlike Present and BatchPresent.
     */
    public static class ImPresentProtocol extends GiftProtocol<GiftProto.ImGiftRequest, GiftProto.ImGiftResponse> {
        public ImPresentProtocol(@NotNull GiftProto.ImGiftRequest req) {
                super(req);
            }


        @Override
        public GiftProto.ImGiftResponse getRspProxy() {
            return new GiftProto.ImGiftResponse();
        }


        @Override
        public String getFuncName() {
            return "ImPresent";
        }
    }

    /**
     * Function BuyGift, with BuyGiftRequest and BuyGiftResponse and the base long-link flags.
     */
    public static class BuyGiftProtocol extends GiftProtocol<GiftProto.BuyGiftRequest, GiftProto.BuyGiftResponse> {
        public BuyGiftProtocol(@NotNull GiftProto.BuyGiftRequest req) {
            super(req);
        }

        @Override
        public GiftProto.BuyGiftResponse getRspProxy() {
            return new GiftProto.BuyGiftResponse();
        }

        @Override
        public String getFuncName() {
            return "BuyGift";
        }
    }

    /**
     * Function GrayGiftWall, a call separate from GetGiftWall with its own request and response
     * types.
     */
    public static class GrayGiftWallProtocol extends GiftProtocol<GiftProto.GrayGiftWallRequest, GiftProto.GrayGiftWallResponse> {
        public GrayGiftWallProtocol(@NotNull GiftProto.GrayGiftWallRequest req) {
            super(req);
        }

        @Override
        public GiftProto.GrayGiftWallResponse getRspProxy() {
            return new GiftProto.GrayGiftWallResponse();
        }


        @Override
        public String getFuncName() {
            return "GrayGiftWall";
        }
    }

    /**
     * The class name drops Get, while the function name GetUserCustomBoxConf keeps it. The
     * messages are CustomBoxConfRequest and CustomBoxConfResponse, without User.
     */
    public static class UserCustomBoxConfProtocol extends GiftProtocol<GiftProto.CustomBoxConfRequest, GiftProto.CustomBoxConfResponse> {
        public UserCustomBoxConfProtocol(@NotNull GiftProto.CustomBoxConfRequest req) {
            super(req);
        }

        @Override
        public GiftProto.CustomBoxConfResponse getRspProxy() {
            return new GiftProto.CustomBoxConfResponse();
        }


        @Override
        public String getFuncName() {
            return "GetUserCustomBoxConf";
        }
    }

    /**
     * Function GetFlowBannerBgSrc, with Req/Rsp message names. Like every class here except
     * BillDetailProtocol, it is marked long-link only.
     */
    public static class FlowBannerBgSrcProtocol extends GiftProtocol<GiftProto.GetFlowBannerBgSrcReq, GiftProto.GetFlowBannerBgSrcRsp> {
        public FlowBannerBgSrcProtocol(@NotNull GiftProto.GetFlowBannerBgSrcReq req) {
            super(req);
        }

        @Override
        public GiftProto.GetFlowBannerBgSrcRsp getRspProxy() {
            return new GiftProto.GetFlowBannerBgSrcRsp();
        }


        @Override
        public String getFuncName() {
            return "GetFlowBannerBgSrc";
        }
    }



}
