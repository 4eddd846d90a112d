/*
 * Stand-in for the Fragmentation library (me.yokeyword:fragmentationx, not served by a registry).
 */
package me.yokeyword.fragmentation;

/** Options for the next fragment transaction of a delegate. */
public class ExtraTransaction {
}
