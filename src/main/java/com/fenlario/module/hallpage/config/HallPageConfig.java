/*
 * Holds one global, mutable prefix string that any code may reassign.
 */
package com.fenlario.module.hallpage.config;

public class HallPageConfig {

    public static String prefix = "";
}
