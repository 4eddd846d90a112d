/*
 * Holds user-module log tags, preference key names and type codes. Three keys are prefixed with
 * the current RPC servant host, so each host keeps its own token, login type and device id. One
 * key is suffixed with the logged-in user's id.
 */
package com.garradex.miya.service.user;

import com.dalvenix.core.rpc.request.RpcRequestBase;
import com.dalvenix.core.service.ServiceLocator2;

public class UserConstant {
    public static String TAG = "UserService";

    public static final String LAST_ACCOUNT_LOGIN_TYPE = "last_account_login_type";
    public static final String LAST_ACCOUNT = "last_account";
    public static final String PRE_LOGIN_TYPE = "pre_login_type";

    /**
     * For a host value h this returns h_token, so the key changes whenever the servant host does.
     */
    public static String getLoginToken() {
        return RpcRequestBase.getServantHost() + "_token";
    }

    public static String getLoginType() {
        return RpcRequestBase.getServantHost() + "_loginType";
    }

    /**
     * Needs a logged-in session, since it reads the master profile's id through IUserService; an
     * id of 42 gives USER_MATCH_SUCCESS_KEY_42.
     */
    public static String getUserMatchSuccessKey() {
        IUserService userService = ServiceLocator2.getService(IUserService.class);
        return USER_MATCH_SUCCESS_KEY + "_" + userService.getUserSession().getMasterProfile().getId();
    }

    public static String getDeviceId() {
        return RpcRequestBase.getServantHost() + "_DeviceId";
    }

    private static final String USER_MATCH_SUCCESS_KEY = "USER_MATCH_SUCCESS_KEY";
    /**
     * Computed from TAG when the class is initialised, giving UserService_LoginTAG and so on;
     * assigning TAG later does not change these.
     */
    public static String LOGIN_TAG = TAG + "_" + "LoginTAG";
    public static String PASSWORD_TAG = TAG + "_" + "PasswordTAG";
    public static String MONEY_TAG = TAG + "_" + "MoneyTAG";
    public static String PAY_TAG = TAG + "_" + "PayTAG";
    public static String USER_TAG = TAG + "_" + "UserTAG";
    public static String USER_HOMEPAGE_TAG = TAG + "_" + "UserHomePageTAG";
    public static String USER_SMS_TAG = TAG + "_" + "SMSTAG";

    public static String NICE_ID_TAG = TAG + "_" + "GOOD_ACCOUNT";
    public static String NICE_ID_NULL = "-1";//未设置
    public static String NICE_ID_TEMP = "-2";
    public static int NICE_ID_NORMAL_TYPE = 0;
    public static int NICE_ID_EDIT_TYPE = 1;
    public static int NICE_MAX_SIZE = 6;

    public static final int TYPE_REPORT_ROOM = 0;
    public static final int TYPE_REPORT_PLAYER = 1;
    public static final int FOLLOW_TYPE_HALL = 3;
    public static final int FOLLOW_TYPE_TOP_LINE = 5;
    public static int NICE_ID_DIALOG_MODE = 1;
    public static int NICE_ID_ACTIVITY_MODE = 0;
    public static String IM_CUR_CHAT_ID = "IM_CUR_CHAT_ID";

    public static final String LAST_BOUNTY_ID = "LAST_BOUNTY_ID";
}
