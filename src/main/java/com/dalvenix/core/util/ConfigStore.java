/*
 * Gives SharedPreferences-style typed access to named MMKV stores and caches one ConfigStore per
 * name in the static instances map. getDefault derives a name from the process name and is the
 * only place that calls MMKV.initialize, so it has to run before get opens a store. The first
 * construction of a store copies the same-named SharedPreferences into it, clears them, and
 * records this in a separate migration store so that later runs skip the copy.
 */
package com.dalvenix.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

/**
 * like {@linkplain android.content.SharedPreferences}
 * use MMKV
 */
public class ConfigStore {

    /**
     * Touched only from the synchronized static methods, which keeps lookups and inserts
     * consistent across threads.
     */
    private static Map<String, ConfigStore> instances = new HashMap<>();

    private static String defaultName = null;

    public static ConfigStore getInstance(Context context) {
        return getDefault(context);
    }

    public static synchronized ConfigStore getDefault(Context context) {
        if (defaultName == null) {
            // The name already ends in ".configuration" and the constructor appends it again, so a
            // process named "app" gets the MMKV id "app.configuration.configuration".
            defaultName = SystemUtils.getProcessName(context) + ".configuration";
            MMKV.initialize(context);
        }
        return getOrCreate(context,defaultName);
    }

    private static ConfigStore getOrCreate(Context context, String name) {
        // A repeated name returns the cached instance, so each id has exactly one object and one
        // instance lock.
        ConfigStore store = (instances.containsKey(name) ? instances.get(name) : null);
        if (store == null) {
            store = new ConfigStore(context, name);
            instances.put(name, store);
        }
        return store;
    }

    public static synchronized ConfigStore get(Context context, String name) {
        if (name == null) {
            // A null name becomes "", whose MMKV id is ".configuration".
            name = "";
        }
        // Rejects the name that maps to the id the migration store uses.
        if (name.equals("__config")) {
            throw new IllegalArgumentException("Name conflict:__config.configuration");
        }
        return getOrCreate(context, name);
    }

    private MMKV store;

    private ConfigStore(Context context, String name) {
        name = name + ".configuration";
        store = MMKV.mmkvWithID(name);

        // Import the old SharedPreferences data once, then mark it as imported.
        MMKV migration = MMKV.mmkvWithID("__config.configuration");
        // The flag key embeds the full id, for example "config.import.x.configuration", and the
        // SharedPreferences file opened uses that same id as its name. decodeBool returns false
        // when the flag is absent, so the import runs. The flag is written last, so an exception
        // during the import leaves it unset and the next construction retries.
        String key = String.format("config.import.%s", name);
        if (!migration.decodeBool(key)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            store.importFromSharedPreferences(sharedPreferences);
            sharedPreferences.edit().clear().apply();
            migration.encode(key, true);
        }
    }

    /**
     * The put and set variants are identical; each returns the boolean from MMKV's encode.
     */
    public synchronized boolean putString(String key, String value){
        return store.encode(key,value);
    }

    public synchronized boolean setString(String key, String value){
        return store.encode(key,value);
    }

    public synchronized boolean putInt(String key,int value){
        return store.encode(key,value);
    }

    public synchronized boolean setInt(String key,int value){
        return store.encode(key,value);
    }

    public synchronized boolean putLong(String key,long value){
        return store.encode(key,value);
    }

    public synchronized boolean putBoolean(String key,boolean value){
        return store.encode(key,value);
    }

    public synchronized boolean setBoolean(String key,boolean value){
        return store.encode(key,value);
    }

    public synchronized boolean putBytes(String key,byte[] value){
        return store.encode(key,value);
    }

    public synchronized String getString(String key,String defValue){
        return store.decodeString(key,defValue);
    }

    public synchronized int getInt(String key,int defValue){
        return store.decodeInt(key,defValue);
    }

    public synchronized long getLong(String key,long defValue){
        return store.decodeLong(key,defValue);
    }

    public synchronized boolean getBoolean(String key,boolean defValue){
        return store.decodeBool(key,defValue);
    }

    public synchronized byte[] getBytes(String key){
        return store.decodeBytes(key);
    }

}
