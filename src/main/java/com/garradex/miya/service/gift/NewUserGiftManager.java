/*
 * Parses a new-user gift config proto into four lists of NewUserGiftBean (day one, day two, day
 * three and first charge) and a SparseArray from type to list, then answers lookups on them.
 * dealWithNewUserGift is the only method that writes these fields, and every list starts empty, so
 * lookups find nothing before it runs. Each non-empty proto array is converted by
 * giftItem2GiftBean and registered under type 1, 2, 3 or 0. mEmpty records whether the config was
 * null or no list was registered.
 */
package com.garradex.miya.service.gift;

import android.util.SparseArray;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.data.NewUserGiftBean;

import app.proto.GiftProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  保存送礼引导的数据
 */
public class NewUserGiftManager implements INewUserGiftManager {

    /**
     * 空的意思是：这个人没有免费礼物
     */
    private boolean mEmpty;
    private List<NewUserGiftBean> mDayOneList = new ArrayList<>();
    private List<NewUserGiftBean> mDayTwoList = new ArrayList<>();
    private List<NewUserGiftBean> mDayThreeList = new ArrayList<>();
    private List<NewUserGiftBean> mFirstChargeList = new ArrayList<>();
    /**
     * Keys 1, 2 and 3 hold the day lists and key 0 holds the first-charge list. Each value is the
     * same list object stored in the matching field.
     */
    private SparseArray<List<NewUserGiftBean>> mGiftList = new SparseArray<>();

    /**
     * Not part of INewUserGiftManager. It reads the flag set by dealWithNewUserGift and is false
     * until that call.
     */
    public boolean isEmpty(){return mEmpty;}

    private void clear(){
        mDayOneList.clear();
        mDayTwoList.clear();
        mDayThreeList.clear();
        mFirstChargeList.clear();
        mGiftList.clear();
    }

    /**
     * 解析新人送礼
     */
    public void dealWithNewUserGift(GiftProto.NewUserGiftConfig list){
        // A null config returns before clear, so lists from an earlier call stay visible to
        // getGiftListByType and isNewUserGift.
        if(list == null){
            mEmpty = true;
            return;
        }
        // Clearing first means a type absent from this config is not left over from the previous
        // one.
        clear();
        mEmpty = false;

        // A null or zero-length array leaves that field as the cleared list and registers no key
        // for it.
        if (list.dayOneGifts != null && list.dayOneGifts.length > 0) {
            mDayOneList = giftItem2GiftBean(Arrays.asList(list.dayOneGifts));
            mGiftList.put(1, mDayOneList);
        }

        if (list.dayTwoGifts != null && list.dayTwoGifts.length > 0) {
            mDayTwoList = giftItem2GiftBean(Arrays.asList(list.dayTwoGifts));
            mGiftList.put(2, mDayTwoList);
        }

        if (list.dayThreeGifts != null && list.dayThreeGifts.length > 0) {
            mDayThreeList = giftItem2GiftBean(Arrays.asList(list.dayThreeGifts));
            mGiftList.put(3, mDayThreeList);
        }

        if (list.firstChargeGifts != null && list.firstChargeGifts.length > 0) {
            mFirstChargeList = giftItem2GiftBean(Arrays.asList(list.firstChargeGifts));
            mGiftList.put(0, mFirstChargeList);
        }
        if (mGiftList != null) {
            // For example, a config whose four arrays are all empty leaves the map with size 0, so
            // mEmpty becomes true.
            if (mGiftList.size() == 0){
                mEmpty = true;
            }
        }else {
            mEmpty = true;
        }
    }

    /**
     * SparseArray.get returns null for a missing key, so type 4, or a type whose array was empty,
     * gives null rather than an empty list.
     */
    public List<NewUserGiftBean> getGiftListByType(int i) {
        return mGiftList.get(i);
    }

    /**
     * Also true before any dealWithNewUserGift call, because the map starts with no entries.
     */
    public boolean isNullOfNewUserGift(){
        return mGiftList != null && mGiftList.size() == 0;
    }

    /**
     * 根据礼物ID判断，是不是新人送礼里的礼物
     */
    public boolean isNewUserGift(int giftId) {
        // Negative ids return false at once. Any other id is checked by a linear scan of the four
        // lists, which stops at the first match.
        if (giftId < 0) {
            return false;
        }
        for (NewUserGiftBean item : mDayOneList) {
            if (item.getGiftId() == giftId) {
                return true;
            }
        }
        for (NewUserGiftBean item : mDayTwoList) {
            if (item.getGiftId() == giftId) {
                return true;
            }
        }
        for (NewUserGiftBean item : mDayThreeList) {
            if (item.getGiftId() == giftId) {
                return true;
            }
        }
        for (NewUserGiftBean item : mFirstChargeList) {
            if (item.getGiftId() == giftId) {
                return true;
            }
        }
        return false;
    }

    /**
     * Output keeps the input order and size. Only the image goes through PathData.getCdnImagePath,
     * and the other fields are copied as they are.
     */
    private List<NewUserGiftBean> giftItem2GiftBean(List<GiftProto.NewUserGiftItem> list){
        List<NewUserGiftBean> dest = new ArrayList<>(list.size());
        for (GiftProto.NewUserGiftItem b : list) {
            NewUserGiftBean bean = new NewUserGiftBean();
            bean.setGiftId(b.giftId);
            bean.setGiftImage(PathData.getCdnImagePath(b.giftImage));
            bean.setGiftName(b.giftName);
            bean.setGiftNum(b.giftNum);
            bean.setNewUserGift(b.newUserGift);
            bean.setDescription(b.description);
            dest.add(bean);
        }
        return dest;
    }
}
