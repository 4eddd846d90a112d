/*
 * Hosts a FlutterBoost page, reachable through its ARouter path, that forces portrait on most API
 * levels, routes resource lookups through MyQigSaw and passes activity and permission results on
 * to several handlers. On destroy it first reaches by reflection into the engine stored in
 * MiyaFlutterApplication and nulls activity, context, camera and view fields held by the engine's
 * platform views controller, plugin registry, activity binding, camera plugin and WebView plugin.
 * It then notifies the FeatureApi service, and only after that lets FlutterBoostActivity run its
 * own teardown. A reflection failure stops the clearing partway and is only logged.
 */
package com.hs.flutter

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.os.Build
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.hs.app.featureApi.FeatureApi
import com.hs.flutter.handler.ActivityResultHandler
import com.hs.flutter.handler.PermissionResultHandler
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.vellara.app.flutter.statusbar.StatusBarUtils
import com.vellara.app.utils.BitmapUtil
import com.talrelin.miya.lib.qigsaw.MyQigSaw
import com.dalvenix.core.log.Logger
import com.dalvenix.core.service.ServiceLocator
import com.dalvenix.core.ui.ToastHelper

import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.platform.PlatformViewsController
import io.flutter.plugins.camera.CameraPlugin
import io.flutter.plugins.webviewflutter.WebViewFlutterPlugin

import java.lang.reflect.Field

import pub.devrel.easypermissions.EasyPermissions

/**
 * flutter page
 */
