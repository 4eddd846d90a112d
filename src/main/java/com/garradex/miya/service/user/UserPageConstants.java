/*
 * Collects route path strings for the user, login and server pages, plus a few plain key names for
 * the dress-up pages. As interface fields they are implicitly public static final compile-time
 * constants. Callers therefore copy the values at build time, and a changed path takes effect only
 * in code rebuilt against it.
 */
package com.garradex.miya.service.user;

/**
 * 用户模块页面路由
 */
public interface UserPageConstants {
    /**
     * PersonalInfoActivity and InfoFragment carry the same comment but are different routes, one
     * to an activity and one to a fragment.
     */
    String PersonalInfoActivity = "/user/ui/personal/PersonalInfoActivity";     //个人信息编辑
    String InfoFragment = "/user/ui/InfoFragment";     //个人信息编辑
    String MyZonePagePath = "/user/zone/MyZoneActivity";//个人空间
    /**
     * A field name need not match its path. This one ends in ImagePagerActivity, and
     * PrivacySettingActivity and GoodAccountActivity below map to PrivacyActivity and
     * NiceNumActivity.
     */
    String ImagePageActivity = "/user/ui/personal/ImagePagerActivity";
    String DailyTaskCenterActivity = "/user/ui/DailyTaskCenterActivity";
    String UserMallActivity = "/user/ui/mall/UserMallActivity";//商城主页页面
    String SearchPresenterActivity = "/user/ui/present/SearchPresentActivity";//查找对象
    String GrayGiftWallActivity = "/user/zone/gift/GrayGiftWallActivity";//灰名单礼物墙
    String PresentFriendsActivity = "/user/ui/present/PresentFriendsActivity";//选择赠送好友
    String MallExplainActivity = "/user/ui/mall/MallExplainActivity";//购买专属说明
    String MallActivity = "/user/ui/mall/MallActivity";  // 大卖场页面
    String SetActivity = "/user/ui/setting/SetActivity";  // 设置页面
    String RecentVisitorActivity = "/user/ui/MeowControl/RecentVisitorActivity";  // 最近访客
    String FeedActivity = "/user/ui/setting/FeedActivity";  // 意见反馈
    String ReportActivity = "/user/ui/visitingcard/ReportActivity";  // 举报
    String PersonBlackListActivity = "/user/ui/setting/PersonBlackListActivity";  // 黑名单列表
    /**
     * Routes are not limited to activities: controller, fragment and dialog targets like this one
     * use the same path form.
     */
    String AccreditationSetController = "/user/ui/AccreditationSetController";
    String CertificationController = "/user/ui/setting/CertificationController";//认证（登录）
    String PrivacySettingActivity = "/user/ui/setting/PrivacyActivity";//设置-隐私
    String userDetailBestFriendControl = "/user/ui/UserDetailBestFriendControl";//密友控件是否可操作.
    String LevelConroller = "/user/ui/LevelConroller";//等级提升
    String TaillightDetailActivity = "/user/ui/TaillightDetailActivity";//尾灯详情
    String SetUserTagActivity = "/user/ui/setting/SetUserTagActivity";//个人标签修改
    String InviteActivity = "/user/ui/invite/InviteActivity";
    String InviteBillActivity = "/user/ui/invite/InviteBillActivity";
    String ExperimentActivity = "/user/ui/experiment/ExperimentActivity";
    String ImPaymentSettingActivity = "/user/ui/setting/ImPaymentSettingActivity";

    // 声音认证流程 start
    String SoundIdentificationActivity = "/user/ui/mewo/sound/SoundIdentificationActivity";
    /**
     * The sound identification flow spans four routes, the first declared just above, all under
     * the same /user/ui/mewo/sound prefix.
     */
    String SoundIdentificationResultActivity = "/user/ui/mewo/sound/SoundIdentificationResultActivity";
    String SoundIdentificationWaitingActivity = "/user/ui/mewo/sound/SoundIdentificationWaitingActivity";
    String SoundIdentificationCardActivity = "/user/ui/mewo/sound/SoundIdentificationCardActivity";
    // 声音认证流程 end

