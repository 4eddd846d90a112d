package com.dorratro.tt.gamebaselib;

/**
 * Listens for a game engine's launch (IGameEngineDelegate.onILaunchListener).
 */
public interface ILaunchListener {
}
