package com.talrelin.miya.guide.a;

/**
 * The guide page on screen, handed to page listeners and target binders.
 */
public interface GuideHandle {
}
