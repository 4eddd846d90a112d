/*
 * Base request that carries a target feature and an integer request code. Subclasses fix the
 * target. REQ is not stored and only types the request at call sites.
 */
package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

public class FeatureRequest<REQ extends MessageNano> {
    private FeatureTarget target;
    private int requestCode;

    public FeatureRequest(FeatureTarget target, int requestCode) {
        this.target = target;
        this.requestCode = requestCode;
    }

    public final FeatureTarget getTarget() {
        return this.target;
    }

    public final int getRequestCode() {
        return this.requestCode;
    }
}
