/*
 * Holds one effect item as a plain mutable bean: a name, icon, end time, time type, router, show
 * and SVGA URLs, an id, and decorate and selected flags, each with its own getter and setter.
 * Nothing is validated or derived, so every getter returns exactly what the last setter stored.
 */
package com.garradex.miya.service.effect.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class EffectBean {
    private String mName;
    private String mIconUrl;
    /**
     * Defaults to 0 until setEndTime is called; the class applies no time unit or range check to
     * it.
     */
    private long mEndTime;

    private int mTimeType;
    private String mRouterUrl;
    private String mShowUrl;
    private String mSvgaUrl;

    private String id;

    /**
     * Both flags start false, and isDecorate() and isSelected() return them unchanged.
     */
    private boolean isDecorate;
    private boolean isSelected;

    public boolean isDecorate() {
        return isDecorate;
    }

    public void setDecorate(boolean decorate) {
        isDecorate = decorate;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTimeType(int timeType) {
        this.mTimeType = timeType;
    }

    public int getTimeType() {
        return mTimeType;
    }

    public void setShowUrl(String showUrl) {
        this.mShowUrl = showUrl;
    }

    public String getShowUrl() {
        return mShowUrl;
    }

    public String getSvgaUrl() {
        return mSvgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.mSvgaUrl = svgaUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getIconUrl() {
        return mIconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.mIconUrl = iconUrl;
    }

    public long getEndTime() {
        return mEndTime;
    }

    public void setEndTime(long endTime) {
        this.mEndTime = endTime;
    }
    public String getRouterUrl() {
        return mRouterUrl;
    }

    public void setRouterUrl(String routerUrl) {
        this.mRouterUrl = routerUrl;
    }
}
