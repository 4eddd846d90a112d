package com.fenlario.module.hallpage.hallapi.api.result.event;

/**
 * Asks the hall tab on screen to load its list again.
 */
public class ForceRefreshTabEvent {
}
