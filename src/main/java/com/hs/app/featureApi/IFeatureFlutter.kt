/*
 * Declares the app's calls into its Flutter feature: router registration, events sent to Flutter,
 * and opening pages or dialogs by router code.
 */
package com.hs.app.featureApi

interface IFeatureFlutter : Feature {

    fun registerRouterAction()

    fun pushToFlutter(eventCode: Int, data: Any?)

    fun broadcastToFlutter(eventCode: Int, data: Any?)

    fun openFlutterPage(routerCode: Int, args: HashMap<String, Any> = HashMap())

    fun onMainViewTabIndexChange(index: Int)

    fun openFlutterDialog(routerCode: Int, args: HashMap<String, Any> = HashMap())
}
