/*
 * Runs one call. execute() optionally delivers a cached answer, tells RequestListenerRegistry the
 * call is starting under this object's hashCode, and hands the call to the function executor. The
 * executor answers through the RpcTask onResponse/onError pair. Each answer is written to the
 * memory cache, and every result is posted to the delivery handler, or the main thread if none is
 * set. At run time a delivery is dropped if the call was cancelled, or if the app is in the
 * background and background delivery is off. Subclasses override the name, path and option getters
 * and the onResponse/onError(…, fromCache) hooks.
 */
package com.dalvenix.core.data.request;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Request;
import com.dalvenix.core.app.AppStatus;
import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.data.policy.RequestPolicy;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.network.request.listener.RequestListenerRegistry;
import com.dalvenix.core.request.option.ExecuteMode;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.MemoryTransporter;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.task.pool.ThreadPools;

import java.util.HashMap;
import java.util.Map;

/**
 * A call as the app makes it: execute() hands the request (its envelope comes from getBody) to its
 * function executor, the transport, which answers through onResponse/onError(…, RpcTask). The
 * answer is kept in the memory cache under getCacheKey() and delivered on the main thread to
 * onResponse(rsp, fromCache) or onError(error, fromCache).
 */
public abstract class BaseRequest<Req, Rsp> implements RpcTask<Req, Rsp> {
    /**
     * One main-thread handler shared by every request that has no handler of its own.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final Req request;
    private RequestHandler functionExecutor;
    private Handler deliveryHandler;
    private MemoryTransporter memoryTransporter;
    /**
     * Volatile because cancel() may be called on one thread while the posted delivery reads the
     * flag on the handler's thread.
     */
    private volatile boolean cancelled;

    public BaseRequest(Req request) {
        this.request = request;
    }

    public Req getRequest() {
        return request;
    }

    public void setFunctionExecutor(RequestHandler executor) {
        this.functionExecutor = executor;
    }

    public void setMemoryTransporter(MemoryTransporter transporter) {
        this.memoryTransporter = transporter;
    }

    public String getServantName() {
        return "";
    }

    public String getFuncName() {
        return "";
    }

    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    public String getCGIPath() {
        return "";
    }

    @Override
    public int getCmdId() {
        return 0;
    }

    public boolean needAuthed() {
        return true;
    }

    /** False: the answer is dropped when it comes while the app is in the background. */
    public boolean shouldDeliverInBackground() {
        return false;
    }

    @Override
    public int getMaxRetryTimes() {
        return 1;
    }

    @Override
    public int getTimeout() {
        return 10000;
    }

    public String getCacheKey() {
        // For example, servant "user" and function "info" give "user/info". Calls with the same
        // names share one cache entry whatever their request object holds.
        return getServantName() + "/" + getFuncName();
    }

    public int getMethod() {
        return Request.Method.POST;
    }

    public Request.Priority getPriority() {
        return Request.Priority.NORMAL;
    }

    public Class<? extends Rsp> getResponseType() {
        return null;
    }

    @Override
    public boolean shortLinkSupport() {
        return true;
    }

    @Override
    public boolean longLinkSupport() {
        return false;
    }

    public void execute() {
        // This form and the ExecuteMode and ThreadPools forms all run with the NORMAL policy.
        execute(RequestPolicy.NORMAL);
    }

    public void execute(ExecuteMode mode) {
        execute(RequestPolicy.NORMAL);
    }

    public void execute(ThreadPools pool) {
        execute(RequestPolicy.NORMAL);
    }

    /** CACHE_FIRST answers from the memory cache first when it holds this call's answer. */
    @SuppressWarnings("unchecked")
    public void execute(RequestPolicy policy) {
        // A cache hit does not end the call. The network request still runs, so onResponse can
        // come twice, first with fromCache true and then false.
        if (policy == RequestPolicy.CACHE_FIRST && memoryTransporter != null) {
            final Object cached = memoryTransporter.read(getCacheKey());
            if (cached != null) {
                deliver(new Runnable() {
                    @Override
                    public void run() {
                        onResponse((Rsp) cached, true);
                    }
                });
            }
        }
        // hashCode ties together this call's aboutToExecute, response, error and cancel reports in
        // the registry.
        RequestListenerRegistry.Companion.aboutToExecute(hashCode(), getFuncName(), getServantName(), request,
                policy == RequestPolicy.CACHE_FIRST ? CacheType.CacheThenNet : CacheType.NetOnly);
        // Without a transport the call fails at once with code -1, delivered like any other error.
        if (functionExecutor == null) {
            RequestListenerRegistry.Companion.error(hashCode(), getFuncName(), getServantName(), -1);
            doDeliverError(new NetError(-1, "no transport"), true);
            return;
        }
        Logger2.debug(this, "execute %s", this);
        // The executor answers through onResponse(rsp, task) or onError(error, task) below.
        functionExecutor.handle(this);
    }

    @Override
    public void onResponse(final Rsp response, RpcTask<?, ?> task) {
        RequestListenerRegistry.Companion.response(hashCode(), getFuncName(), getServantName(), response);
        if (memoryTransporter != null) {
            // The answer is cached before delivery, so it is stored even when the delivery is
            // later dropped as cancelled or backgrounded.
            memoryTransporter.write(getCacheKey(), response);
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                // Network answers reach the subclass with fromCache false.
                onResponse(response, false);
            }
        });
    }

    @Override
    public void onError(NetError error, RpcTask<?, ?> task) {
        // A null error is reported to the registry as code -1, but null is still what onError
        // receives.
        RequestListenerRegistry.Companion.error(hashCode(), getFuncName(), getServantName(),
                error == null ? -1 : error.getCode());
        doDeliverError(error, true);
    }

    /** Drops the answer: neither onResponse nor onError is called for this call any more. */
    public void cancel() {
        // Deliveries check the flag when they run, so an answer already posted but not yet run is
        // dropped too.
        cancelled = true;
        RequestListenerRegistry.Companion.cancel(hashCode(), getFuncName(), getServantName());
        onRequestCancelled();
    }

    @Override
    public void onRequestCancelled() {
        Logger2.info(this, "cancelled");
    }

    /** Hands the error to onError(error, false) on the main thread when notify is set. */
    protected void doDeliverError(final NetError error, boolean notify) {
        Logger2.warn(this, "%s fail: %s", getFuncName(), error);
        // With notify false the error is only logged.
        if (!notify) {
            return;
        }
        deliver(new Runnable() {
            @Override
            public void run() {
                onError(error, false);
            }
        });
    }

    /** The answer is handed over on handler's thread instead of the main thread. */
    public BaseRequest<Req, Rsp> setHandler(Handler handler) {
        // Passing null goes back to the main thread.
        this.deliveryHandler = handler;
        return this;
    }

    private void deliver(final Runnable delivery) {
        (deliveryHandler != null ? deliveryHandler : mainHandler).post(new Runnable() {
            @Override
            public void run() {
                // Checked on the delivery thread at run time: cancelled always drops; background
                // drops unless shouldDeliverInBackground is true.
                if (cancelled || !shouldDeliverInBackground() && AppStatus.isBackground()) {
                    return;
                }
                delivery.run();
            }
        });
    }

    /**
     * Empty by default; subclasses override it to receive answers.
     */
    public void onResponse(Rsp response, boolean fromCache) {
    }

    public void onError(NetError error, boolean fromCache) {
    }
}
