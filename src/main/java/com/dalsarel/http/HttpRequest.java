/*
 * Builds one OkHttp call from fluent setters and hands its outcome to an AbsCallback. enqueue
 * resolves the address, sends the call on the shared client and converts the body on OkHttp's
 * worker thread. It then posts onSuccess or onError to the main looper.
 */
package com.dalsarel.http;

import android.os.Handler;
import android.os.Looper;

import com.dalsarel.http.callback.AbsCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One HTTP call: GET, or a form POST when params are set. The callback runs on the main thread;
 * a transport failure, a non-2xx status or a body that does not convert goes to onError.
 */
public final class HttpRequest {

    /**
     * Bound to the main looper, so it can be created whichever thread first loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private String url;
    private String command;
    private Map<String, String> params;
    private Object tag;

    public static HttpRequest load(String url) {
        return new HttpRequest().url(url);
    }

    public HttpRequest url(String urlOrTool) {
        this.url = urlOrTool;
        return this;
    }

    /** The tool number, for a request that names no URL. */
    public HttpRequest command(String command) {
        this.command = command;
        return this;
    }

    public HttpRequest params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public HttpRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public <T> void execute(AbsCallback<T> callback) {
        enqueue(callback);
    }

    public <T> void enqueue(final AbsCallback<T> callback) {
        // url wins over command when both are set; a value that is not a full URL gets the
        // server's tool servlet put in front of it.
        Request.Builder builder = new Request.Builder()
                .url(HttpClient.resolve(url != null ? url : command))
                .tag(tag);
        // Any non-null map, even an empty one, makes a POST. Entries with null values are dropped,
        // so {a=1, b=null} sends only a=1.
        if (params != null) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) {
                    form.add(e.getKey(), e.getValue());
                }
            }
            builder.post(form.build());
        }
        HttpClient.getInstance().okHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // Transport failures and cancelled calls arrive here with no response, so onError
                // gets null for it.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                T result = null;
                Exception error = null;
                try {
                    // A non-2xx status such as 404 becomes IOException "HTTP 404" and reaches
                    // onError along with the response.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    result = callback.convert(response.body().bytes());
                } catch (Exception e) {
                    error = e;
                } finally {
                    // The response is closed before the main-thread callback runs, so callbacks
                    // can read its status and headers but not its body.
                    response.close();
                }
                // Final copies let the posted Runnable capture the outcome.
                final T data = result;
                final Exception failure = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onError(call, response, failure);
                        } else {
                            callback.onSuccess(data, call, response);
                        }
                    }
                });
            }
        });
    }
}
