package com.vellara.app.egg.serviceapi;

/**
 * The egg service as the room's egg widgets name it (the rank asks its manager for the rank).
 */
public interface EggService3 extends IEggService {
}
