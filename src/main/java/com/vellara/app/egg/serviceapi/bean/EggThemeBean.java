package com.vellara.app.egg.serviceapi.bean;

/**
 * The egg theme in force: the colours of its progress bar, hammer title and switch (each a colour
 * string, empty for the default look).
 */
public class EggThemeBean {
    private String progressContentColor;
    private String progressBorderColor;
    private String progressBgColor;
    private String purchaseHammerTitleColor;
    private String switchOnColor;
    private String switchOffColor;

    /** No theme from the server (the empty bean the service publishes then): the egg's own look. */
    public boolean isDefaultTheme() {
        return progressContentColor == null;
    }

    public String getProgressContentColor() {
        return progressContentColor;
    }

    public void setProgressContentColor(String progressContentColor) {
        this.progressContentColor = progressContentColor;
    }

    public String getProgressBorderColor() {
        return progressBorderColor;
    }

    public void setProgressBorderColor(String progressBorderColor) {
        this.progressBorderColor = progressBorderColor;
    }

    public String getProgressBgColor() {
        return progressBgColor;
    }

    public void setProgressBgColor(String progressBgColor) {
        this.progressBgColor = progressBgColor;
    }

    public String getPurchaseHammerTitleColor() {
        return purchaseHammerTitleColor;
    }

    public void setPurchaseHammerTitleColor(String purchaseHammerTitleColor) {
        this.purchaseHammerTitleColor = purchaseHammerTitleColor;
    }

    public String getSwitchOnColor() {
        return switchOnColor;
    }

    public void setSwitchOnColor(String switchOnColor) {
        this.switchOnColor = switchOnColor;
    }

    public String getSwitchOffColor() {
        return switchOffColor;
    }

    public void setSwitchOffColor(String switchOffColor) {
        this.switchOffColor = switchOffColor;
    }
}
