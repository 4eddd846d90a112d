/*
 * Sets up the Shumei anti-fraud SDK, reads its device id and builds its captcha widget for a host
 * layout. initSdk registers SmidCallback, which flips the shared sdkReady flag. getDeviceId polls
 * that flag for a bounded time, then reads the id into the shared deviceId field. getDeviceIdAsync
 * runs that read in a coroutine and passes the field to a listener, and release cancels the job
 * and drops the listener. attachWidget works on its own, forwarding captcha events through
 * InitCallbackAdapter to the caller's InitCallback.
 */
package com.talrelin.miya.shumei

import android.app.ActivityManager
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.ishumei.sdk.captcha.SmCaptchaWebView
import com.ishumei.smantifraud.SmAntiFraud
import com.dalvenix.core.CoreValue
import com.dalvenix.core.log.Logger2
import com.dalvenix.core.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  数美
 */
object ShuMeiConfig {
    private var TAG = "ShuMeiConfig"

    /**
     * Holds the id from the last getDeviceId run, or null if the SDK gave none. getDeviceIdAsync's
     * completion handler reads it here, since the launched block's return value is discarded.
     */
    private var deviceId: String? = ""

    /**数美AppId*/
    private var appId = "YOUR_SHUMEI_ORGANIZATION"

    /**数美证书*/
    private var certificate = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjAwMzA5MTU1NzA5WhcNNDAwMzA0MTU1NzExWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDPH2b3c8eIDcerci4uK99Fe7AtYo++dbfSSqw+Qwe6yGM6hqgYqjmcbdNVdmZsYEhG053e63oA/bzCt/QbbTcM2lXJEZiD0X3IwWq9CluYHfGNW85xyULH8aDq/7GqDbvrmF+UtDvccTYshkXaESXSXo6va5ZA6BXV3quGgnBttZYyphMcUEVTLgzVYcnV0vMwwvXcoE3ZuJb6yH+f2hLYyiE9+/cv8T+sump8NpqbmAAjvRzO7Q/8/mGFeHbgBfQiA1lhnm3XjrwEpxH1vj1mvyX2HOeI40Se+uqr4FPrVCVt2+BO608g77jgk2yKwr3vpxmjYEuUP6OsudVz3Sx/AgMBAAGjUDBOMB0GA1UdDgQWBBRIllkbX4kn71fUPTbgtkA6kXtabDAfBgNVHSMEGDAWgBRIllkbX4kn71fUPTbgtkA6kXtabDAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQB/8pHiRiiA3mQpoMKfjrjmjw5cUDFUbukf9679amjwVc+SlQ5wy3qQfyrm90sk2WyfmwNl+YiumRLH1Tu+VnIh8Yv41caIkPCRIIZMpQ1gPKrcAvOTELUUWnBPk9jA5Ldg0ycqYDmp30Qbk1TSFiGmTFyefUvUo6sHpKAEPOTmJVNly8JglpO0aNU7/jCyoTAgKWBKgFGrdUvTZuG7+wFAE7RXz5Zg6mtk9FBi1fze5ts/bg8uzg6WlJ3hAJCu803XHISfygPyxS6j1HtxL/sjZAmhmusecZU5TvJjXhqA3uesdSYdxX0vY8KknX9jjkJksusDV4d5dNfF1ZjlE2Sl"

    // 是否sdk init初始化成功
    private var sdkReady = false

    /**
     * 视图样式
     *
     * @param callback
     */
    fun attachWidget(context: Context, view: ViewGroup, callback: InitCallback) {
        // 验证框
        val smAntiFraudWidget = SmCaptchaWebView(context)
        // 验证框的布局
        val layoutParams = LinearLayout.LayoutParams(
                DensityUtil.dp2px(context, 300f),
                DensityUtil.dp2px(context, 210f)
        )
        layoutParams.gravity = Gravity.CENTER
        // The 300x210 dp size is turned into pixels for the current screen density before it is
        // applied.
        smAntiFraudWidget.layoutParams = layoutParams
        val config = SmCaptchaWebView.SmOption()
        // The SDK's app id gets the run-mode value from getEnvironmentName, and the organization
        // field gets appId, the same pairing initSdk uses.
        config.setAppId(getEnvironmentName())
        config.setOrganization(appId)
        val code = smAntiFraudWidget.initWithOption(config, InitCallbackAdapter(callback))
        // Any result other than SMCAPTCHA_SUCCESS is only logged. The widget is still attached below.
        if (SmCaptchaWebView.SMCAPTCHA_SUCCESS != code) {
            Logger2.error(TAG, "init failed:  $code")
        }
        // Clearing the container first means calling this again replaces the earlier widget
        // instead of stacking a second one.
        view.removeAllViews()
        view.addView(smAntiFraudWidget)
    }
    /**
     * sdk初始化
     * @param context
     */
    fun initSdk(context: Context) {
        // 仅在主进程初始化
        if (context.packageName == getProcessName(context)) {
            // Processes whose name differs from the package name, or whose name cannot be found
            // (null), skip SDK creation entirely.
            val builder = SmAntiFraud.SmOption()
            builder.setAppId(getEnvironmentName())
            Logger2.info(TAG, "getShuMeiAppId == " + getEnvironmentName())
            builder.setOrganization(appId)
            builder.setPublicKey(certificate)

            // The callback is registered before create, so it is in place when the SDK starts
            // reporting its server id.
            SmAntiFraud.registerServerIdCallback(SmidCallback())
            SmAntiFraud.create(context, builder)
            Logger2.info(TAG, "SmAntiFraud.create()")
        }
    }

