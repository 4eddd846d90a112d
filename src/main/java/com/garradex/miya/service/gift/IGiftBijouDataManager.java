/*
 * Contract for the bijou gift data. A setter takes the full list, and two getters return the
 * entries for display and all entries.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.GiftsBean;

import java.util.List;

public interface IGiftBijouDataManager {
    /**
     * 设置梦豆数据
     * @param datas 数据数组
     */
    void setBijouData(List<GiftsBean> datas);

    /**
     * 展示在梦豆中的数据
     */
    List<GiftsBean> getDisplayBijouDatas();

    List<GiftsBean> getAllBijouDatas();
}
