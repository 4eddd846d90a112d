/*
 * Carries one user's profile, ranking, room, clan and preference data as mutable fields behind the
 * IUserBean accessors, mostly as plain get/set pairs. Two proto-backed members, the audit detail
 * and the bill player card, are created empty on first read, so their getters never return null.
 * The other object and array fields stay null until they are set. setBillPlayerCardCheckStatus
 * merges an audited card into the current one and relies on getBillPlayerCard to create that card
 * first. isClanMaster and isFollowed derive their answers from the clan info and the friend type,
 * and clearEggSetting resets the three egg prompt flags together.
 */
package com.garradex.miya.service.user.bean;

import com.garradex.miya.service.user.IUserBean;
import com.dalvenix.core.util.DontProguardClass;

import app.proto.CommonProtos;
import app.proto.OrderProto;
import app.proto.PushProto;

@DontProguardClass
public class UserBean implements IUserBean {

    private String mMind;
    /**
     * 财富值
     */
    private long wealth;

    /**
     * 生日
     */
    private String birthday;

    /**
     * 经验排行
     */
    private int expRank;

    /**
     * 标志位
     */
    private long flag;

    /**
     * Read by getFlag2 and written by setFlag2. This class doesn't interpret individual bits, and
     * toString leaves this field out.
     */
    private long flag2;    // 标志位2

    private int fansNum;

    /**
     * 个性签名
     */
    private String signature;

    private String greeting;

    /**
     * 所在城市
     */
    private String city;

    /**
     * 性别
     */
    private int sex;

    /**
     * 头像
     */
    private String icon;

    /**
     * 注册时间
     */
    private int createAt;

    private long roomId; // 房间id

    /**
     * Room name and icon are read alongside roomId, but nothing here ties them to roomId or to
     * isShowRoomInfo.
     */
    private String roomName;
    /**
     * 房间图片
     */
    private String roomIcon;
    /**
     * 星座
     */
    private String constellation;

    //是否展示房间信息 默认不展示
    private boolean isShowRoomInfo = false;

    /**
     * Read through getSlot and written through setSlot; it is independent of mShortIdSlot below.
     */
    private int mSlot;

    private int mShortIdSlot;

    @Override
    public int getStature() {
        return stature;
    }

    /**
     * This field is public, so callers can change it directly as well as through
     * setBeAccostedTimes. Both paths write the same field that getBeAccostedTimes returns.
     */
    public int beAccostedTimes;

    @Override
    public int getBeAccostedTimes() {
        return beAccostedTimes;
    }

    public void setBeAccostedTimes(int beAccostedTimes) {
        this.beAccostedTimes = beAccostedTimes;
    }

    @Override
    public void setStature(int stature) {
        this.stature = stature;
    }

    @Override
    public int getWeight() {
        return weight;
    }

    @Override
    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public int getEducation() {
        return education;
    }

    @Override
    public void setEducation(int education) {
        this.education = education;
    }

    @Override
    public int getEmotion() {
        return emotion;
    }

    @Override
    public void setEmotion(int emotion) {
        this.emotion = emotion;
    }

    @Override
    public int getYearIncome() {
        return year_income;
    }

    @Override
    public void setYearIncome(int year_income) {
        this.year_income = year_income;
    }

    @Override
    public int getReside() {
        return reside;
    }

    @Override
    public void setReside(int reside) {
        this.reside = reside;
    }

    @Override
    public int getPurchaseRoom() {
        return purchase_room;
    }

    @Override
    public void setPurchaseRoom(int purchase_room) {
        this.purchase_room = purchase_room;
    }

    @Override
    public int getPurchaseVehicle() {
        return purchase_vehicle;
    }

    @Override
    public void setPurchaseVehicle(int purchase_vehicle) {
        this.purchase_vehicle = purchase_vehicle;
    }

    /**
     * Physical and life-detail profile values are kept as ints down to purchase_vehicle. The class
     * stores whatever code the caller passes and maps none of them to text or ranges.
     */
    private int stature;

    private int weight;

    private int education;

    private int emotion;

    private int year_income;

    private int reside;  //居住情况

    private int purchase_room;

    private int purchase_vehicle;

    private String soundCard;

