package com.dalvenix.core.rpc.transport.mars;

import com.android.volley.NetworkResponse;
import com.dalvenix.core.connect.ConnectManager;
import com.dalvenix.core.connect.service.HeartBeatService;
import com.dalvenix.core.rpc.client.Callback;
import com.dalvenix.core.rpc.client.message.Request;
import com.dalvenix.core.rpc.client.message.Response;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.rpc.error.RpcError;
import com.dalvenix.core.rpc.task.RpcTask;
import com.dalvenix.core.rpc.transport.RequestHandler;
import com.dalvenix.core.rpc.transport.data.RawResponse;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * The long link: the request envelope goes through ConnectManager as a frame tagged with the
 * task's command id, and the answer envelope comes back in the frame with the same sequence
 * number.
 */
public class MarsTransporter implements RequestHandler {
    /** The long link answers on its own threads, whatever the mode. */
    public void setMode(int mode) {
    }

    @Override
    public void handle(final RpcTask<?, ?> task) {
        // Starts the long link if nothing has yet.
        ServiceLocator2.get(HeartBeatService.class);
        Request request;
        try {
            request = new Request(task.getCmdId(), task.getBody(), task.getTimeout());
        } catch (RuntimeException e) {
            NetError error = new NetError(e);
            error.setCode(-1);
            task.onError(error, task);
            return;
        }
        ConnectManager.getInstance().execute(request, new Callback<Response>() {
            @Override
            public void onResponse(Response response) {
                deliver(task, response);
            }

            @Override
            public void onError(RpcError error) {
                NetError netError = new NetError(error);
                netError.setCode(error.getCode());
                task.onError(netError, task);
            }
        });
    }

    private static <Rsp> void deliver(RpcTask<?, Rsp> task, Response response) {
        Object decoded;
        try {
            decoded = task.onReadResponse(new RawResponse(new NetworkResponse(response.getBody())));
        } catch (NetError error) {
            task.onError(error, task);
            return;
        }
        task.onResponse((Rsp) decoded, task);
    }
}
