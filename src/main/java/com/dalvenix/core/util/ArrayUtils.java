package com.dalvenix.core.util;

import proto.community.CommunityMsgProto.TrendComment;

/**
 * Array helpers.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** The ints boxed, in order; null for a null array. */
    public static Integer[] toIntegerArray(int[] values) {
        if (values == null) {
            return null;
        }
        Integer[] boxed = new Integer[values.length];
        for (int i = 0; i < values.length; i++) {
            boxed[i] = values[i];
        }
        return boxed;
    }

    /** The index of the comment with this id, or -1. */
    public static int indexOf(TrendComment[] comments, int commentId) {
        for (int i = 0; i < comments.length; i++) {
            if (comments[i] != null && comments[i].commentId == commentId) {
                return i;
            }
        }
        return -1;
    }

    /** Copies from into to, which is one shorter, leaving out the element at skip. */
    public static <T> void copy(T[] from, T[] to, int skip) {
        System.arraycopy(from, 0, to, 0, skip);
        System.arraycopy(from, skip + 1, to, skip, from.length - skip - 1);
    }
}
