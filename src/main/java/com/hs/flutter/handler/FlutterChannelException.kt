package com.hs.flutter.handler

/** An exception the Dart side reports through the channel. */
class FlutterChannelException(message: String) : Exception(message)
