/*
 * Contract for a view that binds typed notify data, shows it, then finishes.
 */
package com.garradex.miya.service.app.notify

interface IAppNotifyView<T> {
    fun getNotifyData(): INotifyData<T>

    fun show(type: Int = 0)

    fun onFinish()

    fun bindView(data: INotifyData<T>)
}
