package com.fenlario.lib.liveapi;

/**
 * Holder for the speakers' state that AbstractLiveManager keeps; nothing reads a member of it yet.
 */
public class NuWaInitializer {
}
