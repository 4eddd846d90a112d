package com.garradex.miya.service.report;

// 统计的id
public interface IReportConstants {

    // 首页登陆成功（同时处于在线和群组页面的停留）
    String HOME_SHOW = "home0100";

    // 首页房间列表load次数
    String HOME_LOAD = "home0101";

    // 用户访客主动 pv
    String VISITOR_PAGE_SHOW = "homepage0101";
    // 用户访客主动 操作位
    String VISITOR_PAGE_ACTION = "homepage0102";

    /**
     * The other-user visitor page pair, beside VISITOR_PAGE_SHOW and VISITOR_PAGE_ACTION.
     * Interface fields are implicitly public static final. String literals like these are
     * compile-time constants copied into callers when they are compiled, so an edited value only
     * reaches recompiled callers.
     */
    String OTHER_VISITOR_PAGE_SHOW = "homepage0103";
    /**
     * Same numbering as the pairs above: the action id is the page-view id plus one, 0103 then
     * 0104.
     */
    String OTHER_VISITOR_PAGE_ACTION = "homepage0104";

    // 用户趋势被动 pv 我的
    String TREND_MINE_PAGE_SHOW = "selfDynamic01";
    // 用户趋势被动 操作位 我的
    String TREND_MINE_PAGE_ACTION = "selfDynamic0101";
    // 用户趋势被动 pv 别人
    String TREND_OTHER_PAGE_SHOW = "selfDynamic02";
    // 用户趋势被动 操作位 别人
    String TREND_OTHER_PAGE_ACTION = "selfDynamic0202";

    // 趋势详情 pv
    String TREND_DETAILS_PAGE = "dynamicDetail01";
    // 趋势详情 操作位回复
    String TREND_DETAILS_REPLY = "5";
    // 趋势详情 操作位 更多回复
    String TREND_DETAILS_MORE_REPLY = "10";

    // 发表动态 pv
    String TREND_PUBLISH = "senderDynamic01";
    // 发表动态 操作位 发表动态
    String TREND_PUBLISH_OPTION = "senderDynamic0101";

    // 添加标签 pv
    String TREND_ADD_TAG = "taglist01";
    // 添加标签 操作位 选择
    String TREND_ADD_TAG_OPTION = "taglist0101";

    // 社区
    // 操作位 查看更多
    String COMMUNITY_HOME_TREND_OPTION = "miyaBar0102";
    // 我的(群组) 页 Result
    String MY_GROUPS_SHOW = "miyaBar02";
    // 操作位 创建 我的(群组)
    String MY_GROUPS_OPTION = "miyaBar0202";

    // 我的关注(群组) 页 Result
    String MY_COLLECT_GROUPS_SHOW = "miyaBar03";
    // 操作位 创建 我的关注(群组)
    String MY_COLLECT_GROUPS_OPTION = "miyaBar0303";

    // 群组详情 页Result
    String GROUP_DETAIL_SHOW = "circleDetail01";
    // 群组详情 操作位 群组设置
    String GROUP_DETAIL_OPTION = "circleDetail0101";

    // 群成员 页Result
    String GROUP_MEMBERS_SHOW = "circleteamlist01";
    // 操作位 修改记录
    String GROUP_MEMBERS_OPTION = "circleteamlist0101";

    // 礼物动画操作
    String CostDiamondInRoom = "CostDiamondInRoom";
    /**
     * The value repeats the constant's name exactly, as CostDiamondInRoom does. Renaming the
     * constant leaves the reported string alone; editing the string changes what is reported.
     */
    String TimesSendGiftInRoom = "TimesSendGiftInRoom";

    // 注册/登录
    // 登录进房间
    String SHORTLINK_LOGIN = "SHORTLINK_LOGIN";
    // 登录进房间失败
    String SHORTLINK_LOGIN_FAIL = "SHORTLINK_LOGIN_FAIL";
    // 登录聊天室
    String LONGLINK_LOGIN = "LONGLINK_LOGIN";
    // 登录聊天室失败
    String LONGLINK_LOGIN_FAIL = "LONGLINK_LOGIN_FAIL";
    // 点击房间
    String ROOM_JOIN = "ROOM_JOIN";
    // 点击房间失败
    String ROOM_JOIN_FAIL = "ROOM_JOIN_FAIL";
    // 加入av聊天室
    String ROOM_AV_JOIN = "ROOM_AV_JOIN";
    // 加入av聊天室失败
    String ROOM_AV_JOIN_FAIL = "ROOM_AV_JOIN_FAIL";
    // 登陆进入房间
    String ROOM_JOIN_01 = "room0101";

