/*
 * Fetches a token over RPC and fans the result out to every waiting caller. requestToken queues
 * the callback and starts a fetch only when none is running, so concurrent callers share one
 * request. Either RPC callback clears the running flag and, on success, stores a Token. It then
 * hands dispatch to ExecutorCenter, where the queue is emptied and each queued callback is called
 * once.
 */
package com.fenlario.lib.token.retriever;

import android.text.TextUtils;
import android.util.Log;

import com.fenlario.lib.token.error.TokenError;
import com.fenlario.lib.token.request.UresRequest.StsGetTokenRequest;
import com.dalvenix.core.log.Logger2;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.executor.ExecutorCenter;
import com.dalvenix.core.executor.ExecutorTask;

import java.util.ArrayList;
import java.util.List;

import proto.UresExt;

public final class TokenRetriever {

    /**
     * Holds the last token built from a successful response; volatile so other threads see it
     * after the RPC callback writes it.
     */
    private volatile Token token = null;
    /**
     * True while a fetch is outstanding; set under the object lock in requestToken and cleared by
     * either RPC callback.
     */
    private volatile boolean requesting;

    private final CallbackList callbacks = new CallbackList();

    /**
     * Epoch milliseconds until which requests fail at once; 0 means no block. Both RPC callbacks
     * reset it to 0.
     */
    private long blockedUntil = 0;

    private TokenRetriever() {
    }

    private static final class SingletonHolder {
        public static final TokenRetriever instance = new TokenRetriever();
    }

    public static TokenRetriever getInstance() {
        return SingletonHolder.instance;
    }

    public void requestToken(int uid, String channelId, TokenCallback callback) {
        // While blocked, the callback fails at once with code 769 and is never queued. For
        // example, blockedUntil one minute ahead rejects every call made in that minute.
        if (blockedUntil > 0 && System.currentTimeMillis() < blockedUntil) {
            callback.onFailure(
                    new TokenError(769, String.valueOf(11001502L)));
            return;
        }

        // Queueing before checking the flag lets a caller who arrives during a fetch still receive
        // that fetch's result.
        callbacks.add(callback);
        boolean start;
        // The test-and-set runs under the lock so two simultaneous callers cannot both start a
        // fetch.
        synchronized (this) {
            start = !requesting;
            requesting = true;
        }
        if (start) {
            fetchToken(uid, channelId);
        }
    }

    public void clearToken() {
        token = null;
        Log.d("TokenRetriever", "Clear the existing token!");
    }

    /**
     * Only uid goes into the request; channelId is used afterwards to build the channel key.
     */
    private void fetchToken(int uid, final String channelId) {
        UresExt.StsGetTokenReq req = new UresExt.StsGetTokenReq();
        req.uid = uid;
        new StsGetTokenRequest(req) {
            @Override
            public void onResponse(UresExt.StsGetTokenRes data, boolean fromCache) {
                super.onResponse(data, fromCache);

                String token = data.toString();
                Logger2.log("TokenRetriever", "onResponse");

                // The flag is cleared before notifying, so a callback that calls requestToken
                // again starts a fresh fetch.
                requesting = false;
                blockedUntil = 0L;

                // Checks the response's string form and that credentials and key prefix are present.
                if (TextUtils.isEmpty(token) || data.credentials == null || data.keyPrefix == null) {
                    notifyFailure(new TokenError(769, "Empty response!"));
                    return;
                }

                String accessToken = data.credentials.accessToken;
                String secretKey = data.credentials.secretKey;
                String appId = data.credentials.appId;
                String uid = data.credentials.uid;
                // The channel key is head + tail + channelId: head "a/", tail "b/" and channel
                // "42" give "a/b/42".
                String channelKey = data.keyPrefix.head + data.keyPrefix.tail + channelId;
                String cdnToken = data.credentials.cdnToken;
                String cdnSecret = data.credentials.cdnSecret;
                TokenRetriever.this.token = new Token(
                        accessToken, secretKey, appId, uid, channelKey, cdnToken, cdnSecret);
                notifySuccess(TokenRetriever.this.token);
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger2.log("TokenRetriever", "onError", error);

                requesting = false;
                blockedUntil = 0L;

                // A null error still produces a failure, with a fixed message.
                String msg = (error != null) ? error.getMessage() : "Unknown error!";
                notifyFailure(new TokenError(769, msg));
            }
        }.execute();
    }

    /**
     * Hands dispatch to ExecutorCenter, so callbacks run as an executor task rather than inline in
     * onResponse.
     */
    private void notifySuccess(final Token token) {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                callbacks.dispatchSuccess(token);
            }

            @Override
            public String getTag() {
                return "TokenRetriever.callSuccessCallbacks";
            }
        });
    }

    private void notifyFailure(final TokenError error) {
        ExecutorCenter.getInstance().execute(new ExecutorTask() {
            @Override
            public void run() {
                callbacks.dispatchFailure(error);
            }

            @Override
            public String getTag() {
                return "TokenRetriever.callFailureCallbacks";
            }
        });
    }

    /**
     * All methods lock the list, so adding a callback cannot overlap a dispatch. Each dispatch
     * empties the queue and then calls every callback that was queued once.
     */
    private class CallbackList {
        private List<TokenCallback> callbacks;

        public CallbackList() {
            callbacks = new ArrayList<>();
        }

        public synchronized void add(TokenCallback callback) {
            callbacks.add(callback);
        }

        public synchronized void dispatchFailure(TokenError error) {
            List<TokenCallback> pending = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TokenCallback callback : pending) {
                callback.onFailure(error);
            }
        }

        public synchronized void dispatchSuccess(Token token) {
            List<TokenCallback> pending = new ArrayList<>(callbacks);
            callbacks.clear();
            for (TokenCallback callback : pending) {
                callback.onSuccess(token);
            }
        }
    }


    /**
     * Each queued request gets exactly one of these two calls.
     */
    public interface TokenCallback {
        void onSuccess(Token token);

        void onFailure(TokenError error);
    }
}
