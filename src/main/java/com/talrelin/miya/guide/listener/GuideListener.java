/*
 * Four guide controls: show, hide, advance to the next step, or skip.
 */
package com.talrelin.miya.guide.listener;

public interface GuideListener {
    void hide();

    void next();

    void show();

    void skip();
}
