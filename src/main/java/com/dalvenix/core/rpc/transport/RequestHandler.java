package com.dalvenix.core.rpc.transport;

import com.dalvenix.core.rpc.task.RpcTask;

/**
 * Executes calls: the request's function executor (MarsTransporter for the long link,
 * VolleyTransporter for the short link).
 */
public interface RequestHandler {

    /** Sends the task and answers through its onResponse / onError. */
    void handle(RpcTask<?, ?> task);
}
