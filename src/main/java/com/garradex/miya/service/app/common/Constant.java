/*
 * Defines named values for other code to read: mostly string literals, a few small groups of int
 * codes, and getLastMsgTime, the one member computed at runtime from the current profile. The
 * class holds no mutable state and declares no constructor, so it can be instantiated, but nothing
 * in it needs an instance. Int codes in different groups reuse the same numbers, so an int alone
 * does not say which group it came from; compare it only against the group it was read for.
 */
package com.garradex.miya.service.app.common;

import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.service.ServiceLocator2;

/**
 * Every field is a compile-time constant, so its value is copied into each class that reads it.
 * After changing a value, rebuild every user. The per-account key comes from getLastMsgTime.
 */
public class Constant {

    /**
     * Each value in this block is the constant's name in lower case; further down, many values
     * equal the name in upper case instead, so anything matching these strings by value must keep
     * the exact case.
     */
    public static final String LOAD_FLOATING_HEAD = "load_floating_head";
    public static final String SHOW_FLOATING_ROOM = "show_floating_room";
    public static final String CLOSE_FLOATING_ROOM = "close_floating_room";

    public static final String ARG_PAGE = "arg_page";
    public static final String ARG_TYPE = "arg_type";
    public static final String REMOVE_RANK_MIC = "remove_rank_mic";
    public static final String ENABLE_MIC_TRUE = "enable_mic_true";
    public static final String ENABLE_MIC_FALSE = "enable_mic_false";
    public static final String CLOSE_CHAT_LIST = "close_chat_list";
    public static final String CHANGE_TO_M24 = "change_to_m24";
    public static final String CHANGE_TO_M128 = "change_to_m128";
    public static final String CHANGE_TO_MGAME = "change_to_mgame";
    public static final String CHANGE_TO_GUEST = "change_to_guest";
    public static final String CHANGE_TO_M24_NEED_MIC = "change_to_m24_need_mic";
    public static final String CHANGE_TO_M128_NEED_MIC = "change_to_m128_need_mic";
    public static final String CHANGE_TO_MGAME_NEED_MIC = "change_to_mgame_need_mic";
    public static final String OPEN_ROOM_SOUND = "open_room_sound";
    public static final String BAN_ROOM_SOUND = "ban_room_sound";
    public static final String BAN_PLAYER_ACCOUNT = "ban_player_account";
    public static final String CHAT_ROOM_MESSAGE_SHOW = "chat_room_message_show";
    public static final String MUSIC_FINISHED = "music_finished";
    public static final String LORE_DATA = "lore_data";
    public static final String GIFT_DISMISS = "gift_dismiss";
    public static final String GIFT_SHOW_FINISHED = "gift_show_finished";
    public static final String RANK_LIST_INFO = "rank_list_info";
    public static final String PRIVATE_CHATLIST_INFO = "private_chatlist_info";
    /**
     * From here the values switch to upper case, the same text as the name; ROOM_GIFT_ITEM and
     * room_gift_item would be two different strings to an equals check.
     */
    public static final String ROOM_GIFT_ITEM = "ROOM_GIFT_ITEM";
    public static final String ROOM_BIJOU_ITEM = "ROOM_BIJOU_ITEM";
    public static final String ROOM_EGG_GIFT = "ROOM_EGG_GIFT";
    public static final String ROOM_ANGEL_GIFT = "ROOM_ANGEL_GIFT";
    public static final String ROOM_PLAYER_GIFT = "ROOM_PLAYER_GIFT";
    public static final String ROOM_PLAYER_PWD = "ROOM_PLAYER_PWD";
    public static final String ROOM_PLAYER_PWD_ROOM_STATE = "ROOM_PLAYER_PWD_ROOM_STATE";
    public static final String ROOM_PLAYER_IM = "ROOM_PLAYER_IM";
    public static final String ROOM_TALK_MESSAGE = "ROOM_TALK_MESSAGE";
    public static final String ROOM_LEAVE_SEAT_CLOSE_MUSIC = "ROOM_LEAVE_SEAT_CLOSE_MUSIC";
    public static final String ROOM_MENSTORSHIP_DRAW = "ROOM_MENSTORSHIP_DRAW";
    public static final String ROOM_LOTTERY_DRAW = "ROOM_LOTTERY_DRAW"; // 幸运抽奖

