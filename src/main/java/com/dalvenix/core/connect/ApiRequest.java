package com.dalvenix.core.connect;

import java.util.Map;

/**
 * Watches the raw bytes of pushes: the command id and data as received, and as delivered.
 */
public interface ApiRequest {

    void onResponse(int cmd, byte[] data, int deliveredCmd, byte[] deliveredData, Map<String, String> context);
}
