package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

/**
 * Request whose target is always FLUTTER; the caller supplies only the request code.
 */
public final class FlutterRequest<REQ extends MessageNano> extends FeatureRequest<REQ> {
    public FlutterRequest(int requestCode) {
        super(FeatureTarget.FLUTTER, requestCode);
    }
}
