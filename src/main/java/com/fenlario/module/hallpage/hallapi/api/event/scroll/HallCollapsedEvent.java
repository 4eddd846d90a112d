package com.fenlario.module.hallpage.hallapi.api.event.scroll;

/**
 * The sub tab bar of a hall tab collapsed as its list scrolled.
 */
public class HallCollapsedEvent {
}
