/*
 * Mutable bean for one new-user gift, holding id, image link, name, count, a timing code and a
 * description. Every field is set through a setter and nothing is validated. The timing codes 0 to
 * 3 match FIRST_CHARGE and DAY_ONE to DAT_THREE in NewUserGiftTypes.
 */
package com.garradex.miya.service.gift.data;

import com.dalvenix.core.util.DontProguardClass;

/**
 * 新人礼
 */
@DontProguardClass
public class NewUserGiftBean {
    //id
    private int mGiftId;
    //礼物图标链接
    private String mGiftImage;
    //礼物 名字
    private String mGiftName;
    //礼物个数
    private int mGiftNum;
    //礼物赠送时机：0、首次充值，1、第一天，2、第二天，3、第三天
    private int mNewUserGift;
    //礼物描述
    private String mDescription;

    public int getGiftId() {
        return mGiftId;
    }

    public void setGiftId(int id) {
        this.mGiftId = id;
    }

    public String getGiftImage() {
        return mGiftImage;
    }

    public void setGiftImage(String image) {
        this.mGiftImage = image;
    }

    public String getGiftName() {
        return mGiftName;
    }

    public void setGiftName(String name) {
        this.mGiftName = name;
    }

    public int getNewUserGift() {
        return mNewUserGift;
    }

    /**
     * The argument is the timing code, not a gift count; values outside 0 to 3 are stored as
     * given.
     */
    public void setNewUserGift(int number) {
        this.mNewUserGift = number;
    }

    public int getGiftNum() {
        return mGiftNum;
    }

    public void setGiftNum(int giftNum) {
        this.mGiftNum = giftNum;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }
}
