/*
 * Contract for a web page host that bridge code can drive. It covers opening pages by id, Uri or
 * router string, sharing, toolbar tweaks, and loading URLs or JavaScript with a delay. It also
 * covers history and back-key control, logout, recharge, refresh and teardown.
 */
package com.vellara.app.activitys.webview

import android.net.Uri

interface IWebView {

    /**
     * 跳转新的界面
     * */
    fun onOpenPage(pageId:String,title:String)

    /**
     * 跳转新的界面
     * */
    fun onOpenPageByUri(uri: Uri)

    /**
     * 跳转新的界面
     * */
    fun onOpenPageByRouterUri(routerUri: String)

    fun onShareCallback(result:Boolean,msg:String)

    fun share(title: String,channel: String,content: String,thumb: String)

    fun sharePlatform(platform:String,channel:String,title: String,content: String,type: Int)

    fun setBackButtonVisible(visible: Boolean)

    fun setMoreImageRes(resId: Int)

    fun loadWebUrl(url:String)

    fun loadWebUrlDelay(url:String,delay:Long)

    /**
     * The delay defaults to 0 when callers omit it.
     */
    fun loadJsFunction(function: String,delay: Long = 0)

    fun clearWebHistory()

    /**
     * 返回键响应
     * */
    fun setIsCanGoBack(canBack:Boolean)

    /**
     * 注销登录
     * */
    fun quitLogin(isNotice:Boolean)

    /**
     * 去充值
     * */
    fun goCharge()

    fun refresh()

   fun destroy()

    fun setShareType(type: String)

    fun isResume():Boolean
}
