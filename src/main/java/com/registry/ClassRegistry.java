package com.registry;

import java.util.LinkedHashSet;
import java.util.Set;

/** The classes the modules register at their init, each once, in the order registered. */
public final class ClassRegistry {
    private static final ClassRegistry INSTANCE = new ClassRegistry();
    private final Set<Class<?>> classes = new LinkedHashSet<>();

    public static ClassRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Class<?> clazz) {
        classes.add(clazz);
    }
}
