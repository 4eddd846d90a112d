package com.vellara.app.user.ui.level;

import app.proto.PushProto;

/**
 * The level page as its presenter sees it.
 */
public interface LevelView {
    void onLevelLoaded(PushProto.GetLevelResponse getLevelResponse);
}
