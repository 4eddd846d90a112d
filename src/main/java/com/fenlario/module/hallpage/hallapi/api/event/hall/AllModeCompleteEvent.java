package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * Posted once every hall mod request of a round has answered.
 */
public class AllModeCompleteEvent {
    public AllModeCompleteEvent() {
    }
}
