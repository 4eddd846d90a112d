/*
 * Holds invite summary counts and gold amounts as four ints with plain accessors. None is derived
 * from another, so RegisterNum and Num are set separately by the caller.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteData {

    private int RegisterNum;
    private int RegisterGold;

    /**
     * ChargeGold is independent of RegisterGold, and no total is computed here.
     */
    private int ChargeGold;
    private int Num;


    public int getRegisterNum() {
        return RegisterNum;
    }

    public void setRegisterNum(int registerNum) {
        RegisterNum = registerNum;
    }

    public int getRegisterGold() {
        return RegisterGold;
    }

    public void setRegisterGold(int registerGold) {
        RegisterGold = registerGold;
    }

    public int getChargeGold() {
        return ChargeGold;
    }

    public void setChargeGold(int chargeGold) {
        ChargeGold = chargeGold;
    }

    public int getNum() {
        return Num;
    }

    public void setNum(int num) {
        Num = num;
    }
}
