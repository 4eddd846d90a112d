/*
 * Stores the latest bind-phone gift response: dealData copies its force flag and item array into
 * fields, and the getters hand those back.
 */
package com.garradex.miya.service.gift;

import app.proto.PushProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 绑定手机后的赠品数据封装
 */
public class BindPhoneGiftManager implements IBindPhoneGiftManager {

    /**
     * 礼物的实体
     */
    private List<PushProto.BindPhoneItem> mBindPhoneItemList;
    /**
     * 判断该请求下的所有数据是否属于强制领取
     */
    private boolean force = false;


    @Override
    public List<PushProto.BindPhoneItem> getGiftListByType() {
        // Returns null until dealData has handled a non-null response; afterwards the same list
        // object is returned and later refilled in place.
        return mBindPhoneItemList;
    }

    @Override
    public boolean isForce() {
        return force;
    }

    public void dealData(PushProto.GetBindPhoneItemResponse response) {
        if(response == null) {
            return;
        }

        force = response.force;
        if(mBindPhoneItemList == null) {
            mBindPhoneItemList = new ArrayList<>();
        }

        mBindPhoneItemList.clear();
        // response.items must be non-null; an empty array just leaves the list cleared.
        if(response.items.length > 0){
            mBindPhoneItemList.addAll(new ArrayList<>(Arrays.asList(response.items)));
        }
    }
}
