/*
 * Describes one invite-related entry: the friend's id and name, a gold amount, a type code and a
 * creation time, each stored and returned unchanged.
 */
package com.garradex.miya.service.user.bean;

import com.dalvenix.core.util.DontProguardClass;

@DontProguardClass
public class InviteBillBean {

    private long FriendId;

    private int Gold;

    /**
     * Type is an int code that is not mapped to a meaning here; callers decide how each value is
     * shown.
     */
    private int Type;

    private String FriendName;

    private long CreateAt;

    public long getFriendId() {
        return FriendId;
    }

    public void setFriendId(long friendId) {
        FriendId = friendId;
    }

    public int getGold() {
        return Gold;
    }

    public void setGold(int gold) {
        Gold = gold;
    }

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getFriendName() {
        return FriendName;
    }

    public void setFriendName(String friendName) {
        FriendName = friendName;
    }

    public long getCreateAt() {
        return CreateAt;
    }

    public void setCreateAt(long createAt) {
        CreateAt = createAt;
    }
}
