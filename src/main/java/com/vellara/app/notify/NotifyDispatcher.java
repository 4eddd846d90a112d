/*
 * Routes three push message types to the app notification service on the main thread. register
 * subscribes one shared NotifyPushListener with PushRegistry for types 400206, 400215 and 200206.
 * Each push is logged and then wrapped in a PushTask, which is posted to a main-looper Handler
 * that is created on first use. The task wraps the type and message in a CpDatingManager and
 * passes it to IAppNotifyService.showAppNotification, so nothing is delivered until register has
 * been called.
 */
package com.vellara.app.notify;

import android.os.Handler;
import android.os.Looper;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.notify.IAppNotifyService;
import com.vellara.app.notify.data.CpDatingManager;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import proto.nano.CommentProtos;
import proto.model.HallModels;

import java.util.Map;

/**
 * 通告事件中心
 */
public final class NotifyDispatcher {
    /**
     * Single shared instance; the constructor is private, so all registration and handler access
     * goes through this field.
     */
    public static final NotifyDispatcher INSTANCE = new NotifyDispatcher();

    /**
     * Holds the main-thread Handler, which NotifyDispatcher$mainHandler$2 builds the first time
     * getValue is called rather than when the class loads.
     */
    private static final Lazy mainHandler$delegate = LazyKt.lazy(NotifyDispatcher$mainHandler$2.INSTANCE);

    private NotifyDispatcher() {
    }

    /**
     * Static bridge that lets the nested listener reach the private getMainHandler.
     */
    public static final Handler access$getMainHandler$p(NotifyDispatcher dispatcher) {
        return dispatcher.getMainHandler();
    }

    private final Handler getMainHandler() {
        Lazy lazy = mainHandler$delegate;
        return (Handler) lazy.getValue();
    }

    public final void register() {
        registerPushListener();
    }

    private final void registerPushListener() {
        NotifyPushListener pushListener = new NotifyPushListener();
        PushRegistry registry = PushRegistry.getInstance();
        // One listener instance serves all three registrations, so onPush tells them apart only by
        // resType.
        registry.addPushListener(pushListener, 400206, CommentProtos.OrderMsg.class);
        PushRegistry registry2 = PushRegistry.getInstance();
        registry2.addPushListener(pushListener, 400215, CommentProtos.NotifyEvent.class);
        PushRegistry registry3 = PushRegistry.getInstance();
        registry3.addPushListener(pushListener, 200206, HallModels.SnackBarNotify.class);
    }

    public static final class NotifyPushListener implements PushListener {
        @Override
        public void onPush(int resType, Class clazz, MessageNano msgNano, Map<String, String> map) {
            // A null message is still posted, and only the log line is skipped; the task then
            // wraps a null payload.
            if (msgNano != null) {
                LogUtil.info("NotifyPush", msgNano.getClass().getName());
            }
            // Posting to the main looper runs the notification work on the main thread, in the
            // order the pushes were posted.
            NotifyDispatcher.access$getMainHandler$p(NotifyDispatcher.INSTANCE).post(new PushTask(resType, msgNano));
        }

        static final class PushTask implements Runnable {
            final int resType;

            final MessageNano msgNon;

            @Override
            public final void run() {
                // Looks up the service again on every task rather than keeping a reference.
                IAppNotifyService appNotifyService = ServiceLocator.getService(IAppNotifyService.class);
                appNotifyService.showAppNotification(new CpDatingManager(resType, msgNon));
            }

            PushTask(int resType, MessageNano msgNon) {
                this.resType = resType;
                this.msgNon = msgNon;
            }
        }
    }

    static final class NotifyDispatcher$mainHandler$2 extends Lambda<Handler> implements Function0<Handler> {
        public static final NotifyDispatcher$mainHandler$2 INSTANCE = new NotifyDispatcher$mainHandler$2();

        @Override
        public Handler invoke() {
            return createMainHandler();
        }

        public final Handler createMainHandler() {
            // Bound to the main looper, so every task posted to it runs on the main thread.
            return new Handler(Looper.getMainLooper());
        }

        NotifyDispatcher$mainHandler$2() {
            super(0);
        }
    }
}
