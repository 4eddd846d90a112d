package com.dalvenix.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Small collection helpers.
 */
public final class FP {

    private FP() {
    }

    /** A new list with the elements of the collection; an empty one for null. */
    public static <T> List<T> toList(Collection<T> collection) {
        return collection == null ? new ArrayList<>() : new ArrayList<>(collection);
    }
}