@Route(path = "/flutter/page")
open class FlutterPageActivity : FlutterBoostActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Log tag used only for the start, success and fail messages of fixLeak2.
     */
    private val pageTag = "TransparencyPageActivity"

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 and 27 (Android 8.0 and 8.1); on API 26,
        // for example, the activity keeps whatever orientation it would otherwise have.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        StatusBarUtils.setLightStatusBar(this, false)
    }

    override fun getResources(): Resources {
        // Every Resources lookup on this activity, Flutter's included, first hands the object from
        // super to MyQigSaw.handleResources; that same instance is then returned.
        val resources = super.getResources()
        MyQigSaw.handleResources(resources)
        return resources
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base activity handles the result first; ActivityResultHandler then receives it for
        // every request code, not just codes it started.
        super.onActivityResult(requestCode, resultCode, data)
        ActivityResultHandler.handleActivityResult(requestCode, resultCode, data)
    }

    /**
     * Both handlers get every result regardless of request code, after super and
     * EasyPermissions have dispatched it (to this page, and to a BitmapUtil save waiting for
     * storage).
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this, BitmapUtil.instance)
        PermissionResultHandler.handlePermissionsResult(requestCode, permissions, grantResults)
        // A third consumer, the FeatureApi service's miYaApi, also gets every result; it is looked
        // up from ServiceLocator on each call rather than cached.
        ServiceLocator.get<FeatureApi>(FeatureApi::class.java).miYaApi.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Any denial reported by EasyPermissions, whatever the request code, shows the same toast
        // asking the user to allow the permission before using the feature.
        ToastHelper.show("请允许权限后再使用该功能")
    }

    override fun onDestroy() {
        // The engine's references are cleared before the FeatureApi callback and before
        // super.onDestroy, so the clearing runs while FlutterBoostActivity has not yet torn itself
        // down.
        fixLeak2()
        ServiceLocator.get<FeatureApi>(FeatureApi::class.java).miYaApi.onDestroyFlutter()
        super.onDestroy()
    }

    // Clears, via reflection, the references the cached engine keeps to this activity
    private fun fixLeak2() {
        Logger.info(pageTag, "fixLeak() start")
        try {
            // Returns before the success log when EngineLifecycleCallback.onStart has not yet
            // stored an engine.
            val engine = MiyaFlutterApplication.getEngine() ?: return
            val flutterEngineCls = FlutterEngine::class.java
            // Fields are found by their private names; a missing name throws NoSuchFieldException
            // and a wrong type throws ClassCastException, both caught below, leaving every later
            // step undone.
            val field = flutterEngineCls.getDeclaredField("platformViewsController")
            field.isAccessible = true
            val platformViewsController = field.get(engine) as PlatformViewsController
            // The platform views controller is detached from its view first and then from the
            // engine's context.
            platformViewsController.detachFromView()
            platformViewsController.detach()
            // The plugin registry is optional here: when it is null, only the platform views step
            // above has run.
            val field_pluginRegistry: Field = flutterEngineCls.getDeclaredField("pluginRegistry")
            field_pluginRegistry.isAccessible = true
            val pluginRegistry: Any? = field_pluginRegistry.get(
                engine)
            if (pluginRegistry != null) {
                val flutterEnginePluginRegistryCls: Class<*> = pluginRegistry.javaClass
                // The registry's own activity field and, when a binding exists, the binding's
                // activity field are both set to null.
                val field_activity = flutterEnginePluginRegistryCls.getDeclaredField("activity")
                field_activity.isAccessible = true
                field_activity.set(pluginRegistry, null)
                val field_activityPluginBinding: Field = flutterEnginePluginRegistryCls
                    .getDeclaredField("activityPluginBinding")
                field_activityPluginBinding.isAccessible = true
                val activityPluginBinding: Any? = field_activityPluginBinding.get(pluginRegistry)
                if (activityPluginBinding != null) {
                    val field_activity_ = activityPluginBinding.javaClass
                        .getDeclaredField("activity")
                    field_activity_.isAccessible = true
                    field_activity_.set(activityPluginBinding, null)
                }
                // This map holds the plugins registered as activity aware; each value is checked
                // by type, so other plugins are skipped untouched.
                val field_activityAwarePlugins = flutterEnginePluginRegistryCls
                    .getDeclaredField("activityAwarePlugins")
                field_activityAwarePlugins.isAccessible = true
                val activityAwarePlugins: Any? = field_activityAwarePlugins.get(pluginRegistry)
                if (activityAwarePlugins != null) {
                    // A value that is not a Map throws ClassCastException and ends the clearing
                    // here.
                    val activityAwarePluginMap: Map<*, *>? = activityAwarePlugins as Map<*, *>?
                    if (!(activityAwarePluginMap.isNullOrEmpty())) {
                        for (value in activityAwarePluginMap.entries) {
                            val v: Any? = value.value
                            // For the camera plugin, its method call handler's activity and camera
                            // fields are nulled; a null handler is skipped.
                            if (v is CameraPlugin) {
                                val field_methodCallHandler: Field = v.javaClass.getDeclaredField(
                                    "methodCallHandler")
                                field_methodCallHandler.isAccessible = true
                                val methodCallHandler: Any? = field_methodCallHandler.get(v)
                                if (methodCallHandler != null) {
                                    val field_activity__ =
                                        methodCallHandler.javaClass.getDeclaredField("activity")
                                    field_activity__.isAccessible = true
                                    field_activity__.set(methodCallHandler, null)
                                    val field_camera =
                                        methodCallHandler.javaClass.getDeclaredField("camera")
                                    field_camera.isAccessible = true
                                    field_camera.set(methodCallHandler, null)
                                }
                            }
                            // For the WebView plugin, its host API's context and containerView
                            // fields are nulled; a null host API is skipped.
                            if (v is WebViewFlutterPlugin) {
                                val field_webViewHostApi: Field = v.javaClass.getDeclaredField(
                                    "webViewHostApi")
                                field_webViewHostApi.isAccessible = true
                                val webViewHostApi: Any? = field_webViewHostApi.get(v)
                                if (webViewHostApi != null) {
                                    val field_context =
                                        webViewHostApi.javaClass.getDeclaredField("context")
                                    field_context.isAccessible = true
                                    field_context.set(webViewHostApi, null)
                                    val field_containerView = webViewHostApi.javaClass
                                        .getDeclaredField("containerView")
                                    field_containerView.isAccessible = true
                                    field_containerView.set(webViewHostApi, null)
                                }
                            }
                        }
                    }
                }
            }
            // Logged only when every reached step finished without throwing.
            Logger.info(pageTag, "fixLeak() success !")
        } catch (e: Exception) {
            // Only the fail message is logged, not the exception, and any fields already nulled
            // stay null.
            Logger.info(pageTag, "fixLeak() fail !")
        }
    }

    /**
     * Grants need no action in this page; the handlers called from onRequestPermissionsResult
     * still receive them.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }
}
