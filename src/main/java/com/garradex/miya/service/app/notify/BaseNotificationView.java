/*
 * Base for notification views that hold one notification wrapper and its unwrapped payload.
 * bindView stores the wrapper and extracts its payload, and subclasses read both through the
 * protected accessors. onFinish hands the same wrapper back to the notification service found
 * through ServiceLocator2.
 */
package com.garradex.miya.service.app.notify;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.baseview.BaseFrameLayout;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseNotificationView<T> extends BaseFrameLayout implements IAppNotifyView<T> {

    private T data;

    private INotifyData<T> rootData;

    protected final T getData() {
        return this.data;
    }

    protected final void setData(T t) {
        this.data = t;
    }

    protected final INotifyData<T> getRootData() {
        return this.rootData;
    }

    protected final void setRootData(INotifyData<T> t) {
        this.rootData = t;
    }

    public BaseNotificationView(Context context) {
        super(context);
        // The Kotlin runtime check throws when context is null, but only after the superclass
        // constructor has already run.
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public BaseNotificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    public BaseNotificationView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void bindView(INotifyData<T> rootData) {
        this.rootData = rootData;
        // A null wrapper clears both fields instead of failing, so getData then returns null.
        setData(rootData != null ? rootData.getNotifyData() : null);
    }

    @Override
    public INotifyData<T> getNotifyData() {
        return this.rootData;
    }

    @Override
    public void onFinish() {
        ServiceLocator2.get(IAppNotifyService.class).onNotifyCationFinish(getNotifyData());
    }
}
