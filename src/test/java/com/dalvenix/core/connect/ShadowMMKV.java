/*
 * Each store ID maps to a small numeric handle, and that handle indexes both the value map and the
 * backing file. Native-style methods receive the handle from the caller. Instance methods without
 * a handle parameter read it from the real MMKV object's nativeHandle field. Every write rewrites
 * the whole map to the file with Java serialization. Reads check the stored value's type and fall
 * back to the default or null. The maps are static, so stores persist for as long as this shadow
 * class stays loaded.
 */
package com.dalvenix.core.connect;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part of MMKV: its native store is built for the phone only, so under Robolectric
 * (robolectric.properties instruments com.tencent.mmkv and names this shadow) each store keeps
 * its values in memory, and, as the phone's store does, in a file of MMKV's root dir in the app's
 * files (written on each change, read when the store is first opened), so that a later start of
 * the app on the same data finds them.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {
    /**
     * Store ID to handle. Handles count up from 1 in the order IDs are first opened, and entries
     * are never removed.
     */
    private static final Map<String, Long> HANDLES = new HashMap<>();
    /**
     * Handle to values; store() creates an empty map on first use.
     */
    private static final Map<Long, Map<String, Object>> STORES = new HashMap<>();
    /**
     * Handle to backing file. When there is no root dir the entry is absent, and save then does
     * nothing.
     */
    private static final Map<Long, java.io.File> FILES = new HashMap<>();

    @RealObject
    private MMKV realObject;

    /**
     * Synchronized on the class like the other static helpers; a handle whose file did not exist
     * starts with an empty map.
     */
    private static synchronized Map<String, Object> store(long handle) {
        return STORES.computeIfAbsent(handle, h -> new HashMap<>());
    }

    @Implementation
    @SuppressWarnings("unchecked")
    protected static synchronized long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        // Reopening an ID returns its handle without rereading the file, so in-memory values win
        // over what is on disk.
        Long known = HANDLES.get(mmapID);
        if (known != null) {
            return known;
        }
        // size + 1 numbers handles by opening order: the first ID gets 1 and the second gets 2.
        long handle = HANDLES.size() + 1;
        HANDLES.put(mmapID, handle);
        // A null rootPath falls back to MMKV's root dir; if that is also null, the store lives
        // only in memory.
        String root = rootPath != null ? rootPath : MMKV.getRootDir();
        if (root != null) {
            java.io.File file = new java.io.File(root, mmapID);
            FILES.put(handle, file);
            if (file.exists()) {
                try (java.io.ObjectInputStream in = new java.io.ObjectInputStream(new java.io.FileInputStream(file))) {
                    // The file's map replaces any in-memory map for this handle; a read or class
                    // failure is rethrown as IllegalStateException.
                    STORES.put(handle, (Map<String, Object>) in.readObject());
                } catch (java.io.IOException | ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return handle;
    }

    /** The store's values go to its file after each change. */
    private static synchronized void save(long handle) {
        java.io.File file = FILES.get(handle);
        if (file == null) {
            return;
        }
        // Creates the root dir if it is missing before the file is opened; a write failure
        // surfaces as IllegalStateException.
        file.getParentFile().mkdirs();
        try (java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(new java.io.FileOutputStream(file))) {
            // Writes a HashMap copy of the values, so every stored value must be serializable.
            out.writeObject(new HashMap<>(store(handle)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default store is the named store "mmkv.default" under the root dir.
        return getMMKVWithID("mmkv.default", mode, cryptKey, null);
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object v = store(handle).get(key);
        // A key holding another type yields the default; for example, encodeInt followed by
        // decodeBool on the same key returns defaultValue.
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object v = store(handle).get(key);
        // Any Number is accepted, so a value stored as a long reads back as an int through
        // intValue, which keeps only its low 32 bits.
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Number ? ((Number) v).longValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Number ? ((Number) v).floatValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null string removes the key, so a later decodeString returns its default.
        if (value == null) {
            store(handle).remove(key);
        } else {
            store(handle).put(key, value);
        }
        save(handle);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object v = store(handle).get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        // The array reference itself is stored; it is only a separate copy after it is reloaded
        // from the file.
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object v = store(handle).get(key);
        // A missing key or a different type gives null, since this method takes no default.
        return v instanceof String[] ? (String[]) v : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        store(handle).put(key, value);
        save(handle);
        return true;
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object v = store(handle).get(key);
        return v instanceof byte[] ? (byte[]) v : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        // Reads only, so nothing is saved.
        return store(handle).containsKey(key);
    }

    @Implementation
    protected long count(long handle) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
        save(handle);
    }

    /**
     * Depends on the real MMKV object carrying the handle that getMMKVWithID returned, stored in
     * its nativeHandle field.
     */
    private long handle() {
        return ReflectionHelpers.getField(realObject, "nativeHandle");
    }

    @Implementation
    protected String[] allKeys() {
        return store(handle()).keySet().toArray(new String[0]);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) {
            store(handle()).remove(key);
        }
        // One save after all removals rather than one per key.
        save(handle());
    }

    @Implementation
    protected void clearAll() {
        store(handle()).clear();
        save(handle());
    }
}
