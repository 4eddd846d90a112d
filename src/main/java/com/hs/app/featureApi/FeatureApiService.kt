/*
 * Routes feature requests to MiYa or Flutter implementations that are created by reflection from
 * class names on first use. The callback form of invoke dispatches on the request target and
 * answers any other target with a result code of -1. The Continuation form wraps the callback form
 * in a suspending await, so both share the same dispatch.
 */
package com.hs.app.featureApi

import com.google.protobuf.nano.MessageNano
import com.dalvenix.core.app.BaseApp
import com.dalvenix.core.service.AbsXService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FeatureApiService : AbsXService(), FeatureApi {
    /**
     * Maps each feature interface to the implementation class name that is loaded for it.
     */
    private val apiRegister = HashMap<Class<*>, String>().also {
        it[IFeatureMiYa::class.java] = "com.talrelin.miya.MiYaApi"
        it[IFeatureFlutter::class.java] = "com.hs.flutter.FlutterApi"
    }
    private val miYa: IFeatureMiYa by lazy {
        getApiInstance(IFeatureMiYa::class.java)
    }
    private val flutter: IFeatureFlutter by lazy {
        getApiInstance(IFeatureFlutter::class.java)
    }

    override fun getMiYaApi(): IFeatureMiYa = miYa

    override fun getFlutterApi(): IFeatureFlutter = flutter

    @Suppress("UNCHECKED_CAST")
    private fun <T> getApiInstance(c: Class<T>): T {
        // The named class needs a public no-argument constructor. The cast to T is unchecked, so a
        // wrong type fails only where the instance is used.
        return (apiRegister[c] as String).let {
            BaseApp.getApplication().classLoader
                .loadClass(it)
                .getConstructor()
                .newInstance()
        } as T
    }

    override fun <REQ : MessageNano, RSP : MessageNano> invoke(req: FeatureRequest<REQ>, k1: FeatureCallback<RSP>?) {
        when (req.target) {
            FeatureTarget.MIYA -> miYa.invoke(req, k1)
            FeatureTarget.FLUTTER -> flutter.invoke(req, k1)
            else -> k1?.onResult(FeatureRsp(req.requestCode, -1, null, null))
        }
    }

    /**
     * Runs await directly against the caller's continuation. It returns either the response or the
     * suspension marker, so callers that pass a Continuation can use the suspending form.
     */
    override fun <REQ : MessageNano, RSP : MessageNano> invoke(req: FeatureRequest<REQ>, continuation: Continuation<FeatureRsp<RSP>>): Any? =
        suspend { await<REQ, RSP>(req) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun <REQ : MessageNano, RSP : MessageNano> await(req: FeatureRequest<REQ>): FeatureRsp<RSP> =
        suspendCoroutine { continuation ->
            // cleared after the first result so the continuation is resumed only once
            var pendingContinuation: Continuation<FeatureRsp<RSP>>? = continuation
            // Reuses the callback dispatch. If the callback is never called, the coroutine stays
            // suspended.
            invoke(req, object : FeatureCallback<RSP> {
                override fun onResult(result: FeatureRsp<RSP>) {
                    pendingContinuation?.resume(result)
                    pendingContinuation = null
                }
            })
        }
}
