/*
 * Holds a people-nearby filter: age bounds and distance as text, and sex and height bounds as
 * numbers, exposed through getters only.
 */
package com.fenlario.module.hallpage.hallapi.api.bean;

/**
 * The filter of a people-nearby search.
 */
public class PeopleNearbyBean {
    /**
     * Text fields start as empty strings rather than null, and number fields start at zero.
     */
    private String minAge = "";
    private String maxAge = "";
    private int sex;
    private int minHeight;
    private int maxHeight;
    private String distance = "";

    public String getMinAge() {
        return minAge;
    }

    public String getMaxAge() {
        return maxAge;
    }

    public int getSex() {
        return sex;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public String getDistance() {
        return distance;
    }
}
