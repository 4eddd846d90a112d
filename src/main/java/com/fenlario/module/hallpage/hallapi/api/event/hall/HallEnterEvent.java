package com.fenlario.module.hallpage.hallapi.api.event.hall;

/**
 * The server's answer to a quick enter or navigation jump.
 */
public class HallEnterEvent {
    private int result;

    public HallEnterEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
