package com.dalvenix.core.util;

import com.dalvenix.core.CoreEventBus;

import java.lang.reflect.Field;

public class ReflectionUtils {

    /**
     * Attempt to find a {@link Field field} on the supplied {@link Object} with
     * the supplied {@code name}. Searches all superclasses up to {@link Object}.
     *
     * @param obj  the object to search
     * @param name the name of the field to find
     * @return the corresponding Field object, or {@code null} if not found
     */
    public static Field findField(Object obj, String name) {
        Class<?> searchType = obj.getClass();
        // The search stops before Object, so Object's own fields are never found. A null obj
        // throws here.
        while (Object.class != searchType) {
            try {
                return searchType.getDeclaredField(name);
            } catch (Exception e) {
                searchType = searchType.getSuperclass();
            }
        }
        return null;
    }

    /**
     * @param obj   the object to search
     * @param name  field name
     * @param value value to be set
     */
    public static void setFieldValue(Object obj, String name, Object value) {
        // A missing field leaves this null. The resulting exception is caught here and goes to
        // crashIfDebug, like access errors do.
        Field field = findField(obj, name);
        try {
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            CoreEventBus.crashIfDebug(e, "ReflectionUtils Exception");
        }
    }
}
