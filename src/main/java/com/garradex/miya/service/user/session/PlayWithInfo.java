/*
 * Backs each IPlayWithInfo check with a boolean field that starts false and changes only through
 * its setter; the class holds no other state or logic.
 */
package com.garradex.miya.service.user.session;

public class PlayWithInfo implements IPlayWithInfo {

    private boolean isCtDealer;

    private boolean isCtGlory;

    private boolean isCtvoice;

    @Override
    public boolean isCtDealer() {
        return isCtDealer;
    }

    public void setCtDealer(boolean ctDealer) {
        isCtDealer = ctDealer;
    }

    @Override
    public boolean isCtGlory() {
        return isCtGlory;
    }

    public void setCtGlory(boolean ctGlory) {
        isCtGlory = ctGlory;
    }

    @Override
    public boolean isCtvoice() {
        return isCtvoice;
    }

    public void setCtvoice(boolean ctvoice) {
        isCtvoice = ctvoice;
    }
}
