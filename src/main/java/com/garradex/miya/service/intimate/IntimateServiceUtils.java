/*
 * Builds a GiftAnimBean for an intimate-friend gift. Display data comes from a GiftsBean: id,
 * icon, name, price, type, duration, animation paths and mask flag. Sender, receiver and room ids
 * come from an IntimateFriendMsg.
 */
package com.garradex.miya.service.intimate;

import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalvenix.core.log.Logger;

import app.proto.GoodsProto;

public class IntimateServiceUtils {
    /**
     * 生成礼物动画需要的model
     */
    public static GiftAnimBean intimateMsgToAnimBean(GoodsProto.IntimateFriendMsg msg, GiftsBean giftsBean) {
        // If either input is null, the method logs an error and returns null instead of a partly
        // filled bean, so callers must check the result.
        if (msg == null || giftsBean == null) {
            Logger.e("IntimateServiceUtils", " intimateMsgToAnimBean msg or  giftItem is not");
            return null;
        }

        // A new bean on each call. Any field not set below keeps the value GiftAnimBean starts
        // with.
        GiftAnimBean bean = new GiftAnimBean();
        bean.setGiftId(giftsBean.getGiftId());
        bean.setGiftIconUrl(giftsBean.getGiftIcon());
        bean.setGiftName(giftsBean.getName());
        bean.setPrice(giftsBean.getPrice());
        bean.setGiftType(giftsBean.getGifType());
        bean.setDuration(giftsBean.getDuration());
        bean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        bean.setMutAnimationPath(giftsBean.getMutAnimationUrl());
        bean.setSenderId(msg.senderId);
        bean.setSenderName(msg.senderName);
        bean.setReceiverName(msg.receiverName);
        bean.setReceiverId(msg.receiverId);
        //亲密度礼物只有一个
        bean.setGiftNum(1);
        bean.setRoomId(msg.roomId);
        bean.setSpecificRoomId(msg.specificRoomId);
        bean.setShowMask(giftsBean.getIsMaskOn());
        return bean;
    }
}
