package com.vellara.app.egg.serviceapi.bean;

/**
 * The copywriting of one egg theme: the egg's name, the unit it is counted in and the tool that
 * cracks it.
 */
public class EggCopywritingBean {
    private String name;
    private String unit;
    private String tool;

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getTool() {
        return tool;
    }
}
