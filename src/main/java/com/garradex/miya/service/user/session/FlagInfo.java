/*
 * Holds a user's flag state as packed 64-bit masks, an integer key-value map and cached booleans.
 * Bit queries take 1-based ids, so id n tests bit n-1. The cached booleans follow the first mask
 * only after updateFlags runs.
 */
package com.garradex.miya.service.user.session;

import java.util.HashMap;
import java.util.Map;

public class FlagInfo implements IFlagInfo {

    private long flagVal_1;
    private long flagVal_2;
    //是否被邀请
    private boolean mIsInvite;
    //是否绑定银行卡
    private boolean mIsBindBank;
    //是否为超管
    private boolean mIsSuperAdmin;

    private Map<Integer, Integer> flags_kv;

    public void setCertificationState(int certificationState) {
        mCertificationState = certificationState;
    }

    private int mCertificationState;

    @Override
    public int getCertificationState() {
        return mCertificationState;
    }

    private boolean mIsFirstCharge;

    private long flagVal_3;

    @Override
    public boolean isBindBank() {
        return mIsBindBank;
    }

    public void setBindBank(boolean bindBank) {
        mIsBindBank = bindBank;
    }

    @Override
    public boolean isInvite() {
        return mIsInvite;
    }

    public void setInvite(boolean invite) {
        mIsInvite = invite;
    }

    @Override
    public boolean isSuperAdmin() {
        return mIsSuperAdmin;
    }

    public void setSuperAdmin(boolean superAdmin) {
        mIsSuperAdmin = superAdmin;
    }

    @Override
    public boolean isFirstCharge() {
        return mIsFirstCharge;
    }

    public void setIsFirstCharge(boolean exchanged) {
        mIsFirstCharge = exchanged;
    }

    public Map<Integer, Integer> getFlags_kv() {
        // Returns a new empty map when none is set, so entries put into that map are lost.
        return flags_kv == null ? new HashMap<>() : flags_kv;
    }

    public void setFlags_kv(Map<Integer, Integer> flags_kv) {
        this.flags_kv = flags_kv;
    }


    public void setFlagVal_1(long flagVal_1) {
        this.flagVal_1 = flagVal_1;
    }

    @Override
    public long getFlagVal_1() {
        return flagVal_1;
    }

    public void setFlagVal_2(long flagVal_2) {
        this.flagVal_2 = flagVal_2;
    }

    @Override
    public long getFlagVal_2() {
        return flagVal_2;
    }

    public void setFlagVal_3(long flagVal_3) {
        this.flagVal_3 = flagVal_3;
    }


    @Override
    public boolean getFlag(long flagId) {
        // Shift binds tighter than &, so this is (1L << (flagId-1)) & flagVal_1; for flagId 5 the
        // mask is 16. Java masks the shift count to six bits, so id 0 tests bit 63 and id 65 tests
        // bit 0.
        return (1L << (flagId - 1L) & flagVal_1) != 0L;
    }

    @Override
    public boolean getFlag2(long flagId) {
        return (1L << (flagId - 1L) & flagVal_2) != 0L;
    }

    @Override
    public int getFlagsKV(int key) {
        // A missing key yields 0, the same as a stored 0.
        if (getFlags_kv().get(key) == null) {
            return 0;
        } else {
            return getFlags_kv().get(key);
        }
    }

    /**
     * Call after setFlagVal_1; otherwise the cached booleans keep their previous values.
     */
    public void updateFlags() {
        mIsBindBank = getFlag(IFlagInfo.FLAG_BIND_BANK);
        mIsInvite = getFlag(IFlagInfo.FLAG_INVITED);
        mIsSuperAdmin = getFlag(IFlagInfo.FLAG_SUPER_ADMIN_USER);
        mIsFirstCharge = getFlag(IFlagInfo.FLAG_EXCHANGED_FIRST_CHARGE);
    }

    @Override
    public boolean isTrendSuperAdmin() {
        return getFlag(IFlagInfo.FLAG_TREND_SUPER_ADMIN_USER);
    }

    /**
     * Same bit test as getFlag but on the caller's mask; the two-argument getFlag2 is identical.
     */
    @Override
    public boolean getFlag(long flagVal, long index) {
        return ((1L << (index - 1L)) & flagVal) != 0L;
    }

    @Override
    public boolean getFlag2(long flagVal, long index) {
        return ((1L << (index - 1L)) & flagVal) != 0L;
    }

}
