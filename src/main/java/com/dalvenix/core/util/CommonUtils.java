/*
 * Null-tolerant helpers for emptiness, length, clamping, truncation and list copying, where null
 * counts as empty or as length 0.
 */
package com.dalvenix.core.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CommonUtils {

    public static int clamp( int i, int min, int max ){
        return Math.min( Math.max( min, i ), max );
    }

    public static boolean isEmpty( Collection list ){
        return list == null || list.isEmpty();
    }
    public static boolean isEmpty( Object[] array ){
        return array == null || array.length == 0;
    }


    public static boolean isEmpty( CharSequence string ){
        return string == null || string.length() == 0;
    }


    public static int safeLength( CharSequence string ){
        return string == null ? 0 : string.length();
    }

    public static int length( CharSequence str ){
        return safeLength( str );
    }

    /**
     * The length is clamped to 0..string length, so truncate(10, "abc") gives "abc" and
     * truncate(-2, "abc") gives "". The string must not be null, since substring is called on it.
     */
    public static String truncate( int length, String string ){
        return string.substring( 0, clamp( length, 0, length( string ) ) );
    }


    /**
     * Always returns a new ArrayList, empty for null input, which callers may change freely.
     */
    public static <E> List<E> toList( Collection<? extends E> collection ){
        return isEmpty( collection ) ? new ArrayList<>(): new ArrayList<>( collection );
    }

}
