/*
 * Mutable holder of two public int fields, with no logic.
 */
package com.garradex.miya.service.user;

public class PageContext {

    /**
     * 从哪个地方过来的
     */
    public int from;

    public int option;
}
