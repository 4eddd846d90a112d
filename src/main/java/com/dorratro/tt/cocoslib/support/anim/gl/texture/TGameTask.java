/*
 * Pairs a Runnable with a boolean isMustRun flag. Both are fixed at construction and returned
 * unchanged by the getters, and a null runnable is rejected by Kotlin's parameter check.
 */
package com.dorratro.tt.cocoslib.support.anim.gl.texture;

import kotlin.jvm.internal.Intrinsics;

public final class TGameTask {
    private final Runnable runnable;
    private final boolean isMustRun;

    public TGameTask(Runnable runnable, boolean isMustRun) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        this.runnable = runnable;
        this.isMustRun = isMustRun;
    }

    // Default-argument constructor: bit 2 of the mask means isMustRun was omitted and falls back to false
    public TGameTask(Runnable runnable, boolean isMustRun, int defaultMask, Object marker) {
        // Because (defaultMask & 0) is always 0, the test reduces to whether bit 2 is set. Mask 2
        // yields false, mask 0 keeps the passed isMustRun, and marker is never read.
        this(runnable, (defaultMask & 2) != (defaultMask & 0) ? (defaultMask & 0) != 0 : isMustRun);
    }

    public final Runnable getRunnable() {
        return this.runnable;
    }

    public final boolean isMustRun() {
        return this.isMustRun;
    }
}
