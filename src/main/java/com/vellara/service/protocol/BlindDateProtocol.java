/*
 * Describes remote calls to the blinddate.BlindDateExtObj servant as typed request objects. The
 * abstract base fixes the servant name and the link flags, and each nested class binds one request
 * message type to its response type and a function name. A caller builds one from a filled request
 * message, and getRspProxy hands back a newly created empty response of the matching type on each
 * call. None of the four nested classes overrides the flags, so every call here is marked for
 * short links only.
 */
package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

import org.jetbrains.annotations.NotNull;

/**
 * The generic bounds require both the request and the response to be nano protobuf messages, so
 * any new subclass must name two MessageNano types.
 */
public abstract class BlindDateProtocol<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {

    public BlindDateProtocol(Req req) {
        super(req);
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @Override
    public String getServantName() {
        return "blinddate.BlindDateExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }


    /**
     * Pairs BlindDateInfoReq with BlindDateInfoRsp under the function name BlindDateInfo.
     * getRspProxy goes through createResponse, which is public, so callers can also use it to get
     * an empty response of the same type.
     */
    public static class BlindDateInfoProtocol extends BlindDateProtocol<app.proto.BlindDateProto.BlindDateInfoReq, app.proto.BlindDateProto.BlindDateInfoRsp> {

        public BlindDateInfoProtocol(@NotNull app.proto.BlindDateProto.BlindDateInfoReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.BlindDateProto.BlindDateInfoRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "BlindDateInfo";
        }

        public app.proto.BlindDateProto.BlindDateInfoRsp createResponse() {
            return new app.proto.BlindDateProto.BlindDateInfoRsp();
        }
    }


    public static class UploadResultImgProtocol extends BlindDateProtocol<app.proto.BlindDateProto.UploadResultImgReq, app.proto.BlindDateProto.UploadResultImgRsp> {

        public UploadResultImgProtocol(@NotNull app.proto.BlindDateProto.UploadResultImgReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.BlindDateProto.UploadResultImgRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "UploadResultImg";
        }

        public app.proto.BlindDateProto.UploadResultImgRsp createResponse() {
            return new app.proto.BlindDateProto.UploadResultImgRsp();
        }
    }


    public static class AttendProtocol extends BlindDateProtocol<app.proto.BlindDateProto.AttendReq, app.proto.BlindDateProto.AttendRsp> {

        public AttendProtocol(@NotNull app.proto.BlindDateProto.AttendReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.BlindDateProto.AttendRsp getRspProxy() {
            // Builds the response inline rather than through a createResponse helper, which makes
            // this the only class in the group without one. Each call still yields a new
            // AttendRsp.
            return new app.proto.BlindDateProto.AttendRsp();
        }

        @Override
        public String getFuncName() {
            return "Attend";
        }


    }


    /**
     * The class name drops the Get prefix, but the function name and both message types keep it as
     * GetBlindDateResConf.
     */
    public static class BlindDateResConfProtocol extends BlindDateProtocol<app.proto.BlindDateProto.GetBlindDateResConfReq, app.proto.BlindDateProto.GetBlindDateResConfRsp> {

        public BlindDateResConfProtocol(@NotNull app.proto.BlindDateProto.GetBlindDateResConfReq req) {
            super(req);
        }

        @NotNull
        @Override
        public app.proto.BlindDateProto.GetBlindDateResConfRsp getRspProxy() {
            return createResponse();
        }

        @Override
        public String getFuncName() {
            return "GetBlindDateResConf";
        }

        public app.proto.BlindDateProto.GetBlindDateResConfRsp createResponse() {
            return new app.proto.BlindDateProto.GetBlindDateResConfRsp();
        }
    }

}
