package com.vellara.app.hall.bean;

import java.util.ArrayList;
import java.util.List;

import proto.hall.msg.BroadcastData;

/**
 * One make-friends broadcast as the hall's broadcast cards show it: who sent it, from which room,
 * what it says, and until when a pinned (head) broadcast stays on top (seconds).
 */
public class HallBroadCastFriend {
    /** The type of the pinned broadcast that heads a card; others are listed. */
    public static final int TYPE_HEAD = 1;

    private int type;
    private long id;
    private long roomId;
    private String name = "";
    private String icon = "";
    private String content = "";
    private int sex;
    private String label = "";
    private int onlineNum;
    private long endTime;
    private String recordId = "";
    private int headlineCost;

    public static HallBroadCastFriend convert(BroadcastData data) {
        HallBroadCastFriend friend = new HallBroadCastFriend();
        friend.type = data.type;
        friend.id = data.id;
        friend.roomId = data.roomId;
        friend.name = data.name;
        friend.icon = data.icon;
        friend.content = data.content;
        friend.sex = data.sex;
        friend.label = data.label;
        friend.onlineNum = data.onlineNum;
        friend.endTime = data.endTime;
        friend.recordId = data.recordId;
        friend.headlineCost = data.headlineCost;
        return friend;
    }

    /** The broadcasts among a card's items, in their order. */
    public static List<HallBroadCastFriend> toList(List<?> items) {
        List<HallBroadCastFriend> friends = new ArrayList<>();
        if (items != null) {
            for (Object item : items) {
                if (item instanceof BroadcastData) {
                    friends.add(convert((BroadcastData) item));
                } else if (item instanceof HallBroadCastFriend) {
                    friends.add((HallBroadCastFriend) item);
                }
            }
        }
        return friends;
    }

    /** The pinned broadcast among them, or null. */
    public static HallBroadCastFriend getHeadBcFriend(List<HallBroadCastFriend> friends) {
        for (HallBroadCastFriend friend : friends) {
            if (friend.type == TYPE_HEAD) {
                return friend;
            }
        }
        return null;
    }

    /** Makes the broadcast the card's pinned one: it takes the old one's place, or comes first. */
    public static void setHeadBcFriend(List<Object> items, BroadcastData head) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof BroadcastData && ((BroadcastData) item).type == TYPE_HEAD
                    || item instanceof HallBroadCastFriend && ((HallBroadCastFriend) item).type == TYPE_HEAD) {
                items.set(i, head);
                return;
            }
        }
        items.add(0, head);
    }

    public long getId() {
        return id;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getContent() {
        return content;
    }

    public int getSex() {
        return sex;
    }

    public String getLabel() {
        return label;
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getHeadlineCost() {
        return headlineCost;
    }

    public String getRecordId() {
        return recordId;
    }
}
