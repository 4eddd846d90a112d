/*
 * Describes a user's profile through getters, with setters for only part of it, such as age, sex,
 * name, signature, city, education and the egg prompt flags. Any field without a setter is
 * read-only through this interface. Values mix plain types with proto messages from the common,
 * order and push protos, such as certificates, gift ranks, clan info, the bill player card, timbre
 * info and the audit detail push.
 */
package com.garradex.miya.service.user;

import app.proto.CommonProtos;
import app.proto.OrderProto;
import app.proto.PushProto;

public interface IUserBean {

    long getId2();

    long getId();

    /**
     * Deprecated; getId and getId2 are the other id getters declared here.
     */
    @Deprecated
    long getPlayerId();

    String getIcon();

    String getName();

    /**
     * 年龄
     */
    int getAge();

    /**
     * 年龄
     */
    void setAge(int age);

    /**
     * 性别
     */
    int getSex();

    /**
     * 性别
     */
    void setSex(int sex);

    /**
     * isPhoneRegister, isHasPasswd and isRealAuth are flags with no setter in this interface.
     */
    boolean isPhoneRegister();

    /**
     * 签名
     */
    String getSignature();

    /**
     * 签名
     */
    void setSignature(String signature);

    /**
     * 经验
     */
    int getExp();

    /**
     * A string form, alongside the int id that getConstellationId returns.
     */
    String getConstellation();

    void setName(String name);

    boolean isHasPasswd();

    int getPurchaseRoom();

    void setPurchaseRoom(int purchaseRoom);

    /**
     * 座驾ID
     */
    int getPurchaseVehicle();

    /**
     * 座驾ID
     */
    void setPurchaseVehicle(int purchaseVehicle);

    String getGreeting();
    String getBindphone();
    void setBindphone(String bindphone);

    void setGreeting(String greeting);

    int getCreateAt();

    int getSlot();

    int getExpRank();

    /**
     * 魅力
     */
    long getCharm();

    /**
     * Levels and ranks are int, while the charm and wealth amounts next to them are long.
     */
    int getCharmLevel();

    /**
     * 魅力总榜排名
     */
    int getCharmRank();

    /**
     * 魅力周榜排名
     */
    int getCharmWeekRank();

    /**
     * 财富
     */
    long getWealth();

    int getWealthLevel();

    /**
     * 财富总榜排名
     */
    int getWealthRank();

    /**
     * 财富周榜排名
     */
    int getWeathWeekRank();

    int getRegisterType();

    long getRoomId();

    String getRoomIcon();

    String getRoomName();

    boolean isOnline();

    /**
     * 账户标志位
     */
    long getFlag();

    /**
     * 账户标志位
     */
    long getFlag2();

    boolean isDraw();

    /**
     * 票券卡
     */
    OrderProto.BillPlayerCard getBillPlayerCard();

    /**
     * 设置票券卡
     */
    void setBillPlayerCard(OrderProto.BillPlayerCard card);

    /**
     * 声音说明
     */
    String getSoundCard();

    /**
     * 设置声音说明
     */
    void setSoundCard(String soundCard);

    /**
     * Certificates come back as a proto array, not a list.
     */
    CommonProtos.Certif[] getCertifs();

    /**
     * 星座
     */
    void setConstellationId(int constellationId);

    /**
     * 星座
     */
    int getConstellationId();

    /**
     * 生日
     */
    String getBirthday();

    /**
     * 亲密度榜
     */
    CommonProtos.GiftRank[] getGiftRanks();

    void clearEggSetting();

    boolean isRealAuth();

    String getFriendAlias();

    /**
     * 设置生日
     */
    void setBirthday(String age);

    /**
     * 家乡
     */
    String getHometown();

    /**
     * 城市
     */
    String getCity();

    /**
     * 设置城市
     *
     * @param city
     */
    void setCity(String city);

    /**
     * 行业
     */
    String getOccupation();

    /**
     * 学历
     */
    int getEducation();

    /**
     * 设置学历
     *
     * @param education
     */
    void setEducation(int education);

    /**
     * 情感
     */
    int getEmotion();

    /**
     * 设置情感
     *
     * @param emotion
     */
    void setEmotion(int emotion);

    /**
     * 身高
     */
    int getStature();

    void setStature(int stature);

    /**
     * 体重
     */
    int getWeight();

    void setWeight(int weight);

    /**
     * 标签
     */
    int[] getLabelInfo();

    int getShortIdSlot();

    /**
     * 获取期望标签
     */
    int[] getLabelExpectInfo();

    boolean isShowRoomInfo();

    String getPosition();// 职位

    long getClanId();

    void setClanId(long clanId);// 俱乐部/家族

    String getMind();// 心情

    void setYearIncome(int income);

    int getYearIncome();// 年收入

    boolean isClanMaster();

    String getTagInfo();// 个人标签


    /**
     * 音色属性
     */
    OrderProto.TimbreInfo getTimbreInfo();

    void setTimbreInfo(OrderProto.TimbreInfo timberInfo);

    /**
     * Each of the three egg prompt flags has both a getter and a setter, unlike most fields here.
     */
    boolean isEggPromptSet();

    void setEggPromptSet(boolean promptSet);

    boolean isEggPromptOtherUserSet();

    void setEggPromptOtherUserSet(boolean promptOtherUserSet);

    boolean isEggPromptOtherRoomSet();

    void setEggPromptOtherRoomSet(boolean otherRoomSet);

    int getFriendType();

    void setFriendType(int type);

    CommonProtos.ClanInfo getClanInfo();//get 家族信息

    /**
     * The audit detail is exposed as the push proto message itself.
     */
    PushProto.AuditDetailPush getUserAuditDetail();

    /**
     * Takes a whole BillPlayerCard message, as setBillPlayerCard does, rather than a bare status
     * value.
     */
    void setBillPlayerCardCheckStatus(OrderProto.BillPlayerCard billPlayer);

    int getLikeCount();

    /**
     * Returns both coordinates as strings in one array.
     */
    String[] getLongitudeAndLatitude();

    //接待数
    int getBeAccostedTimes();

    int getFansNum();

    long getGoodAccount();

    int getReside();

    void setReside(int reside);

}
