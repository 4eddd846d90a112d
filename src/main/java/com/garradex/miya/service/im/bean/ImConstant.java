/*
 * Gathers shared chat constants: log tags, screen names, preference and argument keys, and numeric
 * message codes. Other code uses them as keys, as tags and as text prefixes; the message parsers
 * in MateMatchMsgBean match the message-code constants against the start of message text. Two
 * fields are mutable statics rather than constants.
 */
package com.garradex.miya.service.im.bean;

public class ImConstant
{


    /**
     * These two are not final, so other code can assign them, and they read 0 until it does.
     */
    public static int ACCOUNT_TYPE = 0;
    public static int SDK_APPID = 0;

    public static final String ARG_FRIEND_BEAN = "FriendBean";

    public final static String
        CHAT_CONTROLLER_NAME = "ChatActivity",
        ROOM_CONTROLLER_NAME = "RoomActivity",
        SYSTEM_MESSAGE_COUNT = "SYSTEM_MESSAGE_COUNT",//系统消息未读数
        SYSTEM_BOUNTY_MESSAGE_COUNT = "SYSTEM_BOUNTY_MESSAGE_COUNT",//赏金系统消息未读数
        LITTLE_MIYA_MESSAGE_COUNT = "LITTLE_MIYA_MESSAGE_COUNT",//小秘书未读数

        TAG_UNREAD_MESSAGE_COUNT = ImConstant.TAG+"unread_message_count";

    public final static String SYSTEM_MSG_TYPE = "SystemMsgType";
    public static final String RELATION_TYPE = "RelationType";
    public static final String FRIENDSHIP_TAG = "im_log_Friendship";
    public static final String TAG = "im_log";
    public static final String FROM_MATCH = "frommatch";
    public static final String LAST_QUERY_MAIL_TIME = "LAST_QUERY_MAIL_TIME";

    public static final int SYSTEM_NOTE_MESSAGE_FROM_ID = 10;
    public static final int SYSTEM_NOTE_MESSAGE_TYPE = 10;
    //配配你消息
    public static final int SYSTEM_ACCESSORY_MATE_MATCH_MSG = 100137;
    /**
     * 购买到礼物的礼物文本信息
     */
    public static final int STORE_BUY_GIFT = 301001;
    /**
     * Used as a text prefix like the two codes above: "33301001" does not start with "301001" or
     * "100137", so no message matches more than one prefix parser.
     */
    public static final int STORE_BUY_GIFT_RECEIVE = 33301001;

    public static final int IM_NOT_FRIEND_LOW_LEVEL_MSG_CODE = 20006; //非好友低级用户消息数阈值达到
}