    @Override
    public String getSoundCard() {
        return soundCard;
    }

    @Override
    public void setSoundCard(String soundCard) {
        this.soundCard = soundCard;
    }

    @Override
    public int getConstellationId() {
        return mConstellationId;
    }

    @Override
    public void setConstellationId(int constellationId) {
        mConstellationId = constellationId;
    }

    private int mConstellationId;//星座

    /**
     * setLongitudeAndLatitude stores the array by reference and getLongitudeAndLatitude returns it
     * the same way. Its length and format are not checked.
     */
    private String[] longitudeAndLatitude;//经纬度

    /**
     * Unlike the audit detail and the bill card, this is returned as stored by getTimbreInfo, so
     * it is null until setTimbreInfo is called.
     */
    private OrderProto.TimbreInfo timbreInfo;//声音

    @Override
    public OrderProto.TimbreInfo getTimbreInfo() {
        return timbreInfo;
    }

    @Override
    public void setTimbreInfo(OrderProto.TimbreInfo timbreInfo) {
        this.timbreInfo = timbreInfo;
    }

    /**
     * 判断房间是否显示信息
     */
    @Override
    public boolean isShowRoomInfo() {
        return isShowRoomInfo;
    }

    private PushProto.AuditDetailPush userAuditDetail;//审核状态

    @Override
    public PushProto.AuditDetailPush getUserAuditDetail() {
        // Creates an empty audit detail the first time it is read, so callers can use the result
        // without a null check. After setUserAuditDetail(null), the next call here makes a fresh
        // empty one.
        if (userAuditDetail == null) {
            userAuditDetail = new PushProto.AuditDetailPush();
        }
        return userAuditDetail;
    }

