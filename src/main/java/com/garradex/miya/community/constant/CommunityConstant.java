/*
 * Holds the fixed values the community code shares: action strings, string keys for passing
 * values, two int request codes, route path strings, a click interval value and one Companion
 * instance. There are no methods and no mutable state. Apart from the Companion field, every
 * member is a public static final int or String set from a literal, so Java copies the value into
 * each class that uses it at compile time; changing a value here takes effect only in classes
 * recompiled against it.
 */
package com.garradex.miya.community.constant;


/**
 * desc   : 常量类
 */

public final class CommunityConstant {
    /********************  扫码action   *******************************/
    public static final String COMMUNITY_CREATE_GROUP_ACTION = "creategroup";
    /**
     * Each action is a bare string whose exact spelling is its value, and names and values follow
     * different styles (only the apply action's value uses underscores), so copy the value itself
     * rather than anything derived from the constant's name.
     */
    public static final String COMMNUNITY_MY_GROUPS_ACTION = "mygroup";
    public static final String COMMUNITY_MY_COLLECT_GROUPS_ACTION="mycollectedgroup";
    public static final String COMMUNITY_APPLAY_GROUP_ACTION= "community_group_apply_list";
    public static final String COMMUNITY_GROUP_DETAIL_ACTION= "groupdetail";

    /********************  参数约定  设置 key *******************************/
    public static final String COMMUNITY_TREND_MENU_DIALOG ="/ui/trend/MenuDialogFragment";//弹窗 fragment
    public static final String TREND_MENU_DIALOG_TYPE ="menuType";//弹窗 fragment参数
    /**
     * COMMUNITY_INVITE and COMMUNITY_SHARE are plain ints with no link to the string keys around
     * them; they differ by one, so a check against one value never matches the other.
     */
    public static final int COMMUNITY_INVITE = 7;
    public static final int COMMUNITY_SHARE = 8;



    /**
     * These keys mix snake_case values (community_photo_url, group_id) with camelCase ones
     * (trendId, playerId), so whoever writes a value and whoever reads it must use the same
     * constant; a hand-typed key in the other style is a different string and will not match.
     */
    public static final String COMMUNITY_PHOTO_URL = "community_photo_url"; // 社区图片
    public static final String IMAGE_SHARE_URL = "image_share_url"; // 分享图片
    public static final String COMMUNITY_SHARE_CONTENT = "share_content"; // 分享内容
    public static final String COMMUNITY_SHARE_TYPE = "share_type"; // 分享类型
    public static final String GROUP_ID = "group_id"; //社群id
    public static final String GROUP_NAME = "group_name"; //社群name
    public static final String GROUP_INTRODUCE = "group_introduce"; //社群介绍
    public static final String GROUP_PHOTO_PATH = "group_photo_path";//社群 头像
    public static final String TREND_ID = "trendId"; //动态id
    public static final String PLAYER_ID = "playerId"; //用户ID
    public static final String PLAYER_NAME = "playerName"; //用户名
    public static final String COMMENT_ID = "commentId";
    public static final String COMMENT_TYPE = "comment_type"; //评论类型
    public static final String COMMENT_DETAILS = "commentDetails"; //评论details
    public static final String TAG_NAME = "tag_name"; // 标签name
    public static final String TAG_ID = "tag_id"; // 标签id
    public static final String COME_FROM_ZONE ="come_from_zone"; //来自动态详情页的分区
    public static final String DETAILS_ENTER_BY_COMMENT ="enterByComment"; //动态详情页点击入口
    public static final String TREND_DETAILS ="trendDetails"; //动态详情页
    public static final String REPORT_ENTRY_MAP ="reportEntryMap"; //举报map
    public static final String REPORT_ENTRY_ID ="reportEntryId"; //举报类型ID
    public static final String TREND_TAG_DETAILS ="trendTagDetails"; //标签详情页
    public static final String IRREGULARITIES_PICTURE ="default/green"; //图片违规占位图

    /********************  请求和返回的 const code *******************************/
    public static final int GROUP_OPT_REQUEST = 0x1000;
    /**
     * GROUP_OPT_REQUEST is 0x1000 (4096) and this one is 0x1001 (4097); the two are distinct, so a
     * result check against one never matches the other, and any new code added here must differ
     * from both.
     */
    public static final int GROUP_INTRODUCE_REQUEST_CODE = 0x1001;

