package com.talrelin.miya.guide.bean.event;

/**
 * A hall guide was put on screen.
 */
public class GuideShownEvent {
}
