package com.vellara.app.egg.serviceapi.bean;

/**
 * The copywriting of one egg theme: the egg's name, the unit it is counted in and the tool that
 * cracks it.
 */
public class EggCopywritingBean {
    private String name;
    private String unit;
    private String tool;
    private String eggChangeHappen;
    private String awardPoolFull;
    private java.util.List<EggHourInfo> eggHourInfo;

    public EggCopywritingBean(String name, String unit, String tool) {
        this.name = name;
        this.unit = unit;
        this.tool = tool;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getTool() {
        return tool;
    }

    /** The chat line when the egg changes hands. */
    public String getEggChangeHappen() {
        return eggChangeHappen;
    }

    /** The chat line when the award pool is full. */
    public String getAwardPoolFull() {
        return awardPoolFull;
    }

    /** The chat line for each hour of the day, by the hour as its id. */
    public java.util.List<EggHourInfo> getEggHourInfo() {
        return eggHourInfo;
    }

    public static class EggHourInfo {
        private int id;
        private String content;

        public int getId() {
            return id;
        }

        public String getContent() {
            return content;
        }
    }
}
