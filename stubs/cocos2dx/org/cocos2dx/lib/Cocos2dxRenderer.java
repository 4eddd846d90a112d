// Stand-in for cocos2d-x's renderer: with no cocos engine nothing is drawn and the engine never
// reports itself initialised.
package org.cocos2dx.lib;

public class Cocos2dxRenderer {

    public interface OnGameEngineInitializedListener {
        void onGameEngineInitialized();
    }

    private OnGameEngineInitializedListener listener;

    public void setOnGameEngineInitializedListener(OnGameEngineInitializedListener listener) {
        this.listener = listener;
    }
}
