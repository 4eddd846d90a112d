/*
 * Turns three kinds of incoming gift messages (a room gift broadcast, a flower broadcast and an IM
 * present-gift message), each paired with the gift's GiftsBean config entry, into a GiftAnimBean
 * for animation display. Every converter returns null when either argument is null. Otherwise it
 * fills presentation fields such as icon, name, price, type, duration and animation URLs from
 * GiftsBean, and sender, receiver and count fields from the message. Only the room broadcast path
 * reaches outside its arguments: for a box gift it fetches the box's own config through the gift
 * service found via ServiceLocator2. The class keeps no state.
 */
package com.garradex.miya.service.gift;

import com.garradex.miya.service.app.PathData;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.GoodsProto;
import app.proto.GiftProto;
import app.proto.ChairMessages;

public class GiftServiceUtils {
    /**
     * Room broadcast path: identity, count, room and timing fields come from the broadcast. Sender
     * and receiver icons pass through PathData.getHeadImgUrl with 0 as the second argument.
     */
    public static GiftAnimBean giftBroadcast2GiftAnimBean(GiftProto.GiftBroadcast broadcast, GiftsBean giftsBean){
        if(broadcast == null || giftsBean == null){
            return null;
        }
        GiftAnimBean animBean = new GiftAnimBean();
        animBean.setGiftId(broadcast.giftId);
        animBean.setGiftIconUrl(giftsBean.getGiftIcon());
        animBean.setGiftNum(broadcast.giftNum);
        animBean.setPrice(giftsBean.getPrice());
        animBean.setGiftType(giftsBean.getGifType());
        animBean.setDuration(giftsBean.getDuration());
        animBean.setGiftName(giftsBean.getName());
        animBean.setDuration(giftsBean.getDuration());
        animBean.setMutAnimationPath(giftsBean.getMutAnimationUrl());
        animBean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        animBean.setAnimBgType(broadcast.animBgType);
        animBean.setStreamerLevel(broadcast.streamerLevel);
        animBean.setGiftWealthLevel(broadcast.giftWealthLevel);
        animBean.setShowSendMsg(giftsBean.getGiftConfigItem().showSendMsg);
        animBean.setSenderId(broadcast.senderId);
        animBean.setSenderId2(broadcast.senderId2);
        animBean.setSenderName(broadcast.senderName);
        animBean.setSenderIconUrl(PathData.getHeadImgUrl(broadcast.senderIcon, 0));
        animBean.setReceiverId(broadcast.receiverId);
        animBean.setReceiverName(broadcast.receiverName);
        animBean.setReceiverIconUrl(PathData.getHeadImgUrl(broadcast.receiverIcon, 0));
        animBean.setRoomGift(broadcast.roomGift);
        animBean.setRoomId(broadcast.roomId);
        animBean.setRoomId2(broadcast.roomId2);
        // SpecificRoomId is also filled from roomId2, so it and RoomId2 hold the same value.
        animBean.setSpecificRoomId(broadcast.roomId2);
        animBean.setShowMask(giftsBean.getIsMaskOn());
        // Any positive boxId marks the bean as a gem animation. A boxId of 0 or below leaves it
        // false and skips the box lookup below.
        animBean.setIsGemAnim(broadcast.boxId > 0);
        animBean.setBoxId(broadcast.boxId);
        animBean.setMessage(broadcast.message);
        animBean.setRoomName(broadcast.roomName);
        animBean.setSendTime(broadcast.sendTime);
        animBean.setGiftCategory(giftsBean.getType());
        animBean.setBoxExtraId(broadcast.boxExtraId);
        animBean.setBoxExtraNum(broadcast.boxExtraNum);
        animBean.setCurSendTimes(broadcast.curSendTimes);

        // The box's own GiftsBean comes from the gift data manager by boxId and can be null if no
        // config exists for that id.
        if(broadcast.boxId > 0){
            GiftsBean giftItem = ServiceLocator2.getService(IGiftService.class).getGiftDataManager().getGiftItem(broadcast.boxId);
            // Box duration is only a fallback. If giftsBean gave 7, the 7 is kept. If it gave 0
            // and the box item gives 5, the bean gets 5. A missing box item gives 0.
            if(animBean.getDuration() <= 0){
                animBean.setDuration(giftItem != null? giftItem.getDuration(): 0);
            }
            // Box countdown always comes from the box item, or is 0 when no item exists for boxId.
            animBean.setBoxCountDown(giftItem != null? giftItem.getBoxCountDown(): 0);
        }
        return animBean;
    }

