/*
 * Wraps the calls of one remote servant as typed request classes. The abstract base fixes the
 * servant name and the link flags for every call. Each nested subclass binds one request and
 * response message pair and names the function it calls. A caller builds a subclass around a
 * filled request message. The overrides then give the base request class the servant and function
 * names, the transport flags, and an empty response from getRspProxy.
 */
package com.fenlario.module.hallpage.service.navigation;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import proto.hall.HallExt;

/**
 * Req and Rsp must both be nano protobuf messages, so each subclass is tied at compile time to
 * exactly one request type and one response type.
 */
public abstract class HomeExtRequest<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {

    /**
     * Hands the request message straight to the base class; nothing here copies or checks it, so a
     * null message is not rejected at this point.
     */
    public HomeExtRequest(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        // Shared by every nested request, so all calls in this class go to the same servant and
        // differ only by function name.
        return "phome.PHomeExtObj";
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * No subclass overrides these flags, so every call here reports short link as supported and
     * long link as not.
     */
    @Override
    public boolean longLinkSupport() {
        return false;
    }

    /**
     * Calls HomeNav; unlike the other subclasses, its response type is HallNavResponse rather than
     * a name that matches its request.
     */
    public static class HomeNavRequest extends HomeExtRequest<HallExt.HomeNavReq, HallExt.HallNavResponse> {

        public HomeNavRequest(HallExt.HomeNavReq req) {
            super(req);
        }

        /**
         * Creates a new, empty response message; getRspProxy delegates here, so each call returns
         * a fresh instance rather than a shared one.
         */
        public HallExt.HallNavResponse newResponse() {
            return new HallExt.HallNavResponse();
        }

        @Override
        public HallExt.HallNavResponse getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            // The string must match the remote function exactly, since it is the only thing that
            // tells these subclasses apart at the shared servant.
            return "HomeNav";
        }

    }

    /**
     * Same pattern as HomeNavRequest: calls HomeMod with HomeModReq and HomeModRsp.
     */
    public static class HomeModRequest extends HomeExtRequest<HallExt.HomeModReq, HallExt.HomeModRsp> {

        public HomeModRequest(HallExt.HomeModReq req) {
            super(req);
        }

        public HallExt.HomeModRsp newResponse() {
            return new HallExt.HomeModRsp();
        }

        @Override
        public HallExt.HomeModRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "HomeMod";
        }

    }

    /**
     * Same pattern: calls HomeCtrlBtn with its matching request and response messages.
     */
    public static class HomeCtrlBtnRequest extends HomeExtRequest<HallExt.HomeCtrlBtnReq, HallExt.HomeCtrlBtnRsp> {

        public HomeCtrlBtnRequest(HallExt.HomeCtrlBtnReq req) {
            super(req);
        }

        public HallExt.HomeCtrlBtnRsp newResponse() {
            return new HallExt.HomeCtrlBtnRsp();
        }

        @Override
        public HallExt.HomeCtrlBtnRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "HomeCtrlBtn";
        }

    }

    /**
     * Same pattern: calls ClearHomeFootPrint with its matching messages.
     */
    public static class ClearHomeFootPrintRequest extends HomeExtRequest<HallExt.ClearHomeFootPrintReq, HallExt.ClearHomeFootPrintRsp> {

        public ClearHomeFootPrintRequest(HallExt.ClearHomeFootPrintReq req) {
            super(req);
        }

        public HallExt.ClearHomeFootPrintRsp newResponse() {
            return new HallExt.ClearHomeFootPrintRsp();
        }

        @Override
        public HallExt.ClearHomeFootPrintRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "ClearHomeFootPrint";
        }

    }

    /**
     * Same pattern for PeopleNearby; the request message is passed through as built by the caller.
     */
    public static class PeopleNearbyRequest extends HomeExtRequest<HallExt.PeopleNearbyReq, HallExt.PeopleNearbyRsp> {

        public PeopleNearbyRequest(HallExt.PeopleNearbyReq req) {
            super(req);
        }

        public HallExt.PeopleNearbyRsp newResponse() {
            return new HallExt.PeopleNearbyRsp();
        }

        @Override
        public HallExt.PeopleNearbyRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "PeopleNearby";
        }

    }

    /**
     * Same pattern for LocationOff.
     */
    public static class LocationOffRequest extends HomeExtRequest<HallExt.LocationOffReq, HallExt.LocationOffRsp> {

        public LocationOffRequest(HallExt.LocationOffReq req) {
            super(req);
        }

        public HallExt.LocationOffRsp newResponse() {
            return new HallExt.LocationOffRsp();
        }

        @Override
        public HallExt.LocationOffRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "LocationOff";
        }

    }

    /**
     * Same pattern for FriendDistance.
     */
    public static class FriendDistanceRequest extends HomeExtRequest<HallExt.FriendDistanceReq, HallExt.FriendDistanceRsp> {

        public FriendDistanceRequest(HallExt.FriendDistanceReq req) {
            super(req);
        }

        public HallExt.FriendDistanceRsp newResponse() {
            return new HallExt.FriendDistanceRsp();
        }

        @Override
        public HallExt.FriendDistanceRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "FriendDistance";
        }

    }

    /**
     * Same pattern for QuickRoom.
     */
    public static class QuickRoomRequest extends HomeExtRequest<HallExt.QuickRoomReq, HallExt.QuickRoomRsp> {

        public QuickRoomRequest(HallExt.QuickRoomReq req) {
            super(req);
        }

        public HallExt.QuickRoomRsp newResponse() {
            return new HallExt.QuickRoomRsp();
        }

        @Override
        public HallExt.QuickRoomRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "QuickRoom";
        }

    }

    /**
     * Last of the calls. Adding another call means a new subclass with its own message pair,
     * newResponse and function name, while the servant and link settings come from the base.
     */
    public static class NavigationJumpRequest extends HomeExtRequest<HallExt.NavigationJumpReq, HallExt.NavigationJumpRsp> {

        public NavigationJumpRequest(HallExt.NavigationJumpReq req) {
            super(req);
        }

        public HallExt.NavigationJumpRsp newResponse() {
            return new HallExt.NavigationJumpRsp();
        }

        @Override
        public HallExt.NavigationJumpRsp getRspProxy() {
            return newResponse();
        }

        @Override
        public String getFuncName() {
            return "NavigationJump";
        }

    }

}
