package com.dorratro.tt.gamebaselib;

/**
 * Listens for a game engine's errors (IGameEngineDelegate.onIErrorListener).
 */
public interface IErrorListener {
}
