package com.pelvivex.core;

import java.util.Collection;
import java.util.List;

import org.a.b.a_2;

/**
 * The returned list must be mutable; PinyinFormatter sorts it in place.
 */
interface Segmenter {
    List<a_2> segment(Collection<a_2> collection);
}
