/*
 * Parcels one way to buy a room theme. The Parcel constructor reads the id, num, price, unit and
 * pic in the order writeToParcel writes them, and CREATOR rebuilds each entry through it.
 * RoomThemeDecorateBean uses CREATOR to carry its list of these entries.
 */
package com.vellara.app.room.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** One way to buy a room theme: the shop entry's id, how long (num units; -1 for ever) and its price. */
public class RoomThemeShopBean implements Parcelable {
    private final long shopId;
    private final int num;
    private final int price;
    private final String unit;
    private final String pic;

    public RoomThemeShopBean(long shopId, int num, int price, String unit, String pic) {
        this.shopId = shopId;
        this.num = num;
        this.price = price;
        this.unit = unit;
        this.pic = pic;
    }

    protected RoomThemeShopBean(Parcel in) {
        // Two ints follow the long: num is read before price, as writeToParcel writes them. If the
        // two sides disagree, the duration shows as the price and no error is raised.
        this(in.readLong(), in.readInt(), in.readInt(), in.readString(), in.readString());
    }

    public long getShopId() {
        return shopId;
    }

    public int getNum() {
        return num;
    }

    public int getPrice() {
        return price;
    }

    public String getUnit() {
        return unit;
    }

    public String getPic() {
        return pic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(shopId);
        dest.writeInt(num);
        dest.writeInt(price);
        dest.writeString(unit);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomThemeShopBean> CREATOR = new Creator<RoomThemeShopBean>() {
        @Override
        public RoomThemeShopBean createFromParcel(Parcel in) {
            return new RoomThemeShopBean(in);
        }

        @Override
        public RoomThemeShopBean[] newArray(int size) {
            return new RoomThemeShopBean[size];
        }
    };
}
