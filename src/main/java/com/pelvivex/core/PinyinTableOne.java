package com.pelvivex.core;

/** Readings of U+4E00 + 0 onwards, see PinyinData. */
final class PinyinTableOne {
    static final byte[] pinyinMask = PinyinData.pinyinMasks[0];
    static final byte[] pinyinIndex = PinyinData.pinyinIndexes[0];

    private PinyinTableOne() {
    }
}
