/*
 * Bridges native code and Dart over one channel named FLUTTER_MODULE with the standard codec.
 * Nothing flows before attach. Incoming maps are routed by their module number to a handler
 * object, together with the reply. Outgoing events are posted to the main thread, then sent
 * through the same channel.
 */
package com.hs.flutter.plugins

import android.os.Handler
import androidx.lifecycle.LifecycleObserver
import com.hs.flutter.modules.ActionModuleB
import com.hs.flutter.modules.ActionModuleC
import com.hs.flutter.handler.CommonModule
import com.hs.flutter.modules.ActionModuleF
import com.hs.flutter.modules.ActionModuleG
import com.hs.flutter.modules.ActionModuleH
import com.hs.flutter.modules.ActionModuleI
import com.hs.flutter.modules.ActionModuleK
import com.hs.flutter.modules.ActionModuleL
import com.hs.flutter.modules.ActionModuleM
import com.hs.flutter.modules.CommunityMsgProto
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.StandardMessageCodec

object FlutterMsgChannel: LifecycleObserver, BasicMessageChannel.MessageHandler<Any> {

    /**
     * Stays null until attach, so an event run before then is dropped by the safe call in
     * EventPostRunnable.
     */
    internal var messageChannel: BasicMessageChannel<Any>? = null

    private val mainHandler: Handler by lazy {
        MainHandlerFactory.createHandler()
    }

    fun attach(engine: FlutterEngine) {
        // Only the first engine attached gets the channel; later calls keep the existing one.
        if (messageChannel == null) {
            messageChannel = BasicMessageChannel(
                engine.dartExecutor.binaryMessenger,
                "FLUTTER_MODULE",
                StandardMessageCodec.INSTANCE
            ).apply {
                setMessageHandler(this@FlutterMsgChannel)
            }
        }
    }

    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any>) {
        if (message is Map<*, *>) {
            // Both casts throw if the key is absent or holds a non-Int value.
            val module = message["module"] as Int
            val action = message["action"] as Int
            dispatch(module, action, message, reply)
        } else {
            // Anything that is not a map is answered with 0 and never dispatched.
            reply.reply(0)
        }
    }

    private fun dispatch(module: Int, action: Int, data: Map<*, *>, reply: BasicMessageChannel.Reply<Any>) {
        // A module outside 0..10 matches no branch, and the reply is left unanswered here.
        when (module) {
            0 -> ActionModuleG.handle(action, data, reply)
            1 -> ActionModuleK.handle(action, data, reply)
            2 -> CommonModule.handle(action, data, reply)
            3 -> ActionModuleC.handle(action, data, reply)
            4 -> ActionModuleI.handle(action, data, reply)
            5 -> ActionModuleM.handle(action, data, reply)
            6 -> ActionModuleL.handle(action, data, reply)
            7 -> ActionModuleH.handle(action, data, reply)
            8 -> ActionModuleF.handle(action, data, reply)
            9 -> ActionModuleB.handle(action, data, reply)
            10 -> CommunityMsgProto.handle(action, data, reply)
        }
    }

    fun postEvent(eventKey: Int, eventValue: Any?) {
        // Defers the send to the main looper, so callers on any thread reach the channel from
        // there.
        getHandler().post(EventPostRunnable(eventKey, eventValue))
    }

    private fun getHandler(): Handler {
        return mainHandler
    }
}
