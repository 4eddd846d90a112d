/*
 * Callbacks a presenter calls to drive the dispatch panel: start timer, reset, two visibility
 * toggles.
 */
package com.talrelin.miya.orderroom.view.orderdispatchview;

public interface OrderDispatchMvpView
{
    void resetDispatchView();
    
    void setClearPlayersVisibility(final boolean p0);
    
    void setDispatchViewVisibility(final boolean p0);
    
    void startDispatchTimer(final int p0);
}
