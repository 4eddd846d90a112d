package com.pelvivex.core;

import android.icu.text.Transliterator;

import java.util.HashMap;
import java.util.Map;

/**
 * The reading of each CJK character U+4E00..U+9FA5, taken from the platform's Han-Latin
 * transliteration (tones and umlauts dropped, upper case). pinyinTable lists the distinct
 * readings, index 0 meaning none; each character's index is kept in three tables of 7000 chars,
 * its low 8 bits in pinyinIndex and its ninth bit in pinyinMask.
 */
final class PinyinData {
    static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 128};
    static final int FIRST = 0x4E00;
    static final int COUNT = 0x9FA5 - FIRST + 1;
    static final int TABLE_SIZE = 7000;

    static final String[] pinyinTable;
    static final byte[][] pinyinMasks = new byte[3][];
    static final byte[][] pinyinIndexes = new byte[3][];

    static {
        for (int t = 0; t < 3; t++) {
            int size = Math.min(TABLE_SIZE, COUNT - t * TABLE_SIZE);
            pinyinIndexes[t] = new byte[size];
            pinyinMasks[t] = new byte[(size + 7) / 8];
        }
        Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
        Map<String, Integer> indexes = new HashMap<>();
        indexes.put("", 0);
        for (int i = 0; i < COUNT; i++) {
            String reading = transliterator.transliterate(String.valueOf((char) (FIRST + i))).trim();
            if (!reading.matches("[A-Z]+")) {
                continue;
            }
            Integer index = indexes.get(reading);
            if (index == null) {
                index = indexes.size();
                indexes.put(reading, index);
            }
            int t = i / TABLE_SIZE;
            int local = i % TABLE_SIZE;
            pinyinIndexes[t][local] = (byte) (index & 255);
            if (index > 255) {
                pinyinMasks[t][local / 8] |= bitMasks[local % 8];
            }
        }
        pinyinTable = new String[indexes.size()];
        for (Map.Entry<String, Integer> entry : indexes.entrySet()) {
            pinyinTable[entry.getValue()] = entry.getKey();
        }
    }

    private PinyinData() {
    }
}
