package com.talrelin.miya.guide.helper;

/**
 * A guide over the hall page while it is up.
 */
public interface GuideHelper {
    boolean isShowing();

    void dismiss();
}
