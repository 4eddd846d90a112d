package com.dalvenix.core.rpc.transport.volley;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.rpc.transport.data.RawResponse;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The short link: the request envelope goes as the body of an HTTP POST to the task's url
 * ("http://host:port/shortmsg"), and the answer envelope comes back as the response body.
 */
public class VolleyTransporter implements RequestHandler {
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();
    private final Network network = new BasicNetwork(new HurlStack());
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
            NetworkResponse networkResponse = network.performRequest(new PostRequest(task));
            response = task.onReadResponse(new RawResponse(networkResponse));
        } catch (NetError error) {
            task.onError(error, task);
            return;
        } catch (VolleyError error) {
            task.onError(new NetError(error), task);
            return;
        }
        task.onResponse((Rsp) response, task);
    }

    private static class PostRequest extends Request<byte[]> {
        private final RpcTask<?, ?> task;

        PostRequest(RpcTask<?, ?> task) {
            super(Method.POST, task.getUrl(), null);
            this.task = task;
            setShouldCache(false);
            setRetryPolicy(new DefaultRetryPolicy(task.getTimeout(), Math.max(0, task.getMaxRetryTimes()), 1f));
        }

        @Override
        public byte[] getBody() {
            return task.getBody();
        }

        @Override
        public String getBodyContentType() {
            return task.getBodyContentType();
        }

        @Override
        protected Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            return Response.success(response.data, null);
        }

        @Override
        protected void deliverResponse(byte[] response) {
        }
    }
}
