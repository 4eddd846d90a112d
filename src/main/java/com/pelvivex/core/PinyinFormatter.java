/*
 * Converts text to pinyin, either one character at a time through PinyinHelper.charToPinyin or,
 * when a trie and a segmenter are both supplied, by first matching dictionary words and converting
 * only the characters no word covers. Trie matches pass through the segmenter and are sorted by
 * TokenOrder. They are then consumed left to right, and each word's syllables come from wordPinyin
 * and are uppercased. Every converted unit is joined with the splitter.
 */
package com.pelvivex.core;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class PinyinFormatter {
    static final TokenOrder tokenOrder = new TokenOrder();

    /**
     * Null or empty text comes back unchanged; if either tokenizer or segmenter is null, only
     * per-character conversion is used.
     */
    static String format(String text, org.ahocorasick.trie.Trie tokenizer, List<PinyinDictionary> dictionaries, String splitter, Segmenter segmenter) {
        if (text == null || text.length() == 0) {
            return text;
        }
        if (tokenizer == null || segmenter == null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < text.length(); i++) {
                sb.append(PinyinHelper.charToPinyin(text.charAt(i)));
                // The splitter goes between characters, not after the last: non-Hanzi "ab" with
                // splitter "-" gives "a-b".
                if (i != text.length() - 1) {
                    sb.append(splitter);
                }
            }
            text = sb.toString();
        } else {
            List<org.ahocorasick.trie.Emit> tokens = segmenter.segment(tokenizer.parseText(text));
            // Sorting lets the scan below walk the tokens with a single index that only moves
            // forward.
            Collections.sort(tokens, tokenOrder);
            StringBuffer ret = new StringBuffer();
            int pos = 0;
            int tokenIndex = 0;
            while (pos < text.length()) {
                // A token is consumed only when its start equals pos; otherwise one char is
                // converted and pos moves by one.
                if (tokenIndex >= tokens.size() || pos != tokens.get(tokenIndex).getStart()) {
                    ret.append(PinyinHelper.charToPinyin(text.charAt(pos)));
                    pos++;
                } else {
                    // Throws IllegalArgumentException if no dictionary holds the matched word.
                    String[] pinyins = wordPinyin(tokens.get(tokenIndex).getKeyword(), dictionaries);
                    for (int j = 0; j < pinyins.length; j++) {
                        ret.append(pinyins[j].toUpperCase());
                        if (j != pinyins.length - 1) {
                            ret.append(splitter);
                        }
                    }
                    pos += tokens.get(tokenIndex).size();
                    tokenIndex++;
                }
                // Example with splitter " ": a 4-char text whose token covers positions 1-2 with
                // syllables p,q gives "c0 P Q c3", with no trailing splitter.
                if (pos != text.length()) {
                    ret.append(splitter);
                }
            }
            text = ret.toString();
        }
        return text;
    }

    static String[] wordPinyin(String word, List<PinyinDictionary> dictionaries) {
        if (dictionaries != null) {
            // The first dictionary in list order that contains the word supplies its pinyin; null
            // dictionaries and null word sets are skipped.
            Iterator<PinyinDictionary> iter = dictionaries.iterator();
            while (iter.hasNext()) {
                PinyinDictionary dict = iter.next();
                if (dict != null && dict.words() != null && dict.words().contains(word)) {
                    return dict.pinyinOf(word);
                }
            }
        }
        throw new IllegalArgumentException("No pinyin dict contains word: " + word);
    }

    // Orders tokens by start position; at the same start the longer token comes first.
    static final class TokenOrder implements Comparator {

        @Override
        public int compare(Object obj, Object obj1) {
            return compareTokens((org.ahocorasick.trie.Emit) obj, (org.ahocorasick.trie.Emit) obj1);
        }

        /**
         * Start 3 size 4 against start 3 size 2 returns -1, so the longer match sorts first.
         */
        public int compareTokens(org.ahocorasick.trie.Emit t1, org.ahocorasick.trie.Emit t2) {
            if (t1.getStart() == t2.getStart()) {
                if (t1.size() < t2.size()) {
                    return 1;
                }
                if (t1.size() == t2.size()) {
                    return 0;
                }
                return -1;
            }
            if (t1.getStart() < t2.getStart()) {
                return -1;
            }
            if (t1.getStart() == t2.getStart()) {
                return 0;
            }
            return 1;
        }
    }
}
