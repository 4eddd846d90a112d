package com.dalvenix.core.connect;

import com.google.protobuf.nano.MessageNano;

import java.util.Map;

/**
 * Hears pushes together with the class they were decoded to.
 */
public interface NuWaInitializer {

    void onPush(int cmd, Class<? extends MessageNano> clazz, MessageNano message, Map<String, String> context);
}
