package com.pelvivex.core;

import java.util.Set;

/**
 * Words whose reading differs from their characters' own readings.
 */
public interface PinyinDictionary {
    Set<String> words();

    String[] pinyinOf(String word);
}