    /**
     * 等待sdk就绪（最多10次，每次200ms）后获取设备id
     *
     * @return
     */
    suspend fun getDeviceId(): String {
        // If the SDK is never ready, all 10 passes delay, so the wait is 10 × 200 ms = 2000 ms,
        // and the id is still read afterwards. If the flag is already set, the read happens with
        // no delay.
        for (i in 0 until 10) {
            if (sdkReady) {
                Logger2.info(TAG, "SmAntiFraud.Callback success")
                break
            }
            delay(200)
            Logger2.info(TAG, "SmAntiFraud.Callback fail,delay 200ms")
        }
        Logger2.info(TAG, "getDeviceId()")
        // The SDK read runs on the IO dispatcher, and its result is stored in the shared field
        // rather than returned from the block.
        withContext(Dispatchers.IO) {
            deviceId = SmAntiFraud.getDeviceId()
        }
        Logger2.info(TAG, "shuMeiDeviceId == $deviceId")
        // Both null and "" are returned as "", so callers never get null.
        return if (deviceId.isNullOrEmpty()) {
            Logger2.info(TAG, "SmAntiFraud.getDeviceId fail  shuMeiDeviceId is empty")
            ""
        } else {
            Logger2.debug(TAG, "SmAntiFraud.getDeviceId success  shuMeiDeviceId ==%s", deviceId.toString())
            deviceId.toString()
        }
    }

    /**
     * 异步获取设备id，完成后回调listener
     *
     * @param listener
     */
    fun getDeviceIdAsync(listener: DeviceIdListener?) {
        // Each call overwrites the stored listener and job, so only the latest call's listener is
        // notified.
        deviceIdListener = listener
        job = GlobalScope.launch {
            getDeviceId()
        }
        // This handler runs once the job ends, including when it is cancelled. It reports whatever
        // the field holds at that moment, or "" when the field is null.
        job?.invokeOnCompletion {
            deviceIdListener?.onDeviceId(deviceId ?: "")
        }
    }

    private var job: Job? = null
    private var deviceIdListener: DeviceIdListener? = null

    /**
     * 取消获取设备id并释放listener
     *
     */
    fun release() {
        // Cancelling the job stops the polling, and clearing the listener stops a later completion
        // from reaching it.
        if (job != null) {
            job!!.cancel()
        }
        deviceIdListener = null
    }

    /**
     * Logs each captcha event, then passes it unchanged to the caller's InitCallback.
     */
    class InitCallbackAdapter(private val callback: InitCallback) : SmCaptchaWebView.ResultListener {
        override fun onReady() {
            Logger2.debug(TAG, "onReady")
            callback.onReady()
        }

        override fun onSuccess(code: CharSequence, b: Boolean) {
            Logger2.debug(TAG, "onSuccess rid: $code , pass : $b")
            callback.onSuccess(code, b)
        }

        override fun onError(errorCode: Int) {
            Logger2.error(TAG, "code ： $errorCode")
            callback.onError(errorCode)
        }

    }

    interface InitCallback {
        /**
         * onReady
         */
        fun onReady()

        /**
         * onSuccess
         * @param code
         * @param b 是否验证通过
         */
        fun onSuccess(code: CharSequence, b: Boolean)

        /**
         * 验证框异常错误码
         * @param code 初始化回调
         */
        fun onError(code: Int)
    }

    interface DeviceIdListener {
        fun onDeviceId(id: String)
    }

    /**
     * Only onSuccess sets sdkReady. onError clears it, so the next getDeviceId waits the full 2000
     * ms before reading.
     */
    class SmidCallback : SmAntiFraud.IServerSmidCallback {
        override fun onSuccess(deviceId: String) {
            sdkReady = true
            Logger2.debug(TAG, "SmAntiFraud.IServerSmidCallback  onSuccess  deviceId :%s", deviceId)
        }

        override fun onError(errorCode: Int) {
            sdkReady = false
            Logger2.warn(TAG, "SmAntiFraud.IServerSmidCallback  onError  errorCode :%d", errorCode)
        }
    }

    /**
     * 根据运行环境确定数美环境
     *
     * @return
     */
    private fun getEnvironmentName(): String {
        // The build type and run mode pick one of six ids. For example, an internal build in Debug
        // mode gets the internal gray id, and any run mode other than Product or Debug gets a test
        // id.
        return if (CoreValue.isInternalBuild()) {
            when (CoreValue.getRunMode()) {
                CoreValue.RunMode.Product -> "YOUR_INTERNAL_APP_ID"
                CoreValue.RunMode.Debug -> "YOUR_INTERNAL_GRAY_APP_ID"
                else -> "YOUR_INTERNAL_TEST_APP_ID"
            }
        } else {
            when (CoreValue.getRunMode()) {
                CoreValue.RunMode.Product -> "YOUR_APP_ID"
                CoreValue.RunMode.Debug -> "YOUR_GRAY_APP_ID"
                else -> "YOUR_TEST_APP_ID"
            }
        }
    }

    private fun getProcessName(context: Context): String? {
        val pid = android.os.Process.myPid()
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The running processes are matched by this process's pid. If none matches, null is
        // returned.
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return null
    }
}
