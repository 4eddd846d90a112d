package com.talrelin.miya.guide.a;

/**
 * A newbie guide of one type over an activity, shown once.
 */
public interface Guide {
    void show();
}
