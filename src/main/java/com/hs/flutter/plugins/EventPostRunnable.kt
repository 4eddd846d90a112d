/*
 * Builds a module 7, action 3 event map, adding data only when non-null, and sends it over the
 * shared Flutter channel.
 */
package com.hs.flutter.plugins

internal class EventPostRunnable(private val eventKey: Int, private val data: Any?) : Runnable {

    override fun run() {
        val params = HashMap<String, Any?>()
        params["module"] = 7
        params["action"] = 3
        params["eventKey"] = eventKey
        if (data != null) {
            params["data"] = data
        }
        FlutterMsgChannel.messageChannel?.send(params)
    }
}
