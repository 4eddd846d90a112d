/*
 * Turns one protobuf RPC into a single coroutine result. The caller sets the request, an empty
 * response message, the function and servant names and the link mode, then calls execute, which
 * sends a ResponseCallback through NanoRpcRequest. Success or error becomes a ResultBean that
 * resumes the stored continuation, after which the builder drops its continuation and host.
 * Meanwhile the host is resolved on the main thread to a LifecycleOwner, whose ON_DESTROY clears
 * the continuation so a late response never resumes the caller.
 */
package com.vellara.service.protocol.suspends;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.data.cache.CacheType;
import com.dalvenix.core.data.policy.RequestPolicy;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.request.NanoRpcRequest;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * 建造者构建请求，对接Protocol
 */
public final class ReqBuilder<REQ extends MessageNano,RES extends MessageNano> implements LifecycleObserver {

    /**
     * The caller's host, which may be a Context, Fragment, View or BasePresenter; it is nulled
     * once the request finishes or the owner is destroyed.
     */
    private Object context;
    private LifecycleOwner lifecycleOwner; //如果是Fragment的话,重新解析为Fragment中的ViewLifecycleOwner
    /**
     * Set to null after the first result or on destroy, and both callbacks check it, so this
     * builder resumes the caller at most once.
     */
    private Continuation<? super ResultBean<RES>> continuation;

    private String servantName;
    private String funName;
    private REQ req;
    private RES res;

    /**
     * setShortLinkOnly always leaves these two flags opposite; before it is called, the defaults
     * are long link on and short link off.
     */
    private boolean longLinkEnabled;
    private boolean shortLinkEnabled;

    private HashMap<String, String> headers;

    public static final Companion companion = new Companion(null);