    /**
     * The gift id comes from giftsBean, not from the flower message, and the count is fixed at 1.
     * The sender icon is stored as received, not passed through PathData.getHeadImgUrl. No room,
     * box, message or time fields are filled.
     */
    public static GiftAnimBean flowerBroadcast2AnimBean(ChairMessages.FlowerBroadcast flower, GiftsBean giftsBean){
        if(flower == null || giftsBean == null){
            return null;
        }
        GiftAnimBean animBean = new GiftAnimBean();
        animBean.setGiftId(giftsBean.getGiftId());
        animBean.setGiftIconUrl(giftsBean.getGiftIcon());
        animBean.setGiftName(giftsBean.getName());
        animBean.setPrice(giftsBean.getPrice());
        animBean.setGiftType(giftsBean.getGifType());
        animBean.setDuration(giftsBean.getDuration());
        animBean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        animBean.setMutAnimationPath(giftsBean.getMutAnimationUrl());
        animBean.setSenderId(flower.senderId);
        animBean.setSenderId2(flower.senderId2);
        animBean.setSenderIconUrl(flower.senderIcon);
        animBean.setSenderName(flower.senderName);
        animBean.setReceiverName(flower.receiverName);
        animBean.setReceiverId(flower.receiverId);
        animBean.setGiftNum(1);
        animBean.setGiftWealthLevel(flower.giftWealthLevel);
        animBean.setShowMask(giftsBean.getIsMaskOn());

        return animBean;
    }

    public static GiftAnimBean presentGiftMsg2GiftAnimBean(GoodsProto.PresentGiftMsg gift, GiftsBean giftsBean){
        if(gift == null || giftsBean == null){
            return null;
        }
        GiftAnimBean animBean = new GiftAnimBean();
        // Marks the bean as coming from an IM message. As in the flower path, the sender and
        // receiver icons below are stored raw.
        animBean.setImGift(true);
        animBean.setGiftId(giftsBean.getGiftId());
        animBean.setGiftIconUrl(giftsBean.getGiftIcon());
        animBean.setGiftName(giftsBean.getName());
        animBean.setPrice(giftsBean.getPrice());
        animBean.setGiftType(giftsBean.getGifType());
        animBean.setDuration(giftsBean.getDuration());
        animBean.setImgSmallAnimUrl(giftsBean.getSmallAnimUrl());
        animBean.setMutAnimationPath(giftsBean.getMutAnimationUrl());
        animBean.setShowMask(giftsBean.getIsMaskOn());
        animBean.setGiftCategory(giftsBean.getType());
        animBean.setShowSendMsg(giftsBean.getGiftConfigItem().showSendMsg);

        animBean.setMessage(gift.message);
        animBean.setSenderId(gift.senderId);
        animBean.setReceiverId(gift.receiverId);
        animBean.setGiftNum(gift.giftNum);
        animBean.setGiftWealthLevel(gift.giftWealthLevel);
        // boxId is copied, but unlike the broadcast path, no gem flag, box duration fallback or
        // box countdown is derived here.
        animBean.setBoxId(gift.boxId);
        animBean.setReceiverName(gift.receiverName);
        animBean.setReceiverIconUrl(gift.receiverIcon);
        animBean.setSenderName(gift.senderName);
        animBean.setSenderIconUrl(gift.senderIcon);
        animBean.setShowSendMsg(false); // IM赠送礼物不在跑马灯展示

        return animBean;
    }
}
