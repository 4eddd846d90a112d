/*
 * Each getter returns one page address: most pass straight through to one UrlConfig getter,
 * several are aliases of another getter here, and the help, rule and share pages go through
 * page(), which asks UrlConfig for the address under a tag and gives it, as the fallback, an
 * address built from a fixed path.
 */
package com.talrelin.miya.config;

import android.net.Uri;

/**
 * Addresses of the web pages the app opens. Pages UrlConfig knows come from there; the others are
 * pages of the same web host.
 */
public class AppConfig2 {

    /**
     * Java evaluates both arguments before the lookup, so UrlConfig.getUrl(path) runs on every
     * call even when the tag's address is the one used; for example, getHelpUrl looks up "help"
     * with the fallback built from "/commonality/pages/help.html".
     */
    private static String page(String tag, String path) {
        return UrlConfig.getUrlOrDefault(tag, UrlConfig.getUrl(path));
    }

    public static String getWebUrl() {
        return UrlConfig.getWebHost();
    }

    /**
     * An alias of getWebUrl; aboutUrl and userProtocolUrl are aliases of their getters in the same
     * way.
     */
    public static String webUrl() {
        return getWebUrl();
    }

    /** The web host's name, by which links to rooms are told apart in text. */
    public static String getRoomLinkKeyword() {
        // getHost is null when the web address has no host part, such as a bare path; that case
        // returns an empty string rather than null, so callers need no null check.
        String host = Uri.parse(getWebUrl()).getHost();
        return host == null ? "" : host;
    }

    public static String getAboutUrl() {
        return UrlConfig.getAboutMeUrl();
    }

    public static String aboutUrl() {
        return getAboutUrl();
    }

    public static String communityUrl() {
        return UrlConfig.getCommunityNormsUrl();
    }

    public static String getUserProtocolUrl() {
        return UrlConfig.getUserProtocolUrl();
    }

    public static String userProtocolUrl() {
        return getUserProtocolUrl();
    }

    public static String getPrivacyPolicyUrl() {
        return UrlConfig.getPrivacyUrl();
    }

    public static String getChildrenPrivacyUrl() {
        return UrlConfig.getChildrenAgreementUrl();
    }

    public static String writtenOffUrl() {
        return UrlConfig.getLogoutAccountUrl();
    }

    public static String youngModeUrl() {
        return UrlConfig.getTeenagerUrl();
    }

    public static String getWeekStarUrl() {
        return UrlConfig.getWeekStarUrl();
    }

    public static String getJoinGuildUrl() {
        return UrlConfig.getJoinGuildUrl();
    }

    public static String getMyGuildUrl() {
        return UrlConfig.getGuildUrl();
    }

    public static String getProfitUrl() {
        return UrlConfig.getWithdrawIncomeUrl();
    }

    public static String getRechargeUrl() {
        return UrlConfig.getOfficialAccountsUrl();
    }

    /**
     * The same address as getRechargeUrl, which reads UrlConfig's official accounts page.
     */
    public static String getChargeUrl() {
        return getRechargeUrl();
    }

    public static String getServiceUrl() {
        return UrlConfig.getCustomerServiceUrl();
    }

    public static String getIntimateUrl(long playerId, long friendId) {
        return UrlConfig.getFriendCaveolaeUrl(playerId, friendId);
    }

    /**
     * The same address as getIntimateUrl; both ids are passed to UrlConfig in the order given.
     */
    public static String getIntimateHomeUrl(long playerId1, long playerId2) {
        return UrlConfig.getFriendCaveolaeUrl(playerId1, playerId2);
    }

    public static String getIntimateGuideUrl() {
        return UrlConfig.getFriendDescriptionUrl();
    }

    /**
     * Each of the three skill example pages passes skillId unchanged to its own UrlConfig getter.
     */
    public static String getSkillExampleUrl(int skillId) {
        return UrlConfig.getSkillIntroHomePicUrl(skillId);
    }

    public static String getIntroduceExampleUrl(int skillId) {
        return UrlConfig.getSkillIntroTextUrl(skillId);
    }

    public static String getScreenShotExampleUrl(int skillId) {
        return UrlConfig.getSkillIntroSmallPicsUrl(skillId);
    }

    public static String getHelpUrl() {
        return page("help", "/commonality/pages/help.html");
    }

    public static String getExplainUrl() {
        return page("explain", "/commonality/pages/explain.html");
    }

    public static String getGuideUrl() {
        return page("guide", "/commonality/pages/guide.html");
    }

    public static String getCharmLevelUrl() {
        return page("charmLevel", "/commonality/pages/charmLevel.html");
    }

    public static String getWealthLevelUrl() {
        return page("wealthLevel", "/commonality/pages/wealthLevel.html");
    }

    public static String getAccompanyHelpUrl() {
        return page("accompanyHelp", "/commonality/pages/accompanyHelp.html");
    }

    public static String getAccompanyImproveUrl() {
        return page("accompanyImprove", "/commonality/pages/accompanyImprove.html");
    }

    public static String getBountyUrl() {
        return page("bounty", "/commonality/pages/bounty.html");
    }

    public static String getBountyGoldUrl() {
        return page("bountyGold", "/commonality/pages/bountyGold.html");
    }

    public static String getClanPageUrl() {
        return page("clan", "/commonality/pages/clan.html");
    }

    public static String getCpRegulationUrl() {
        return page("cpRegulation", "/commonality/pages/cpRegulation.html");
    }

    public static String getOrderSettingUrl() {
        return page("orderSetting", "/commonality/pages/orderSetting.html");
    }

    public static String getShareUrl() {
        return page("share", "/commonality/share/index.html");
    }

    /**
     * The uid goes only into the fallback path, as a query parameter; the tag lookup is given no
     * uid.
     */
    public static String getZhuoQiuRuleUrl(long uid) {
        return page("zhuoqiuRule", "/commonality/pages/zhuoqiuRule.html?uid=" + uid);
    }
}
