/*
 * Contract for listing, using and deleting good accounts by id, plus buyNiceIdSlot.
 */
package com.garradex.miya.service.user.userbasicapi;

public interface INiceIdManger {

    void setUseGoodAccount(long accountId);

    void queryGoodAccountList();

    void deleteGoodAccount(long[] accountIds);

    void buyNiceIdSlot();
}