    // 首次密码登陆 pv
    String LOGIN_PHONE_REQUEST_CODE = "login0100";
    // 申请验证码输入手机号码
    String LOGIN_PHONE_COUNTRY = "3";
    // 申请验证码返回
    String LOGIN_PHONE_RETURN = "4";
    // 绑定手机号
    String BIND_PHONE_SUCCESS_EVENT = "login0200";

    // 首次密码登陆 pv
    String LOGIN_PHONE_PAGE_EVENT = "login0101";
    // 输入手机号码登陆结果
    String LOGIN_PHONE_CODE_PAGE_EVENT = "login0102";
    // 再次发送验证码
    String LOGIN_RESEND_CODE = "5";
    // 验证码登陆
    String LOGIN_CODE_FINISHED = "3";

    // 绑定手机号 pv
    String BIND_PHONE_PAGE_EVENT = "login0201";
    // 输入手机号码登陆结果
    String BIND_PHONE_CODE_PAGE_EVENT = "login0202";

    // 登录验证 pv
    String LOGIN_PAGE_BUTTON_CLICK_EVENT = "login0003";
    // 结果位
    String LOGIN_PAGE_RESULT_EVENT = "login0002";
    // 页面点击返回
    String LOGIN_RETURN = "4";
    // 02 qq登陆
    String LOGIN_0002_VALUE_QQ = "1";
    // 03 微信登陆
    String LOGIN_0002_VALUE_WECHAT = "2";
    // 特殊处理手机登陆
    String LOGIN_0002_VALUE_PHONE = "5";
    // 特殊处理手机登陆
    String LOGIN_0002_VALUE_PHONE_PWD = "6";
    // 特殊处理ID登陆
    String LOGIN_0002_VALUE_ID = "4";
    // 特殊处理验证码登陆
    String LOGIN_0002_VALUE_PHONE_CODE = "3";

    // 页面点击返回
    String LOGIN_0003_VALUE_ID = "4";

    // 隐私
    // 隐私设置
    String PRIVACY_PAGE = "secretSet01";
    // 操作事件
    String PRIVACY_OPERATION = "secretSet0101";
    // 允许关注我
    String PRIVACY_FOLLOW_OPEN = "1";
    // 不允许关注我
    String PRIVACY_FOLLOW_CLOSE = "2";
    // 允许使用我的地理位置
    String PRIVACY_LOCATION_OPEN = "3";
    // 不允许使用我的地理位置
    String PRIVACY_LOCATION_CLOSE = "4";
    // 不允许记录我的足迹
    String PRIVACY_INVISIBLE_OPEN = "5";
    // 允许记录我的足迹
    String PRIVACY_INVISIBLE_CLOSE = "6";
    // 允许获取全部状态
    String PRIVACY_ALL_TREND_OPEN = "7";
    // 只获取我关注、我加入群组的状态
    String PRIVACY_ALL_TREND_CLOSE = "8";
    // 主动获取全部动态
    String PRIVACY_UPDATE_TREND_OPEN = "9";
    // 不会主动获取全部动态
    String PRIVACY_UPDATE_TREND_CLOSE = "10";
    // 允许记录访客记录
    String PRIVACY_VISITOR_OPEN = "11";
    // 不记录访客记录
    String PRIVACY_VISITOR_CLOSE = "12";
    // 允许接收推送
    String PRIVACY_PUSH_OPEN = "13";
    // 不允许接收推送
    String PRIVACY_PUSH_CLOSE = "14";

    // 我的访客
    // 移除该记录
    String VISITOR_REMOVE = "1";
    // 查看谁的空间
    String VISITOR_LOOK_WHO = "2";
    // 隐身待刷新
    String VISITOR_HIDE = "2";
    // 取消
    String VISITOR_CANCEL = "3";
    // 更多选项
    String VISITOR_MORE = "4";
    // 取消隐身
    String VISITOR_CANCEL_HIDE = "5";
    // 警告提示
    String VISITOR_ALERT = "6";
    // 看过我
    String VISITOR_LOOK_ME = "1";

