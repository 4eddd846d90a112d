package com.talrelin.miya.guide.event.show;

/**
 * The hall page changed tab: a guide waiting for that tab may show now.
 */
public class GuideShowEvent {
}
