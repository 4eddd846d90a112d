/*
 * Holds one purchased item as Gson decodes it, with buy_time mapped to buyTime. Only name and num
 * have getters, but buyTime still takes part in equality, hashing and toString.
 */
package com.vellara.service.protocol.order;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class OrderDetail {

    @SerializedName("buy_time")
    private int buyTime;

    @SerializedName("name")
    private String name;

    @SerializedName("num")
    private int num;

    public final String getName() {
        return this.name;
    }

    public final int getNum() {
        return this.num;
    }

    @Override
    public boolean equals(Object o) {
        // Identity returns true at once; otherwise any object that is not an OrderDetail, null
        // included, is unequal.
        if (this != o) {
            if (o instanceof OrderDetail) {
                OrderDetail other = (OrderDetail) o;
                return this.buyTime == other.buyTime && Intrinsics.areEqual(this.name, other.name)
                        && this.num == other.num;
            }

            return false;

        } else {
            return true;

        }
    }

    /**
     * Uses the same 31-based mix over the fields that equals compares; buyTime 1, name null and
     * num 5 give 1, 31, then 966.
     */
    @Override
    public int hashCode() {
        int result = this.buyTime;
        result = result * 31 + (name != null ? name.hashCode() : 0);
        result = result * 31 + this.num;
        return result;
    }

    @Override
    public String toString() {
        return "OrderDetail(buyTime=" + this.buyTime + ", name=" + this.name + ", num=" + this.num + ")";
    }

}
