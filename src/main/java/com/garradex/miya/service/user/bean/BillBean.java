/*
 * Holds one bill entry as a status code, a creation time and a gift ticket count, each with a
 * plain getter and setter and no checks.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class BillBean {

    private int Status;

    /**
     * The unit of this timestamp is fixed by whoever fills the bean.
     */
    private long CreateAt;

    private int GiftTicket;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public long getCreateAt() {
        return CreateAt;
    }

    public void setCreateAt(long createAt) {
        CreateAt = createAt;
    }

    public int getGiftTicket() {
        return GiftTicket;
    }

    public void setGiftTicket(int giftTicket) {
        GiftTicket = giftTicket;
    }

}
