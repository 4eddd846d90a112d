// Stand-in for cocos2d-x's Java canvas helper: nothing to set up without the engine.
package org.cocos2dx.lib;

import android.content.Context;

public final class CanvasRenderingContext2DImpl {

    private CanvasRenderingContext2DImpl() {
    }

    public static void init(Context context) {
    }

    public static void destroy() {
    }
}