    // 房间聊天消息类型
    public static final int ROOM_TALK_MESSAGE_TYPE_TALK = 0;
    /**
     * The talk message types run 0, 1, 2, 4, 5, 6, 7, 9 and 10 to 14, leaving 3 and 8 unused in
     * this group; a new type needs a value not listed here, such as 15, so that the existing types
     * stay distinct.
     */
    public static final int ROOM_TALK_MESSAGE_TYPE_BLANK = 1;
    public static final int ROOM_TALK_MESSAGE_TYPE_GIFT = 2;
    public static final int ROOM_TALK_MESSAGE_TYPE_FOLLOW = 4;
    public static final int ROOM_TALK_MESSAGE_TYPE_PHOTO = 5;
    public static final int ROOM_TALK_MESSAGE_TYPE_ORDER = 6;
    public static final int ROOM_TALK_MESSAGE_TYPE_EGG = 7;
    /**
     * After 7 the next talk type is 9. A switch that mixed these types with other int groups in
     * this class would clash at 0 (HALL_ITEM_FACTORY), 1 (SHARE_TO_IMAGE), 2 (SHARE_TO_HTML_WEB)
     * and 5 (EMOJI_TYPE).
     */
    public static final int ROOM_TALK_MESSAGE_TYPE_ANGEL = 9;
    public static final int ROOM_TALK_MESSAGE_TYPE_GUARD = 10;
    public static final int ROOM_TALK_MESSAGE_TYPE_WEALTH = 11;
    public static final int ROOM_TALK_MESSAGE_TYPE_FRIEND = 12;
    public static final int ROOM_TALK_MESSAGE_TYPE_WHEAT = 13;
    public static final int ROOM_TALK_MESSAGE_TYPE_WEEK = 14;

    /**
     * This value keeps the upper-case form, while the three lines after it go back to lower case.
     */
    public static final String NOTICE_TIP_SHOW_FINISHED = "NOTICE_TIP_SHOW_FINISHED";
    public static final String RANK_HEAD_ENTER_ROOM = "rank_head_enter_room";
    public static final String CERTIFICATION_DELETE_PHOTO_FACE = "certification_delete_photo_face";
    public static final String CERTIFICATION_DELETE_PHOTO_BACK = "certification_delete_photo_back";

    /**
     * Only 0 and 3 are defined for the hall; 1 and 2 are not. HALL_NO_MORE_DATA shares 3 with
     * GAME_GLORY_TICKET, and HALL_ITEM_FACTORY shares 0 with ROOM_TALK_MESSAGE_TYPE_TALK.
     */
    public static final int HALL_ITEM_FACTORY = 0;
    public static final int HALL_NO_MORE_DATA = 3;

    /**
     * The VOICE_ values are separate lowercase literals; nothing here orders them or maps them to
     * numbers, so any list of them has to name each one.
     */
    public static final String VOICE_FEI_ZAI = "voice_fei_zai";
    public static final String VOICE_KONG_LING = "voice_kong_ling";
    public static final String VOICE_LUO_LI = "voice_luo_li";
    public static final String VOICE_DASHU = "voice_dashu";
    public static final String VOICE_KUN_SHOU = "voice_kun_shou";
    public static final String VOICE_JI_QI_REN = "voice_ji_qi_ren";
    public static final String VOICE_QIN_TIAN_ZHU = "voice_qin_tian_zhu";
    public static final String VOICE_WAI_GUO_REN = "voice_wai_guo_ren";
    public static final String VOICE_ZHONG_JI_QI = "voice_zhong_ji_qi";
    public static final String VOICE_YOU_ER_YUAN = "voice_you_er_yuan";
    public static final String VOICE_YUAN_SHENG = "voice_yhuan_sheng";
    public static final String SOMEBODY_SPEAKING = "somebody_speaking";
    public static final String GIFT_GUIDE_MODE = "GIFT_GUIDE_MODE";
    public static final String GUIDE_MODE = "GUIDE_MODE";
    public static final String TOTAL_MODE = "TOTAL_MODE";
    public static final String GUIDE_LIST = "GUIDE_LIST";
    public static final String GUIDE_ROOM = "GUIDE_ROOM";

