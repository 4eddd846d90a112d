/*
 * Renders tags by wrapping each element in brackets, so {"a", 1} gives "[a][1]"; a null or empty
 * array gives "EmptyTags".
 */
package com.dalvenix.core.util;

public class Tags {
    /**
     * Public and unguarded; toString reads it as it stands, and null elements print as [null].
     */
    public Object[] tags;

    @Override
    public String toString() {
        if (this.tags != null && this.tags.length != 0) {
            StringBuilder b = new StringBuilder();
            Object[] tagArray = this.tags;
            int count = tagArray.length;

            for (int i = 0; i < count; ++i) {
                Object o = tagArray[i];
                b.append('[').append(o).append(']');
            }

            return b.toString();
        } else {
            return "EmptyTags";
        }
    }
}
