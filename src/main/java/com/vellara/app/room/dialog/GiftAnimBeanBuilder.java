/*
 * Builds a GiftAnimBean for gift animation playback by merging a gift broadcast message with a
 * GiftsBean. The broadcast supplies the sender, receiver, room, count and box fields, and the
 * GiftsBean supplies the gift's icon, price, name, animation assets and mask flag. Sender and
 * receiver icons are turned into head image URLs through PathData. When the broadcast carries a
 * box id, the box's own gift item is looked up through the gift service to fill in a missing
 * duration and the box countdown.
 */
package com.vellara.app.room.dialog;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalvenix.core.service.ServiceLocator;

import proto.message.GiftProtocol;

public class GiftAnimBeanBuilder {

    public static GiftAnimBean toGiftAnimBean(GiftProtocol.GiftBroadcast src,
                                              GiftsBean gifts){
        // Either input missing yields null rather than a half-filled bean, so callers must check
        // the result.
        if (src == null || gifts == null) return null;
        GiftAnimBean dest = new GiftAnimBean();
        dest.setGiftId(src.giftId);
        dest.setGiftIconUrl(gifts.getGiftIcon());
        dest.setGiftNum(src.giftNum);
        dest.setPrice(gifts.getPrice());
        dest.setGiftType(gifts.getGifType());
        dest.setDuration(gifts.getDuration());
        dest.setGiftName(gifts.getName());
        dest.setDuration(gifts.getDuration());
        dest.setMutAnimationPath(gifts.getMutAnimationUrl());
        dest.setImgSmallAnimUrl(gifts.getSmallAnimUrl());
        dest.setAnimBgType(src.animBgType);
        dest.setStreamerLevel(src.streamerLevel);
        dest.setGiftWealthLevel(src.giftWealthLevel);
        //sender
        dest.setSenderId(src.senderId);
        dest.setSenderId2(src.senderId2);
        dest.setSenderName(src.senderName);
        dest.setSenderIconUrl(PathData.getHeadImgUrl(src.senderIcon,0));
        //receiverId
        dest.setReceiverId(src.receiverId);
        dest.setReceiverName(src.receiverName);
        dest.setReceiverIconUrl(PathData.getHeadImgUrl(src.receiverIcon,0));
        //is any room gift
        dest.setRoomGift(src.roomGift);
        dest.setRoomId(src.roomId);
        dest.setRoomId2(src.specificRoomId);
        dest.setSpecificRoomId(src.specificRoomId);
        dest.setShowMask(gifts.getIsMaskOn());
        // A positive box id marks the gift as coming from a box and turns on the gem animation.
        boolean isGemAnim = src.boxId > 0 ;
        dest.setIsGemAnim(isGemAnim);
        dest.setBoxId(src.boxId);
        dest.setMessage(src.message);
        dest.setRoomName(src.roomName);
        dest.setSendTime(src.sendTime);
        dest.setGiftCategory(gifts.getType());
        dest.setBoxExtraId(src.boxExtraId);
        dest.setBoxExtraNum(src.boxExtraNum);
        if (isGemAnim){
            GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getGiftDataManager().getGiftItem(src.boxId);
            // The box item supplies the duration only when the gift's own is zero or less; e.g.
            // gift 0 and box 3000 gives 3000, and a box item that is not found leaves 0, as it
            // does for the countdown.
            if (dest.getDuration() <= 0){
                dest.setDuration(giftsBean != null ? giftsBean.getDuration() : 0L);
            }
            dest.setBoxCountDown(giftsBean != null ? giftsBean.getBoxCountDown() : 0);
        }


        return dest;
    }

}
