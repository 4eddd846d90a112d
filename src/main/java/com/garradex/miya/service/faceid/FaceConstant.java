/*
 * Holds one route-path string constant, plus an empty Companion holder with a private constructor
 * and one shared instance.
 */
package com.garradex.miya.service.faceid;

public class FaceConstant {

    public static final String FaceCertifyActivity = "/talrelin/miya/faceid/FaceCertifyActivity";

    public static final Companion Companion = new Companion();


    public final static class Companion {
        private Companion() {
        }
    }
}