    public ReqBuilder(Object host, Continuation<? super ResultBean<RES>> continuation) {
        this.context = host;
        this.continuation = continuation;
        longLinkEnabled = true;//默认支持长连接
        // Resolution and observer registration run on the main looper, because Lifecycle observers
        // are added there; until this post runs, lifecycleOwner is null and a destroy cannot yet
        // be observed.
        companion.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                lifecycleOwner = resolveLifecycleOwner(context);
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(ReqBuilder.this);
                    }
                }
            }
        });
    }

    public final ReqBuilder<REQ,RES> setReq(REQ req) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        this.req = req;
        return this;
    }

    public final ReqBuilder<REQ,RES> setFunName(String funName) {
        Intrinsics.checkParameterIsNotNull(funName, "funName");
        this.funName = funName;
        return this;
    }

    public final ReqBuilder<REQ,RES> setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }

    /**
     * A Fragment prefers its view lifecycle and falls back to the fragment itself when
     * getViewLifecycleOwner throws because no view exists. A View or Context is unwrapped through
     * its context chain, and a presenter recurses on its view. Anything else, null included,
     * yields no owner, so the request runs without lifecycle cancellation.
     */
    private final LifecycleOwner resolveLifecycleOwner(Object host) {
        if (host instanceof Context) {
            return resolveLifecycleOwnerFromContext((Context) host);
        } else if (host instanceof Fragment) {
            LifecycleOwner it;
            try {
                it = ((Fragment) host).getViewLifecycleOwner();
            } catch (Exception e) {
                it = (LifecycleOwner) host;
            }
            return it;
        } else if (host instanceof View) {
            return resolveLifecycleOwnerFromContext(((View) host).getContext());
        } else if (!(host instanceof BasePresenter))
            return null;
        return resolveLifecycleOwner(((BasePresenter) host).getView());
    }

    public final ReqBuilder<REQ,RES> setServantName(String servantName) {
        Intrinsics.checkParameterIsNotNull(servantName, "servantName");
        this.servantName = servantName;
        return this;
    }

    public final ReqBuilder<REQ,RES> setRes(RES rsp) {
        Intrinsics.checkParameterIsNotNull(rsp, "rsp");
        this.res = rsp;
        return this;
    }

    public final ReqBuilder<REQ,RES> setShortLinkOnly(boolean shortLinkOnly) {
        if (shortLinkOnly) {
            longLinkEnabled = false;
            shortLinkEnabled = true;
        } else {
            longLinkEnabled = true;
            shortLinkEnabled = false;
        }
        return this;
    }

    /**
     * Walks getBaseContext through ContextWrapper layers until it finds a LifecycleOwner; a
     * Context that is neither yields null.
     */
    private final LifecycleOwner resolveLifecycleOwnerFromContext(Context context) {
        if (context instanceof LifecycleOwner) {
            return (LifecycleOwner) context;
        }
        if (context instanceof ContextWrapper) {
            return resolveLifecycleOwnerFromContext(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Bridges Kotlin default arguments: bit 1 of mask replaces cacheType with NetOnly, which the
     * protocol classes rely on by passing null and 1.
     */
    public static void execute$default(ReqBuilder reqBuilder, CacheType cacheType, int mask, Object marker) {
        if ((mask & 1) != 0) {
            cacheType = CacheType.NetOnly;
        }
        reqBuilder.execute2(cacheType);
    }

    /**
     * CacheThenNet is rejected with a logged error and sent with the NORMAL policy instead, so a
     * coroutine request never runs in that mode.
     */
    public final void execute2(CacheType cacheType) {
        Intrinsics.checkParameterIsNotNull(cacheType, "cacheType");
        if (cacheType == CacheType.CacheThenNet) {
            CoreEventBus.logError("使用协程发起网络请求不支持CacheThenNet ！！", new Object[0]);
            new ResponseCallback().execute(RequestPolicy.NORMAL);
            return;
        }
        // The cache types that read the cache go out with the cache-first policy.
        new ResponseCallback().execute(cacheType == CacheType.NetOnly || cacheType == CacheType.NETWORK ? RequestPolicy.NORMAL : RequestPolicy.CACHE_FIRST);
    }

    /**
     * Called by the lifecycle on ON_DESTROY and by both response callbacks with a null source.
     * Because the continuation is cleared first, a response arriving later still builds its
     * ResultBean but resumes nobody. Observer removal is posted to the main looper, the same way
     * registration was.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void onDestroy(Object source) {
        Logger2.debug("ReqBuilder", "onDestroy(),context:" + (source != null ? source.getClass().getSimpleName() : null));
        continuation = null;
        context = null;
        companion.getHandler().post(new Runnable() {
            @Override
            public final void run() {
                if (lifecycleOwner != null) {
                    Lifecycle lifecycle = lifecycleOwner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.removeObserver(ReqBuilder.this);
                    }
                }
                lifecycleOwner = null;
            }
        });
    }

    /**
     * Serves as the adapter handed to NanoRpcRequest: its getters read the builder's fields when
     * the RPC layer asks for them, and its two callbacks turn the outcome into a ResultBean.
     */
    private final class ResponseCallback extends NanoRpcRequest<REQ,RES> {

        public ResponseCallback() {
            // The request is captured at construction, so setReq must come before execute2, while
            // the other getters read the builder's fields later.
            super(ReqBuilder.this.req);
        }

        @Override
        public void onResponse(RES response, boolean isCached) {
            onSuccess(response, isCached);
        }

        @Override
        public String getFuncName() {
            return funName;
        }


        @Override
        public String getServantName() {
            return servantName;
        }

        @Override
        public RES getRspProxy() {
            return ReqBuilder.this.res;
        }

        @Override
        public boolean longLinkSupport() {
            return longLinkEnabled;
        }

        @Override
        public boolean shortLinkSupport() {
            return shortLinkEnabled;
        }

        @Override
        public Map<String, String> getHeaders() {
            // putAll layers the extra headers over the base map, so a key present in both takes
            // the builder's value; a null or empty map leaves the base headers unchanged.
            Map headers = super.getHeaders();
            HashMap<String, String> extraHeaders = ReqBuilder.this.headers;
            if (extraHeaders != null && !extraHeaders.isEmpty()) {
                HashMap<String, String> headersToAdd = ReqBuilder.this.headers;
                if (headersToAdd == null) {
                    Intrinsics.throwNpe();
                }
                headers.putAll((Map) headersToAdd);
            }
            Intrinsics.checkExpressionValueIsNotNull(headers, "map");
            return headers;
        }


        public void onSuccess(RES response, boolean isCached) {
            Intrinsics.checkParameterIsNotNull(response, "response");
            super.onResponse(response, isCached);
            // Success always carries code 0, an empty message and the decoded response, plus
            // whether it came from cache.
            ResultBean<RES> resultBean = new ResultBean<RES>(0, "", response, isCached);
            Continuation<? super ResultBean<RES>> continuation = ReqBuilder.this.continuation;
            if (continuation != null) {
                Result.Companion companion = Result.Companion;
                // Result 为内联类，直接传入结果值
                continuation.resumeWith(resultBean);
            }
            // Teardown runs even when no continuation was left, so the builder detaches from the
            // lifecycle in every case.
            ReqBuilder.this.continuation = null;
            ReqBuilder.this.context = null;
            ReqBuilder.this.onDestroy(null);
        }


        @Override
        public void onError(NetError netError, boolean isCached) {
            super.onError(netError, isCached);
            // A null netError still produces a result, with code -1 and a null message; the
            // response slot is null on every error.
            ResultBean<RES> resultBean = new ResultBean<RES>(netError != null ? netError.getCode() : -1, netError != null ? netError.getMessage() : null, null, isCached);
            Continuation<? super ResultBean<RES>> continuation = ReqBuilder.this.continuation;
            if (continuation != null) {
                Result.Companion companion = Result.Companion;
                // Result 为内联类，直接传入结果值
                continuation.resumeWith(resultBean);
            }
            ReqBuilder.this.continuation = null;
            ReqBuilder.this.context = null;
            ReqBuilder.this.onDestroy(null);
        }
    }


    /**
     * Companion 伴生类【保存静态属性】
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(Object defaultConstructorMarker) {
            this();
        }

        private final Handler getHandler() {
            return (Handler) ReqBuilder.mainHandler$delegate.getValue();
        }
    }

    /**
     * All builders share one main-looper Handler, created the first time getHandler is used.
     */
    private static final Lazy mainHandler$delegate = LazyKt.lazy(MainHandlerProvider.INSTANCE);

}
