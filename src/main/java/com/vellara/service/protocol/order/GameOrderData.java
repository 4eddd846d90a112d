/*
 * Holds one game order as Gson decodes it from JSON, with each @SerializedName key matching its
 * field name exactly. There is no constructor or setter, so the fields are filled by Gson's
 * reflective deserialization and read back only through the getters. jsonDetail stays a raw string
 * for the caller to parse further.
 */
package com.vellara.service.protocol.order;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class GameOrderData {
  @SerializedName("assetsType")
  private int assetsType;

  @SerializedName("gameOrderId")
  private String gameOrderId;

  @SerializedName("jsonDetail")
  private String jsonDetail;

  @SerializedName("num")
  private int num;

  @SerializedName("txType")
  private int txType;

  public final int getAssetsType() {
    return this.assetsType;
  }

  public final String getGameOrderId() {
    return this.gameOrderId;
  }

  public final String getJsonDetail() {
    return this.jsonDetail;
  }

  public final int getNum() {
    return this.num;
  }

  public final int getTxType() {
    return this.txType;
  }
  @Override public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof GameOrderData) {
        GameOrderData other = (GameOrderData) o;
        if (this.assetsType != other.assetsType || !Intrinsics.areEqual(this.gameOrderId, other.gameOrderId) || !Intrinsics.areEqual(this.jsonDetail, other.jsonDetail) || this.num != other.num || this.txType != other.txType) {
            return false;
        }
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Mixes all five fields with the usual multiply-by-31 scheme, and a null string counts as 0. For
   * assetsType 1, both strings null, num 2 and txType 3, the steps give 1, 31, 961, 29793 and
   * 923586.
   */
  @Override public int hashCode() {
    int result = this.assetsType;
    result = result * 31 + (gameOrderId != null ? gameOrderId.hashCode() : 0);
    result = result * 31 + (jsonDetail != null ? jsonDetail.hashCode() : 0);
    result = result * 31 + this.num;
    result = result * 31 + this.txType;
    return result;
  }

  @Override public String toString() {
    return "GameOrderData(assetsType=" + this.assetsType + ", gameOrderId=" + this.gameOrderId + ", jsonDetail=" + this.jsonDetail + ", num=" + this.num + ", txType=" + this.txType + ")";
  }
}
