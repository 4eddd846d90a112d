package com.vellara.app.egg.serviceapi.bean;

/**
 * The egg as the room's entrance shows it: its entrance image (none until the egg's config names
 * one, when the entrance shows its own drawable).
 */
public class EggBean {
    private String eggEntrance = "";

    public String getEggEntrance() {
        return eggEntrance;
    }
}
