/*
 * Maps single characters to pinyin through three packed lookup tables, and hands whole strings to
 * PinyinFormatter together with the static dictionaries, segmenter and tokenizer held here.
 */
package com.pelvivex.core;

import java.util.List;

public final class PinyinHelper {
    /**
     * Shared by every toPinyin call; leaving tokenizer or segmenter null falls back to
     * per-character conversion.
     */
    static List<PinyinDictionary> dictionaries;
    static Segmenter segmenter;
    static org.ahocorasick.trie.Trie tokenizer;

    public static String charToPinyin(char c) {
        if (isHanzi(c)) {
            if (c == 12295) {
                return "LING";
            }
            return PinyinData.pinyinTable[pinyinIndex(c)];
        }
        return String.valueOf(c);
    }

    public static boolean isHanzi(char ch) {
        return ('一' <= ch && ch <= 40869 && pinyinIndex(ch) > 0) || 12295 == ch;
    }

    public static String toPinyin(String text, String splitter) {
        return PinyinFormatter.format(text, tokenizer, dictionaries, splitter, segmenter);
    }

    private static int pinyinIndex(char ch) {
        // Offsets from 19968 are split over three tables of 7000 entries each: index 7005 reads
        // table two at 5.
        int index = ch - 19968;
        if (index >= 0 && index < 7000) {
            return readEntry(PinyinTableOne.pinyinMask, PinyinTableOne.pinyinIndex, index);
        }
        if (7000 <= index && index < 14000) {
            return readEntry(PinyinTableTwo.pinyinMask, PinyinTableTwo.pinyinIndex, index - 7000);
        }
        return readEntry(PinyinTableThree.pinyinMask, PinyinTableThree.pinyinIndex, index - 14000);
    }

    // The low 8 bits come from the index table, the ninth bit from the bit mask table.
    private static short readEntry(byte[] pinyinMask, byte[] pinyinIndex, int index) {
        // Index 13 reads mask byte 1, bit 5; a set bit adds 256, so entries range from 0 to 511.
        int maskIndex = index / 8;
        int maskBit = index % 8;
        short py = (short) (pinyinIndex[index] & 255);
        if ((PinyinData.bitMasks[maskBit] & pinyinMask[maskIndex]) != 0) {
            return (short) (py | 256);
        }
        return py;
    }
}
