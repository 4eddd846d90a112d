package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * Asks the collection list to reload.
 */
public class RefreshCollectionEvent {
    public RefreshCollectionEvent() {
    }
}
