/*
 * Contract for the gift panel's working data. It covers gift config and per-id lookup, paged gift
 * and bijou lists with a current page and index, the selected gift and selected bijou, the player
 * list and selected recipients, store and bag gifts, week-gift ids, notice-gift text, dynamics per
 * message and gift, and clear and destroy hooks. Page and index are exposed as plain int getter
 * and setter pairs, separately for gifts and for bijou.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.bean.PlayerBean;

import app.proto.GiftProto;

import java.util.ArrayList;
import java.util.List;

public interface IGiftDataManager {

    /**
     * 获取聊天界面的礼物的dynamic
     */
    GiftProto.GiftDynamic getGiftDynamic(int msgStid, int giftId);

    GiftsBean getSelectGiftsBean();

    void setSelectGiftsBean(GiftsBean selectGiftsBean);

    void saveNoticeGiftContent(String str);

    String getLastSendNoticeGiftContent();

    List<List<GiftsBean>> getDataList();

    List<List<GiftsBean>> getBijouList();

    int getPage();

    void setPage(int id);

    int getIndex();

    void setIndex(int index);

    int getBijouPage();

    void setBijouPage(int id);

    int getBijouIndex();

    void setBijouIndex(int index);

    void clearSelect();

    void clear();

    GiftsBean getBijouBean();

    void setBijouBean(GiftsBean bijouBean);

    String getGiftAnimPath(int giftId);

    GiftsBean getAnchorRoomGift();

    List<PlayerBean> getSelectedList();

    ArrayList<PlayerBean> getPlayerList();

    List<GiftsBean> getDisplayGifts();

    List<GiftsBean> getDisplayGiftsByClassify(int classify);

    List<GiftsBean> getGiftConfig();

    /**
     * GiftServiceUtils calls this with a box id to read the box's duration and countdown, and
     * handles a null result by using 0.
     */
    GiftsBean getGiftItem(int giftId);

    List<Integer> getGiftNumList(int showType);

    List<GiftProto.GiftTab> getGiftTabs();

    List<GiftsBean> getBagGiftList();

    GiftsBean getStoreGift(int giftId);

    void updateWeekGiftIds();

    List<GiftsBean> getStores();

    void setWeekGiftIds(List<Integer> list);

    boolean isWeekGift(int giftId);

    void initPlayers(PlayerBean playerBean);

    void addPlayer(PlayerBean playerBean);

    void addSelectPlayer(PlayerBean playerBean);

    void deleteSelectPlayer(PlayerBean playerBean);

    void destroy();

    boolean isSetUserCustomBoxConf(int boxId);
}
