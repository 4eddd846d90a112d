/*
 * Wraps a pushed order message together with the order decoded from its payload bytes. parse fills
 * both fields from one message. The setters let callers assign either field directly instead.
 */
package com.vellara.app.order.bean;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;

import proto.nano.CommentProtos.BillOrder;
import proto.nano.CommentProtos.OrderMsg;

public class OrderPushBean {

    private OrderMsg orderMsg;

    private BillOrder orderBean;

    public OrderMsg getOrderMsg() {
        return orderMsg;
    }

    public void setOrderMsg(OrderMsg orderMsg) {
        this.orderMsg = orderMsg;
    }

    public BillOrder getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(BillOrder orderBean) {
        this.orderBean = orderBean;
    }

    /**
     * The raw message is kept even when decoding fails. On a protobuf error the failure is logged
     * and reported, orderBean keeps its earlier value, and this same instance is returned for
     * chaining.
     */
    public OrderPushBean parse(OrderMsg msg) {
        this.setOrderMsg(msg);
        try {
            this.setOrderBean(BillOrder.parseFrom(msg.data));
            LogUtil.debug("OrderSvr_", "OrderMsg parse  bean -> %s", orderBean.toString());
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
            LogUtil.error("OrderSvr_", "OrderMsg parse error !! msg: %s", e.toString());
            EventBus.reportException(e, "OrderMsg push parse error , test where and when ");
        }
        return this;
    }
}
