/*
 * Once the Cocos renderer reports that the engine is initialized, registers the JS bridge delegate
 * given at construction with GameJsbHelper under key 1, so the bridge is wired only after engine
 * start-up.
 */
package com.talrelin.miya.cocos;

import com.dorratro.tt.cocoslib.CocosGameEngineJsbDelegate;
import com.dorratro.tt.gamebaselib.GameJsbHelper;

import org.cocos2dx.lib.Cocos2dxRenderer;

final class EngineInitListener implements Cocos2dxRenderer.OnGameEngineInitializedListener {
    final CocosGameEngineJsbDelegate delegate;
    EngineInitListener(CocosGameEngineJsbDelegate cocosGameEngineJsbDelegate) {
        this.delegate = cocosGameEngineJsbDelegate;
    }

    public final void onGameEngineInitialized() {
        GameJsbHelper.INSTANCE.setGameEngineJsbDelegate(1, this.delegate);
    }
}
