/*
 * Shows and removes in-app notifications, is told when a view finishes, and exposes the registry
 * of view classes per type.
 */
package com.garradex.miya.service.app.notify;

public interface IAppNotifyService {
    <T> void onNotifyCationFinish(INotifyData<T> notifyData);

    <T> void showAppNotification(INotifyData<T> notifyData);

    void clearNotification();

    void removeNotifyCationById(int id);

    void removeNotifyCationByType(int type);

    IAppNotifyRegister getAppNotifyRegister();
}
