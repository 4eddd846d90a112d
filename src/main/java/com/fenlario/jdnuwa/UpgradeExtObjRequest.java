/*
 * Defines RPC requests to the upgrade.UpgradeExtObj servant, sent over the short link only. The
 * base class fixes the servant name and the transport. Each nested class names the remote function
 * and supplies a new empty response message through getRspProxy.
 */
package com.fenlario.jdnuwa;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.request.NanoRpcRequest;

import icon.proto.AppIconProto;
import pb.upgrade.nano.OperationRequest;
import pb.upgrade.nano.OperationResponse;
import pb.upgrade.nano.UpdateRequest;
import pb.upgrade.nano.UpdateResponse;

public abstract class UpgradeExtObjRequest<Req extends MessageNano, Rsp extends MessageNano> extends NanoRpcRequest<Req, Rsp> {

    public UpgradeExtObjRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getServantName() {
        return "upgrade.UpgradeExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    /**
     * Extends the raw type, so getRspProxy returns plain MessageNano; createRsp supplies the typed
     * UpdateResponse, a new instance on each call.
     */
    public static class ReportDeviceRequest extends UpgradeExtObjRequest {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ReportDeviceRequest(UpdateRequest req) {
            super(req);
        }

        public UpdateResponse createRsp() {
            return new UpdateResponse();
        }

        @Override
        public String getFuncName() {
            return "GetReportDevice";
        }
    }

    /**
     * Same pattern as ReportDeviceRequest, pairing an OperationRequest with an OperationResponse
     * for GetReportPolicy.
     */
    public static class ReportPolicyRequest extends UpgradeExtObjRequest {
        @Override
        public MessageNano getRspProxy() {
            return createRsp();
        }

        public ReportPolicyRequest(OperationRequest req) {
            super(req);
        }

        public OperationResponse createRsp() {
            return new OperationResponse();
        }

        @Override
        public String getFuncName() {
            return "GetReportPolicy";
        }
    }

    /**
     * Unlike the two classes above, this one is parameterised, so getRspProxy returns the typed
     * AppIconResp directly.
     */
    public static class AppIconConfRequest extends UpgradeExtObjRequest<AppIconProto.AppIconReq, AppIconProto.AppIconResp> {

        public AppIconConfRequest(AppIconProto.AppIconReq req) {
            super(req);
        }

        @Override
        public AppIconProto.AppIconResp getRspProxy() {
            return new AppIconProto.AppIconResp();
        }

        @Override
        public String getFuncName() {
            return "GetAppIconConf";
        }

        /**
         * These repeat the base class values, so this request also uses only the short link.
         */
        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }
}