    /**
     * Replaces the stored audit detail by reference. Passing null is allowed and only defers
     * creation to getUserAuditDetail.
     */
    public void setUserAuditDetail(PushProto.AuditDetailPush userAuditDetail) {
        this.userAuditDetail = userAuditDetail;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    @Override
    public String getConstellation() {
        return constellation;
    }

    public void setShowRoomInfo(boolean showRoomInfo) {
        isShowRoomInfo = showRoomInfo;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    @Override
    public String getRoomIcon() {
        return roomIcon;
    }

    private OrderProto.BillPlayerCard billPlayerCard; //userbean的billPlayerCard信息

    @Override
    public OrderProto.BillPlayerCard getBillPlayerCard() {
        // Uses the same lazy pattern as getUserAuditDetail: a missing card is replaced with a new
        // empty one and kept. Repeated calls therefore return the same object, and
        // setBillPlayerCardCheckStatus can write into it.
        if (billPlayerCard == null) {
            this.billPlayerCard = new OrderProto.BillPlayerCard();
        }
        return billPlayerCard;
    }

    @Override
    public void setBillPlayerCard(OrderProto.BillPlayerCard billPlayerCard) {
        this.billPlayerCard = billPlayerCard;
    }

    /**
     * 与setBillPlayerCard不同：仅当审核状态为2、有审核内容且当前内容为空时，才用审核内容填充
     */
    @Override
    public void setBillPlayerCardCheckStatus(OrderProto.BillPlayerCard billPlayerCard) {
        // The argument is dereferenced without a null check, so a null card throws. Both
        // conditions must hold: auditStatus 2 with three entries in auditContent passes, while
        // auditStatus 1 or an empty auditContent leaves the stored card untouched.
        if (billPlayerCard.auditContent.length > 0 && billPlayerCard.auditStatus == 2) {
            // Calling getBillPlayerCard instead of reading the field guarantees that
            // this.billPlayerCard exists before the writes below. A stored card whose content
            // already has entries is kept, so audited content only fills an empty card.
            if (getBillPlayerCard().content.length <= 0) {
                // The incoming auditContent array becomes both content and auditContent of the
                // stored card, shared by reference rather than copied, and detail is taken over
                // too. The stored card's other fields keep their values.
                this.billPlayerCard.content = billPlayerCard.auditContent;
                this.billPlayerCard.auditContent = billPlayerCard.auditContent;
                this.billPlayerCard.detail = billPlayerCard.detail;
            }
        }
    }

    private int charmRank;

    private long charm;

    private long id2;

    /**
     * 名字
     */
    private String name;

    /**
     * id
     */
    private long id;

    /**
     * 经验值
     */
    private int exp;

    /**
     * 财富排行
     */
    private int wealthRank;

    /**
     * 认证信息
     */
    private CommonProtos.Certif certifs[];

    /**
     * Returns the stored effects array itself, which is null until setEffects is called.
     */
    public CommonProtos.PlayerEffect[] getEffects() {
        return mEffects;
    }

    public void setEffects(CommonProtos.PlayerEffect[] effects) {
        this.mEffects = effects;
    }

    /**
     * This field is protected rather than private, so subclasses can reach the effects array
     * without going through setEffects.
     */
    protected CommonProtos.PlayerEffect mEffects[];//特效

    private long mGoodAccount;

    /**
     * Kept apart from id and id2: setPlayerId and getPlayerId touch only this field, and
     * isClanMaster compares against id, not this.
     */
    private long mPlayerId;

    private String friend_alias;

    public void setCharmWeekRank(int charmWeekRank) {
        mCharmWeekRank = charmWeekRank;
    }

    /**
     * 魅力周排行
     */
    private int mCharmWeekRank;

    public void setWealthWeekRank(int wealthWeekRank) {
        mWealthWeekRank = wealthWeekRank;
    }

    /**
     * 财富周排行
     */
    private int mWealthWeekRank;

    private int wealthLevel;

    private int charmLevel;

    private long clanId;

    /**
     * Set only through setPhoneRegister. Nothing here derives it from registerType or bindphone,
     * so the three values can disagree.
     */
    private boolean isPhoneRegister;

    private int registerType;

    /**
     * 是否设置过密码
     */
    private boolean hasPasswd;


    /**
     * 是否实名认证
     */
    private boolean realAuth;

    private String bindphone;

    public void setId2(long id2) {
        this.id2 = id2;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setCharmRank(int charmRank) {
        this.charmRank = charmRank;
    }

    /**
     * Keeps the caller's array by reference. getCertifs returns null until this is called, because
     * certifs has no lazy default.
     */
    public void setCertifs(CommonProtos.Certif[] certif) {
        certifs = certif;
    }

    public void setWealth(long wealth) {
        this.wealth = wealth;
    }

    @Override
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setExpRank(int expRank) {
        this.expRank = expRank;
    }

    public boolean isHasNewGift() {
        return mHasNewGift;
    }

    public void setHasNewGift(boolean mHasNewGift) {
        this.mHasNewGift = mHasNewGift;
    }

    private boolean mHasNewGift;

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public void setFlag2(long flag) {
        this.flag2 = flag;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    @Override
    public void setSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    @Override
    public void setCity(String city) {
        this.city = city;
    }

    @Override
    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setCreateAt(int createAt) {
        this.createAt = createAt;
    }


    public void setSlot(int slot) {
        mSlot = slot;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setWealthRank(int wealthRank) {
        this.wealthRank = wealthRank;
    }

    public void setCharm(long charm) {
        this.charm = charm;
    }

    public void setFriendAlias(String friendAlias) {
        this.friend_alias = friendAlias;
    }

    public void setMind(String mind) {
        mMind = mind;
    }

    public void setShortIdSlot(int shortIdSlot) {
        mShortIdSlot = shortIdSlot;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setCharmLevel(int charmLevel) {
        this.charmLevel = charmLevel;
    }

    public void setGoodAccount(long goodAccount) {
        this.mGoodAccount = goodAccount;
    }

    private String position;

    @Override
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    private String occupation;

    @Override
    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    private String hometown;

    @Override
    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    @Deprecated
    public void setPlayerId(long playerId) {
        mPlayerId = playerId;
    }

    @Override
    public String getFriendAlias() {
        return friend_alias;
    }

    @Override
    public long getWealth() {
        return wealth;
    }

    @Override
    public String getBirthday() {
        return birthday;
    }

    @Override
    public String getMind() {
        return mMind;
    }

    @Override
    public int getShortIdSlot() {
        return mShortIdSlot;
    }

    @Override
    public int getCharmLevel() {
        return charmLevel;
    }

    @Override
    public int getWealthLevel() {
        return wealthLevel;
    }

    @Override
    public int getExpRank() {
        return expRank;
    }

    @Override
    public long getFlag() {
        return flag;
    }

    @Override
    public long getFlag2() {
        return flag2;
    }

    @Override
    public int getFansNum() {
        return fansNum;
    }

    @Override
    public String getSignature() {
        return signature;
    }

    @Override
    public String getGreeting() {
        return greeting;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public int getSex() {
        return sex;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    @Override
    public int getCreateAt() {
        return createAt;
    }

    @Override
    public long getRoomId() {
        return roomId;
    }

    @Override
    public int getSlot() {
        return mSlot;
    }

    @Override
    public int getWealthRank() {
        return wealthRank;
    }

    @Override
    public long getCharm() {
        return charm;
    }

    @Override
    public long getId2() {
        return id2;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public int getExp() {
        return exp;
    }

    @Override
    public int getCharmRank() {
        return charmRank;
    }

    @Override
    public CommonProtos.Certif[] getCertifs() {
        return certifs;
    }

    @Override
    public long getGoodAccount() {
        return mGoodAccount;
    }

    @Override
    @Deprecated
    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public long getClanId() {
        return clanId;
    }

    @Override
    public void setClanId(long clanId) {
        this.clanId = clanId;
    }

    @Override
    public boolean isPhoneRegister() {
        return isPhoneRegister;
    }

    public void setPhoneRegister(boolean phoneRegister) {
        isPhoneRegister = phoneRegister;
    }

    public void setHasPasswd(boolean hasPasswd) {
        this.hasPasswd = hasPasswd;
    }

    @Override
    public boolean isHasPasswd() {
        return hasPasswd;
    }

    private boolean isDraw;

    @Override
    public boolean isDraw() {
        return isDraw;
    }

    public void setDraw(boolean draw) {
        isDraw = draw;
    }

    @Override
    public String getBindphone() {
        return bindphone;
    }

    @Override
    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    @Override
    public void setBindphone(String bindphone) {
        this.bindphone = bindphone;
    }

    @Override
    public String toString() {
        // Builds a debug string from a subset of fields; flag2, greeting, clan info, effects and
        // the profile-detail ints are left out. certifs goes through the array's default toString,
        // so it shows an identity string rather than the certificate contents.
        return "UserBean{" +
                "wealth=" + wealth +
                ", birthday='" + birthday + '\'' +
                ", expRank=" + expRank +
                ", flag=" + flag +
                ", fansNum=" + fansNum +
                ", signature='" + signature + '\'' +
                ", city='" + city + '\'' +
                ", sex=" + sex +
                ", icon='" + icon + '\'' +
                ", createAt=" + createAt +
                ", roomId=" + roomId +
                ", wealthRank=" + wealthRank +
                ", charm=" + charm +
                ", id2=" + id2 +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", exp=" + exp +
                ", charmRank=" + charmRank +
                ", certifs=" + certifs +
                ", goodAccount=" + mGoodAccount +
                ", goodAccount=" + mPlayerId +
                ", roomName=" + roomName +
                ", roomIcon=" + roomIcon +
                ", constellation=" + constellation +
                '}';
    }

    private boolean mIsOnline;

    @Override
    public boolean isOnline() {
        return mIsOnline;
    }

    /**
     * Unlike the other setters, this one returns this, so calls can be chained, as in new
     * UserBean().setIsOnline(true).
     */
    public UserBean setIsOnline(boolean isOnline) {
        mIsOnline = isOnline;
        return this;
    }

    @Override
    public String getTagInfo() {
        return tagInfo;
    }

    @Override
    public boolean isClanMaster() {
        // Without clan info the user is never master. getClanInfo is called twice and returns the
        // same field both times.
        if (getClanInfo() == null) {
            return false;
        }
        // Compares id, not id2 or the deprecated player id, with the clan's masterId. For example,
        // id 1001 with masterId 1001 gives true, and masterId 1002 gives false.
        return id == getClanInfo().masterId;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    private String tagInfo;
    /**
     * This may be null: isClanMaster treats null as not master, and getClanInfo returns it without
     * creating a default.
     */
    private CommonProtos.ClanInfo mClanInfo;//公会信息

    @Override
    public CommonProtos.ClanInfo getClanInfo() {
        return mClanInfo;
    }

    public void setClanInfo(CommonProtos.ClanInfo clanInfo) {
        mClanInfo = clanInfo;
    }

    @Override
    public int getCharmWeekRank() {
        return mCharmWeekRank;
    }

    /**
     * Returns the value written by setWealthWeekRank. The getter name differs from the field and
     * setter names, so search for both when renaming.
     */
    @Override
    public int getWeathWeekRank() {
        return mWealthWeekRank;
    }

    /**
     * The three egg prompt flags start false and are reset together by clearEggSetting.
     */
    private boolean mEggPromptSet; // 彩蛋送礼不弹提醒

    private boolean mEggPromptOtherUserSet; // 房间当前用户不再弹出提醒

    private boolean mEggPromptOtherRoomSet; // 不弹出其他房间的提醒

    @Override
    public boolean isEggPromptSet() {
        return mEggPromptSet;
    }

    @Override
    public void setEggPromptSet(boolean eggPromptSet) {
        mEggPromptSet = eggPromptSet;
    }

    @Override
    public boolean isEggPromptOtherUserSet() {
        return mEggPromptOtherUserSet;
    }

    @Override
    public void setEggPromptOtherUserSet(boolean eggPromptOtherUserSet) {
        mEggPromptOtherUserSet = eggPromptOtherUserSet;
    }

    @Override
    public boolean isEggPromptOtherRoomSet() {
        return mEggPromptOtherRoomSet;
    }

    @Override
    public void setEggPromptOtherRoomSet(boolean eggPromptOtherRoomSet) {
        mEggPromptOtherRoomSet = eggPromptOtherRoomSet;
    }

    @Override
    public void clearEggSetting() {
        // Turns off all three egg prompt flags through their setters. The calls are independent,
        // so their order doesn't change the result.
        setEggPromptSet(false);
        setEggPromptOtherRoomSet(false);
        setEggPromptOtherUserSet(false);
    }

    @Override
    public int[] getLabelInfo() {
        // Returns the stored array itself, so changes a caller makes to its elements show up in
        // this bean.
        return labelInfo;
    }

    public void setLabelInfo(int[] labelInfo) {
        this.labelInfo = labelInfo;

    }

    private int[] labelInfo;
    private int[] labelExpectInfo;//期望对象的标签信息

    @Override
    public int[] getLabelExpectInfo() {
        return labelExpectInfo;
    }

    public void setLabelExpectInfo(int[] labelExpectInfo) {
        this.labelExpectInfo = labelExpectInfo;
    }


    @Override
    public int getAge() {
        return age;
    }

    @Override
    public void setAge(int age) {
        this.age = age;
    }

    /**
     * Stored as given and not derived from birthday, so age and birthday can disagree.
     */
    private int age;// 年龄

    /**
     * Any friendType other than 1 or 2, including the default 0, counts as not followed.
     * getFriendType still exposes the raw value.
     */
    public boolean isFollowed() {
        // 好友类型为1或2时视为已关注
        return friendType == 2 || friendType == 1;
    }

    private int friendType;


    @Override
    public int getFriendType() {
        return friendType;
    }

    @Override
    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    /**
     * @return 是否已实名认证
     */
    @Override
    public boolean isRealAuth() {
        return realAuth;
    }

    public void setRealAuth(boolean realAuth) {
        this.realAuth = realAuth;
    }

    @Override
    public String[] getLongitudeAndLatitude() {
        return longitudeAndLatitude;
    }

    public void setLongitudeAndLatitude(String[] longitudeAndLatitude) {
        this.longitudeAndLatitude = longitudeAndLatitude;
    }

    /**
     * Stored and returned by reference, and null until setGiftRanks is called.
     */
    private CommonProtos.GiftRank[] mGiftRanks;

    @Override
    public CommonProtos.GiftRank[] getGiftRanks() {
        return mGiftRanks;
    }

    public void setGiftRanks(CommonProtos.GiftRank[] giftRanks) {
        mGiftRanks = giftRanks;
    }

    private int likeCount;

    @Override
    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
