/*
 * Base for order services: each instance registers itself on EventBus during construction, so
 * @Subscribe methods in subclasses receive events. It also stores a CoreHandler and an
 * OrderSession that callers set through setters.
 */
package com.vellara.app.order.service.bill;

import com.vellara.app.order.service.OrderSession;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.util.CoreHandler;

/**
 * 基本Order Service实现
 * 继承该类代表注册了一个eventBus订阅者
 */
public class BaseOrderService {

    private CoreHandler listener;

    protected OrderSession orderDelegate;

    public BaseOrderService() {

        //默认直接注册消息订阅
        EventBus.register(this);
    }

    public void setHandler(CoreHandler listener) {
        this.listener = listener;
    }

    public void setSession(OrderSession orderDelegate) {
        this.orderDelegate = orderDelegate;
    }

    public CoreHandler getListener() {
        return listener;
    }
}
