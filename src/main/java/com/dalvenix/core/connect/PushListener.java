package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

/**
 * Hears the pushes it registered for (PushRegistry.register(listener, cmd, class)). A listener
 * implements one of the two forms; the one with the class hands on to the one without.
 */
public interface PushListener {

    default void onPush(int cmd, MessageNano message, Map<String, String> context) {
    }

    default void onPush(int cmd, Class clazz, MessageNano message, Map<String, String> context) {
        onPush(cmd, message, context);
    }
}
