/*
 * Carries the details for entering a room and moves them between Android components as a
 * Parcelable, which fromIntent reads back. Several setters reuse other fields: setShowTipsUid,
 * setFollowName, setModeName, setFollowMessage and setEnterType overwrite the owner id, room name,
 * cover, title and room type. Only part of the state is parceled, so jumpParam1, jumpParam2,
 * followed, requestBack and fromRoute do not survive a trip through an intent.
 */
package com.vellara.app.room.param;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.vellara.app.room.api.bean.EnterRoomCallback;

public class EnterRoomParam implements Parcelable {

    /**
     * Intent extra key that fromIntent looks up; the sender must store the parcel under this same
     * key.
     */
    public static String enterRoomParamKey = "EnterRoomParamKey";
    public static int defaultSource = 1;
    /** The enter type of a room entered from a chat (talk) line. */
    public static final int ENTRY_TYPE_TALK = 1;

    private long roomId;
    private long ownerId;
    private String roomName;

    private String roomCover;

    private String roomTitle;
    /**
     * locked and position have no setter and are filled only when read from a parcel, so a newly
     * built instance reports false and 0.
     */
    private boolean locked;
    private int roomType;

    private int source;

    private int position;

    private Bundle extras;


    private String pageTag;

    /**
     * Has a setter but no getter; it is still written to and read from the parcel.
     */
    private String extraInfo;

    private int index;

    private boolean fromRoute = false;

    private boolean pkMode = false;

    /** How the room is to be entered (the ticket's enter option), as given to enterRoom by type. */
    private int roomType2;

    private String jumpParam1;
    private String jumpParam2;
    private boolean followed;
    /** Set when the enter was asked for by the server's answer to an earlier request. */
    private boolean requestBack;

    /** How the user came in (setEnterType: the show-tips enter type), 0 when not given. */
    private int entryType;

    /** What the caller asked to happen after entering; kept in memory only, not in the parcel. */
    public EnterRoomCallback callback;

    public boolean isPkMode() {
        return pkMode;
    }

    public void setPkMode(boolean pkMode) {
        this.pkMode = pkMode;
    }

    public String getRoomCover() {
        return roomCover;
    }

    public void setRoomCover(String roomCover) {
        this.roomCover = roomCover;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public boolean isLocked() {
        return locked;
    }

    public int getPosition() {
        return this.position;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public String getRoomTitle() {
        return roomTitle;
    }

    /**
     * Unlike the other setters it returns this, so calls can chain, as in new
     * EnterRoomParam().setRoomTitle(title).
     */
    public EnterRoomParam setRoomTitle(String roomTitle) {
        this.roomTitle = roomTitle;
        return this;
    }

    public String getPageTag() {
        return pageTag;
    }

    public void setPageTag(String pageTag) {
        this.pageTag = pageTag;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getRoomType2() {
        return roomType2;
    }

    public void setRoomType2(int roomType2) {
        this.roomType2 = roomType2;
    }

    /** The user the room greets the entrant for (a follow), carried as the owner id. */
    public void setShowTipsUid(long showTipsUid) {
        this.ownerId = showTipsUid;
    }

    public void setFollowName(String followName) {
        // Writes roomName, so it replaces a name set by setRoomName, and getRoomName returns the
        // follow name afterwards.
        this.roomName = followName;
    }

    public void setModeName(String modeName) {
        // Writes roomCover, so getRoomCover returns the mode name after this call.
        this.roomCover = modeName;
    }

    public void setFollowMessage(String followMessage) {
        // Writes roomTitle, the same field that setRoomTitle and getRoomTitle use.
        this.roomTitle = followMessage;
    }

    public void setEnterType(int enterType) {
        // Sets roomType and entryType to one value; for example, 1 makes both getRoomType and
        // getEntryType return 1. A later setRoomType changes only roomType.
        this.roomType = enterType;
        this.entryType = enterType;
    }

    public int getEntryType() {
        return entryType;
    }

    public void setBundle(Bundle bundle) {
        // Same field as setExtras; whichever is called last wins.
        this.extras = bundle;
    }

    public void setJumpParam1(String jumpParam1) {
        this.jumpParam1 = jumpParam1;
    }

    public void setJumpParam2(String jumpParam2) {
        this.jumpParam2 = jumpParam2;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isRequestBack() {
        return requestBack;
    }

    public void setRequestBack(boolean requestBack) {
        this.requestBack = requestBack;
    }

    public boolean isFromRoute() {
        return fromRoute;
    }

    public void setFromRoute(boolean fromRoute) {
        this.fromRoute = fromRoute;
    }

    /**
     * Returns null for a null intent, and also when the intent carries no parcel under
     * enterRoomParamKey.
     */
    public static EnterRoomParam fromIntent(Intent intent) {
        EnterRoomParam param = null;
        if (intent != null) {
            param = intent.getParcelableExtra(enterRoomParamKey);
        }
        return param;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. The Parcel constructor must read the same types
        // in the same order, and any new field has to be added at the same place in both.
        dest.writeLong(this.roomId);
        dest.writeLong(this.ownerId);
        dest.writeString(this.roomName);
        dest.writeString(this.roomCover);
        dest.writeString(this.roomTitle);
        // Booleans go out as one byte, 1 or 0; reading counts any nonzero byte as true.
        dest.writeByte(this.locked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roomType);
        dest.writeInt(this.source);
        dest.writeInt(this.position);
        dest.writeString(this.pageTag);
        dest.writeString(this.extraInfo);
        dest.writeInt(this.index);
        dest.writeBundle(this.extras);
        dest.writeByte(this.pkMode ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roomType2);
        dest.writeInt(this.entryType);
    }

    /**
     * Starts with ids, types and counts at 0, strings and extras null, and all flags false;
     * callers fill it through the setters.
     */
    public EnterRoomParam() {
    }

    /**
     * Mirrors writeToParcel step by step, and a mismatch in order or type would shift every later
     * field. Fields left out of the parcel keep their defaults.
     */
    protected EnterRoomParam(Parcel in) {
        this.roomId = in.readLong();
        this.ownerId = in.readLong();
        this.roomName = in.readString();
        this.roomCover = in.readString();
        this.roomTitle = in.readString();
        this.locked = in.readByte() != 0;
        this.roomType = in.readInt();
        this.source = in.readInt();
        this.position = in.readInt();
        this.pageTag = in.readString();
        this.extraInfo = in.readString();
        this.index = in.readInt();
        this.extras = in.readBundle();
        this.pkMode = in.readByte() != 0;
        this.roomType2 = in.readInt();
        this.entryType = in.readInt();
    }

    /**
     * Android rebuilds parcelables through this public static field named CREATOR;
     * createFromParcel passes the parcel to the Parcel constructor.
     */
    public static final Creator<EnterRoomParam> CREATOR = new Creator<EnterRoomParam>() {
        @Override
        public EnterRoomParam createFromParcel(Parcel source) {
            return new EnterRoomParam(source);
        }

        @Override
        public EnterRoomParam[] newArray(int size) {
            return new EnterRoomParam[size];
        }
    };
}
