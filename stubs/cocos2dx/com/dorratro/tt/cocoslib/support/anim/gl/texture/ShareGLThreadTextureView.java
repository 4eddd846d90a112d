// Stand-in for the Cocos engine's shared GL thread (the texture view whose thread runs the game's
// rendering). No Cocos engine renders here, so there is no GL thread: work queued for it is kept
// until the engine of that version is destroyed, and then dropped.
package com.dorratro.tt.cocoslib.support.anim.gl.texture;

import java.util.ArrayList;
import java.util.List;

public final class ShareGLThreadTextureView {
    private static final List<TGameTask> queued = new ArrayList<>();

    private ShareGLThreadTextureView() {
    }

    public static synchronized void addToGlThread(Runnable runnable) {
        queued.add(new TGameTask(runnable, false));
    }

    public static synchronized void onDestroy(int activityVersion, boolean release) {
        queued.clear();
    }
}
