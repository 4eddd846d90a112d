/*
 * A plain mutable form whose fields each have a getter and a setter with no checks, so a field
 * never set reads null, or false for autoWelcome.
 */
package com.garradex.miya.service.room.bean;

/**
 * The host welcome form that SettingCtrl.setPresidentWelcomeInfo sends.
 */
public class PresenterWelcomInfoBean {
    private String malePetName;
    private String femalePetName;
    private String welcomeText;
    /**
     * Starts false, so the form leaves automatic welcome off unless setAutoWelcome(true) is
     * called.
     */
    private boolean autoWelcome;

    public String getMalePetName() {
        return malePetName;
    }

    public void setMalePetName(String malePetName) {
        this.malePetName = malePetName;
    }

    public String getFemalePetName() {
        return femalePetName;
    }

    public void setFemalePetName(String femalePetName) {
        this.femalePetName = femalePetName;
    }

    public String getWelcomeText() {
        return welcomeText;
    }

    public void setWelcomeText(String welcomeText) {
        this.welcomeText = welcomeText;
    }

    public boolean isAutoWelcome() {
        return autoWelcome;
    }

    public void setAutoWelcome(boolean autoWelcome) {
        this.autoWelcome = autoWelcome;
    }
}