    /**
     * These are two distinct literals rather than one value with two states: a check must compare
     * against one of them with equals, and any other string matches neither.
     */
    public static final String CHECK_PLAYER_SOUND = "CHECK_PLAYER_SOUND";
    public static final String CHECK_PLAYER_NO_SOUND = "CHECK_PLAYER_NO_SOUND";
    public static final String LOG_PRINT = "log_print";
    public static final String CHAT_MESSAGE_ITEM = "CHAT_MESSAGE_ITEM";
    public static final String ROOM_PLAYER_INFO_OBJECT = "room_player_info_object";
    public static final String FRIEND_MESSAGE_OBJECT = "friend_message_object";
    public static final String ROOM_FRIEND_MESSAGE_OBJECT = "room_friend_message_object";
    public static final String ROOM_USER_PLAYER_INFO = "room_user_player_info";
    public static final String ROOM_RANK_PLAYER_INFO = "room_rank_player_info";
    public static final String ROOM_PLAYER_INFO = "room_player_info";
    public static final String PRIVATE_MSG_PLAYER_INFO = "private_msg_player_info";

    public static final String BACKGROUND_MUSIC_START = "background_music_start";
    public static final String BACKGROUND_MUSIC_PLAY = "background_music_play";
    public static final String BACKGROUND_MUSIC_STOP = "background_music_stop";

    public static final String DEFAULT_PLAYER_MODE = "DEFAULT_PLAYER_MODE";
    public static final String ROOM_CLICK_COUNT = "room_click_count";

    /**
     * Strings here and below are independent literals even where names pair up, such as
     * WAIT_KEYWORD_ROOM and STOP_WAIT_KEYWORD_ROOM; neither value is built from the other.
     */
    public static final String WAIT_KEYWORD_ROOM = "wait_keyword_room";
    public static final String KEYWORD_ROOM_START_TIME = "keyword_room_start_time";
    public static final String STOP_WAIT_KEYWORD_ROOM = "stop_wait_keyword_room";
    public static final String SAVE_FASTFIND_ROOM = "save_fastfind_room";
    public static final String SAVE_KEYWORD_ROOM = "save_keyword_room";
    public static final String IS_SAME_ROOM = "is_same_room";
    public static final String ROOM_CHANGE_AUDIO_TYPE = "ROOM_CHANGE_AUDIO_TYPE";
    public static final String CHAT_PLAYER_FRIEND_ID = "CHAT_PLAYER_FRIEND_ID";

    /**
     * Unlike the literals around it, this is built at each call from the profile id current then,
     * so each account keeps its own key. For example, id 1024 gives "time1024", and after an
     * account switch to id 2048 the next call gives "time2048".
     */
    public static String getLastMsgTime() {
        // No link in this chain is null-checked here, so if the service, its session or the master
        // profile is null, this call throws NullPointerException; call it only while a master
        // profile is present.
        return "time" + ServiceLocator2.getService(IUserService.class).getUserSession().getMasterProfile().getId();
    }

