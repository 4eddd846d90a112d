/*
 * Contract of the gift service. It covers requesting gift, box, banner and new-user configs, and
 * sending or transferring gifts, flowers, batch and blind-box gifts. It also covers querying gift
 * walls, flowers and room gifts, and handing out the sub-managers that hold the data.
 * GiftServiceUtils obtains it through ServiceLocator2 and reads box config through
 * getGiftDataManager().getGiftItem.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;

import app.proto.OrderProto;
import app.proto.GoodsProto;
import app.proto.ChairMessages;

import java.util.ArrayList;
import java.util.List;

public interface IGiftService {

    /**
     * 设置用户的box配置。 展示这个盲盒的次数或者金额信息
     */
    void getUserCustomBoxConf();

    /**
     * 获取礼物配置
     */
    void reqGiftConfig();

    /**
     * Recipients are passed as a long array, whereas sendBatchGift and sendBlindBoxGift take a
     * List of Long.
     */
    void sendFlower(long[] players);

    /**
     * 用于新人送礼引导
     */
    void queryNewUserGiftConfig();

    /**
     * 赠送礼物
     */
    void sendGift(long receiverId, int gifId, int num, String wish, int source, int duration,boolean isNight);

    /**
     * 赠送礼物
     */
    void sendGift(long receiverIds, int gifId, int num, String wish, int source, int duration);

    /**
     *  向主播赠送礼物
     */
    void sendGift(long receiverIds, int gifId, int num, String wish, int source);

    /**
     * 发送聊天界面礼物相关
     */
    void sendImGift(long receiverIds, int gifId, int num, String wish);

    /**
     * 直播福袋
     */
    void sendBatchGift(List<Long> list, int totalCost, int gab, String wish, int sourceId);

    /**
     * Takes a recipient list and one gift id, with none of the count, wish or source arguments the
     * other send methods take.
     */
    void sendBlindBoxGift(List<Long> list, int gifId);

    /**
     * 发送礼物
     * @param gifId       礼物id
     * @param receiverIds 接受人id
     * @param num         送礼数量
     */
    void transferGift(int gifId, long receiverIds, int num);

    List<app.proto.CouponProto.CouponInfo2> getMyCouponList();

    /**
     * 查询一种类型的礼物
     */
    void queryRoomGift(long type);

    void getGiftWall(long playerId);

    void getGrayGiftWall(long playerId);

    /**
     * Looks up a GiftsBean by gift id at the service level. IGiftDataManager.getGiftItem has the
     * same signature.
     */
    GiftsBean getIdGiftBean(int giftId);

    @SuppressWarnings("unused") void queryGiftDynamicIds();

    void queryFlower();

    void buyGift(int gifId, int num);

    /**
     * 获取请求梦豆商城的数据
     */
    IGiftBijouDataManager getBijouDataManager();

    /**
     * 礼物数据管理类
     */
    IGiftDataManager getGiftDataManager();

    /**
     * 展示时请求下载礼物资源
     */
    void requestDownloadGiftWhenShow(GiftAnimBean animBean);

    /**
     * 直播间礼物
     */
    List<Integer> getGiftListFromRoomId(long rid);

    /**
     * Takes a batch of the IM present-gift message type that presentGiftMsg2GiftAnimBean converts
     * one message at a time.
     */
    void handleImGifts(ArrayList<GoodsProto.PresentGiftMsg> gifts);

    void queryBindPhoneGift(int source);

    /**
     * 获取活动配置的前缀
     */
    void reqBannerConfig();

    /**
     * These getters expose the new-user, bind-phone, room VIP, track and banner managers.
     */
    INewUserGiftManager getNewUserGiftManager();

    IBindPhoneGiftManager getBindPhoneGiftManager();

    IRoomVipDataManager getRoomVipCardDataManager();

    ITrackManager getTrackManager();

    /**
     * Returns the same proto type that OnlineFlowerBroadcastEvent and QueryOnlineFlowerEvent wrap.
     */
    ChairMessages.OnlineFlower getOnlineFlower();

    IBannerConfigManager getBannerConfigManager();
}
