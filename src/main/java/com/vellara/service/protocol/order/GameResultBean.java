/*
 * Holds an immutable code, data and msg triple shaped for Gson, with value equality over all three
 * fields.
 */
package com.vellara.service.protocol.order;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameResultBean {
  @SerializedName("code")
  private final int code;

  @SerializedName("data")
  private final Object data;

  @SerializedName("msg")
  private final String msg;

  /**
   * Kotlin's parameter check throws on a null data or msg, so every instance built here carries
   * both; only code may be any int.
   */
  public GameResultBean(int code, Object data, String msg) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      this.code = code;
      this.data = data;
      this.msg = msg;
  }

  /**
   * Two beans are equal when code matches and data and msg are equal by their own equals, so how
   * data compares depends on the object type it holds.
   */
  @Override public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof GameResultBean) {
        GameResultBean other = (GameResultBean) o;
        if (this.code != other.code || !Intrinsics.areEqual(this.data, other.data) || !Intrinsics.areEqual(this.msg, other.msg)) {
            return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  @Override public int hashCode() {
    int result = this.code;
    result = result * 31 + (data != null ? data.hashCode() : 0);
    result = result * 31 + (msg != null ? msg.hashCode() : 0);
    return result;
  }

  @Override public String toString() {
    return "GameResultBean(code=" + this.code + ", data=" + this.data + ", msg=" + this.msg + ")";
  }
}
