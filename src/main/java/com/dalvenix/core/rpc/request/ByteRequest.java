/*
 * Request whose body arrives as ready-made bytes: getBody wraps those bytes, the servant and
 * function path and the headers into a serialized request packet. parseResponse unpacks the reply
 * packet, passes its headers to handleHeaders, turns a nonzero code into ServerError2 and returns
 * the inner body. Subclasses supply the servant and function names and may override
 * getServantHostName, getFuncHost, handleHeaders and describeBody.
 */
package com.dalvenix.core.rpc.request;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.data.request.BaseRequest;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.error.ServerError2;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.data.RawResponse;
import com.dalvenix.core.rpc.transport.data.RequestCodec;
import com.dalvenix.core.rpc.transport.volley.LocalCancelError;

import java.util.Map;

/**
 * 包体由外部以字节数组传入，发送时包装为协议请求包
 */
public abstract class ByteRequest extends BaseRequest<byte[], byte[]>
        implements RequestCodec {

    /**
     * Neither link flag is written anywhere in this class, so shortLinkSupport always returns true
     * and longLinkSupport false unless a subclass overrides those methods.
     */
    private boolean shortLinkEnabled = true;
    private boolean longLinkEnabled = false;
    private byte[] requestBody;

    @Override
    public byte[] onReadResponse(RawResponse raw) throws NetError {
        // Responses are decoded by parseResponse, so a subclass that needs a different reply
        // format overrides that method.
        return parseResponse(raw);
    }

    public ByteRequest(byte[] requestBody) {
        super(requestBody);
        this.requestBody = requestBody;
    }

    public static String getDefaultServantHost() {
        return RpcRequestBase.getServantHost();
    }

    public byte[] getRequestBody() {
        return requestBody;
    }

    /**
     * 子类可以自行实现 servant 对应的文件夹名称
     */
    public String getServantHostName() {
        return getDefaultServantHost();
    }

    @Override
    public int getCmdId() {
        return -1;
    }

    @Override
    public String getBodyContentType() {
        return "application/protobuf/base64";
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    @Override
    public Class<? extends byte[]> getResponseType() {
        return null;
    }

    @Override
    public String getCacheKey() {
        // The key depends only on the function name, not on the request body, so two requests to
        // the same function share one cache key.
        return getFuncName();
    }

    @Override
    public boolean shortLinkSupport() {
        return shortLinkEnabled;
    }

    @Override
    public boolean longLinkSupport() {
        return longLinkEnabled;
    }

    public byte[] parseResponse(RawResponse raw) throws NetError {
        try {
            Logger2.debug(this, "onReadResponse");
            // A null raw response or a null payload is reported as ServerError2 with code -1
            // rather than returned as null.
            if (raw == null || raw.response.data == null) {
                Logger2.error(this, "rsp data is null");
                throw new ServerError2(-1, "请求异常(-1)");
            }

            ApiRequest.UpdateCallback data = MessageNano.mergeFrom(new ApiRequest.UpdateCallback(), raw.response.data);
            // 交给子类处理返回的头部信息
            if (data.headers != null) {
                handleHeaders(data.headers);
            }

            // Headers are handed over before the code check, so handleHeaders also runs for
            // replies that end in a server error.
            if (data.code != 0) {
                throw new ServerError2(data.code, data.message);
            }

            return data.body;
        } catch (InvalidProtocolBufferNanoException e) {
            Logger2.warn(this, "decode error:%s", e.getMessage());
            // A malformed reply packet is mapped to the same -1 error as a missing payload.
            throw new ServerError2(-1, "请求异常(-1)");
        }
    }

    protected void handleHeaders(Map<String, String> headers) {
    }

    /**
     * 网络层异常且未带错误码时，错误码统一标记为 -1
     */
    @Override
    public void onError(NetError error, RpcTask<?, ?> task) {
        // Example: a NetError caused by a VolleyError and carrying code 0 leaves here with code
        // -1, while an error that already carries a code keeps it.
        if ((error.getCause() instanceof VolleyError) && error.getCode() == 0) {
            error.setCode(-1);
        }

        // The second argument is false only when the error is a LocalCancelError.
        doDeliverError(error, !(error instanceof LocalCancelError));
    }

    /**
     * 将 servant、接口名、包体与请求头打包为协议请求包
     */
    @Override
    public byte[] getBody() {
        try {
            Logger2.debug(this, "getBody");
            ApiRequest.RequestPacket rpcData = new ApiRequest.RequestPacket();
            // Example: servant host "svc" and servant name "User" give "svc.User"; an empty
            // getFuncHost and function "getInfo" give funcPath "getInfo".
            rpcData.servantName = String.format("%s.%s", getServantHostName(), getServantName());
            rpcData.funcPath = String.format("%s%s", getFuncHost(), getFuncName());
            // 兼容子类没有填写请求包体的场景
            rpcData.body = requestBody;
            if (rpcData.body == null) {
                rpcData.body = new byte[0];
            }
            rpcData.headers = getHeaders();

            byte[] data = new byte[rpcData.getSerializedSize()];
            rpcData.writeTo(CodedOutputByteBufferNano.newInstance(data));
            return data;
        } catch (Exception e) {
            // Any failure while building the packet is reported through crashIfDebug, and an empty
            // body is returned instead of throwing.
            CoreEventBus.crashIfDebug(e, "send request fail: getBody error");
            return new byte[0];
        }
    }

    public String getFuncHost() {
        return "";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("url = ").append(getUrl());
        sb.append(", servantName = ").append(getServantHostName() + ".").append(getServantName());
        sb.append(", funcHost = ").append(getFuncHost());
        sb.append(", funcName = ").append(getFuncName());
        sb.append(", long = ").append(longLinkSupport());
        byte[] requestBody = getRequestBody();
        if (requestBody != null) {
            // describeBody returns an empty string by default, so only the label is logged unless
            // a subclass overrides it.
            sb.append("\nrequest --- ").append(describeBody(requestBody));
        }

        sb.append("\n[addr:").append(super.toString()).append("]");

        return sb.toString();
    }

    /**
     * 如果子类需要在打印请求日志的时候把包体也打印出来，子类重写此函数
     *
     * @param body request body
     * @return description
     */
    protected String describeBody(byte[] body) {
        return "";
    }
}
