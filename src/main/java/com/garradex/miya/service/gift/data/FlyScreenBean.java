/*
 * Carries the data for one fly-screen notice: sender and receiver, gift details, room identifiers,
 * levels, and an optional listener and unified banner. An instance is filled in one of three ways.
 * The setters can fill it field by field. A protocol Range can fill it, supplying only the two
 * people. A GiftAnimBean can fill it, copying gift, room and person fields across. Any field that
 * none of these paths sets keeps its Java default of 0 or null.
 */
package com.garradex.miya.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

import app.proto.FlowMessages;
import app.proto.ProtoMessages;

import java.io.Serializable;

/**
 * 飞屏信息
 */
@DontProguardClass
public class FlyScreenBean implements Serializable {


    /**
     * Held for callers to set and read; nothing in this class invokes it.
     */
    private FlyScreenListener flyScreenListener;

    /**
     * Receiver id set by both converting constructors; receiveId below is a separate field that
     * neither of them sets.
     */
    private long toId;

    private long receiveId;     // 接收者Id
    private String giftIcon;    // 礼物图标
    /**
     * Filled from GiftAnimBean.getSpecificRoomId by the gift constructor, not from its room id.
     */
    private long roomCornet;    // 房间号
    private int wealthLevel;    // 财富等级
    /**
     * The gift constructor writes the same room id into both sceneId and mRoomId.
     */
    private long sceneId;       // 房间 ID


    private String giftName;    // 礼物名称

    private String toName;      // 接收者昵称
    private int giftNumber;     // 礼物个数
    private String fromName;    // 发送者昵称
    private String icon;        // 小动画的网络资源
    private String receive_icon;// 接收者图标

    private long mRoomId;
    private String mSenderIconUrl;
    private long mSenderId;

    /**
     * Set only through setType; neither converting constructor assigns it.
     */
    private int mType;
    /**
     * Receives the GiftAnimBean message in the gift constructor.
     */
    private String mNoticeContent;
    private int mGiftId;

    private int streamerLevel;//艺人等级

    /**
     * Set only through its setter; it is not part of toString.
     */
    private int pkResult;

    /**
     * Set only through its setter; no constructor fills it.
     */
    private app.proto.GiftProto.UniformFlowBanner uniformFlowBanner;

    public FlyScreenListener getFlyScreenListener() {
        return flyScreenListener;
    }

    public void setFlyScreenListener(FlyScreenListener flyScreenListener) {
        this.flyScreenListener = flyScreenListener;
    }

    public long getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(long receiveId) {
        this.receiveId = receiveId;
    }

    public long getRoomCornet() {
        return roomCornet;
    }

    public void setRoomCornet(long roomCornet) {
        this.roomCornet = roomCornet;
    }

    public int getWealthLevel() {
        return wealthLevel;
    }

    public void setWealthLevel(int wealthLevel) {
        this.wealthLevel = wealthLevel;
    }

    public void setSceneId(long sceneId) {
        this.sceneId = sceneId;
    }

    public long getSceneId() {
        return sceneId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getGiftNumber() {
        return giftNumber;
    }

    public void setGiftNumber(int giftNumber) {
        this.giftNumber = giftNumber;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getReceive_icon() {
        return receive_icon;
    }

    public void setReceive_icon(String receive_icon) {
        this.receive_icon = receive_icon;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public long getToId() {
        return toId;
    }

    public void setToId(long toId) {
        this.toId = toId;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getSenderIconUrl() {
        return mSenderIconUrl;
    }

    public void setSenderIconUrl(String mSenderIconUrl) {
        this.mSenderIconUrl = mSenderIconUrl;
    }

    public long getSenderId() {
        return mSenderId;
    }

    public void setSenderId(long mSenderId) {
        this.mSenderId = mSenderId;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public String getNoticeContent() {
        return mNoticeContent;
    }

    public void setNoticeContent(String mNoticeContent) {
        this.mNoticeContent = mNoticeContent;
    }

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int mGiftId) {
        this.mGiftId = mGiftId;
    }


    /**
     * Leaves every field at its default, for callers that fill the bean through setters.
     */
    public FlyScreenBean() {
    }

    @Override
    public String toString() {
        // Omits the type, notice content, gift id, streamer level, pk result, banner and listener,
        // so those do not show in logs.
        return "FlyScreenBean{" +
                "toId=" + toId +
                ", receiveId=" + receiveId +
                ", giftIcon='" + giftIcon + '\'' +
                ", roomCornet=" + roomCornet +
                ", wealthLevel=" + wealthLevel +
                ", sceneId=" + sceneId +
                ", giftName='" + giftName + '\'' +
                ", toName='" + toName + '\'' +
                ", giftNumber=" + giftNumber +
                ", fromName='" + fromName + '\'' +
                ", icon='" + icon + '\'' +
                ", receive_icon='" + receive_icon + '\'' +
                ", mRoomId=" + mRoomId +
                ", mSenderIconUrl='" + mSenderIconUrl + '\'' +
                ", mSenderId=" + mSenderId +
                '}';
    }

    /**
     * If range or either endpoint is null, the constructor returns with all fields at their
     * defaults. Otherwise it sets only the six sender and receiver fields, and gift and room
     * fields stay 0 or null.
     */
    public FlyScreenBean(ProtoMessages.Range range) {
        if (range == null
                || range.start == null
                || range.end == null
                ) {
            return;
        }

        setFromName(range.start.name);
        setSenderIconUrl(range.start.iconUrl);
        setSenderId(range.start.id);
        setToId(range.end.id);
        setToName(range.end.name);
        setReceive_icon(range.end.iconUrl);

    }

    /**
     * A null bean leaves every field at its default. Note the renames when copying: specific room
     * id becomes roomCornet, the small animation URL becomes icon, and message becomes
     * noticeContent.
     */
    public FlyScreenBean(GiftAnimBean bean) {
        if (bean == null)
            return;
        setRoomCornet(bean.getSpecificRoomId());
        setRoomId(bean.getRoomId());
        setSceneId(bean.getRoomId());
        setFromName(bean.getSenderName());
        setSenderIconUrl(bean.getSenderIconUrl());
        setSenderId(bean.getSenderId());
        setToId(bean.getReceiverId());
        setToName(bean.getReceiverName());
        setReceive_icon(bean.getReceiverIconUrl());
        setIcon(bean.getImgSmallAnimUrl());
        setGiftName(bean.getGiftName());
        setGiftIcon(bean.getGiftIconUrl());
        setGiftNumber(bean.getGiftNum());
        setWealthLevel(bean.getGiftWealthLevel());
        setNoticeContent(bean.getMessage());
        setGiftId(bean.getGiftId());
        setStreamerLevel(bean.getStreamerLevel());
    }

    public int getStreamerLevel() {
        return streamerLevel;
    }

    public void setStreamerLevel(int streamerLevel) {
        this.streamerLevel = streamerLevel;
    }

    public int getPkResult() {
        return pkResult;
    }

    public void setPkResult(int pkResult) {
        this.pkResult = pkResult;
    }

    public app.proto.GiftProto.UniformFlowBanner getUniformFlowBanner() {
        return uniformFlowBanner;
    }

    public void setUniformFlowBanner(app.proto.GiftProto.UniformFlowBanner uniformFlowBanner) {
        this.uniformFlowBanner = uniformFlowBanner;
    }
}
