/*
 * Declares the bag service contract. Void query methods ask for the bag, asset configuration or
 * new-user gift state. Getters return bag items, time-limited gifts and addition cards, singly or
 * as int-keyed SparseArray maps. Action methods change an item count, use an addition card or
 * claim a new-user gift. The new-user getters return the registration time and the list of claimed
 * gifts, the same two values that NewUserGiftAlreadyGetEvent carries.
 */
package com.garradex.miya.service.bag;

import android.util.SparseArray;

import app.proto.CommonProtos;

import java.util.ArrayList;

public interface IBagService {

    void queryAssetsConf();

    /**
     * 请求背包信息
     */
    void queryBag();

    /**
     * 更新背包信息
     *
     * @param itemNum 更新的数量
     */
    void updateBagItem(int bagId, int itemNum);

    /**
     * Keys are int bag ids, the same ids that getBagItemNum, getBagItem and updateBagItem take.
     */
    SparseArray<CommonProtos.BagItem> getBag();

    int getBagItemNum(int bagId);

    CommonProtos.BagItem getBagItem(int BagId);

    /**
     * 当前使用的锤子数
     */
    int getHummerNum();


    /**
     * 获取限时赠送列表
     */

    SparseArray<CommonProtos.TimeLimitBagItem> getTimeLimitBagList();

    /**
     * 获取单个赠送数量
     */
    CommonProtos.TimeLimitBagItem getTimeLimitBagItem(int type);


    /**
     * 获取限时加成卡 列表
     */
    SparseArray<CommonProtos.TimeLimitAdditionCard> getTimeLimitAdditionCardList();

    /**
     * 使用限时加成卡
     */
    void useTimeLimitAdditionCard(int type);

    /**
     * 获取加成卡的数量
     */
    int getTimeLimitAdditionCardNum(int type);

    /**
     * 获取加成卡的信息
     */
    CommonProtos.TimeLimitAdditionCard getTimeLimitAdditionCard(int type);

    /**************************************** 新人 ***********************************************************************/
    //查询已经领取过的新人礼包
    void queryNewUserAlreadyGetGift();

    //获取新人注册时间
    long getNewUseRegisteredTime();
    //获取新人已领取的新人礼包
    ArrayList<Integer> getNewUserAlreadyGetGifts();

    //领取新人礼包
    void GetNewUserReward(int giftType);

}
