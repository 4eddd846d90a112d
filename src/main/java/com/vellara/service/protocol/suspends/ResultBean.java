/*
 * Immutable result holder returned by the protocol singletons. It carries a status code, a
 * message, a typed response and a fromCache flag. Success is decided from the code alone. The
 * equals, hashCode and toString methods compare and print all four fields the way a Kotlin data
 * class does.
 */
package com.vellara.service.protocol.suspends;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class ResultBean<RSP> {

    private final int code;
    private final String msg;
    private final RSP res;
    private final boolean fromCache;

    public ResultBean(int code, String msg, RSP res, boolean fromCache) {
        this.code = code;
        this.msg = msg;
        this.res = res;
        this.fromCache = fromCache;
    }

    /**
     * Kotlin default-argument constructor: bit 8 of the mask marks the fourth parameter, so mask 8
     * forces fromCache to false whatever was passed. The cast of res to RSP is unchecked.
     */
    @SuppressWarnings("unchecked")
    public ResultBean(int code, String msg, Object res, boolean fromCache, int mask, Object marker) {
        this(code, msg, (RSP) res, (mask & 8) != 0 ? false : fromCache);
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final RSP getRes() {
        return res;
    }

    public final boolean getFromCache() {
        return fromCache;
    }

    /**
     * Only code 0 counts as success; msg and res are not consulted, so a success may still carry a
     * null res.
     */
    public final boolean isSuccess() {
        return code == 0;
    }


    /**
     * Equality needs the same code, equal msg and res, and the same fromCache; areEqual treats two
     * nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ResultBean) {
                ResultBean that = (ResultBean) other;
                return this.code == that.code
                        && Intrinsics.areEqual(this.msg, that.msg)
                        && Intrinsics.areEqual(this.res, that.res)
                        && this.fromCache == that.fromCache;
            }
            return false;
        }
        return true;
    }


    /**
     * For example, code 1 with null msg, null res and fromCache true gives 31, then 961, then
     * 29791, then plus 1 makes 29792.
     */
    @Override
    public int hashCode() {
        int codeHash = this.code * 31;
        String message = this.msg;
        int hash = (codeHash + (message != null ? message.hashCode() : 0)) * 31;
        RSP response = this.res;
        hash = (hash + (response != null ? response.hashCode() : 0)) * 31;
        return hash + (this.fromCache ? 1 : 0);
    }


    @Override
    public String toString() {
        return "ResultBean(code=" + this.code
                + ", msg=" + this.msg
                + ", res=" + this.res
                + ", fromCache=" + this.fromCache + ")";
    }
}
