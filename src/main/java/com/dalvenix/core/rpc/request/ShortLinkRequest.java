/*
 * Byte-body request that takes the shared Mars, Volley and memory transporters from NanoRpcRequest
 * and applies the same transport rules, headers, URL building, retry and timeout values. Unlike
 * NanoRpcRequest, it does not cache the Mars decision: canUseMars is evaluated again on each call.
 * Responses are forwarded to the handleResponse hook, which does nothing unless overridden.
 */
package com.dalvenix.core.rpc.request;

import com.dalvenix.core.CoreValue;
import com.dalvenix.core.rpc.transport.MemoryTransporter;
import com.dalvenix.core.rpc.transport.volley.VolleyTransporter;
import com.dalvenix.core.rpc.transport.mars.MarsTransporter;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.mars.a.MarsStatus;

import java.util.Map;

public abstract class ShortLinkRequest extends ByteRequest {

    private static MarsTransporter marsTransporter;
    private static VolleyTransporter volleyTransporter;
    private static MemoryTransporter memoryTransporter;

    public ShortLinkRequest(byte[] requestBody) {
        super(requestBody);
        // The transporter is fixed here from the Mars decision at construction, while getUrl,
        // getTimeout, getMaxRetryTimes and getCacheKey re-evaluate canUseMars and follow Mars
        // availability at the time they are called.
        setFunctionExecutor(canUseMars() ? marsTransporter : volleyTransporter);
        setMemoryTransporter(memoryTransporter);
    }

    static {
        // Calling these static getters initializes NanoRpcRequest first, so these fields hold the
        // very instances NanoRpcRequest uses.
        marsTransporter = NanoRpcRequest.getMarsTransporter();
        volleyTransporter = NanoRpcRequest.getVolleyTransporter();
        memoryTransporter = NanoRpcRequest.getMemoryTransporter();
    }

    public Map<String, String> getHeaders() {
        return NanoRpcRequest.getRpcHeaders();
    }

    public String getUrl() {
        if (longLinkSupport() && !shortLinkSupport()) {
            return ConnectManager.getInstance().getLongLinkUrl();
        } else if (canUseMars()) {
            return getHost();
        } else {
            return String.format("%s://%s:%d%s", getScheme(), getHost(), getShortLinkPort(), getCGIPath());
        }
    }

    private String getScheme() {
        return ConnectManager.getInstance().getConfig().isHttps() ? "https" : "http";
    }

    private String getHost() {
        return ConnectManager.getInstance().getHost();
    }

    /**
     * 获取短链端口
     */
    public int getShortLinkPort() {
        return ConnectManager.getInstance().getConfig().getShortLinkPort();
    }

    public int getMaxRetryTimes() {
        if (canUseMars()) return -1;
        return super.getMaxRetryTimes();
    }

    public int getTimeout() {
        if (canUseMars()) return 15000;
        return super.getTimeout();
    }

    public String getCacheKey() {
        if (!CoreValue.isDebuggable()) {
            // Example: base key "k" with Mars usable gives "[true]k", or "[true]debug_k" in
            // debuggable builds.
            return String.format("[%b]%s", canUseMars(), super.getCacheKey());
        }
        return String.format("[%b]%s%s", canUseMars(), "debug_", super.getCacheKey());
    }

    @Override
    public void onResponse(byte[] response, boolean isFromCache) {
        // Every response, cached or not, goes to handleResponse along with its fromCache flag.
        handleResponse(response, isFromCache);
    }

    public void handleResponse(byte[] rsp, boolean fromCache) {

    }

    private boolean canUseMars() {
        // Same order as NanoRpcRequest: long link forces Mars, short link over HTTPS forbids it,
        // then availability and useMarsFirst decide.
        if (longLinkSupport()) {
            return true;
        }

        if (shortLinkSupport() && ConnectManager.getInstance().getConfig().isHttps()) {
            return false;
        }

        if (!MarsStatus.getInstance().isAvailable()) {
            return false;
        }
        return useMarsFirst();
    }

    /**
     * 是否优先使用mars
     */
    protected boolean useMarsFirst() {
        return true;
    }

    @Override
    public String getCGIPath() {
        return "/shortmsg";
    }

    @Override
    public int getCmdId() {
        return 5;
    }

    @Override
    public boolean needAuthed() {
        return true;
    }

    @Override
    public boolean shouldDeliverInBackground() {
        return true;
    }
}