    // 群组首页
    // 创建群
    String CREATE_GROUP = "1";
    // 我的群组
    String CLICK_MY_GROUP = "2";
    // 我的关注
    String CLICK_MY_COLLECT_GROUP = "1";

    // 礼物面板 - 切换导航
    String GIFT_CHANGE_TAB_EVENT = "gift0102";
    // 点击切换
    String GIFT_CHANGE_TAB_CLICK = "1";
    // 滑动切换
    String GIFT_CHANGE_TAB_SMOOTH = "2";

    // 礼物事件
    // 打开礼物面板
    String GIFT_PANEL_EVENT = "gift0101";
    // 礼物面板显示来源（1：房间）
    String GIFT_PANEL_SOURCE = "1";
    // 选中用户
    String GIFT_CLICK_EVENT = "gift0103";
    // 发送礼物
    String GIFT_SEND_EVENT = "gift0104";
    // 礼物发送选中用户类型为无人
    String GIFT_SEND_NO_PLAYER = "1";
    // 礼物发送选中用户类型为全体
    String GIFT_SEND_ALL_PLAYER = "2";
    // 礼物发送选中用户类型为单人指定
    String GIFT_SEND_SINGLE_PLAYER = "3";
    // 礼物发送选中用户类型为多人指定
    String GIFT_SEND_MULTIPLE_PLAYER = "4";

    // 礼物通知
    // 展示礼物消息条（聊天内容+礼物动画+礼物通知）
    String GIFT_NOTICE_SHOW_CHAT = "gift0410";
    // 礼物消息展示的渠道：礼物feed流（直播间外）
    String GIFT_NOTICE_DISPLAY_DIALOG_FROM_MESSAGE = "2";
    // 礼物消息展示的渠道：礼物消息（公聊）（直播间内）
    String GIFT_NOTICE_DISPLAY_DIALOG_FROM_CHAT = "1";
    // 弹幕通知
    // 展示弹幕
    String GIFT_NOTICE_SHOW_BARRAGE = "gift0308";
    // 通知条
    // 展示通知条
    String GIFT_NOTICE_SHOW_BANNER = "gift0309";
    // 礼物通知条展示
    String GIFT_NOTICE_DISPLAY_DIALOG = "gift0207";
    // 礼物输入框打开
    String GIFT_NOTICE_INPUT_DIALOG = "gift0205";
    // 礼物输入框发送点击
    String GIFT_NOTICE_INPUT_DIALOG_SEND = "gift0206";

    // feed流礼物消息点击（房间外feed流）
    String GIFT_NOTICE_CLICK_CHAT = "gift0411";

    // 黑卡
    // 黑卡弹窗完全展示后
    String GIFT_BLACK_CARD = "gift0512";
    // 直接开卡
    // Category：黑卡展示
    // [1] - 开卡成功
    // [2] - 取消
    // item：点击行为
    // 结果位：Result
    String GIFT_NOTICE_SHOW_CARD = "gift0513";
    // 保存图片
    // Category：保存/分享标准行为汇报（popup）
    // [1] - 立马处理
    // [2] - 稍后再说
    // item：展示弹窗行为
    // 结果位：Result
    String GIFT_NOTICE_SHOW_CARD_SAVE = "gift0514";

    // 分享
    // Category：保存/分享标准行为汇报（popup）
    // [1] - 微信好友
    // [2] - 朋友圈
    // [3] - 取消
    // item：展示弹窗行为
    // 结果位：Result
    String GIFT_NOTICE_SHOW_CARD_SHARE = "gift0515";

    // 趋势操作位
    String TREND_ACTION_FOLLOW = "5";
    /**
     * These are item values rather than page or event ids. The same short strings recur across
     * this interface: "6" is also PRIVACY_INVISIBLE_CLOSE, LOGIN_0002_VALUE_PHONE_PWD and
     * VISITOR_ALERT. A value alone does not identify the action.
     */
    String TREND_ACTION_UNFOLLOW = "6";
    /**
     * Same string as PRIVACY_ALL_TREND_OPEN, so the value alone does not tell the two apart.
     */
    String TREND_ACTION_CLICK_TREND = "7";
    /**
     * Same string as PRIVACY_ALL_TREND_CLOSE.
     */
    String TREND_ACTION_ZONE = "8";
}
