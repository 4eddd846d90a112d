/*
 * Writes the latest hall navigation response to the default ConfigStore as its protobuf bytes,
 * through a Companion instance in the way Kotlin code reaches it.
 */
package com.fenlario.module.hallpage.cache;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.util.ConfigStore;

import proto.hall.msg.HallNavResponse;

/**
 * Keeps the last hall navigation on disk, as the encoded response.
 */
public final class HallNavCache {
    public static final Companion Companion = new Companion();

    private HallNavCache() {
    }

    public static final class Companion {
        private static final String KEY = "hall_nav_cache";

        private Companion() {
        }

        public void save(HallNavResponse response) {
            // Each save overwrites the bytes under the single key, so only the last response is
            // kept.
            ConfigStore.getDefault(BaseApp.getContext()).putBytes(KEY, MessageNano.toByteArray(response));
        }
    }
}
