/*
 * Integer codes for kinds of room chat message, plus a nested set of flag codes. The constants are
 * not declared in numeric order and the groups are loose, so check every existing value before
 * choosing a new code.
 */
package com.garradex.miya.service.room.basicmgr;

public interface RoomTalkMessageType {

    int TYPE_NORMAL_TALK = 0;
    int TYPE_BLANK = 1;
    int TYPE_GIFT = 2;
    int TYPE_GAME_GLORY_TICKET = 3;
    int TYPE_PHOTO = 4;
    int TYPE_EMOJI = 5;
    int ROOM_TALK_MESSAGE_TYPE_ORDER = 6;
    int ROOM_TALK_MESSAGE_TYPE_EGG = 7;
    int ROOM_TALK_MESSAGE_TYPE_FOLLOW = 8;
    int FOLLOW_ENTER_ROOM = 20;
    int TYPE_FRIEND = 12;

    int ENTER_ROOM_EFFECT = 10;
    int BLACK_GOLD_PHOTO_TYPE = 16;

    int MAGIC_GIFT_MSG_NOTICE = 21;
    int TYPE_INTIMATE_UP_LEVEL_NOTICE = 22;
    int ROOM_TALK_GIFT_TREASURE_BOX = 23;
    int ROOM_TALK_GIFT_BLIND_BOX = 30;
    int ROOM_DRAW_NOTICE = 24;
    int ROOM_RED_ENVELOPE = 25;
    int TYPE_ROOM_NOTICE_GIFT = 26;
    int TYPE_ROOM_TALK_TIP = 27;
    int TYPE_ROOM_INTIMATE_COME = 28;
    int TYPE_ROOM_EMOJI = 29;

    int TYPE_BLANK_PLAYER = 30;

    int TYPE_GANG_UP_INVITE = 31;

    int TYPE_GAME_NICK_NAME = 32;

    int TYPE_CHANGE_ROOM_PATTERN = 33;

    int TYPE_GAME_ROOM_MUSIC_TIPS = 34;
    int TYPE_ESPORT_PLAYER_GAME_INFO = 35;


    int TYPE_VOTE = 19;
    int TYPE_DATE_CARD_ICON = 18;
    int TYPE_WEEK_NOTICE = 14;
    int WEEK_WINNER_TIP_TYPE = 15;
    int BLACK_GOLD_ALL_NOTICE = 17;
    int TYPE_WHEAT = 13;

    /**
     * Flags numbered 0 to 12 that form a separate number space from the outer type codes, so the
     * same number can mean different things in each.
     */
    interface TalkbeanFreeflag {

        int FLAG_NORMAL_TALK = 0;
        int FLAG_ENTER_ROOM_TIP = 1;
        int FLAG_PLAY_DICE = 2;
        int FLAG_ROOM_RECEPTION = 3;
        int FLAG_OWNER_INVITE = 4;
        int FLAG_MEMBER_TIPS = 5;
        int FLAG_ENTER_ROOM_TIP_NEW = 6;
        int FLAG_ROOM_SETTING_TIPS = 7;
        int FLAG_COLLECT_ROOM = 8;
        int FLAG_EMOJI_DESC = 9;
        int FLAG_ADMIN_TIP = 10;
        int FLAG_PLAYER_WEALTH_UP = 11;
        int FLAG_PLAYER_CHARM_UP = 12;
    }
}
