package com.hs.app.featureApi;

import com.google.protobuf.nano.MessageNano;

/**
 * Immutable response value made of a request code, a result code, a message and an optional
 * protobuf payload. It compares, hashes and prints by all four fields.
 */
final public class FeatureRsp<RSP extends MessageNano> {
    private final RSP data;
    private final String msg;
    private final int requestCode;
    private final int resultCode;

    public FeatureRsp(int requestCode, int resultCode, String msg, RSP data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.msg = msg;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FeatureRsp) {
                FeatureRsp featureRsp = (FeatureRsp) obj;
                // msg and data are compared with a null-safe equality in which two nulls count as
                // equal.
                if (this.requestCode != featureRsp.requestCode || this.resultCode != featureRsp.resultCode || !kotlin.jvm.internal.Intrinsics.areEqual((Object) this.msg, (Object) featureRsp.msg) || !kotlin.jvm.internal.Intrinsics.areEqual(this.data, featureRsp.data)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Hashes with a multiplier of 31 and counts a null field as 0. For example, requestCode 1,
        // resultCode 2 and null msg and data give (31+2)*31 = 1023, then 1023*31 = 31713, and
        // 31713 is returned.
        int i = ((this.requestCode * 31) + this.resultCode) * 31;
        String msg = this.msg;
        int hashCode = (i + (msg != null ? msg.hashCode() : 0)) * 31;
        RSP rsp = this.data;
        return hashCode + (rsp != null ? rsp.hashCode() : 0);
    }

    public String toString() {
        return "FeatureRsp(requestCode=" + this.requestCode + ", resultCode=" + this.resultCode + ", msg=" + this.msg + ", data=" + this.data + ")";
    }
}
