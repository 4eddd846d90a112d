/*
 * Four callbacks a fly-screen notice can report: start, play, finish, removal.
 */
package com.garradex.miya.service.gift.data;

public interface FlyScreenListener {
    void onStart();

    void onPlay();

    void onFinish();

    void onRemove();
}
