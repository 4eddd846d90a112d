/*
 * Empty marker interface that declares no methods, so implementing it adds no behaviour.
 */
package com.garradex.miya.service.game;

public interface IGameFragment {
}
