/*
 * Maps a numeric notification type to the view class that displays it.
 */
package com.garradex.miya.service.app.notify;

public interface IAppNotifyRegister {
    <T> void register(long notifyType, Class<IAppNotifyView<INotifyData<T>>> cls);

    <T> Class<IAppNotifyView<INotifyData<T>>> getNotifyViewClass(long notifyType);
}
