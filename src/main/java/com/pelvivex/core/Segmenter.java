/*
 * Picks which trie matches PinyinFormatter.format converts as whole words.
 */
package com.pelvivex.core;

import java.util.Collection;
import java.util.List;

import org.ahocorasick.trie.Emit;

interface Segmenter {
    List<Emit> segment(Collection<Emit> collection);
}
