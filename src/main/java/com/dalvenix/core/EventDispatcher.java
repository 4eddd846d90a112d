package com.dalvenix.core;

/** Another name of the core event bus (EventBus, CoreEventBus). */
public class EventDispatcher extends EventBus {
}
