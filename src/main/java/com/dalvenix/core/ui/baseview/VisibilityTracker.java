/*
 * Keeps an integer level and tests it against ranges around zero that are open below and closed
 * above; reset is the only way to change the level.
 */
package com.dalvenix.core.ui.baseview;

public class VisibilityTracker {
    private int threshold = 1000;
    /**
     * Starts at threshold, 1000, so every check is false until reset sets -4, after which only the
     * two at-most checks are true.
     */
    private int level = threshold;
    private Object host;

    public VisibilityTracker(Object obj) {
        this.host = obj;
    }

    private void setLevel(int i) {
        this.level = i;
    }

    public void reset() {
        setLevel(-4);
    }

    private boolean isAtMost(int i) {
        return this.level <= i;
    }

    private boolean isAbove(int i) {
        return this.level > i;
    }

    public boolean isInFourRange() {
        return isAtMost(4) && isAbove(-4);
    }

    public boolean isInTwoRange() {
        return isAtMost(2) && isAbove(-2);
    }

    public boolean isInOneRange() {
        return isAtMost(1) && isAbove(-1);
    }

    public boolean isAtMostMinusOne() {
        return isAtMost(-1);
    }

    public boolean isAtMostMinusTwo() {
        return isAtMost(-2);
    }
}
