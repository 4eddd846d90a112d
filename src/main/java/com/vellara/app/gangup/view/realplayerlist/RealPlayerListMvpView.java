package com.vellara.app.gangup.view.realplayerlist;

/**
 * What the off-mic player list's presenter calls on its view.
 */
public interface RealPlayerListMvpView {
    /** Shows the room's real players who sit on no chair, from the room session. */
    void refreshPlayers();
}
