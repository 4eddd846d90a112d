package com.dalvenix.core.rpc.transport.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.rpc.transport.data.RawResponse;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The short link: the request envelope goes as the body of an HTTP POST to the task's url
 * ("http://host:port/shortmsg"), and the answer envelope comes back as the response body, handed
 * on as a Volley NetworkResponse. A failed link (or a request that cannot be sent) is a NetError
 * with code -1 whose cause is the VolleyError (or the failure).
 */
public class VolleyTransporter implements RequestHandler {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private static final OkHttpClient sClient = new OkHttpClient();
    /** 1: calls run on the transport's threads; otherwise on the caller's thread. */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void handle(final RpcTask<?, ?> task) {
        if (mode == 1) {
            sExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    perform(task);
                }
            });
        } else {
            perform(task);
        }
    }

    private <Rsp> void perform(RpcTask<?, Rsp> task) {
        Object response;
        try {
            byte[] answer = post(task);
            response = task.onReadResponse(new RawResponse(new NetworkResponse(answer)));
        } catch (NetError error) {
            task.onError(error, task);
            return;
        } catch (VolleyError | RuntimeException error) {
            NetError netError = new NetError(error);
            netError.setCode(-1);
            task.onError(netError, task);
            return;
        }
        task.onResponse((Rsp) response, task);
    }

    private static byte[] post(RpcTask<?, ?> task) throws VolleyError {
        OkHttpClient client = sClient.newBuilder()
                .connectTimeout(task.getTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(task.getTimeout(), TimeUnit.MILLISECONDS)
                .build();
        Request request = new Request.Builder()
                .url(task.getUrl())
                .post(RequestBody.create(MediaType.parse(task.getBodyContentType()), task.getBody()))
                .build();
        int attempts = 1 + Math.max(0, task.getMaxRetryTimes());
        IOException last = null;
        for (int i = 0; i < attempts; i++) {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new VolleyError("HTTP " + response.code());
                }
                return response.body().bytes();
            } catch (IOException e) {
                last = e;
            }
        }
        if (last instanceof InterruptedIOException) {
            VolleyError timeout = new TimeoutError();
            timeout.initCause(last);
            throw timeout;
        }
        throw new NoConnectionError(last);
    }
}
