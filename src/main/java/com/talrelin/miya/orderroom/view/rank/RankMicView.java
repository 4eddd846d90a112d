/*
 * Adds a refresh call to the shared rank-mic view contract.
 */
package com.talrelin.miya.orderroom.view.rank;

public interface RankMicView extends com.vellara.app.room.home.operation.rankmic.RankMicView {

    /**
     * 刷新
     */
    void refresh();
}
