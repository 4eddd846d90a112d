package com.vellara.app.user.ui.testh5;

import com.vellara.app.user.login.bean.H5Info;
import com.talrelin.miya.config.AppConfig2;
import com.talrelin.miya.config.UrlConfig;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter that builds a fixed list of page titles and urls in its constructor and hands it to
 * the attached H5UnifiedPortalView when loadInfos is called. The list is filled once and never
 * changed afterwards, so every call to loadInfos delivers the same entries in the same order.
 * Together with H5InfoAdapter, whose rows open each url in the web view, this gives one screen
 * listing the app's H5 pages.
 */
public final class H5UnifiedPortalPresenter extends BasePresenter<H5UnifiedPortalView> {
    private final ArrayList<H5Info> infos = new ArrayList();

    /**
     * If no view is attached the call does nothing, so it has to be repeated after attaching. The
     * internal list itself is passed on, so a view that changes it also changes what later calls
     * deliver.
     */
    public final void loadInfos() {
        H5UnifiedPortalView view = this.getView();
        if (view != null) {
            view.showInfos((List) this.infos);
        }

    }

    /**
     * Each url is read from UrlConfig (and AppConfig2 for the help page) once, when the presenter is created, so later changes
     * are not reflected. The insertion order is the display order. Entries are never removed or
     * deduplicated, and two realname labels come from different getters.
     */
    public H5UnifiedPortalPresenter() {
        // The single url variable is reused for each getter, and each value is stored as returned.
        String url = UrlConfig.getUserProtocolUrl();
        this.infos.add(new H5Info("用户协议", url));
        url = UrlConfig.getMakeFriendsUrl();
        this.infos.add(new H5Info("踩房交友说明", url));
        url = UrlConfig.getWeekStarUrl();
        this.infos.add(new H5Info("泡泡周星榜", url));
        url = UrlConfig.getAboutMeUrl();
        this.infos.add(new H5Info("关于我们", url));
        url = UrlConfig.getCommunityNormsUrl();
        this.infos.add(new H5Info("社区规范", url));
        url = UrlConfig.getOrderUrl();
        this.infos.add(new H5Info("点单设置", url));
        url = UrlConfig.getCompereUrl();
        this.infos.add(new H5Info("房间主持设置说明地址", url));
        url = UrlConfig.getNoviceOrderUrl();
        this.infos.add(new H5Info("新手单", url));
        url = UrlConfig.getCertificationUrl();
        this.infos.add(new H5Info("实名认证", url));
        url = UrlConfig.getBosomFriendUrl();
        this.infos.add(new H5Info("挚友说明", url));
        url = UrlConfig.getGuildUrl();
        this.infos.add(new H5Info("我的工会", url));
        url = UrlConfig.getPrivacyUrl();
        this.infos.add(new H5Info("隐私协议", url));
        url = UrlConfig.getWithdrawIncomeUrl();
        this.infos.add(new H5Info("充值提现", url));
        url = UrlConfig.getExchangePwdUrl();
        this.infos.add(new H5Info("房间金币兑换", url));
        url = UrlConfig.getOfficialAccountsUrl();
        this.infos.add(new H5Info("充值", url));
        url = UrlConfig.getAttestationUrl();
        this.infos.add(new H5Info("实名认证地址", url));
        url = UrlConfig.getTeenagerUrl();
        this.infos.add(new H5Info("青少年模式", url));
        url = UrlConfig.getLogoutAccountUrl();
        this.infos.add(new H5Info("注销帐号", url));
        url = UrlConfig.getCreateGroupUrl();
        this.infos.add(new H5Info("圈子公约", url));
        url = AppConfig2.getHelpUrl();
        this.infos.add(new H5Info("帮助与反馈地址", url));
        url = UrlConfig.getQuickRechargeUrl();
        this.infos.add(new H5Info("半窗充值", url));
        url = UrlConfig.getChildrenAgreementUrl();
        this.infos.add(new H5Info("儿童隐私政策", url));
        // The last two entries are the payment test page and the recharge-success callback page,
        // and they are listed like every other row.
        url = UrlConfig.getAliPayUrl();
        this.infos.add(new H5Info("支付测试", url));
        url = UrlConfig.getPaySuccessUrl();
        this.infos.add(new H5Info("充值成功回调", url));
    }
}
