/*
 * Builds the web page URLs the app opens, all from one static host that the environment hooks set
 * and that dynamic server config may replace. As an EnvConfig, the apply*Env methods write baseUrl
 * and an activity path, and applyDynamicConfig swaps in the server-given mobile host when one is
 * enabled and non-empty. Most getters go through getWebHost, which falls back to defaultHost and
 * maps the host through DomainResolver, and then pass a default to getUrlOrDefault. Because
 * resolveHostUrl returns null for every key, that default is what they return. getAutumnAggUrl and
 * the getters after the skill-intro ones concatenate baseUrl directly and skip the resolver.
 */
package com.talrelin.miya.config;

import android.net.Uri;
import android.text.TextUtils;

import com.dalvenix.core.ConfigSwitch;
import com.dalvenix.core.app.EnvConfig;
import com.dalvenix.core.connect.DomainResolver;

public class UrlConfig implements EnvConfig {
    /**
     * Set by the gray, test and common hooks; the product hook leaves it untouched.
     */
    private static String activityPath;
    /**
     * Shared host for the getters. It is written by the env hooks, by
     * refreshHostFromDynamicProfile, and by getWebHost when it finds the field null or empty. Each
     * write replaces the last, so whichever of these runs last decides the host.
     */
    private static String baseUrl;
    /**
     * Fallback host for the product hook and for getWebHost. It is not final, but nothing in this
     * class reassigns it.
     */
    private static String defaultHost = "https://cdn.example";

    @Override
    public void applyProductEnv() {
        baseUrl = defaultHost;
    }

    @Override
    public void applyGrayEnv() {
        // Gray and test each set their own host and activity path, while the product hook sets
        // only the host.
        baseUrl = "https://gray.cdn.example";
        activityPath = "/activity/2020/chest/#/index?id=212352";
    }

    @Override
    public void applyTestEnv() {
        baseUrl = "https://api-test.example";
        activityPath = "/activity/2020/chest/#/index?id=212370";
    }

    @Override
    public void applyCommonEnv() {
        activityPath = "/activity/2020/chest/#/index?id=212352";
    }

    @Override
    public void applyDynamicConfig() {
        refreshHostFromDynamicProfile();
    }

    /**
     * Replaces baseUrl only when the net config is enabled and carries a non-empty mobileHost;
     * otherwise the host chosen by the env hook stays. A later env hook call would overwrite the
     * dynamic host again.
     */
    private void refreshHostFromDynamicProfile() {
        DynamicServerProfileManager instance = DynamicServerProfileManager.getInstance();
        if (instance.isNetConfigEnabled()) {
            DynamicServerProfile.NetConfig netConfig = instance.getNetConfig();
            if (netConfig != null && !TextUtils.isEmpty(netConfig.mobileHost)) {
                baseUrl = netConfig.mobileHost;
            }
        }
    }

    // No per-key override is configured; always returns null.
    public static String resolveHostUrl(String key) {
        return null;
    }

    public static String getAutumnAggUrl() {
        // Reads baseUrl as is, with no default fallback and no resolver mapping.
        return baseUrl + "/activity/2020/autumnAgg/index.html?id=212350#/index";
    }

