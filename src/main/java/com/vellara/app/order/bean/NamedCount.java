/*
 * Pairs a name with an integer count, both fixed in the constructor and read back through getters.
 */
package com.vellara.app.order.bean;

public class NamedCount {


    private String name;

    private int count;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }


}
