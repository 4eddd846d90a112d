package com.pelvivex.core;

/** Readings of U+4E00 + 14000 onwards, see PinyinData. */
final class PinyinTableThree {
    static final byte[] pinyinMask = PinyinData.pinyinMasks[2];
    static final byte[] pinyinIndex = PinyinData.pinyinIndexes[2];

    private PinyinTableThree() {
    }
}
