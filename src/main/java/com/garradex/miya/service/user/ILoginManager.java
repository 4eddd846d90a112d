package com.garradex.miya.service.user;

public interface ILoginManager {


    void quickLogin(String phoneNum, String password);

    void thirdLogin(int platform, String token, String authCode);

    void updatePassword(String account, String oldPwd, String newPwd);

    /**
     * The matched password is passed as a long, while enPasswd is a String.
     */
    void createNewTokenAndLogin(String account, long enMatchedPasswd, String deviceToken,
                                String enPasswd, boolean autoLog);

    /**
     * 刷新用户个人信息
     *
     * @param flags 更新的属性
     */
    void refreshSelfProfile(long flags);

    void logout(boolean forceLogout, boolean isRefreshFlag);

    void logout();

    void updatePushCId(String cid);

    int SUCCEED_HTTP = 0;
    int ACC_PWD_ERROR = 1;

    /**
     * NOT_LOGOUT has the same value as ACC_PWD_ERROR, so compare it only against logout results.
     */
    int LOGOUT = 2;
    int NOT_LOGOUT = 1;
    int LOGIN_OFTEN = 10;//登录过于频繁
    int ERROR_TOKEN = 11;//token失效


    // 注册登录方式
    int QQ = 1010; // QQ
    int WeChat = 1011; // 微信
    int Phone = 1012;
    int ID = 1013;
    int IDTest = 1014;
    int REGISTERLOGIN = 1015;
    int Phone_TWO = 1016;

    /**
     * type takes one of the login-method codes 1010 to 1016 above.
     */
    void handleShortLoginSuccess(String account, boolean isNewUser, int type, String autoAuthToken, boolean remember);

    void handleBindPhoneCompleted();

    /**
     * Whether the phone has an account; the answer comes as EventLogin.CheckPhoneUsed.
     */
    void checkPhoneExist(String countryCode, String phoneNum);

    /**
     * Logs in with the phone and the code sent to it (or the token of the checked code).
     */
    void loginPhoneSms(String countryCode, String phoneNum, String smsCode);

    /**
     * Confirms the code of a phone for the account's binding (bindType as the SMS service's option
     * types: 1 binds the phone, 3 checks the bound one, 5 binds the new one of a change).
     */
    void bindPhone(String countryCode, String phoneNum, String smsCode, int bindType, boolean isBind, boolean isBindPhoneDialog);

    /**
     * Registers the phone by its code with the sex picked (1 male, 2 female) and logs it in.
     */
    void registerWithPhoneSms(String phoneNum, String smsCode, String smsToken, String clanCode, int sex, String password);

    /**
     * Registers the account of a third-party login (its token and type) with the phone and its code.
     */
    void thirdCreat(String phoneNum, String smsCode, String clanCode, String thirdToken, int thirdLoginType);
}
