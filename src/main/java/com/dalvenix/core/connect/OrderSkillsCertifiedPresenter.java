package com.dalvenix.core.connect;

import com.dalvenix.core.rpc.client.message.Request;

/**
 * Picks the queued tasks that carry a given request.
 */
public class OrderSkillsCertifiedPresenter {
    private final Request request;

    public OrderSkillsCertifiedPresenter(Request request) {
        this.request = request;
    }

    public boolean matches(Task task) {
        return task.request == request;
    }
}