    /**
     * getLastMsgTime reads no field of this class, so its place between the constants does not
     * affect how they are initialized.
     */
    public static final String SOCKET_OK_LOGIN = "socket_ok_login";
    public static final String OHTER_DEVICE_LOGIN = "ohter_device_login";
    public static final String MSG_PHOTO_RESEND = "msg_photo_resend";
    public static final String ID_IS_BANNED = "id_is_banned";
    public static final String SOCKET_HEART_BEAT = "socket_heart_beat";
    public static final String SEARCH_FRIEND_HISTORY_WORD = "SEARCH_FRIEND_HISTORY_WORD";
    public static final String SEARCH_HOT_HISTORY_WORD = "SEARCH_HOT_HISTORY_WORD";
    public static final String IS_ID_CARD = "IS_ID_CARD";
    public static final String IS_CHECKOUT_CHAT_MESSAGE = "IS_CHECKOUT_CHAT_MESSAGE";
    public static final String ROOM_MENU_CLICK = "room_menu_click";
    public static final String MESSAGE_SEND_RECORD_TIME = "message_send_record_time";
    public static final String ROOM_MENU_GIFT = "room_menu_gift";
    public static final String ROOM_MENU_CHAT = "room_menu_chat";
    public static final String ROOM_MENU_LEFT = "room_menu_left";
    public static final String ROOM_MENU_RIGHT = "room_menu_right";
    public static final String ROOM_MENU_EMOJI = "room_menu_emoji";
    public static final String ROOM_MENU_RANK = "room_menu_rank";
    public static final String ROOM_MENU_IM = "room_menu_im";
    public static final String ROOM_MENU_MIKE = "room_menu_mike";
    public static final String ROOM_MENU_USER = "room_menu_user";
    public static final String SUPERVISOR_SELF_OPEN = "supervisor_self_open";
    public static final String SUPERVISOR_SELF_CLOSE = "supervisor_self_close";
    /**
     * This is the only int in this run of strings; code that reads 305 gets an int and cannot use
     * it, without converting, where the neighbouring string values go.
     */
    public static final int GIFT_HAMMER_ID = 305;
    public static final String STARNGE_BACK = "starnge_back";
    public static final String FRIEND_FOLLOW = "friend_follow";
    public static final String FRIEND_BAN = "friend_ban";
    public static final String FRIEND_STRANGER = "friend_stranger";
    public static final String RECIEVE_PRIVATE_MSG = "recieve_private_msg";

    public static final String WORLD_CUP_UPDATE = "WORLD_CUP_UPDATE";

    public static final String NOVICE_GIFT_SUCCESS = "novice_gift_success";
    public static final String LOGIN_FIVE = "login_five";
    public static final String PUSH_PLAY_ORDER_ITEM = "push_play_order_item";

    public static final String TEAM_FRIEND_GROUP = "team_friend_group";
    public static final String TEAM_FRIEND = "team_friend";
    public static final String TEAM_GROUP = "team_group";
    public static final String TEAM_MESSAGE = "team_message";
    public static final String TEAM_MESSAGE_CHAT = "team_message_chat";
    public static final String SEARCH_ANCHOR_PK = "SEARCH_ANCHOR_PK";

