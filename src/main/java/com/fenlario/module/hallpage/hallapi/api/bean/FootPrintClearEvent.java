/*
 * Carries the result of clearing the footprint list as a single immutable flag.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

/**
 * Whether clearing the footprint list succeeded.
 */
public class FootPrintClearEvent {
    private final boolean success;

    public FootPrintClearEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
