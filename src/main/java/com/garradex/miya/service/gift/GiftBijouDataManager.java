/*
 * Keeps a caller-supplied gift list and derives from it the sublist whose items report
 * showInRoom(), rebuilt every time setBijouData runs.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.GiftsBean;

import java.util.ArrayList;
import java.util.List;

public class GiftBijouDataManager implements IGiftBijouDataManager {
    //外部传递来的礼包数据源
    private List<GiftsBean> mAllBijouDataList = new ArrayList<>();
    //使用上面的数据源，进行过滤后，得到需要显示的礼包列表
    private List<GiftsBean> mDisplayBijouDataList = new ArrayList<>();

    @Override
    public void setBijouData(List<GiftsBean> bijouDataList) {
        // The list is kept as passed, not copied, and must be non-null because the filter iterates
        // over it.
        mAllBijouDataList = bijouDataList;
        initDisplayBijouData();

    }

    @Override
    public List<GiftsBean> getAllBijouDatas() {
        return mAllBijouDataList;
    }

    @Override
    public List<GiftsBean> getDisplayBijouDatas() {
        return mDisplayBijouDataList;
    }

    /**
     * 通过源数据展示过滤
     */

    private void initDisplayBijouData() {
        // The display list object is reused, so a reference obtained earlier sees the new
        // contents.
        mDisplayBijouDataList.clear();

        for(GiftsBean giftsBean : mAllBijouDataList) {
            if(giftsBean.showInRoom()) {
                mDisplayBijouDataList.add(giftsBean);
            }
        }

    }

}