    // Falls back to the default host and maps the host through the domain resolver.
    public static String getWebHost() {
        // resolveHostUrl returns null for every key, so this early return is never taken and the
        // host comes from baseUrl.
        String resolveHostUrl = resolveHostUrl("webHost");
        if (resolveHostUrl != null) {
            return resolveHostUrl;
        }
        // Writes the fallback back into the static field, so later direct readers of baseUrl also
        // see defaultHost.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = defaultHost;
        }
        String host = Uri.parse(baseUrl).getHost();
        // A URL without a host yields null here; an empty string is used so that replace gets a
        // non-null target.
        if (host == null) {
            host = "";
        }
        // String.replace swaps every occurrence of the host text in baseUrl, not just the
        // authority part.
        return baseUrl.replace(host, DomainResolver.getInstance().resolve(host));
    }

    public static String getUrl(String path) {
        return getUrlWithTimestamp(path, false);
    }

    public static String getUrlWithTimestamp(String path, boolean needTimestamp) {
        // The path goes in as a format argument, not as the format, so any % signs in it are
        // copied literally.
        String format = String.format("%s%s", new Object[]{getWebHost(), path});
        if (!needTimestamp) {
            return format;
        }
        if (format.contains("?")) {
            return format + "&t" + "=" + System.currentTimeMillis();
        }
        return format + "?t" + "=" + System.currentTimeMillis();
    }

    /**
     * Java evaluates defaultUrl before this call, so callers always build the host-based URL, and
     * any timestamp, even if a key resolved. A non-empty resolved value is treated as a path and
     * appended to the web host.
     */
    public static String getUrlOrDefault(String tag, String defaultUrl) {
        String resolveHostUrl = resolveHostUrl(tag);
        if (!TextUtils.isEmpty(resolveHostUrl)) {
            return getUrl(resolveHostUrl);
        }
        return defaultUrl;
    }

    public static String getBlindDateRuleUrl() {
        return getUrlOrDefault("cp", getUrl("/commonality/pages/2021/blindDateRule.html"));
    }

    public static String getHotPkUrl() {
        return getUrlOrDefault("hotPk", getUrl("/commonality/pkhotH5/#/"));
    }

    public static String getUserProtocolUrl() {
        // When the miluProduct switch is off, a fixed absolute URL is returned regardless of
        // environment or dynamic host.
        if (ConfigSwitch.isEnabled("miluProduct")) {
            return getUrlOrDefault("userProtocol", getUrl("/commonality/pages/service.html"));
        }
        return "https://cdn.example/commonality/pages/service.html";
    }

    public static String getCakeRuleUrl() {
        return getUrlOrDefault("cakeRule", getUrl("/commonality/pages/2021/giftWallExplain.html"));
    }

    public static String getMakeFriendsUrl() {
        return getUrlOrDefault("makeFriends", getUrl("/commonality/pages/makeFriends.html"));
    }

    public static String getWeekStarUrl() {
        return getUrlOrDefault("weekStar", getUrl("/commonality/weeklyStar/index.html"));
    }

    public static String getAboutMeUrl() {
        return getUrlOrDefault("aboutMe", getUrl("/commonality/pages/about.html"));
    }

    public static String getCommunityNormsUrl() {
        return getUrlOrDefault("community", getUrl("/commonality/pages/communityNorms.html"));
    }

    public static String getOrderUrl() {
        return getUrlOrDefault("order", getUrl("/commonality/pages/order.html"));
    }

    public static String getCompereUrl() {
        return getUrlOrDefault("compere", getUrl("/commonality/pages/compere.html"));
    }

    public static String getRankRuleUrl() {
        return getUrlOrDefault("rankRule", getUrl("/commonality/pages/pkRule.html"));
    }

    public static String getRoomRankRuleUrl() {
        return getUrlOrDefault("roomRankRule", getUrl("/commonality/newRule/#/detail"));
    }

    public static String getNoviceOrderUrl() {
        return getUrlOrDefault("noviceOrder", getUrl("/commonality/pages/noviceOrder.html"));
    }

    public static String getCertificationUrl() {
        return getUrlOrDefault("certification", getUrl("/commonality/pages/certification.html"));
    }

    public static String getBosomFriendUrl() {
        return getUrlOrDefault("bosomFriend", getUrl("/commonality/pages/2021/familiarRule.html"));
    }

    /** The occupation row's page (the personal info page). */
    public static String getWorkPageUrl() {
        return getUrlOrDefault("work", getUrl("/commonality/pages/work.html"));
    }

    public static String getGuildUrl() {
        // Guild, official-accounts, teenager and logout pages get a fresh timestamp on every call.
        return getUrlOrDefault("guild", getUrlWithTimestamp("/commonality/guild/index.html#/appPage", true));
    }

    public static String getPrivacyUrl() {
        if (ConfigSwitch.isEnabled("miluProduct")) {
            return getUrlOrDefault("privacy", getUrl("/commonality/pages/privacyPolicy.html"));
        }
        return "https://cdn.example/commonality/pages/privacyPolicy.html";
    }

    public static String getWithdrawIncomeUrl() {
        return getUrlOrDefault("withdrawIncome", getUrl("/commonality/withdrawIncome/index.html#/personMsg"));
    }

    public static String getExchangePwdUrl() {
        return getUrlOrDefault("exchangePwd", getUrl("/commonality/withdrawIncome/index.html#/exchangePwd"));
    }

    public static String getOfficialAccountsUrl() {
        return getUrlOrDefault("officialAccounts", getUrlWithTimestamp("/commonality/recharge/index.html", true));
    }

    public static String getRechargeAgreementUrl() {
        return getUrlOrDefault("rechargeAgreement", getUrl("/commonality/pages/rechargeAgreement.html"));
    }

    public static String getAttestationUrl() {
        return getUrlOrDefault("attestation", getUrl("/commonality/attestation/index.html"));
    }

    public static String getTeenagerUrl() {
        return getUrlOrDefault("teenager", getUrlWithTimestamp("/commonality/teenager/index.html", true));
    }

    public static String getLogoutAccountUrl() {
        return getUrlOrDefault("logoutAccount", getUrlWithTimestamp("/commonality/logoutAccount/index.html", true));
    }

    public static String getCreateGroupUrl() {
        return getUrlOrDefault("creatGroup", getUrl("/commonality/pages/circleRule.html"));
    }

    public static String getInviteUrl() {
        // The %s stays in the returned string as literal text, since getUrl passes the path as a
        // format argument.
        return getUrlOrDefault("invite", getUrl("/commonality/share/index.html%s"));
    }

    public static String getAlipayUrl() {
        // Built on the API host from AppConfig, not on the web host.
        return getUrlOrDefault("alipay", AppConfig.getBaseUrl() + "/alipay_request");
    }

    public static String getWechatPayUrl() {
        // Uses the same API host as the Alipay request URL, taken from AppConfig rather than from
        // getWebHost.
        return getUrlOrDefault("wechatPay", AppConfig.getBaseUrl() + "/wxpay_request");
    }

    public static String getQuickRechargeUrl() {
        return getUrlOrDefault("quickRecharge", getUrl("/commonality/recharge/index.html#/quickRecharge"));
    }

    public static String getFirstRichUrl() {
        return getUrlOrDefault("quickRecharge", getUrl("/activity/2020/firstRich/index.html#/index"));
    }

    public static String getChildrenAgreementUrl() {
        return getUrlOrDefault("childrenAgreement", getUrl("/commonality/pages/childrenAgreement.html"));
    }

    public static String getPaySuccessUrl() {
        return getUrlOrDefault("withdrawIncome", getUrl("/commonality/pages/paySuccess.html"));
    }

    public static String getAliPayUrl() {
        return getUrlOrDefault("withdrawIncome", getUrl("/commonality/aliPay/index.html"));
    }

    public static String getSkillIntroTextUrl(int dataId) {
        return getSkillIntroUrl("skillIntroText", "/commonality/pages/skillIntroText.html", dataId);
    }

    public static String getSkillIntroHomePicUrl(int dataId) {
        return getSkillIntroUrl("skillIntroHomePic", "/commonality/pages/skillIntroHomePic.html", dataId);
    }

    public static String getSkillIntroSmallPicsUrl(int dataId) {
        return getSkillIntroUrl("skillIntroSmallPics", "/commonality/pages/skillIntroSmallPics.html", dataId);
    }

    private static String getSkillIntroUrl(String key, String path, int dataId) {
        // The query is appended after getUrlOrDefault, so it would also follow a resolved URL.
        // Example: dataId 42 with the skillIntroText path gives <web
        // host>/commonality/pages/skillIntroText.html?skillId=42.
        return getUrlOrDefault(key, getUrl(path)) + "?skillId=" + dataId;
    }

    public static String getPkRuleDetailUrl() {
        // This getter and the ones below read baseUrl directly: no DomainResolver mapping and no
        // defaultHost fallback, unlike getWebHost.
        return baseUrl + "/commonality/pages/pkRuleDetail.html";
    }

    public static String getRatingRulesTab1Url() {
        // The query ends in userid= with no value.
        return baseUrl + "/commonality/ratingRules/index.html?tab=1&userid=";
    }

    public static String getRatingRulesTab0Url() {
        return baseUrl + "/commonality/ratingRules/index.html?tab=0&userid=";
    }

    public static String getWithdrawIncomeHomeUrl() {
        return baseUrl + "/commonality/withdrawIncome/index.html";
    }

    public static String getFriendCaveolaeUrl(long playerId1, long playerId2) {
        // Example: ids 1 and 2 give baseUrl followed by
        // /commonality/friendCaveolae/?playerId1=1&playerId2=2#/, with the query placed before the
        // fragment.
        return baseUrl + "/commonality/friendCaveolae/?playerId1=" + playerId1 + "&playerId2=" + playerId2 + "#/";
    }

    public static String getIntegralDescUrl() {
        return baseUrl + "/commonality/pages/2021/integralDesc.html";
    }

    public static String getFriendDescriptionUrl() {
        return baseUrl + "/commonality/pages/2021/friendDescription/index.html";
    }

    public static String getCompanionListDescriptionUrl() {
        return baseUrl + "/commonality/pages/2021/companion/companionListDescription.html";
    }

    public static String getJoinGuildUrl() {
        return baseUrl + "/commonality/guild/index.html#/joinGuild";
    }

    public static String getCompanionshipValueTipsUrl() {
        return baseUrl + "/commonality/pages/2021/companion/companionshipValueTips.html";
    }

    public static String getCareerChoiceUrl() {
        return baseUrl + "/commonality/careerChoice/index.html";
    }

    public static String getCustomerServiceUrl() {
        // Fixed external URL, independent of environment and host settings.
        return "https://wpa1.qq.com/YOUR_WPA_ID?_type=wpa&qidian=true";
    }
}
