/*
 * Holds one record entry with plain accessors that store values unchanged: a type code, an amount,
 * a nickname, a receipt time and a duration.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class RecordBean {

    private int Type;

    private int Amount;

    private String Nickname;

    private long ReceiptTime;

    /**
     * Duration is a plain int whose unit is fixed by the code that fills it, and it is independent
     * of ReceiptTime.
     */
    private int Duration; // 收益时长

    public int getDuration() {
        return Duration;
    }

    public void setDuration(int duration) {
        Duration = duration;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public long getReceiptTime() {
        return ReceiptTime;
    }

    public void setReceiptTime(long receiptTime) {
        ReceiptTime = receiptTime;
    }

    public int getAmount() {
        return Amount;
    }

    public void setAmount(int amount) {
        Amount = amount;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }
}
