/*
 * Single entry point for a feature: it takes a typed request and delivers a typed response through
 * a callback.
 */
package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

public interface  Feature {
    <REQ extends MessageNano, RSP extends MessageNano> void invoke(FeatureRequest<REQ> req, FeatureCallback<RSP> callback);
}