    /**
     * The socket and network strings give each step its own value, from SOCKET_CONNECT_INIT to
     * SOCKET_CONNECT_CLOSE; the values themselves carry no order.
     */
    public static final String NETWORK_CONNECT = "network_connect";
    public static final String SOCKET_CONNECT_INIT = "SOCKET_CONNECT_INIT";
    public static final String SOCKET_CONNECT = "SOCKET_CONNECT";
    public static final String SOCKET_CONNECT_SUCCESS = "SOCKET_CONNECT_SUCCESS";
    public static final String SOCKET_RECONNECTION = "SOCKET_RECONNECTION";
    public static final String SOCKET_CONNECT_CHANNEL_CLOSE = "SOCKET_CONNECT_CHANNEL_CLOSE";
    public static final String SOCKET_CONNECT_CLOSE = "SOCKET_CONNECT_CLOSE";
    public static final String NETWORK_DISCONNECT = "network_disconnect";
    public static final String CHAT_MESSAGE_SHOW = "CHAT_MESSAGE_SHOW";
    public static final String CHAT_DELETE_MESSAGE = "CHAT_DELETE_MESSAGE";
    public static final String CHAT_DELETE_ACTION = "CHAT_DELETE_ACTION";
    public static final String CHAT_DELETE_VIEW = "CHAT_DELETE_VIEW";
    public static final String CHAT_COPY_ACTION = "CHAT_COPY_ACTION";
    public static final String CHAT_CLICK_TEXT = "CHAT_CLICK_TEXT";
    public static final String FRIEND_SEND_MESSAGE = "friend_send_message";
    public static final String FRIEND_SEND_MESSAGE_FINISH = "friend_send_message_finish";
    public static final String FRIEND_SEND_MESSAGE_VIEW = "friend_send_message_view";
    public static final String MIYA_SHARE = "miya_share";
    public static final String MAKER_FIND = "maker_find";
    public static final String STRANGE_ROOM_SHOW = "strange_room_show";
    public static final String ROOM_SEEK_ROOM_SHOW = "room_seek_room_show";
    public static final String ROOM_MUSIC_SHOW = "room_music_show";
    public static final String ROOM_MATCH_SHOW = "room_match_show";
    public static final String CHAT_MESSAGE_GRAB = "CHAT_MESSAGE_GRAB";
    public static final String CHAT_MESSAGE_DISPATCH = "CHAT_MESSAGE_DISPATCH";
    public static final String SYS_MESSAGE_DISPATCH = "SYS_MESSAGE_DISPATCH";
    public static final String SYS_ROOM_MESSAGE_DISPATCH = "SYS_ROOM_MESSAGE_DISPATCH";
    public static final String FLOATING_ROOM_CLICK_ACTION = "floating_room_click_action";
    public static final String EMOJI_INFO = "emoji_info";
    public static final String LOGIN_OK = "login_ok";
    public static final String EXIT_ROOM_SUCCESS = "EXIT_ROOM_SUCCESS";
    public static final String SHARE_URL = "SHARE_URL";
    public static final String REAL_IDENTITY = "real_identity";
    public static final String LORE_APP = "lore_app";
    public static final String EMOJI_SELF = "emoji_self";
    public static final String AUDIO_DISCONNECTED = "audio_disconnected";
    public static final String ROOM_PLAYER_TA = "ROOM_PLAYER_TA";
    public static final String ROOM_INTO = "ROOM_INTO";
    public static final String SOUND_ITEM_SELECT = "SOUND_ITEM_SELECT";
    public static final String DATABASE_UPDATE_MODE = "DATABASE_UPDATE_MODE";
    /**
     * Written in hex; 0x00B0 is 176 in decimal, so a comparison with 176 matches it.
     */
    public static final int RECEIPTCENTER = 0x00B0;
    public static final String VOICE_EFFECT_SHOW = "voice_effect_show";
    public static final String HTML_WEB_INFO = "HTML_WEB_INFO";
    public static final String HTML_WEB_INFO_OPEN = "HTML_WEB_INFO_OPEN";
    public static final String HTML_WEB_INFO_SHARE = "HTML_WEB_INFO_SHARE";
    /**
     * SHARE_TO_HTML_WEB is declared before SHARE_TO_IMAGE but holds the larger value, 2 against 1;
     * both numbers also appear among the talk message types.
     */
    public static final int SHARE_TO_HTML_WEB = 2;
    public static final int SHARE_TO_IMAGE = 1;
    /**
     * These ints are separate from the strings CHAT_MESSAGE_DISPATCH and CHAT_MESSAGE_GRAB above:
     * for each name the string and the int are not derived from each other, and 31 and 30 are
     * declared in descending order.
     */
    public static final int CHAT_MESSAGE_DISPATCH_TYPE = 31;
    public static final int CHAT_MESSAGE_GRAB_TYPE = 30;
    /**
     * 8 is the value missing from the talk message types, so this constant does not coincide with
     * any of them.
     */
    public static final int ENTER_ROOM_EFFECT = 8;
    public static final int GAME_GLORY_TICKET = 3;
    public static final String YEAR_BAG_VALUE = "YEAR_BAG_VALUE";
    public static final String VOLUME_VALUE = "volume_value";
    public static final String STRANGE_SHOW = "strange_show";
    /**
     * This int is unrelated to the string STRANGE_SHOW just above; 44 appears nowhere else in this
     * class.
     */
    public static final int STRANGE_TYPE = 44;
    public static final String EGG_SETTING_HINT = "egg_settting_hint";
    public static final String EGG_PROMPT_SET = "egg_prompt_set";
    public static final String EGG_QUICK_SELECT_VALUE = "egg_quick_select_value";
    public static final String EGG_PROMPT_OTHER_USER_SET = "egg_prompt_other_user_set";
    public static final String EGG_PROMPT_OTHER_ROOM_SET = "egg_prompt_other_room_set";
    /**
     * Written in hex again: 0x0058 equals 88 in decimal.
     */
    public static final int SYSTEM_NOTICE_MSG = 0x0058;
    public static final String LABOR_AGREE_TEXT = "LABOR_AGREE_TEXT";

    /**
     * 5 is also ROOM_TALK_MESSAGE_TYPE_PHOTO, and this int stands apart from the strings
     * EMOJI_INFO and EMOJI_SELF.
     */
    public static final int EMOJI_TYPE = 5;
}
