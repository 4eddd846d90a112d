/*
 * Read side of new-user gift data: gift lists by int type, a check for no lists, and membership by
 * gift id.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.NewUserGiftBean;

import java.util.List;

/**
 * 处理新用户的礼物和送礼引导
 */
public interface INewUserGiftManager {

    List<NewUserGiftBean> getGiftListByType(int type);

    boolean isNullOfNewUserGift();

    boolean isNewUserGift(int giftId);
}
