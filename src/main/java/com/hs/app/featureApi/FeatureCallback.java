/*
 * Receives the single response produced by a feature invocation.
 */
package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

public interface FeatureCallback<RSP extends MessageNano> {
    void onResult(FeatureRsp<RSP> attachRequestCallback);
}
