/*
 * Shows in-app notification views over the current top activity. A view class is looked up by the
 * data's notify type in a lazily created register, built by reflection with that activity as its
 * Context, bound to the data and shown. Any exception along the way is logged and reported instead
 * of thrown. Starting the service also registers NotifyDispatcher.INSTANCE.
 */
package com.vellara.app.notify

import android.content.Context
import com.garradex.miya.service.app.notify.IAppNotifyRegister
import com.garradex.miya.service.app.notify.IAppNotifyService
import com.garradex.miya.service.app.notify.IAppNotifyView
import com.garradex.miya.service.app.notify.INotifyData
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.crash.CrashProxy
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.AbsXService
import com.dalvenix.core.service.ApiRequest

internal class AppNotifyService : AbsXService(), IAppNotifyService {

    override fun onStart(vararg args: ApiRequest) {
        super.onStart(*args)
        NotifyDispatcher.INSTANCE.register()
    }

    override fun <T> onNotifyCationFinish(data: INotifyData<T>) {
    }

    override fun removeNotifyCationByType(type: Int) {
    }

    override fun removeNotifyCationById(id: Int) {
    }

    override fun clearNotification() {
    }

    private var register: IAppNotifyRegister? = null

    /**
     * The first call creates a NotifyViewRegistry and later calls return that same instance, so
     * views registered through it stay visible to showAppNotification.
     */
    override fun getAppNotifyRegister(): IAppNotifyRegister {
        if (register == null) {
            register = NotifyViewRegistry()
        }
        return register!!
    }

    override fun <T> showAppNotification(data: INotifyData<T>) {
        try {
            clearNotification()
            val top = BaseApp.gStack.topActivity
            // A missing or finishing activity cannot host the view, so the notification is dropped
            // without any error.
            if (top == null || top.isFinishing) return

            // A null class for the type means nothing is shown; a class without a public
            // constructor taking just a Context makes getConstructor throw, which lands in the
            // catch below.
            getAppNotifyRegister().getNotifyViewClass<T>(data.notifyType)?.let {
                (it.getConstructor(Context::class.java)
                    .newInstance(top) as IAppNotifyView<T>)
                    .also { view ->
                        view.bindView(data)
                        view.show()
                    }
            }
        } catch (e: Exception) {
            // The failure is printed, logged and posted to CrashProxy, so the caller never sees
            // it.
            e.printStackTrace()
            Logger.error(e.toString())
            CrashProxy.postCatchedException(e)
        }
    }
}
