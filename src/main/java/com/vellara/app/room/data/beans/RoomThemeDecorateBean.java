/*
 * Carries a room theme across a Parcel: the Parcel constructor reads the id, name, picture and the
 * typed list of RoomThemeShopBean entries in the order writeToParcel writes them, and CREATOR
 * builds each copy through that constructor. Both routes end in the main constructor, so getShops
 * never returns null.
 */
package com.vellara.app.room.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A room theme as the buy dialog takes it: id, name, picture and the ways to buy it. */
public class RoomThemeDecorateBean implements Parcelable {
    private final long decorateId;
    private final String name;
    private final String smallBgUrl;
    private final List<RoomThemeShopBean> shops;

    public RoomThemeDecorateBean(long decorateId, String name, String smallBgUrl, List<RoomThemeShopBean> shops) {
        this.decorateId = decorateId;
        this.name = name;
        this.smallBgUrl = smallBgUrl;
        // A null list becomes an empty one, so callers can loop over the shops without a check; a
        // non-null list is kept as the same reference.
        this.shops = shops != null ? shops : new ArrayList<>();
    }

    protected RoomThemeDecorateBean(Parcel in) {
        // The read order must match writeToParcel exactly (long, string, string, then the shop
        // list), or every later field would be read from the wrong place.
        this(in.readLong(), in.readString(), in.readString(), in.createTypedArrayList(RoomThemeShopBean.CREATOR));
    }

    public long getDecorateId() {
        return decorateId;
    }

    public String getName() {
        return name;
    }

    public String getSmallBgUrl() {
        return smallBgUrl;
    }

    public List<RoomThemeShopBean> getShops() {
        return shops;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(decorateId);
        dest.writeString(name);
        dest.writeString(smallBgUrl);
        dest.writeTypedList(shops);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RoomThemeDecorateBean> CREATOR = new Creator<RoomThemeDecorateBean>() {
        @Override
        public RoomThemeDecorateBean createFromParcel(Parcel in) {
            return new RoomThemeDecorateBean(in);
        }

        @Override
        public RoomThemeDecorateBean[] newArray(int size) {
            return new RoomThemeDecorateBean[size];
        }
    };
}
