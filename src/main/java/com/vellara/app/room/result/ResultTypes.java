/*
 * Holder of two nested classes, neither with fields nor methods.
 */
package com.vellara.app.room.result;

public class ResultTypes {

    public ResultTypes() {
    }

    public static class ResultTypeA {
    }

    public static class ResultTypeB {
    }
}
