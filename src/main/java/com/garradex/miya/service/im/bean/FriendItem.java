/*
 * Contact row model for friend lists, filled from one of three protocol messages or through
 * setters. Each proto constructor copies its fields and computes sortKey as the lower-case pinyin
 * of a name, the FriendInfo form using the alias when one is set. Unread counts, chat text and
 * invite flags start at defaults and change only through setters. Whether the contact is in a room
 * is read from sceneId, not from the isInRoom flag.
 */
package com.garradex.miya.service.im.bean;

import com.pelvivex.core.PinyinHelper;
import com.garradex.miya.service.app.PathData;
import com.dalvenix.core.util.StringUtils;

import app.proto.CommonProtos;
import app.proto.GoodsProto;

import java.io.Serializable;

/**
 * 好友信息对象
 */
public class FriendItem extends FriendBean implements Serializable {

    /**
     * Written by setInRoom and printed by toString; getInRoom does not read it.
     */
    private boolean isInRoom;

    /**
     * A positive value means in a room, as getInRoom reads it.
     */
    private long sceneId;

    // id
    private long id = 0;

    /**
     * Filled only by the FriendInfo constructor and setId2.
     */
    private long id2 = 0;

    // 名字
    private String name;

    // 性别
    private int sex;
    private int friendType;
    // 备注
    private String alias;

    // 头像
    private String icon;
    private String headFrame;
    /**
     * Boxed so it can be null: only the FriendItem2 constructor and setLastOnlineTs assign it.
     */
    private Long lastOnlineTs; //离线时间戳

    // 未读消息数
    private int count = 0;
    // 未读游戏邀请数
    private int friendCount = 0;
    // 最后聊天内容
    private String content = "";

    private long toId;// 目的Id
    // 邀请状态
    private int state = 0;
    /**
     * 是否在线
     */
    private boolean isOnline = false;

    // 名字排序key
    private String sortKey;

    private String chat = "";
    // 收益等级和贡献等级
    private int charmLevel;
    private int wealthLevel;

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public FriendItem() {
    }

    /**
     * The sort key is built from the name alone. A null name gives "". If PinyinHelper.toPinyin throws, sortKey
     * stays null.
     */
    public FriendItem(proto.friend.FriendRelationProtos.FriendItem2 fansInfo) {
        charmLevel = fansInfo.charmLevel;
        wealthLevel = fansInfo.wealthLevel;
        this.id = fansInfo.id;
        this.friendType = fansInfo.friendType;
        this.alias = fansInfo.alias;
        this.sex = fansInfo.sex;
        this.icon = fansInfo.icon;
        this.isOnline = fansInfo.isOnline;
        this.sceneId = fansInfo.sceneId;
        this.content = fansInfo.content;
        this.name = fansInfo.name;
        this.headFrame = fansInfo.headFrame;
        this.lastOnlineTs = fansInfo.lastOnlineTs;
        fansInfo.extra = fansInfo.extra;
        try {
            if (this.name == null) {
                this.sortKey = "";
            } else {
                this.sortKey = PinyinHelper.toPinyin(name, "").toLowerCase();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /** A player as the user info cache holds it: id, name, icon and sex from its base info. */
    public FriendItem(CommonProtos.PlayerInfo player) {
        this.id = player.baseInfo.id;
        this.name = player.baseInfo.name;
        this.icon = player.baseInfo.icon;
        this.sex = player.baseInfo.sex;
        // There is no try here, so an exception from toPinyin reaches the caller.
        this.sortKey = name == null ? "" : PinyinHelper.toPinyin(name, "").toLowerCase();
    }

    /**
     * Takes levels, ids, sex, icon, online flag and name from the nested fans info, and the
     * relation fields plus the last message content from the outer FriendInfo. The sort key uses
     * getNameAlisaFirst, so an alias overrides the name. The null test is on name, though, so a
     * null name gives "" even when an alias is set.
     */
    public FriendItem(CommonProtos.FriendInfo friendInfo) {
        charmLevel = friendInfo.fans.charmLevel;
        wealthLevel = friendInfo.fans.wealthLevel;
        this.id = friendInfo.fans.id;
        this.id2 = friendInfo.fans.id2;
        this.friendType = friendInfo.friendType;
        this.alias = friendInfo.alias;
        this.sex = friendInfo.fans.sex;
        this.icon = friendInfo.fans.icon;
        this.isOnline = friendInfo.fans.isOnline;
        this.sceneId = friendInfo.sceneId;
        // Reads message.content, so the FriendInfo must carry a non-null message.
        this.content = friendInfo.message.content;
        this.name = friendInfo.fans.name;

        try {
            if (this.name == null) {
                this.sortKey = "";
            } else {
                this.sortKey = PinyinHelper.toPinyin(getNameAlisaFirst(), "").toLowerCase();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Overrides the base to prefer a non-empty alias over the name.
     */
    public String getNameAlisaFirst() {
        return  StringUtils.isNotEmpty(alias) ? alias : name;
    }

    public long getId() {
        return id;
    }

    public long getId2() {
        return id2;
    }

    public void setId2(long id2) {
        this.id2 = id2;
    }

    public String getIconPath() {
        return icon;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * True only for a positive sceneId; 0 or a negative value means not in a room.
     */
    public boolean getInRoom() {
        if (sceneId > 0) {
            return true;
        } else {
            return false;
        }
    }

    public void setInRoom(boolean isInRoom) {
        this.isInRoom = isInRoom;
    }

    public long getSceneId() {
        return sceneId;
    }

    public void setSceneId(long sceneId) {
        // Locks on the class object, so every FriendItem instance shares this one lock.
        synchronized (FriendItem.class) {
            this.sceneId = sceneId;
        }
    }

    public String getName() {
        return name;
    }


    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }



    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAvatarPath() {
        return PathData.getHeadImgUrl(icon, 0);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getFriendCount() {
        return friendCount;
    }

    public void setFriendCount(int friendCount) {
        this.friendCount = friendCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    /**
     * Not set by any constructor; it stays 0 until setFriendId.
     */
    private int friendId;

    public int getFriendId() {
        return friendId;
    }

    public void setFriendId(int friendId) {
        this.friendId = friendId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getIdByString() {
        return Long.toString(id);
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    private boolean isInvite;

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public String getHeadFrame() {
        return headFrame;
    }

    public void setHeadFrame(String headFrame) {
        this.headFrame = headFrame;
    }

    /**
     * Returns null when the object wasn't built from FriendItem2 and the setter was never called.
     */
    public Long getLastOnlineTs() {
        return lastOnlineTs;
    }

    public void setLastOnlineTs(long lastOnlineTs) {
        this.lastOnlineTs = lastOnlineTs;
    }

    /**
     * Omits id2, headFrame, lastOnlineTs, both levels and isInvite.
     */
    @Override
    public String toString() {
        return "FriendItem{" +
                "isInRoom=" + isInRoom +
                ", sceneId=" + sceneId +
                ", id=" + id +
                ", name='" + name + '\'' +
                ", sex=" + sex +
                ", friendType=" + friendType +
                ", alias='" + alias + '\'' +
                ", icon='" + icon + '\'' +
                ", count=" + count +
                ", friendCount=" + friendCount +
                ", content='" + content + '\'' +
                ", toId=" + toId +
                ", state=" + state +
                ", isOnline=" + isOnline +
                ", sortKey='" + sortKey + '\'' +
                ", chat='" + chat + '\'' +
                ", friendId=" + friendId +
                '}';
    }
}
