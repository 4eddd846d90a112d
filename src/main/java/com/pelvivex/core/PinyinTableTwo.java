package com.pelvivex.core;

/** Readings of U+4E00 + 7000 onwards, see PinyinData. */
final class PinyinTableTwo {
    static final byte[] pinyinMask = PinyinData.pinyinMasks[1];
    static final byte[] pinyinIndex = PinyinData.pinyinIndexes[1];

    private PinyinTableTwo() {
    }
}
