/*
 * Nano-protobuf RPC request that picks its transport once per instance: Mars when long link is
 * supported, or when Mars is available and preferred, otherwise Volley over HTTP or HTTPS. The
 * three transporters and the memory cache are process-wide statics created lazily and shared with
 * ShortLinkRequest. The same cached choice drives the URL, retry count, timeout and cache key.
 * getRpcHeaders builds the session and device header map that getHeaders returns.
 */
package com.dalvenix.core.rpc.request;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.rpc.transport.MemoryCache;
import com.dalvenix.core.rpc.transport.MemoryTransporter;
import com.dalvenix.core.rpc.transport.volley.VolleyTransporter;
import com.dalvenix.core.rpc.transport.mars.MarsTransporter;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.mars.a.MarsStatus;
import com.dalvenix.core.util.DeviceIdentity;
import com.dalvenix.core.util.DeviceInfo;
import com.dalvenix.core.util.EnvironmentSwitcher;

import java.util.HashMap;
import java.util.Map;

public abstract class NanoRpcRequest<Req extends MessageNano, Rsp extends MessageNano> extends NanoRequestBase<Req, Rsp> {
    public static final String defaultCgiPath = "/shortmsg";
    protected static final int DEFAULT_MARS_RETRY_TIMES = -1;
    protected static final int DEFAULT_MARS_TIMEOUT = 1000 * 15;

    /**
     * 共享的传输实例，ShortLinkRequest 也复用这些实例
     */
    private static MarsTransporter sMarsTransporter = getMarsTransporter();
    /**
     * Each static initializer calls its lazy getter, which finds the field still null and creates
     * the instance; later getter calls return that same instance.
     */
    private static VolleyTransporter sVolleyRequestExecutor = getVolleyTransporter();
    private static MemoryTransporter sMemoryTransporter = getMemoryTransporter();


    protected static MarsTransporter getMarsTransporter() {
        if (sMarsTransporter == null) {
            sMarsTransporter = new MarsTransporter();
            sMarsTransporter.setMode(1);
        }

        return sMarsTransporter;
    }

    protected static VolleyTransporter getVolleyTransporter() {
        if (sVolleyRequestExecutor == null) {
            sVolleyRequestExecutor = new VolleyTransporter();
            sVolleyRequestExecutor.setMode(1);
        }

        return sVolleyRequestExecutor;
    }

    protected static MemoryTransporter getMemoryTransporter() {
        if (sMemoryTransporter == null) {
            sMemoryTransporter = new MemoryCache();
        }
        return sMemoryTransporter;
    }

    public NanoRpcRequest(Req request) {
        super(request);
        // useMars is evaluated here and cached in mUseMars, so the transporter, URL, retries,
        // timeout and cache key of this instance all follow the same choice even if Mars
        // availability later changes.
        setFunctionExecutor(useMars() ? sMarsTransporter : sVolleyRequestExecutor);
        setMemoryTransporter(sMemoryTransporter);
    }

    /**
     * 子类扩展 headers 使用 getRpcHeaders
     */
    public Map<String, String> getHeaders() {
        return getRpcHeaders();
    }

    public static HashMap<String, String> getRpcHeaders() {
        // A new map is built on every call from the current session, device and environment
        // values; roomid comes from the shared sRoomId and appid from whatever setAppId last
        // stored.
        HashMap<String, String> localHashMap = new HashMap();
        localHashMap.put("X-Token", ConnectManager.getInstance().getSession().getToken());
        localHashMap.put("client", CoreValue.getClientInfo());
        localHashMap.put("telecomoper", DeviceInfo.getSimInfo(BaseApp.getContext()));
        localHashMap.put("version", CoreValue.getVersionName());
        localHashMap.put("deviceid", DeviceInfo.getDeviceId(BaseApp.getContext()));
        localHashMap.put("channel", DeviceIdentity.getDeviceTag(BaseApp.getContext()));
        localHashMap.put("application", CoreValue.tag);
        localHashMap.put("uid", String.valueOf(ConnectManager.getInstance().getSession().getUid()));
        localHashMap.put("env", EnvironmentSwitcher.getCurrent());
        localHashMap.put("appid", getAppId());
        localHashMap.put("package_id", DeviceInfo.getLegacyDeviceId(BaseApp.getContext()));
        localHashMap.put("roomid", String.valueOf(sRoomId));
        localHashMap.put("oaid", com.dalvenix.core.util.DeviceInfo.getOaId(BaseApp.getContext()));

        return localHashMap;
    }

    protected String getToken() {
        return ConnectManager.getInstance().getSession().getToken();
    }

    protected String getClient() {
        return CoreValue.getClientInfo();
    }

    protected long getUid() {
        return ConnectManager.getInstance().getSession().getUid();
    }

    public String getUrl() {
        if (longLinkSupport() && !shortLinkSupport()) {
            return ConnectManager.getInstance().getLongLinkUrl();
        } else if (useMars()) {
            return getHost();
        } else {
            return String.format("%s://%s:%d%s", getScheme(), getHost(),
                    getShortLinkPort(), getCGIPath());
        }
    }

    private static String sAppId = "";

    public static void setAppId(String appId) {
        sAppId = appId;
    }

    public static String getAppId() {
        return sAppId;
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
        // Mars requests use a fixed retry value and a 15-second timeout; Volley requests keep the
        // superclass values.
        if (useMars()) return DEFAULT_MARS_RETRY_TIMES;
        return super.getMaxRetryTimes();
    }

    public int getTimeout() {
        if (useMars()) return DEFAULT_MARS_TIMEOUT;
        return super.getTimeout();
    }

    @Override
    public String getCacheKey() {
        // Example: a Mars request whose base key is "k" gets "[true]k" in release and
        // "[true]debug_k" in debuggable builds, keeping Mars, Volley and debug entries apart.
        if (!CoreValue.isDebuggable()) {
            return String.format("[%b]%s", useMars(), super.getCacheKey());
        }
        return String.format("[%b]%s%s", useMars(), "debug_", super.getCacheKey());
    }

    private Boolean mUseMars;

    private boolean useMars() {
        if (mUseMars == null) {
            mUseMars = canUseMars();
        }
        return mUseMars;
    }

    private boolean canUseMars() {
        // Order matters: long link support forces Mars even under HTTPS, a short-link request over
        // HTTPS never uses Mars, and only then are Mars availability and useMarsFirst consulted.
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

    @Override
    public String getCGIPath() {
        return defaultCgiPath;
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

    /**
     * 是否优先使用mars
     * 子类如果不想走mars，可以重写此方法
     */
    protected boolean useMarsFirst() {
        return true;
    }

    /**
     * Static and shared by all requests; getRpcHeaders puts it in the roomid header.
     */
    protected static long sRoomId = -1;
}
