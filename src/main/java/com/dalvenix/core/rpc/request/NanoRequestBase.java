/*
 * Nano-protobuf request base: encodeBody serializes the request message into an exactly sized
 * array, and readResponseFromUniPacket merges reply bytes into the response prototype from
 * getRspProxy.
 */
package com.dalvenix.core.rpc.request;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.rpc.transport.data.RequestCodec;

public abstract class NanoRequestBase<Req extends MessageNano, Rsp extends MessageNano>
        extends RpcRequestBase<Req, Rsp>
        implements RequestCodec {

    public NanoRequestBase(Req request) {
        super(request);
    }

    @Override
    public Rsp readResponseFromUniPacket(byte[] rspContent) throws InvalidProtocolBufferNanoException {
        // Without a response prototype the reply is ignored and null is returned.
        if (getRspProxy() == null) return null;
        return MessageNano.mergeFrom(getRspProxy(), rspContent);
    }

    @Override
    public byte[] encodeBody() throws Exception {
        Req request = getRequest();
        // A null request encodes as an empty body instead of failing.
        if (request == null) return new byte[0];
        byte[] data = new byte[request.getSerializedSize()];
        CodedOutputByteBufferNano output = CodedOutputByteBufferNano.newInstance(data);
        request.writeTo(output);
        return data;
    }
}
