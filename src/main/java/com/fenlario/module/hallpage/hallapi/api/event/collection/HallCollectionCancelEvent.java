package com.fenlario.module.hallpage.hallapi.api.event.collection;

/**
 * A room was taken out of the user's collection (its card's collect icon, once confirmed).
 */
public class HallCollectionCancelEvent {
    public HallCollectionCancelEvent() {
    }
}
