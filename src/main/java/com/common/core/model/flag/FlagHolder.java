package com.common.core.model.flag;

/**
 * Simple class wrapping a boolean flag
 */
public class FlagHolder implements Flagged {
    /**
     * Set once in the constructor; subclasses can read it but never change it.
     */
    protected final boolean flag;

    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
