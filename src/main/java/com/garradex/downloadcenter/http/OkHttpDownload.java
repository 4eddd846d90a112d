package com.garradex.downloadcenter.http;

import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.error.RequestError;
import com.garradex.downloadcenter.backgroundprocess.services.downloadcenter.service.downloadcenter.request.okrequest.IOkRequest;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger2;

import g.aa;
import g.ac;
import g.e;
import g.f_2;
import g.o_2;
import g.w;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class OkHttpDownload {

    private w mOkHttpClient;
    /**
     * Each in-flight request maps to its call so cancel can find it; entries leave the map on
     * failure, on response, on cancel, or when starting fails.
     */
    private ConcurrentHashMap<IOkRequest, e> mCalls = new ConcurrentHashMap<>();

    public OkHttpDownload(o_2 dns) {
        int maxConnectionPoolSize = 3;
        long idleTimeout = 180000;   // 3min
        System.setProperty("com.mewe.wolf.downloadcenter.http.maxConnections", String.valueOf(maxConnectionPoolSize));
        System.setProperty("com.mewe.wolf.downloadcenter.http.keepAliveDuration", String.valueOf(idleTimeout));

        w.a_2 builder = new w.a_2()
                .a(3L, TimeUnit.SECONDS)
                .a(dns);
        mOkHttpClient = builder.c();
    }

    public OkHttpDownload() {
        this(o_2.a);
    }

    public void downloadFile(IOkRequest downloadRequest) {
        String url = downloadRequest.getUrl();

        try {
            aa.a_2 requestBuilder = new aa.a_2().a(url);
            addHeaders(requestBuilder, downloadRequest.getHeaders());

            e call = mOkHttpClient.a(requestBuilder.d());
            // The entry is stored before the callback is attached, so a fast completion's remove
            // cannot run ahead of this put and leave a stale entry.
            mCalls.put(downloadRequest, call);
            call.a(new f_2() {
                @Override
                public void onFailure(e call, IOException exception) {
                    mCalls.remove(downloadRequest);
                    downloadRequest.onResponseFail(new RequestError(exception.getMessage()));
                }

                @Override
                public void onResponse(e call, ac response) throws IOException {
                    // The entry is dropped before parsing, so a cancel during parsing finds
                    // nothing and does nothing.
                    mCalls.remove(downloadRequest);
                    downloadRequest.onParseStart();

                    // If parseResponse throws, onParseFinish is never called.
                    downloadRequest.parseResponse(response);
                    downloadRequest.onParseFinish();
                }
            });
        } catch (Exception e) {
            Logger2.e("downloader", "url:" + url);
            e.printStackTrace();
            CrashProxy.postCatchedException(e);
            // The put above may already have run when the exception is thrown, so the entry is
            // dropped here too.
            mCalls.remove(downloadRequest);
            downloadRequest.onResponseFail(new RequestError(e.getMessage()));
        }
    }

    /**
     * Headers must be non-null; each key is added once with its mapped value.
     */
    private void addHeaders(aa.a_2 builder, Map<String, String> headers) {
        for (String key : headers.keySet()) {
            builder.b(key, headers.get(key));
        }
    }

    /**
     * Does nothing for a request that is unknown, finished or already cancelled.
     */
    public void cancel(IOkRequest downloadRequest) {
        e call = mCalls.get(downloadRequest);
        if (call != null) {
            call.c();
            mCalls.remove(downloadRequest);
        }
    }
}