    /********************  路由跳转 *******************************/
    public static final String COMMUNITY_MSG_FRAGMENT_PATH="/ui/message/CommunityMainMsgFragment";//消息一级页面
    /**
     * Route values are whole path strings whose prefixes differ (some start /ui/, others
     * /community/), so each must be copied exactly; the same tail under the other prefix is a
     * different string.
     */
    public static final String COMMUNITY_MSG_ACTIVITY_PATH="/ui/message/CommunityMessageActivity";//点赞 评论 关注界面
    public static final String COMMUNITY_MAIN_PATH="/community/CommunityMainFragment";

    public static final String COMMUNITY_ZONE_TREND_PATH = "/community/trend/ZoneTrendFragment"; // 分区动态页面
    public static final String COMMUNITY_ZONE_TREND_ACTIVITY_PATH = "/community/trend/ZoneTrendActivity"; //  跳转分区动态Activity

    public static final String COMMUNITY_TREND_LIKE_PATH = "/ui/trend/TrendLikeListActivity"; // 点赞用户列表路由跳转
    public static final String COMMUNITY_TREND_COMMENT_PATH = "/ui/trend/CommentDetailsActivity"; // 跳转评论详情页
    public static final String COMMUNITY_TREND_PUBLISH_PATH = "/ui/trend/publish/TrendPublishActivity"; // 跳转动态发布页
    public static final String COMMUNITY_TREND_DETAILS_PATH = "/ui/trend/TrendDetailsActivity"; // 动态详情页路由
    public static final String COMMUNITY_TREND_HOME_PATH = "/community/trend/TrendHomeActivity";

    public static final String COMMUNITY_SUB_PAGE_PATH = "/ui/homepage/subpage/CommunityMoreActivity";
    public static final String COMMUNITY_SUB_TAG_PAGE_PATH = "/ui/homepage/subpage/TrendTagDetailActivity"; //标签页
    /**
     * Unlike the neighbouring route constants, COMMUNITY_MAIN_ENTRY holds a key name, not a slash
     * path.
     */
    public static final String COMMUNITY_MAIN_ENTRY = "community_entry"; // 主频道进入社团方式

    public static final String COMMUNITY_GROUP_DETAIL ="/community/group/GroupDetailActivity";//社团详情页面
    public static final String COMMUNITY_SHARE_FRIEND ="/community/CommubityShareFriendActivity";//社团分享页面
    public static final String COMMUNITY_GROUP_MEMBER ="/community/group/GroupMemberActivity";//社团成员页面
    public static final String COMMUNITY_GROUP_MY_GROUPS ="/community/group/MyGroupsActivity";//我的社团页面
    public static final String COMMUNITY_GROUP_MY_COLLECT_GROUPS ="/community/group/MyCollectGroupsActivity";//我收藏的社团页面
    public static final String COMMUNITY_GROUP_CREATE_TEMP ="/community/group/GroupCreateTempActivity";//创建社团的临时页面
    public static final String COMMUNITY_GROUP_CREATE_STEP_ONE ="/community/group/GroupCreateStepOneActivity";//1-创建社团流程
    public static final String COMMUNITY_GROUP_CREATE_STEP_TWO ="/community/group/GroupCreateStepTwoActivity";//2-创建社团流程
    public static final String COMMUNITY_GROUP_CREATE_SUCCESS ="/community/group/GroupCreateSuccessActivity";//3-创建社团流程
    public static final String COMMUNITY_GROUP_INFO ="/community/group/GroupInfoActivity";//社团信息页面
    public static final String COMMUNITY_GROUP_APPLY_LIST ="/community/group/COMMUNITY_GROUP_APPLY_LIST";//加群申请列表
    public static final String COMMUNITY_GROUP_SETTING ="/community/group/GroupSettingActivity";//社团设置页面

    public static final int CLICK_LIMIT_TIME = 500; // 点击限制时间

    /**
     * Created once when the class initialises, through the public constructor with a null marker;
     * Companion has no fields, so this instance and any other behave identically.
     */
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * Private, so code outside Companion can build one only through the marker constructor.
         */
        private Companion() {}

        /**
         * Takes a Object only so the outer class can reach the private
         * constructor. The marker is ignored, so null is accepted.
         */
        public Companion(Object marker) {
            // Delegates to the private constructor; with no fields to set, the result is the same
            // whatever marker is passed.
            this();
        }
    }

}
