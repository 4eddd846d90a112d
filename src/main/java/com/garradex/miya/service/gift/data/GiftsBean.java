/*
 * Wraps one protobuf gift config item together with display and selection state. Most getters read
 * a field of the config item and fall back to 0, "" or false when there is none. A bean with no
 * config item but with a coupon reports type COUPON and takes its gift id from the coupon. For
 * notice-type items the notice bytes are parsed once, in the constructor. Icons, animation links,
 * page, index and selection are plain settable state kept beside the config, and clone copies all
 * of it shallowly.
 */
package com.garradex.miya.service.gift.data;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.dalvenix.core.util.DontProguardClass;

import app.proto.AwardProto.AwardItem;
import app.proto.CouponProto.CouponInfo2;
import app.proto.GiftProto.GiftConfigItem;
import app.proto.GiftProto.NoticeTemplate;

import java.util.ArrayList;

@DontProguardClass
public class GiftsBean implements Cloneable {
    private GiftConfigItem mGiftConfigItem;
    private String mGetWay;
    private String mGiftIcon;
    private String mSmallAnimUrl; //小动画链接
    private String mMutAnimationUrl; //礼物消息动画图
    private String mActivtMarkUrl;
    private String mActivtMarkTwoUrl;
    private NoticeTemplate mNoticeData;
    /**
     * Selection, page, index and limit-time id are set only by callers, never derived from the
     * config item.
     */
    private boolean mIsSelect;
    private int mPage;
    private int mIndex;
    private int mLimitTimeId;
    private AwardItem mAward;
    private CouponInfo2 coupon;

    public AwardItem getAward() {
        return mAward;
    }

    public void setAward(AwardItem mAward) {
        this.mAward = mAward;
    }

    /**
     * With no config item this parses an empty byte array into a new default item on every call
     * and never stores it, so callers get a non-null object; if that parse throws, it falls
     * through and returns the null field.
     */
    public GiftConfigItem getGiftConfigItem() {
        if (mGiftConfigItem == null) {
            try {
                return GiftConfigItem.parseFrom(new byte[]{});
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
        return mGiftConfigItem;
    }

    /**
     * Leaves the config item null and no setter fills it, so every config-backed getter returns
     * its default; only the coupon, award and UI setters give such a bean content.
     */
    public GiftsBean() {

    }

    /**
     * The argument must be non-null because its type is read at once. Only NOTICE_CATEGORY (11)
     * items get noticeBytes parsed into mNoticeData; a parse failure is only printed, which leaves
     * the notice data null, as it is for every other type.
     */
    public GiftsBean(GiftConfigItem giftConfigItem) {
        this.mGiftConfigItem = giftConfigItem;
        if (mGiftConfigItem.type == GiftCategory.NOTICE_CATEGORY) {
            try {
                this.mNoticeData = NoticeTemplate.parseFrom(mGiftConfigItem.noticeBytes);
            } catch (InvalidProtocolBufferNanoException e) {
                e.printStackTrace();
            }
        }
    }

    public void setGetWay(String getWay) {
        this.mGetWay = getWay;
    }

    public String getGetWay() {
        return mGetWay;
    }

    //礼物类型
    @GiftCategory.GiftCategoryType
    public int getType() {
        // The config item wins over the coupon: a bean with both reports the config type, a
        // coupon-only bean reports 123456, and a bean with neither reports 0, the same value as
        // GIFT_CATEGORY.
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.type;
        } else if (coupon != null) {
            return GiftCategory.COUPON;
        }
        return 0;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int mPage) {
        this.mPage = mPage;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    //礼物id
    public int getGiftId() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.giftId;
        } else if (coupon != null) {
            // Same precedence as getType; this path also needs the coupon's giftInfo to be set
            // before the id is read.
            return coupon.giftInfo.id;
        }
        return 0;
    }

