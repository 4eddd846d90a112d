package com.fenlario.module.hallpage.hallapi.api.bean;

/**
 * The sex, age and distance filter of one nav's mod list, sent with each mods request.
 */
public class HallFilter {
    private int sex;
    private int age;
    private int distance;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
