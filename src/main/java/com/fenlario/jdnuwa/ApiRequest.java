package com.fenlario.jdnuwa;

import pb.upgrade.nano.OperationRequest;
import pb.upgrade.nano.OperationResponse;
import pb.upgrade.nano.UpdateRequest;
import pb.upgrade.nano.UpdateResponse;

/**
 * The two upgrade calls NuWaManager and ReportManager send: the update check and the report of
 * what the user did with an update.
 */
public class ApiRequest {

    public static class UpdateCallback extends UpgradeExtObjRequest<UpdateRequest, UpdateResponse> {
        public UpdateCallback(UpdateRequest request) {
            super(request);
        }

        @Override
        public UpdateResponse getRspProxy() {
            return new UpdateResponse();
        }

        @Override
        public String getFuncName() {
            return "GetReportDevice";
        }
    }

    public static class ReportCallback extends UpgradeExtObjRequest<OperationRequest, OperationResponse> {
        public ReportCallback(OperationRequest request) {
            super(request);
        }

        @Override
        public OperationResponse getRspProxy() {
            return new OperationResponse();
        }

        @Override
        public String getFuncName() {
            return "GetReportPolicy";
        }
    }
}
