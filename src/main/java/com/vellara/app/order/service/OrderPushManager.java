/*
 * Subscribes to server pushes of nine message types and re-posts each message on the event bus
 * through a handler. registerPushListeners registers one shared listener instance for every type.
 * When a push arrives, the listener logs the message class and then queues a task on the handler
 * that casts the message to its class and posts it. setHandler must be called before the first
 * push, because the listener reads handler only at delivery time.
 */
package com.vellara.app.order.service;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.CoreHandler;

import proto.nano.CommentProtos;
import app.proto.CommonProtos;

import java.util.Map;

public class OrderPushManager {

    private OrderSession session;
    private CoreHandler handler;

    public void setSession(OrderSession session) {
        this.session = session;
    }

    public void setHandler(CoreHandler handler) {
        this.handler = handler;
    }

    /**
     * Each type code is registered with a message class. onPush later uses the class it receives
     * to cast the message before posting, so the code and the class must match.
     */
    public void registerPushListeners() {
        PushListener pushListener = new PushListener();
        PushRegistry.getInstance().addPushListener(pushListener, 400206, CommentProtos.OrderMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400207, CommentProtos.OrderStatusMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 101022, CommentProtos.NoticeMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400208, CommentProtos.OrderRemindMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 100166, CommonProtos.SystemMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400211, CommentProtos.DispatchMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400213, CommentProtos.OrderResultMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400214, CommentProtos.CouponExpireMsg.class);
        PushRegistry.getInstance().addPushListener(pushListener, 400216, CommentProtos.CouponChangeMsg.class);
    }

    /**
     * Shares its simple name with the imported interface it implements, so inside this class
     * PushListener means this inner class.
     */
    class PushListener implements com.dalvenix.core.connect.PushListener {
        @Override
        public void onPush(int type, final Class clazz, final MessageNano msg, Map<String, String> params) {

            // Only the class name is logged, and only for a non-null message. A null message is
            // still handed on to the handler.
            if (msg != null) {
                LogUtil.info("OrderPush", msg.getClass().getName());
            }

            // Delivery is handed to the handler rather than posted from within onPush. Class.cast
            // throws if the message is not an instance of the class it came with.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    EventBus.post(clazz.cast(msg));
                }
            });

        }
    }
}
