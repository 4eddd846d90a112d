/*
 * Sends one operation report per call, carrying the device id, event id and policy id, through an
 * asynchronous ApiRequest.ReportCallback, and logs success or failure with the event id. It is
 * Serializable so it can be stored in the UpdateInfo bean that NuWaManager puts into a Bundle.
 */
package com.fenlario.jdnuwa;

import android.text.TextUtils;

import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;

import pb.upgrade.nano.OperationRequest;
import pb.upgrade.nano.OperationResponse;

import java.io.Serializable;

/**
 * 上报操作类，可用来上报操作信息
 */
public class ReportManager implements Serializable {
    private static final String TAG = "DYNuWa_" + ReportManager.class.getSimpleName();

    /**
     * Set by NuWaManager from the builder's custom URL; an empty or null value keeps the
     * callback's default endpoint.
     */
    String url;

    public void reportOperation(final String deviceId, final int eventId,  final long policyId) {
        final OperationRequest request = new OperationRequest();
        request.deviceId = deviceId;
        request.policyId = policyId;
        request.eventId = eventId;
        // Fire and forget: the caller gets no result, and a failure is only logged.
        new ApiRequest.ReportCallback(request) {

            @Override
            public void onResponse(OperationResponse operationResponse, boolean fromCache) {
                super.onResponse(operationResponse, fromCache);
                Logger2.debug(TAG, "reportOperation %d success", eventId);
            }

            @Override
            public String getUrl() {
                return TextUtils.isEmpty(url) ? super.getUrl() : url;
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger2.warn(TAG, "reportOperation %d failed - %s", eventId, error != null ? error.toString() : "");
            }
        }
                .execute();
    }
}
