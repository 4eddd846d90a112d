/*
 * Runs each download request asynchronously through one shared OkHttp client and reports the
 * outcome back to the request object. While a call is in flight, it is kept in a concurrent map
 * keyed by its request so that cancel can reach it. The entry is removed when a callback fires,
 * when building the call fails, or on cancel. A success runs onParseStart, then parseResponse,
 * then onParseFinish; a failure runs onResponseFail.
 */
package com.garradex.downloadcenter.http;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class OkHttpDownload {

    private OkHttpClient mOkHttpClient;
    /**
     * Maps a request to its in-flight call. It is concurrent because OkHttp callbacks remove
     * entries on dispatcher threads while callers add and cancel on their own threads.
     */
    private ConcurrentHashMap<IOkRequest, Call> mCalls = new ConcurrentHashMap<>();

    public OkHttpDownload(Dns dns) {
        int maxConnectionPoolSize = 3;
        long idleTimeout = 180000;   // 3min
        // Two JVM-wide system properties are written on every construction, before the client is
        // built. Only the connect timeout (3 seconds) and the DNS are set on the builder;
        // everything else keeps OkHttp's defaults.
        System.setProperty("com.mewe.wolf.downloadcenter.http.maxConnections", String.valueOf(maxConnectionPoolSize));
        System.setProperty("com.mewe.wolf.downloadcenter.http.keepAliveDuration", String.valueOf(idleTimeout));

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(3L, TimeUnit.SECONDS)
                .dns(dns);
        mOkHttpClient = builder.build();
    }

    public OkHttpDownload() {
        this(Dns.SYSTEM);
    }

    public void downloadFile(IOkRequest downloadRequest) {
        String url = downloadRequest.getUrl();

        try {
            Request.Builder requestBuilder = new Request.Builder().url(url);
            addHeaders(requestBuilder, downloadRequest.getHeaders());

            Call call = mOkHttpClient.newCall(requestBuilder.build());
            // The call is recorded before enqueue, so a callback's remove can never run ahead of
            // this put and leave a stale entry behind.
            mCalls.put(downloadRequest, call);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException exception) {
                    // OkHttp also delivers a cancelled call here, so cancel() still ends in
                    // onResponseFail for the request.
                    mCalls.remove(downloadRequest);
                    downloadRequest.onResponseFail(new RequestError(exception.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    mCalls.remove(downloadRequest);
                    downloadRequest.onParseStart();

                    // A parse that throws is reported as the request's failure.
                    try {
                        downloadRequest.parseResponse(response);
                    } catch (IOException e) {
                        downloadRequest.onResponseFail(new RequestError(e.getMessage()));
                    }
                    // onParseFinish still follows a parse that failed with an IOException; any
                    // other exception from parseResponse skips it.
                    downloadRequest.onParseFinish();
                }
            });
        } catch (Exception e) {
            Logger2.e("downloader", "url:" + url);
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
            mCalls.remove(downloadRequest);
            downloadRequest.onResponseFail(new RequestError(e.getMessage()));
        }
    }

    private void addHeaders(Request.Builder builder, Map<String, String> headers) {
        // Uses addHeader, so each key is appended rather than replacing a same-named header; a
        // null map or a null value throws into downloadFile's catch.
        for (String key : headers.keySet()) {
            builder.addHeader(key, headers.get(key));
        }
    }

    /**
     * Does nothing when the request is not in the map, that is, when it has already completed,
     * already failed, or was never started.
     */
    public void cancel(IOkRequest downloadRequest) {
        Call call = mCalls.get(downloadRequest);
        if (call != null) {
            call.cancel();
            mCalls.remove(downloadRequest);
        }
    }
}
