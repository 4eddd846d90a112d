/*
 * Groups five int constants, numbered 1 to 5, one for each kind of room mate card, for comparing
 * against card type values.
 */
package com.garradex.miya.service.room.constant;

public interface RoomMateCardType {
    /**
     * 老实卡
     */
    int HONEST_CARD = 1;
    /**
     * 同生共死
     */
    int TOGATHER_FLY_CARD = 2;
    /**
     * 相护
     */
    int SEA_MOUTAIN_CARD = 3;

    /**
     * 月下花前
     */
    int FLOWER_MOON_CARD = 4;

    /**
     * 牵手
     */
    int TAKE_HANDS_CARD = 5;


}
