/*
 * Serializable holder for new-user gift lists: one list for each of the first three days and one
 * for the first charge, kept in public fields. hasGiftForId gathers the non-null lists into a
 * temporary list and scans that list for a matching gift id, so lists that are null are simply
 * skipped.
 */
package com.garradex.miya.service.gift.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewUserGift implements Serializable {

    public List<Gift> dayone;
    public List<Gift> daytwo;
    public List<Gift> daythree;
    public List<Gift> firstcharage;

    @Override
    public String toString() {
        return "NewUserGift{" +
                "dayone=" + dayone +
                ", daytwo=" + daytwo +
                ", daythree=" + daythree +
                ", firstcharage=" + firstcharage +
                '}';
    }

    /**
     * Returns false when all four lists are null or empty; a gift id that appears in more than one
     * list is fine, since the scan stops at the first match.
     */
    public boolean hasGiftForId(int giftId) {
        List<Gift> gifts = new ArrayList<>();
        if (dayone != null) {
            gifts.addAll(dayone);
        }
        if (daytwo != null) {
            gifts.addAll(daytwo);
        }
        if (daythree != null) {
            gifts.addAll(daythree);
        }
        if (firstcharage != null) {
            gifts.addAll(firstcharage);
        }
        return hasIdForList(gifts, giftId);
    }

    /**
     * Linear scan in list order; a null element would throw a NullPointerException when its giftId
     * is read.
     */
    private boolean hasIdForList(List<Gift> giftList, int giftId) {
        for (Gift gift : giftList) {
            if (gift.giftId == giftId) {
                return true;
            }
        }
        return false;
    }


    /**
     * Plain serializable record of one gift; toString labels giftId as "id".
     */
    public static class Gift implements Serializable {

        public int giftId;
        public String image;
        public String name;
        public int number;
        public String giftDescription;

        @Override
        public String toString() {
            return "Gift{" +
                    "id=" + giftId +
                    ", image='" + image + '\'' +
                    ", name='" + name + '\'' +
                    ", number=" + number +
                    ", giftDescription='" + giftDescription + '\'' +
                    '}';
        }
    }
}
