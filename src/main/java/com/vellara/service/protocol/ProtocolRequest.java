package com.vellara.service.protocol;

import com.google.protobuf.nano.MessageNano;

/**
 * BaseProtocol under the name the community requests extend.
 */
public abstract class ProtocolRequest<Req extends MessageNano, Rsp extends MessageNano> extends BaseProtocol<Req, Rsp> {
    public ProtocolRequest(Req req) {
        super(req);
    }
}
