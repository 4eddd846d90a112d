package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * Asks the page to go back along its followed path.
 */
public class PathFollowBackEvent {
    public PathFollowBackEvent() {
    }
}
