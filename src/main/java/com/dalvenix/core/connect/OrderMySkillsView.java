package com.dalvenix.core.connect;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listeners by key (a push's command id), with one value per key (the class its push decodes to).
 * Safe to change while another thread iterates.
 */
public class OrderMySkillsView<L, K, V> {
    private final Map<K, List<L>> listeners = new ConcurrentHashMap<>();
    private final Map<K, V> values = new ConcurrentHashMap<>();

    public void register(L listener, K key, V value) {
        if (value != null) {
            values.put(key, value);
        }
        register(listener, key);
    }

    public void register(L listener, K key) {
        if (listener == null) return;
        List<L> list = listeners.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>());
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregister(L listener, K key) {
        List<L> list = listeners.get(key);
        if (list != null) {
            list.remove(listener);
        }
    }

    public V getValue(K key) {
        return values.get(key);
    }

    public List<L> getListeners(K key) {
        List<L> list = listeners.get(key);
        return list == null ? Collections.<L>emptyList() : list;
    }
}
