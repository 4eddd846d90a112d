/*
 * String keys and log tags used by activity code. TAG prefixes ActivityService logs, and
 * NewTaskTabName is a fixed tab label.
 */
package com.garradex.miya.service.activity;

public class IActivityConstants {

    public static final String TAG = "activity_event";

    public static final String E_TAG = "activity_entrance";

    public static final String U_TAG = "activity_user";

    public static final String BULLET_SCREEN_ACTIVITY_Key = "bullet_screen";
    public static final String BULLET_SCREEN_ACTIVITY_520_Key = "bullet_screen_520";

    public static final String YEAR_CEREMONY_ACTIVITY_Key = "annual_activity";

    public static final String NewTaskTabName = "新手任务";
}