    String DecoratorActivity = "/user/ui/setting/DecoratorActivity"; //个性装扮
    /**
     * Unlike the surrounding entries, these eight values have no leading slash and are key names
     * rather than routes. They come in dress and dress-store groups suffixed Data, Type, ID,
     * Price, Num and Name.
     */
    String Dress_Data = "DressData";
    String Dress_Type = "dressType";
    String DressStore_Data = "DressStoreData";
    String DressStore_Type = "dressStoreType";
    String DressStore_ID = "dressStoreId";
    String DressStore_Price = "dressStorePrice";
    String DressStore_Num = "dressStoreNum";
    String DressStore_Name = "dressStoreName";

    String GoodAccountActivity = "/user/ui/goodaccount/NiceNumActivity";

    /**
     * This path sits under /login/phone, while BIND_PHONE_ACTIVITY below uses /login/login. The
     * two constants are separate routes, not aliases of each other.
     */
    String BindPhoneActivity = "/login/phone/BindPhoneActivity";
    /**
     * Both password routes live under the user setting path, although their names refer to ID
     * login.
     */
    String IdLoginInitPassword = "/user/ui/setting/IdLoginInitPassword";
    String IdLoginUpdatePassword = "/user/ui/setting/IdLoginUpdatePassword";

    //-----------------------------------------------start-activity-----------------------------------------------
    /**
     * 登录，注册选择界面。
     */
    String LOGIN_SELECT_ACTIVITY = "/login/login/LoginSelectActivity";
    /**
     * 选择性别界面。
     */
    String LOGIN_SELECT_SEX_ACTIVITY = "/login/login/LoginSelectSexActivity";
    /**
     * 输入手机号，获取验证码界面。
     */
    String LOGIN_SMS_CODE_ACTIVITY = "/login/login/LoginSMSCodeActivity";
    /**
     * 重置登录密码。
     */
    String RESET_PASSWORD_ACTIVITY = "/login/login/ResetPasswordActivity";
    /**
     * 切换手机号。
     */
    String CHANGE_PHONE_ACTIVITY = "/login/login/ChangePhoneActivity";
    /**
     * 绑定手机号。
     */
    String BIND_PHONE_ACTIVITY = "/login/login/BindPhoneActivity";
    /**
     * 填写邀请码。
     */
    String INVITATION_CODE_ACTIVITY = "/login/login/InvitationCodeActivity";
    /**
     * 选择其他登录方式。
     */
    String SELECT_ACCOUNT_ACTIVITY = "/login/login/SelectAccountActivity";
    /**
     * 用户协议。
     */
    String UserProtocolActivity = "/login/UserProtocolActivity";
    /**
     * 选择服务器
     */
    String ServerChoiceActivity = "/server/ServerChoiceActivity";
    //-----------------------------------------------end-activity-----------------------------------------------


    String VoiceSignRecordActivityPath = "/user/zone/VoiceSignRecordActivity";//语音签到记录
    String ZoneFragmePath = "/user/zone/ZoneFragment";//空间分页
    String AutographActivity = "/user/ui/personal/AutographActivity";//编辑个性签名
    String AccompanyRankActivity = "/user/ui/AccompanyRankActivity";//陪玩排行榜

    String IntimateRecordActivity = "/user/ui/IntimateRecordActivity";//亲密度任务记录
    /**
     * The dialog and the activity for the intimacy task record share a comment but have separate
     * routes, so a caller picks one by what it wants to open.
     */
    String IntimateRecordDialog = "/user/ui/IntimateRecordDialog";//亲密度任务记录
    String H5UnifiedPortalActivity = "/user/ui/testh5/H5UnifiedPortalActivity";//选择h5调试

}
