/*
 * Holds one chat line's payload as plain mutable properties, each with a getter and a setter. Gson
 * writes and reads the bean by field, not by accessor, so the name of each non-transient field is
 * its JSON key. A key that is missing from the JSON leaves its field at 0, false or null. The four
 * transient fields never reach the JSON, so only the object they were set on has them.
 */
package com.garradex.miya.service.room.bean;

import java.util.List;

import app.proto.BountyConfigs;
import app.proto.ChairMessages;
import app.proto.CommonProtos;
import proto.crack.CrackProto;

/**
 * The payload of a chat line (TalkMessage.getData). TalkMessage writes it as JSON into a chat's
 * options and reads it back with toBuild; the proto objects below are set locally only and stay
 * out of the JSON.
 */
public class TalkBean {
    /**
     * Gson maps this field to the JSON key "type", and each non-transient field below maps the
     * same way. Renaming any of them changes its key, so lines written before the rename read that
     * field back as 0, false or null.
     */
    private int type;
    private String name;
    private String icon;
    private int wealthLevel;
    private int charmLevel;
    private int adminType;
    /**
     * freeFlag and costFreeFlag are separate int keys that no code here links. costFreeFlagName is
     * stored apart from costFreeFlag, not derived from it.
     */
    private int freeFlag;
    private long toId;
    private String toName;
    private int value;
    private String publicText;
    /**
     * A missing showBg key reads back as false, so it cannot be told apart from an explicit false.
     */
    private boolean showBg;
    /**
     * createAt is an int while sendTime is a long. A JSON value above 2147483647 for this key
     * fails to parse, and TalkMessage.toBuild then drops the whole payload, not just this field.
     */
    private int createAt;
    private boolean firstCharge;
    private String gameGlory;
    private String enterMsg;
    private long followId;
    private int followType;
    private String followName;
    private String followMsg;
    private String modeName;
    /**
     * The field keeps its is prefix, so its JSON key is "isSendGreeting". Its accessors are
     * getIsSendGreeting and setIsSendGreeting, not the isX form the other booleans use.
     */
    private boolean isSendGreeting;
    /**
     * effects and the two award lists are not transient, so Gson writes and reads their proto
     * elements by reflection along with the plain fields. A missing key leaves the list null, not
     * empty.
     */
    private List<CommonProtos.PlayerEffect> effects;
    private int emojiId;
    private String emojiDesc;
    private int giftId;
    private String giftImg;
    private String giftName;
    private int giftNum;
    private String senderIcon;
    private String receiveIcon;
    /**
     * sendId and receiveId are payload keys, independent of TalkMessage.id, and nothing here
     * copies one into the other.
     */
    private long sendId;
    private long receiveId;
    private long roomId;
    /**
     * roomId2 is a separate key from roomId; the two are stored independently and nothing here
     * keeps them in step.
     */
    private long roomId2;
    private String roomName;
    private long sendTime;
    private int treasureBoxId;
    private String treasureBoxName;
    private int boxExtraId;
    private int boxExtraNum;
    private List<CrackProto.Award> bigAwards;
    private List<CrackProto.Award> extraAwards;
    private int costFreeFlag;
    private String costFreeFlagName;
    /**
     * msg is independent of TalkMessage.content. TalkMessage.equals compares content and never
     * this field.
     */
    private String msg;
    /**
     * Transient, so Gson neither writes nor reads this field. getOptions leaves it out, and a bean
     * built by toBuild has it null until it is set again.
     */
    private transient ChairMessages.EmotionConfig broadcastSendMicEmoji;
    private transient ChairMessages.EmotionBean emotionChairInfo;
    private transient ChairMessages.GameInviteEvent inviteToRoomChat;
    /**
     * Unlike the other three transient fields, this one is public and has no accessors, so callers
     * read and write it directly. Gson skips it as well.
     */
    public transient BountyConfigs.PlayerGameInfo playerGameInfo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public int getCharmLevel() {
        return charmLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public int getAdminType() {
        return adminType;
    }

    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public void setFreeFlag(int freeFlag) {
        this.freeFlag = freeFlag;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getPublicText() {
        return publicText;
    }

    public void setPublicText(String publicText) {
        this.publicText = publicText;
    }

    public boolean isShowBg() {
        return showBg;
    }

    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
    }

    public int getCreateAt() {
        return createAt;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        this.firstCharge = firstCharge;
    }

    public String getGameGlory() {
        return gameGlory;
    }

    public void setGameGlory(String gameGlory) {
        this.gameGlory = gameGlory;
    }

    public String getEnterMsg() {
        return enterMsg;
    }

    public void setEnterMsg(String enterMsg) {
        this.enterMsg = enterMsg;
    }

    public long getFollowId() {
        return followId;
    }

    public void setFollowId(long followId) {
        this.followId = followId;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public String getFollowName() {
        return followName;
    }

    public void setFollowName(String followName) {
        this.followName = followName;
    }

    public String getFollowMsg() {
        return followMsg;
    }

    public void setFollowMsg(String followMsg) {
        this.followMsg = followMsg;
    }

    public String getModeName() {
        return modeName;
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    /**
     * Gson ignores this method; only the field name matters for the JSON.
     */
    public boolean getIsSendGreeting() {
        return isSendGreeting;
    }

    public void setIsSendGreeting(boolean isSendGreeting) {
        this.isSendGreeting = isSendGreeting;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this bean and in the next
     * JSON written from it. It is null when never set or when the key was absent.
     */
    public List<CommonProtos.PlayerEffect> getEffects() {
        return effects;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list also
     * change this bean.
     */
    public void setEffects(List<CommonProtos.PlayerEffect> effects) {
        this.effects = effects;
    }

    public int getEmojiId() {
        return emojiId;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
    }

    public String getEmojiDesc() {
        return emojiDesc;
    }

    public void setEmojiDesc(String emojiDesc) {
        this.emojiDesc = emojiDesc;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public int getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(int giftNum) {
        this.giftNum = giftNum;
    }

    public String getSenderIcon() {
        return senderIcon;
    }

    public void setSenderIcon(String senderIcon) {
        this.senderIcon = senderIcon;
    }

    public String getReceiveIcon() {
        return receiveIcon;
    }

    public void setReceiveIcon(String receiveIcon) {
        this.receiveIcon = receiveIcon;
    }

    public long getSendId() {
        return sendId;
    }

    public void setSendId(long sendId) {
        this.sendId = sendId;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId2() {
        return roomId2;
    }

    public void setRoomId2(long roomId2) {
        this.roomId2 = roomId2;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public long getSendTime() {
        return sendTime;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public int getTreasureBoxId() {
        return treasureBoxId;
    }

    public void setTreasureBoxId(int treasureBoxId) {
        this.treasureBoxId = treasureBoxId;
    }

    public String getTreasureBoxName() {
        return treasureBoxName;
    }

    public void setTreasureBoxName(String treasureBoxName) {
        this.treasureBoxName = treasureBoxName;
    }

    public int getBoxExtraId() {
        return boxExtraId;
    }

    public void setBoxExtraId(int boxExtraId) {
        this.boxExtraId = boxExtraId;
    }

    public int getBoxExtraNum() {
        return boxExtraNum;
    }

    public void setBoxExtraNum(int boxExtraNum) {
        this.boxExtraNum = boxExtraNum;
    }

    public List<CrackProto.Award> getBigAwards() {
        return bigAwards;
    }

    public void setBigAwards(List<CrackProto.Award> bigAwards) {
        this.bigAwards = bigAwards;
    }

    public List<CrackProto.Award> getExtraAwards() {
        return extraAwards;
    }

    public void setExtraAwards(List<CrackProto.Award> extraAwards) {
        this.extraAwards = extraAwards;
    }

    public int getCostFreeFlag() {
        return costFreeFlag;
    }

    public void setCostFreeFlag(int costFreeFlag) {
        this.costFreeFlag = costFreeFlag;
    }

    public String getCostFreeFlagName() {
        return costFreeFlagName;
    }

    public void setCostFreeFlagName(String costFreeFlagName) {
        this.costFreeFlagName = costFreeFlagName;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null on any bean read back through toBuild, because the field is transient.
     */
    public ChairMessages.EmotionConfig getBroadcastSendMicEmoji() {
        return broadcastSendMicEmoji;
    }

    public void setBroadcastSendMicEmoji(ChairMessages.EmotionConfig broadcastSendMicEmoji) {
        this.broadcastSendMicEmoji = broadcastSendMicEmoji;
    }

    public ChairMessages.EmotionBean getEmotionChairInfo() {
        return emotionChairInfo;
    }

    public void setEmotionChairInfo(ChairMessages.EmotionBean emotionChairInfo) {
        this.emotionChairInfo = emotionChairInfo;
    }

    public ChairMessages.GameInviteEvent getInviteToRoomChat() {
        return inviteToRoomChat;
    }

    /**
     * Stores the event on this object only; it is lost once the bean goes through getOptions and
     * toBuild.
     */
    public void setInviteToRoomChat(ChairMessages.GameInviteEvent inviteToRoomChat) {
        this.inviteToRoomChat = inviteToRoomChat;
    }
}
