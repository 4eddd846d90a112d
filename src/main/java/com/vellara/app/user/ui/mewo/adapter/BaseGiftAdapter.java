package com.vellara.app.user.ui.mewo.adapter;

import com.alibaba.android.vlayout.LayoutHelper;

/** A zone section about gifts: a BaseLayoutAdapter that keeps the zone's player id at hand. */
public abstract class BaseGiftAdapter<T> extends BaseLayoutAdapter<T> {
    protected long mPlayerId;

    public BaseGiftAdapter(LayoutHelper layoutHelper, int layoutId, int viewType, long playerId) {
        super(layoutHelper, layoutId, viewType, playerId);
        mPlayerId = playerId;
    }
}
