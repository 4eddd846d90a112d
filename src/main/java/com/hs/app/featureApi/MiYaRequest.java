package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

/**
 * Request whose target is always MIYA; the caller supplies only the request code.
 */
public final class MiYaRequest<REQ extends MessageNano> extends FeatureRequest<REQ> {

    public MiYaRequest(int requestCode) {
        super(FeatureTarget.MIYA, requestCode);
    }
}
