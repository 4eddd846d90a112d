/*
 * Adapts a Kotlin Function0 to Runnable so that Activity.runOnUiThread can run it; the block's
 * result is ignored.
 */
package com.talrelin.miya.game.jsbridge;

import kotlin.jvm.functions.Function0;

final class UiThreadRunnable implements Runnable {
    private final Function0 block;

    UiThreadRunnable(Function0 block) {
        this.block = block;
    }

    @Override
    public final void run() {
        block.invoke();
    }
}
