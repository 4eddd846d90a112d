/*
 * Collects the static final string and int constants shared across the room module: log tags,
 * three room state codes, path strings for room screens and dialogs, extra keys, and edit-type
 * codes. Every log tag is built by appending a suffix to TAG. Because all of them are compile-time
 * constants, they are inlined into the classes that use them.
 */
package com.garradex.miya.service.room;

public class RoomConstant {

    /**
     * This is the prefix of every log tag below, so filtering logs on it shows all room logs. A
     * change here only reaches other classes once they are recompiled, because the constant is
     * inlined.
     */
    public static final String TAG = "RoomService_";
    public static final String CHAIR_TAG = TAG + "ChairCtrlTag_chairLog";
    public static final String TALK_TAG = TAG + "ChairCtrlTag_talkLog";
    public static final String SYSTEM_TAG = TAG + "ChairCtrlTag_systemLog";
    public static final String USER_LIST_TAG = TAG + "userListLog";
    public static final String ACTIVITY_TAG = TAG + "activityRoom";
    public static final String ROOM_ENTER_TAG = TAG + "enterRoomLog";
    public static final String ROOM_RANK_TAG = TAG + "roomRankLog";
    public static final String ROOM_DRAW_TAG = TAG + "room_draw";
    public static final String SOUND_TAG = TAG + "RoomSoundTag";

    /**
     * These are int room states, the kind of value IRoomStateMgr gets and sets. The three values
     * are distinct, so a new state needs a value not already used.
     */
    public static final int ROOM_STATE_FREE = 0;
    public static final int ROOM_STATE_REQING = 1;
    public static final int ROOM_STATE_ENTERING = 2;

    public static final String SETTING_TAG = TAG + "settingLog";
    public static final String DATE_TAG = TAG + "mateLog";
    public static final String ROOM_NEWEST_HISTORY_TAG = TAG + "historyMessage";

    /**
     * These path strings name room screens and dialogs. Each is matched as exact text, so a change
     * must be made everywhere the same path is used.
     */
    public static final String ROOM_ACTIVITY_PATH = "/room/RoomView/RoomActivity";
    public static final String ROOM_START_VOTE = "/room/startVoteFragment";
    public static final String ROOM_VOTE_RECORD = "/room/VoteRecordController";
    public static final String TOP_LINE_ACTIVITY_PATH = "/room/RoomView/TopLineActivity";
    public static final String ROOM_LIST_ACTIVITY_PATH = "/room/RoomList/RoomListActivity";
    public static final String ROOM_LIST_RES = "room_list_res";
    public static final String ROOM_NAME_ACTIVITY_PATH = "/room/roomSettings/SetRoomNameActivity";
    /**
     * ENTER_ROOM_ID is also the key that RoomPush reads from a push's context map to learn which
     * room a message belongs to.
     */
    public static final String ENTER_ROOM_ID = "roomid";
    /**
     * The two share-id keys differ only in letter case. String keys compare case-sensitively, so
     * "shareid" and "shareId" are separate keys.
     */
    public static final String ENTER_ROOM_SHARE_ID = "shareid";
    public static final String ENTER_ROOM_SHARE_ID_1 = "shareId";
    public static final String IS_JUMP = "isjump";
    public static final String INNER_H5 = "innerH5";
    public static final String SHOW_BIG_IMAGE_PATH = "/com/dalsarel/widgets/chat/ShowBigImage";
    public static final String SYS_MSG_ID = "sysmsgid";

    public static final String ROOMSEETING_CONTROLLER = "/room/roomSettings/RoomSettingActivity";

    public static final String ROOM_RECEPTION_ACTIVITY_PATH = "/room/roomSettings/SetGreetActivity";
    public static final String ROOM_DIALOG_CHOICE_PATTERN = "/room/ChoicePatternDialogFragment";

    /**
     * ROOM_EDIT_TYPE is a key name, and it is followed by the edit-type codes 1 to 3.
     */
    public static final String ROOM_EDIT_TYPE = "room_edit_type";
    public static final int ROOM_EDIT_TYPE_RECEPTION = 1;
    public static final int ROOM_EDIT_TYPE_NOTICE = 2;
    public static final int ROOM_EDIT_TYPE_PERSONAL_GREETING = 3;

    public static final String ROOM_RECEPTION_CONTENT = "room_reception_content";
    public static final String ROOM_RECEPTION_STATUS = "room_reception_status";
    public static final String ROOM_DIALOG_INTIMATE_LIST = "/room/home/chair/intimatechair/IntimateListDialogFragment";
    public static final String ROOM_INTIMATE_BG_DIALOG = "/room/setting/intimatebg/IntimateBgFragment";
    public static final String ROOM_SETTING_GREETING_ACTIVITY = "/room/settings/greeting/RoomGreetingActivity";
    public static final String ROOM_SETTING_BLACK_ACTIVITY = "/room/settings/RoomBlackListActivity";
    public static final String ROOM_SETTING_ADMIN_ACTIVITY = "/room/settings/RoomAdminActivity";


    public static final String ROOM_THEME_BUY_DIALOG_FRAGMENT = "/room/theme/RoomThemeBuyDialogFragment";

    public static final String ROOM_THEME_DIALOG_FRAGMENT = "/room/theme/RoomThemeDialogFragment";

    public static final String ROOM_THEME_PREVIEW_ACTIVITY = "/room/theme/RoomThemePreviewActivity";

    /**
     * Unlike the path strings around it, this is a plain key name, not a path.
     */
    public static final String GANG_UP_GUIDE_TIPS_KEY = "gangup_guide_tips_key";
    public static final String ROOM_SETTING_PREVIEW_ACTIVITY = "/room/setting/preview/RoomIntimatePreViewActivity";

    public static final String ROOM_SETTING_PRESIDENT = "/room/setting/RoomSettingPresidentActivity";
}
