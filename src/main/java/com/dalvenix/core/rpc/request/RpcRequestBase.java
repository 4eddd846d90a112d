/*
 * Base for protobuf calls. A subclass supplies encodeBody and readResponseFromUniPacket, and this
 * class handles the envelope on both sides. getBody builds and serializes a RequestPacket.
 * onReadResponse decodes the UpdateCallback, passes any headers to handleHeaders, and then either
 * throws a ServerError2 or decodes the inner body.
 */
package com.dalvenix.core.rpc.request;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.data.request.BaseRequest;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.error.ServerError2;
import com.dalvenix.core.rpc.transport.data.RawResponse;

import java.util.Map;

/**
 * A call whose body is an encoded request message: getBody wraps it in the envelope
 * (servant "<servantHost>.<servant>", function, headers, body); the answer envelope's code decides
 * between the decoded body (code 0) and a ServerError2 (any other code).
 */
public abstract class RpcRequestBase<Req, Rsp> extends BaseRequest<Req, Rsp> {

    public RpcRequestBase(Req request) {
        super(request);
    }

    /** The first part of every servant name: the app's tag. */
    public static String getServantHost() {
        return CoreValue.tag;
    }

    /** An empty response message the answer body is read into. */
    public Rsp getRspProxy() {
        return null;
    }

    public String getFuncHost() {
        return "";
    }

    public abstract byte[] encodeBody() throws Exception;

    public abstract Rsp readResponseFromUniPacket(byte[] rspContent) throws InvalidProtocolBufferNanoException;

    @Override
    public String getBodyContentType() {
        return "application/protobuf/base64";
    }

    @Override
    public byte[] getBody() {
        try {
            ApiRequest.RequestPacket packet = new ApiRequest.RequestPacket();
            // With servant host "xx" and servant "room.RoomExtObj", this gives
            // "xx.room.RoomExtObj". funcPath is just the function name while getFuncHost returns
            // empty.
            packet.servantName = String.format("%s.%s", getServantHost(), getServantName());
            packet.funcPath = String.format("%s%s", getFuncHost(), getFuncName());
            byte[] body = encodeBody();
            // A null body becomes empty, and RequestPacket then leaves field 3 out.
            packet.body = body == null ? new byte[0] : body;
            packet.headers = getHeaders();
            // The buffer is exactly getSerializedSize bytes, so the packet's size count and its
            // writeTo must agree.
            byte[] data = new byte[packet.getSerializedSize()];
            packet.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (Exception e) {
            // Any failure in building the envelope, including one from encodeBody, goes to
            // CoreEventBus.crashIfDebug, and getBody returns an empty array.
            CoreEventBus.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    @Override
    public Object onReadResponse(RawResponse raw) throws NetError {
        // When there are no answer bytes, a ServerError2 with code -1 is thrown before any
        // decoding.
        if (raw == null || raw.response == null || raw.response.data == null) {
            throw new ServerError2(-1, "请求异常(-1)");
        }
        try {
            ApiRequest.UpdateCallback answer = MessageNano.mergeFrom(new ApiRequest.UpdateCallback(), raw.response.data);
            // Headers are handed over before the code check, so the headers of error answers still
            // reach handleHeaders.
            if (answer.headers != null) {
                handleHeaders(answer.headers);
            }
            if (answer.code != 0) {
                throw new ServerError2(answer.code, answer.message);
            }
            return readResponseFromUniPacket(answer.body);
        } catch (InvalidProtocolBufferNanoException e) {
            Logger2.warn(this, "decode error:%s", e.getMessage());
            throw new ServerError2(-1, "请求异常(-1)");
        }
    }

    protected void handleHeaders(Map<String, String> headers) {
    }
}
