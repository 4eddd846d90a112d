package com.dalvenix.core.connect;

import com.dalvenix.core.rpc.client.Callback;
import com.dalvenix.core.rpc.client.message.Request;
import com.dalvenix.core.rpc.client.message.Response;

/**
 * A long-link call waiting in the TaskQueue, and who gets its answer.
 */
public class Task {
    final Request request;
    final Callback<Response> callback;
    Packet packet;

    public Task(Request request, Callback<Response> callback) {
        this.request = request;
        this.callback = callback;
    }
}
