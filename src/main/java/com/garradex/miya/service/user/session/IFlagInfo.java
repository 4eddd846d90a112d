/*
 * Declares read access to a user's flags; the constants are 1-based bit positions, so
 * FLAG_BIND_BANK 4 tests bit 3.
 */
package com.garradex.miya.service.user.session;

public interface IFlagInfo {
    //是否是首冲用户
    int FLAG_EXCHANGED_FIRST_CHARGE = 32;
    //是否绑定银行卡
    int FLAG_BIND_BANK = 4;
    int FLAG_INVITED = 5;
    /**
     * Position 30 tests bit 29, value 536870912.
     */
    int FLAG_SUPER_ADMIN_USER = 30;//1为超管, 0不为超管
    //飙群超管
    int FLAG_TREND_SUPER_ADMIN_USER = 41;

    int getCertificationState();

    boolean isBindBank();

    boolean isInvite();

    boolean isSuperAdmin();

    long getFlagVal_1();

    long getFlagVal_2();

    boolean getFlag(long flagId);

    boolean getFlag2(long flagId);

    int getFlagsKV(int key);

    //是否是首冲用户
    boolean isFirstCharge();

    boolean isTrendSuperAdmin();


    boolean getFlag(long flagVal, long index);

    boolean getFlag2(long flagVal, long index);
}
