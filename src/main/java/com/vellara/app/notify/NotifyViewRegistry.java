/*
 * Maps notification type numbers to the view classes that render them, and answers
 * IAppNotifyRegister lookups. Each new instance preloads entries for types 400206, 400215 and
 * 200206 by loading snack bar classes by name through the application's class loader. register can
 * add or replace entries afterwards, and getNotifyViewClass reads them back. The preloaded type
 * numbers are the same ones NotifyDispatcher subscribes to, so each dispatched push type has a
 * view class from the start.
 */
package com.vellara.app.notify;

import android.app.Application;

import com.garradex.miya.service.app.notify.IAppNotifyRegister;
import com.garradex.miya.service.app.notify.IAppNotifyView;
import com.garradex.miya.service.app.notify.INotifyData;
import com.dalvenix.core.app.BaseApp;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class NotifyViewRegistry implements IAppNotifyRegister {
    public static final Companion Companion = new Companion(null);

    /**
     * Keyed by boxed resType and holds one class per type; a later put for the same key replaces
     * the earlier one.
     */
    private final HashMap<Long, Class<?>> notifyClasses = new HashMap<Long, Class<?>>();

    {
        // Runs before any constructor body, so the preloaded entries exist before register can be
        // called on the instance.
        loadSnackBarClasses();
    }

    private final void loadSnackBarClasses() {
        try {
            HashMap $receiver = this.notifyClasses;

            Long valueOf = Long.valueOf(400206);
            Application application = BaseApp.getApplication();
            // Throws if BaseApp has no Application yet, so the registry can only be built after
            // the application object is available.
            Intrinsics.checkExpressionValueIsNotNull(application, "BaseApp.getApplication()");
            ClassLoader classLoader = application.getClassLoader();
            // Loading by name means a class that cannot be found shows up only here, at
            // construction, as the ClassNotFoundException that sneakyThrow rethrows.
            Class clz = classLoader.loadClass("com.vellara.app.view.OrderSnackBar");
            Intrinsics.checkExpressionValueIsNotNull(clz, "BaseApp.getApplication()\u2026oadClass(ORDER_SNACK_BAR)");
            $receiver.put(valueOf, clz);


            HashMap $receiver1 = this.notifyClasses;

            Long valueOf1 = Long.valueOf(400215);
            Application application1 = BaseApp.getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application1, "BaseApp.getApplication()");
            ClassLoader classLoader1 = application1.getClassLoader();
            Class clz1 = classLoader1.loadClass("com.vellara.app.view.CouponSnackBar");
            Intrinsics.checkExpressionValueIsNotNull(clz1, "BaseApp.getApplication()\u2026adClass(COUPON_SNACK_BAR)");
            $receiver1.put(valueOf1, clz1);


            HashMap $receiver2 = this.notifyClasses;

            Long valueOf2 = Long.valueOf(200206);
            Application application2 = BaseApp.getApplication();
            Intrinsics.checkExpressionValueIsNotNull(application2, "BaseApp.getApplication()");
            ClassLoader classLoader2 = application2.getClassLoader();
            Class clz2 = classLoader2.loadClass("com.vellara.app.view.CommonSnackBar");
            Intrinsics.checkExpressionValueIsNotNull(clz2, "BaseApp.getApplication()\u2026adClass(COMMON_SNACK_BAR)");
            $receiver2.put(valueOf2, clz2);
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked or not, so the caller sees the
            // real load failure rather than a wrapper; the return value is never produced.
            throw sneakyThrow(throwable);
        }
    }


    @Override
    public <T> void register(long resType, Class<IAppNotifyView<INotifyData<T>>> cls) {
        Intrinsics.checkParameterIsNotNull(cls, "view");

        // Replaces any class already stored for this type, including a preloaded one.
        this.notifyClasses.put(Long.valueOf(resType), cls);
    }


    @Override
    public <T> Class<IAppNotifyView<INotifyData<T>>> getNotifyViewClass(long resType) {
        // Returns null for a type that nothing was stored under; the cast is unchecked, so the
        // stored class comes back as it is.
        return (Class<IAppNotifyView<INotifyData<T>>>) this.notifyClasses.get(Long.valueOf(resType));
    }

    // 原样抛出 loadClass 的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Has no members; it exists only as the static Companion handle.
     */
    public static final class Companion {
        private Companion() {

        }

        public Companion(Object marker) {
            this();
        }
    }
}
