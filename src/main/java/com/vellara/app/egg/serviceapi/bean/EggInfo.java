package com.vellara.app.egg.serviceapi.bean;

/**
 * The current egg; type 0 is the plain egg.
 */
public class EggInfo {
    private int eggType;

    public int getEggType() {
        return eggType;
    }
}