    public int getCategoryId() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.categoryId;
        }
        return 0;
    }

    //版本号
    public String getVersion() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.version;
        }
        return "";
    }

    //当前模式是否为2倍暴击模式
    public boolean isCurPatternDoubleHit(int pattern) {
        // An empty pattern list means every pattern, and -1 works as a wildcard. With isDoubleHit
        // true: patterns {} gives true for any pattern; {2, -1} gives true for 5; {2, 3} gives
        // true for 3 but false for 1.
        if (mGiftConfigItem == null) {
            return false;
        }
        if (!mGiftConfigItem.isDoubleHit) {
            return false;
        }
        if (mGiftConfigItem.doubleHitPatterns.length == 0) {
            return true;
        }
        for (int p : mGiftConfigItem.doubleHitPatterns) {
            if (p == -1 || p == pattern) {
                return true;
            }
        }
        return false;
    }

    //礼物名称
    public String getName() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.name;
        }
        return "";
    }

    //礼物介绍
    public String getGiftDescription() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.giftDescription;
        }
        return "";
    }

    //礼物价格
    public int getPrice() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.price;
        }
        return 0;
    }

    //礼物类型
    public int getGifType() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.gifType;
        }
        return 0;
    }

    //打赏类型
    public int getTransfer() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.transfer;
        }
        return 0;
    }

    public int getDynamic() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.dynamic;
        }
        return 0;
    }

    //礼物财富等级
    public int getGiftWealthLevel() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.giftWealthLevel;
        }
        return 0;
    }

    public boolean showInRoom() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.showInRoom;
        }
        return false;
    }

    //持续时间
    public long getDuration() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.duration;
        }
        return 0;
    }

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setSelect(boolean select) {
        this.mIsSelect = select;
    }

    public String getGiftIcon() {
        return mGiftIcon;
    }

    public void setGiftIcon(String mGiftIcon) {
        this.mGiftIcon = mGiftIcon;
    }

    public String getSmallAnimUrl() {
        return mSmallAnimUrl;
    }

    public void setSmallAnimUrl(String mSmallAnimUrl) {
        this.mSmallAnimUrl = mSmallAnimUrl;
    }

    public String getMutAnimationUrl() {
        return mMutAnimationUrl;
    }

    public void setMutAnimationUrl(String url) {
        this.mMutAnimationUrl = url;
    }

    /**
     * 是否为周流水礼物
     */
    public boolean isWeekGift() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.isWeekGift;
        }
        return false;
    }

    public String getActivtMarkUrl() {
        return mActivtMarkUrl;
    }

    public void setActivtMarkUrl(String activtMarkUrl) {
        this.mActivtMarkUrl = activtMarkUrl;
    }

    public String getActivtMarkTwoUrl() {
        return mActivtMarkTwoUrl;
    }

    public void setActivtMarkTwoUrl(String mActivtMarkTwoUrl) {
        this.mActivtMarkTwoUrl = mActivtMarkTwoUrl;
    }

    public int getRoomPattern() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.roomPattern;
        }
        return 0;
    }

    public int getGiftDetail() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.giftDetail;
        }
        return 0;
    }

    public int getBoxCountDown() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.boxCountDown;
        }
        return 0;
    }

    public boolean getIsMaskOn() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.isMaskOn;
        }
        return false;
    }

    public ArrayList<Integer> getClassifys() {
        // Builds a new boxed list on each call, so changes to it do not reach the config array;
        // with no config item the list is empty.
        ArrayList<Integer> buns = new ArrayList<>();
        if (mGiftConfigItem == null) {
            return buns;
        }
        int[] tmp = mGiftConfigItem.classifys;
        for (int num : tmp) {
            buns.add(num);
        }
        return buns;
    }

    public boolean isShowSendTimesBannerType() {
        // True for BIJOU_CATEGORY (1) or for raw type 6, which has no named constant in
        // GiftCategory; a coupon-only bean is always false.
        return getType() == GiftCategory.BIJOU_CATEGORY || getType() == 6;
    }

    public int getClassifyId() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.classifyId;
        }
        return 0;
    }

    public CouponInfo2 getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponInfo2 coupon) {
        this.coupon = coupon;
    }

    public NoticeTemplate getNoticeData() {
        return mNoticeData;
    }

    public int getSort() {
        if (mGiftConfigItem != null) {
            return mGiftConfigItem.sort;
        }
        return 0;
    }

    public void setLimitTimeId(int id) {
        this.mLimitTimeId = id;
    }

    public int getLimitTimeId() {
        return mLimitTimeId;
    }

    @Override
    public Object clone() {
        GiftsBean o = null;
        try {
            o = (GiftsBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

}
