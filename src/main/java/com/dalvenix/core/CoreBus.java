package com.dalvenix.core;

/** Another name of the core event bus. */
public class CoreBus extends EventBus {
}
