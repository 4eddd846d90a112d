package com.hs.flutter.handler

import io.flutter.plugin.common.BasicMessageChannel

/** A module of the Flutter message channel: handles the actions Dart sends to it. */
abstract class BaseHandler {
    abstract fun handle(action: Int, data: Map<*, *>, replyResult: BasicMessageChannel.Reply<Any>)
}
