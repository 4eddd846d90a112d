/*
 * Returns a copy of its list as an array, taken under the list's lock, or null when the list is
 * empty.
 */
package com.dalvenix.core.util;

import java.util.ArrayList;
import java.util.List;

public class SafeList<E> {
    private List<E> items = new ArrayList<>();

    public SafeList() {
    }

    public E[] snapshot() {
        synchronized (this.items) {
            return this.items.size() > 0 ? (E[]) this.items.toArray() : null;
        }
    }
}
