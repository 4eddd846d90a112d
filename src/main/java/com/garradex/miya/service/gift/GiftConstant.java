/*
 * Gathers gift-feature constants: dialog source types, gift ids, route paths, banner type codes,
 * argument key names, an animation type, four tokens and a price threshold. They are plain static
 * finals with no behaviour, so each value is copied into callers at compile time.
 */
package com.garradex.miya.service.gift;

public class GiftConstant {

    public static final String TAG = "gift_event";

    public static final int TYPE_DIALOG_FROM_MESSAGE = 1;
    public static final int TYPE_DIALOG_FROM_CHAT = 2;
    public static final int FREE_FLOWER_ID = 8;
    public static final int HAMMER_ID = 305;


    public static final String GIFT_BUY_DIALOG = "/gift/buydialog";
    public static final String GIFT_NOTICE_DIALOG = "/gift/noticeDialog";
    public static final String GIFT_NOTICE_CARD_PATH = "/gift/noticeCardActivity";
    public static final String BLACK_GOLD_PHOTO = "/gift/blackgold";
    public static final String GIFT_DEBUG_PATH= "/gift/debug";

    public static final int EGG_MIAO_QIU_ID = 33; // 新的挑战
    public static final int CAT_ID = 102;         //房间猫猫

    /**
     * Banner type codes 0 to 7 are all distinct, yet TYPE_BARRAGE shares value 1 with
     * TYPE_DIALOG_FROM_MESSAGE, so the two groups must not be compared with each other.
     */
    public static final int TYPE_BARRAGE = 1;
    public static final int TYPE_VALUE_BANNER = 0;

    public static final int TYPE_NOTICE_BANNER = 2;

    public static final int TYPE_NOTICE_EGG_BANNER = 3;

    public static final int TYPE_NOTICE_PK_BANNER = 4;

    public static final int TYPE_UNIFORM_BANNER = 5;

    public static final int TYPE_ALL_UNIFORM_BANNER = 6;
    public static final int TYPE_BLIND_DATE_BANNER = 7;

    /**
     * Key names come in from/to pairs, with fromId2 and toId2 as a second pair alongside fromId
     * and toId.
     */
    public static final String ARG_GIFT_ID = "giftId";
    public static final String ARG_FROM_ID = "fromId";
    public static final String ARG_TO_ID = "toId";
    public static final String ARG_FROM_ID2 = "fromId2";
    public static final String ARG_TO_ID2 = "toId2";
    public static final String ARG_FROM_NAME = "fromName";
    public static final String ARG_TO_NAME = "toName";
    public static final String ARG_FROM_ICON = "fromIcon";
    public static final String ARG_TO_ICON = "toIcon";
    public static final String ARG_SHOW_CARD = "showCard";
    public static final String ARG_ROOM_NAME = "roomName";
    public static final String ARG_NOTICE_CONTENT = "noticeContent";
    public static final String ARG_FROM_TYPE = "fromType";
    public static final String ARG_SEND_TIME= "sendTime";

    public static final int BIG_ANIMATION_TYPE = 1;

    /**
     * Each token starts with % and mirrors a from or to id or name key above.
     */
    public static final String PREFIX_FROM_ID = "%from_id";
    public static final String PREFIX_FROM_NAME = "%from_name";
    public static final String PREFIX_TO_ID = "%to_id";
    public static final String PREFIX_TO_NAME = "%to_name";

    /**
     * Same value 8 as FREE_FLOWER_ID, so the two cannot be told apart by value alone.
     */
    public static final int DREAM_GIFT = 8;

    public static final int BLACK_TOP_GIFT_ID = 108;

    //拥有此价格则为小礼物
    public static final int SMALL_GIFT_PRICE = 5200;
}
