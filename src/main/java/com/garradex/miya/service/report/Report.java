package com.garradex.miya.service.report;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.c.b.b.OrderMySkillsView;
import com.dalvenix.core.c.b.b.OrderSkillsCertifiedView;
import com.dalvenix.core.d.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import f.f.b.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stateless singleton that turns UI actions into analytics events. Every method looks up
 * IReportService through ServiceLocator2 on each call, so no service reference is held here. Event
 * ids and parameter keys are literal strings, and renaming one changes the event that gets
 * recorded.
 */
public final class Report {

   public static final Report INSTANCE;

   static {
      // The instance is built and the report service registered once, during class initialization,
      // before any method here can run.
      Report instance = new Report();
      INSTANCE = instance;
      // route reported events through the HTTP report service
      OrderMySkillsView.Companion.register((OrderSkillsCertifiedView)HttpReportService.INSTANCE);
   }

   /**
    * Private so INSTANCE stays the only instance.
    */
   private Report() {
   }

   /**
    * Keeps a persisted counter in SharedData. A missing key reads as 0, so the first call stores
    * 1. At Integer.MAX_VALUE the int addition wraps to Integer.MIN_VALUE.
    */
   public final void countPlus(String key) {
      Intrinsics.b(key, "key");
      int count = SharedData.getInstance().getInt(key, 0);
      SharedData.getInstance().putInt(key, count + 1);
   }

   /**
    * Adds value to the counter under key, starting from 0 when absent. A stored 5 plus a value of
    * 3 stores 8, and a negative value lowers the counter.
    */
   public final void valuePlus(String key, int value) {
      Intrinsics.b(key, "key");
      int current = SharedData.getInstance().getInt(key, 0);
      SharedData.getInstance().putInt(key, current + value);
   }

   public final void onPhoneNumOneClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPhoneNumOneClick");
   }

   public final void onQQLoginClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnQQLoginClick");
   }

   public final void onWechatLoginClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnWechatLoginClick");
   }

   public final void onReqCodeBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnReqCodeBtnClick");
   }

   public final void onShowPhoneBindPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowPhoneBindPage");
   }

   /**
    * The event id does not follow the method name.
    */
   public final void onAccLoginBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPwdLoginClick");
   }

   public final void onSkipBtnclick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("LogonOnSkipBtnclick");
   }

   public final void onLogonOnReqCodeBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("LogonOnReqCodeBtnClick");
   }

   public final void onShowSexChoosePage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowSexChoosePage");
   }

   /**
    * sex is sent as its decimal text, so 1 becomes "1".
    */
   public final void onSexClick(int sex) {
      ReportEntry entry = new ReportEntry("OnSexClick");
      String value = String.valueOf(sex);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("sex", value));
   }

   /**
    * Same encoding as onSexClick, under a different event id.
    */
   public final void onSexChosenCilck(int sex) {
      ReportEntry entry = new ReportEntry("OnSexChosenCilck");
      String value = String.valueOf(sex);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("sex", value));
   }

   public final void onBdBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnBdBtnClick");
   }

   /**
    * isBind is sent as decimal text.
    */
   public final void onBindPhone(int isBind) {
      ReportEntry entry = new ReportEntry("OnBindPhone");
      String value = String.valueOf(isBind);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("isBind", value));
   }

   /**
    * The event id does not follow the method name.
    */
   public final void showLoginPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowLogonPage");
   }

   public final void showCodeLoginPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowCodeLoginPage");
   }

   public final void showMPBdPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowMPBdPage");
   }

   public final void showInvtCdPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowInvtCdPage");
   }

   public final void showHomePage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHomePage");
   }

   public final void onQuickLoginClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnQuickLoginClick");
   }

   public final void onCreateSuccessEvent() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnCreateSuccess");
   }

   /**
    * navId and subNavId go in as ints, unlike the methods that turn numbers into text first.
    */
   public final void onFirstPageLoad(int navId, int subNavId) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("FirstPageLoad")).put("navId", navId).put("subNavId", subNavId));
   }

   /**
    * tab is an int but is sent as decimal text under the "tabName" key.
    */
   public final void onPKBtnClick(int tab) {
      ReportEntry entry = new ReportEntry("OnPKBtnClick");
      String value = String.valueOf(tab);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("tabName", value));
   }

   /**
    * The parameter key repeats the event id.
    */
   public final void onPKStatus(int status) {
      ReportEntry entry = new ReportEntry("OnPKStatus");
      String value = String.valueOf(status);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("OnPKStatus", value));
   }

   /**
    * value goes in as an int.
    */
   public final void showFriendDetailPage(int value) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("ShowFriendDetailPage")).put("value", value));
   }

   public final void showPrivatePage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowPrivatePage");
   }

   public final void showStopRelationshipPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowStopRelationshipPage");
   }

   public final void onFriendDetailClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnFriendDetailClick");
   }

   public final void onItemShopClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnItemShopClick");
   }

   public final void onPointsExchangeClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPointsExchangeClick");
   }

   public final void onAlterTitleClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnAlterTitleClick");
   }

   public final void onStopRelationshipClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnStopRelationshipClick");
   }

   /**
    * The event id does not follow the method name. roomid is added before moduleid. put returns
    * the entry, which is reassigned so the second put lands on the same entry.
    */
   public final void onHallModeClick(long moduleId, long roomId) {
      ReportEntry entry = new ReportEntry("OnHomeStarRoomClick");
      String value = String.valueOf(roomId);
      entry = entry.put("roomid", value);
      value = String.valueOf(moduleId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("moduleid", value));
   }

   /**
    * moduleId is sent as decimal text, e.g. 12 becomes "12".
    */
   public final void OnHomeModuleClick(long moduleId) {
      ReportEntry entry = new ReportEntry("OnHomeModuleClick");
      String value = String.valueOf(moduleId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("moduleid", value));
   }

   /**
    * A null name is replaced by a fixed placeholder so the entry always carries a value. The name
    * goes under the "moduleid" key, the same key OnHomeModuleClick fills with a numeric id.
    */
   public final void OnHomeBarClick(String name) {
      ReportEntry entry = new ReportEntry("OnHomeBarClick");
      if(name == null) {
         name = "未知name";
      }

      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("moduleid", name));
   }

   /**
    * The tab name is sent as given under "tabName".
    */
   public final void OnEnttmtTabClick(String tabName) {
      Intrinsics.b(tabName, "tabName");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnEnttmtTabClick")).put("tabName", tabName));
   }

   /**
    * Uses the same "tabName" key as OnEnttmtTabClick, under a different event id.
    */
   public final void ShowEnttmtPage(String tabName) {
      Intrinsics.b(tabName, "tabName");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("ShowEnttmtPage")).put("tabName", tabName));
   }

   public final void OnRankBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnRankBtnClick");
   }

   /**
    * k1 is always 0 and the caller's value goes under k2. The event id does not mention the
    * bounty.
    */
   public final void onBountyMoreClick(int value) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnMoreClick")).put("k1", 0).put("k2", value));
   }

   public final void onHomeMakeFriendMoreClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("OnHomeMakeFriendMoreClick"));
   }

   /**
    * k1 is a fixed 0 here.
    */
   public final void onMatchListClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnMatchListClick")).put("k1", 0));
   }

   /**
    * k1 is a fixed 0 here.
    */
   public final void onFriendsListClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnFriendsListClick")).put("k1", 0));
   }

   /**
    * k1 is a fixed 0 here.
    */
   public final void onShowMatchPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("ShowMatchPage")).put("k1", 0));
   }

   public final void onShowMatchInRoomPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("ShowMatchInRoomPage"));
   }

   public final void onMatchDetailInRoomClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("OnMatchDetailInRoomClick"));
   }

   /**
    * Logs game and gate locally before handing the same values to the report service.
    */
   public final void onJoinMatchInRoomClick(int game, int gate) {
      Logger.info("启动游戏埋点上报: game:" + game + ",gate:" + gate);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnJoinMatchInRoomClick")).put("game", game).put("gate", gate));
   }

   public final void onMatchResInRoomClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("OnMatchResInRoomClick"));
   }

   /**
    * This overload sends an event id and key unrelated to the no-argument onMatchResInRoomClick,
    * so the two overloads report different events.
    */
   public final void onMatchResInRoomClick(int value) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("login0002")).put("paramet6", value));
   }

   /**
    * The tab name goes under the key "name", not "tabName".
    */
   public final void onHomeBottomTabClick(String tabName) {
      Intrinsics.b(tabName, "tabName");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("OnHomeBottomTabClick")).put("name", tabName));
   }

   public final void onSearchClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("OnSearchClick"));
   }

   public final void onMyRoomClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("OnMyRoomClick"));
   }

   /**
    * The event id does not follow the method name.
    */
   public final void onHomeReqListHP() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(new ReportEntry("ReqListHP"));
   }

   /**
    * A null banner name is replaced by a fixed placeholder before being sent under "name".
    */
   public final void onHomeBannerClick(String name) {
      ReportEntry entry = new ReportEntry("OnBannerClick");
      if(name == null) {
         name = "未知name";
      }

      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("name", name));
   }

   /**
    * Same null handling as onHomeBannerClick, but under a different event id.
    */
   public final void showHomeBannerHP(String name) {
      ReportEntry entry = new ReportEntry("ShowBannerHP");
      if(name == null) {
         name = "未知name";
      }

      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("name", name));
   }

   /**
    * Uses a plain map through reportValuesEvent instead of a ReportEntry. gold is sent as decimal
    * text.
    */
   public final void onHalfScreenChargeItemClick(int gold) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(gold);
      params.put("gold", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("OnHalfRechargeOptionClick", params);
   }

   /**
    * Shares its event id with onHalfScreenChargeDialogShow.
    */
   public final void onHalfRechargePanelOpen() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHalfRechargePage");
   }

   public final void ShowHalfGiftPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHalfGiftPage");
   }

   public final void OnBottomGiftBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnBottomGiftBtnClick");
   }

   public final void ShowHalfGiftPageFromMic() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHalfGiftPageFromMic");
   }

   public final void OnRechargeBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnRechargeBtnClick");
   }

   public final void OnInfoBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnInfoBtnClick");
   }

   public final void TimesOfOnBossMic() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("TimesOfOnBossMic");
   }

   /**
    * allMic is sent as 1 or 0. The counts and giftId go in as ints.
    */
   public final void TimesSendGift(boolean allMic, int numberOfPeople, int numberOfGift, int giftId) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("TimesSendGift")).put("allMic", allMic ? 1 : 0).put("numberOfPeople", numberOfPeople).put("numberOfGift", numberOfGift).put("giftId", giftId));
   }

   /**
    * Reads the counter kept by countPlus and valuePlus under the same key and sends it with the
    * key as both the event id and the parameter name. An absent key reports 0. The stored counter
    * is left untouched, so a later report still includes the counts already sent.
    */
   public final void reportGift(String key) {
      Intrinsics.b(key, "key");
      int count = SharedData.getInstance().getInt(key, 0);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry(key)).put(key, count));
   }

   /**
    * Sends the same event id as onHalfRechargePanelOpen, so both callers add to one event.
    */
   public final void onHalfScreenChargeDialogShow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHalfRechargePage");
   }

   public final void onHalfScreenChargeDialogCancel() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("QuitFromHalfRechargePage");
   }

   public final void onFirstChargeBannerClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnRechargeBannerClick");
   }

   public final void onPayTypeClick(int payType) {
      Map params = (Map)(new HashMap());
      String payTypeName;
      // Only 0 maps to the first payment label. Every other value, including negatives and unknown
      // types, is reported as the second.
      if(payType == 0) {
         payTypeName = "支付宝";
      } else {
         payTypeName = "微信";
      }

      params.put("payType", payTypeName);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("OnChoiceRechargeClick", params);
   }

   /**
    * clickCount is sent as decimal text in a plain map.
    */
   public final void reportChargeBtnClickCount(int clickCount) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(clickCount);
      params.put("clickCount", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("OnBetween2tRechargeClick", params);
   }

   public final void OnWelcomeWindowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnWelcomeWindowClick");
   }

   public final void ShowWelcomeWindow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowWelcomeWindow");
   }

   public final void OnFollowTogetherWindowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnFollowTogetherWindowClick");
   }

   public final void ShowFollowTogetherWindow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowFollowTogetherWindow");
   }

   public final void OnCommonWindowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnCommonWindowClick");
   }

   public final void ShowCommonWindow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowCommonWindow");
   }

   public final void OnUserInfoFollowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoFollowClick");
   }

   public final void OnUserInfoHomePageClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoHomePageClick");
   }

   public final void OnUserInfoHeadPicClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoHeadPicClick");
   }

   public final void OnUserInfoChatClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoChatClick");
   }

   public final void OnUserInfoGiftPresentClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoGiftPresentClick");
   }

   public final void OnUserInfoReportClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnUserInfoReportClick");
   }

   public final void ShowUserInfoCard() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowUserInfoCard");
   }

   public final void onVisitChatPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("VisitChatPage");
   }

   public final void onImPlayerSkillInfosOrderBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnImPlayerSkillInfosOrderBtnClick");
   }

   /**
    * The event id is the same one onImPlayerSkillInfosOrderBtnClick sends, so only the skillId
    * parameter separates this detail click from the order button click.
    */
   public final void onImPlayerSkillInfosDetailClick(int skillId) {
      ReportEntry entry = new ReportEntry("OnImPlayerSkillInfosOrderBtnClick");
      String value = String.valueOf(skillId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("skillId", value));
   }

   public final void onImOrderInfosDetailClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnImOrderInfosDetailClick");
   }

   public final void onImListItemDetailClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnImListItemDetailClick");
   }

   /**
    * modeId goes in as an int, while the sibling skill methods send skillId as text.
    */
   public final void showHomeSkillListPage(int modeId) {
      ReportEntry entry = new ReportEntry("ShowHomeSkillListPage");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("modeId", modeId));
   }

   /**
    * skillId is sent as decimal text.
    */
   public final void onHomeSkillListPageDetailClick(int skillId) {
      ReportEntry entry = new ReportEntry("OnHomeSkillListPageDetailClick");
      String value = String.valueOf(skillId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("skillId", value));
   }

   public final void onHomeSkillListPageIconClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnHomeSkillListPageIconClick");
   }

   public final void OnGiftUserDataClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnGiftUserDataClick");
   }

   public final void OnRoomRankClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnRoomRankClick");
   }

   public final void OnMusicPlayerClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnMusicPlayerClick");
   }

   public final void OnPlayRgltionClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPlayRgltionClick");
   }

   public final void OnFriendRecmdClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnFriendRecmdClick");
   }

   public final void OnChatTimingWindowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnChatTimingWindowClick");
   }

   public final void OnSelfDiamondsClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnSelfDiamondsClick");
   }

   public final void showSelfPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowSelfPage");
   }

   public final void showMakeFriendsPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowMakeFriendsPage");
   }

   public final void OnSystemAnnouncementClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnSystemAnnouncementClick");
   }

   public final void ShowSystemOn_Off() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowSystemOn_Off");
   }

   public final void SystemOn_OffClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("SystemOn_OffClick");
   }

   public final void showRoomPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowRoomPage");
   }

   public final void DownloadBlindSceneLottieResult(int id, int result) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("DownloadBlindSceneLottieResult")).put("id", id).put("result", result));
   }

   public final void onAllTagPageClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnAllTagPageClick");
   }

   public final void onCommunityFollowClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnCommunityFollowClick");
   }

   public final void onCommunityHelloClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnCommunityHelloClick");
   }

   public final void onSendCommunityClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnSendCommunityClick");
   }

   /**
    * tabId is a boxed Long, so String.valueOf picks the Object overload and a null id is sent as
    * the text "null" instead of failing.
    */
   public final void onTagDetailPageTabClick(Long tabId) {
      ReportEntry entry = new ReportEntry("OnTagDetailPageTabClick");
      String value = String.valueOf(tabId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("tabId", value));
   }

   /**
    * tagId is a boxed Long, so a null id is sent as the text "null".
    */
   public final void showTagDetailPage(Long tagId) {
      ReportEntry entry = new ReportEntry("ShowTagDetailPage");
      String value = String.valueOf(tagId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry(entry.put("tagId", value));
   }

   /**
    * platform is only ever "x86" or "arm". level is sent as decimal text, so 2 becomes "2".
    */
   public final void reportRoomMemoryLow(boolean isX86, int level) {
      HashMap params = new HashMap();
      String value;
      if(isX86) {
         value = "x86";
      } else {
         value = "arm";
      }

      ((Map)params).put("platform", value);
      value = String.valueOf(level);
      ((Map)params).put("level", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("reportRoomMemoryLow", (Map)params);
   }

   /**
    * costTime is taken as already formatted text and sent unchanged.
    */
   public final void onGameDownloadCostTime(String costTime) {
      Intrinsics.b(costTime, "s");
      Map params = (Map)(new HashMap());
      params.put("costTime", costTime);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("GameDownloadCostTime", params);
   }

   /**
    * result and reason are both required and are sent unchanged.
    */
   public final void onGameDownloadResult(String result, String reason) {
      Intrinsics.b(result, "result");
      Intrinsics.b(reason, "reason");
      Map params = (Map)(new HashMap());
      params.put("result", result);
      params.put("reason", reason);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("GameDownloadResult", params);
   }

   /**
    * Same two-value platform mapping as reportRoomMemoryLow, without a level.
    */
   public final void reportCPUArchitecture(boolean isX86) {
      HashMap params = new HashMap();
      String platform;
      if(isX86) {
         platform = "x86";
      } else {
         platform = "arm";
      }

      params.put("platform", platform);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("reportCPUArchitecture", (Map)params);
   }

   public final void onMakeOrderDialogShow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onMakeOrderDialogShow");
   }

   public final void onMakeOrderDialogHide() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onMakeOrderDialogHide");
   }

   public final void onCouponListDialogShow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponListDialogShow");
   }

   public final void onCouponListDialogHide() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponListDialogHide");
   }

   public final void onConfirmOrderBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onConfirmOrderBtnClick");
   }

   public final void onPayForOrderSuccess() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onPayForOrderSuccess");
   }

   /**
    * Both the event id and the params carry the code. Code 401 yields the id
    * "onPayForOrderFail_401" with code="401" plus msg, so every distinct code becomes its own
    * event id, and a negative code gives ids such as "onPayForOrderFail_-1".
    */
   public final void onPayForOrderFail(int code, String msg) {
      Intrinsics.b(msg, "msg");
      Map params = (Map)(new HashMap());
      String value = String.valueOf(code);
      params.put("code", value);
      params.put("msg", msg);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onPayForOrderFail_" + code, params);
   }

   public final void onConfirmUseCouponBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onConfirmUseCouponBtnClick");
   }

   public final void onCouponSelected() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponSelected");
   }

   /**
    * The event id does not follow the method name.
    */
   public final void startPageStatistics() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("SkillDetailsActivity");
   }

   public final void onStartPersonalPageFromSkills() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("SkillsDetailsToPersonalActivity");
   }

   public final void statisticsFollow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("SkillsDetailsFollow");
   }

   /**
    * skillId is sent as decimal text. onClickSkillDetailOrder and showPersonalSkillDetail use the
    * same key.
    */
   public final void onClickRecommendItem(int skillId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(skillId);
      params.put("skillId", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onClickRecommendItem", params);
   }

   public final void onClickRecommendIcon() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onClickRecommendListIcon");
   }

   public final void onClickSkillDetailChat() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onClickSkillDetailChat");
   }

   public final void onClickSkillDetailOrder(int skillId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(skillId);
      params.put("skillId", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onClickSkillDetailOrder", params);
   }

   public final void showPersonalSkillDetail(int skillId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(skillId);
      params.put("skillId", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("ShowPersonalSkillDetail", params);
   }

   public final void onPersonalSkillOrderClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPersonalSkillOrderClick");
   }

   public final void onPersonalOrderClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnPersonalOrderClick");
   }

   public final void showVisitorsPage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowVisitorsPage");
   }

   public final void onVisitorsItemClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("OnVisitorsItemClick");
   }

   /**
    * The event id and the map come straight from the caller and are forwarded as given, so the id
    * need not be one of the fixed names in this class.
    */
   public final void onReportWebEvent(String eventId, HashMap<String, String> eventMap) {
      Intrinsics.b(eventId, "eventId");
      Intrinsics.b(eventMap, "eventMap");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent(eventId, eventMap);
   }

   /**
    * Forwards a caller-chosen event id with no parameters.
    */
   public final void onReportWebEvent(String eventId) {
      Intrinsics.b(eventId, "eventId");
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent(eventId);
   }

   public final void onClickSkillGuideVideo() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onClickSkillGuideVideo");
   }

   /**
    * msgId is a long, sent as decimal text.
    */
   public final void onSystemMsgItemClick(long msgId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(msgId);
      params.put("msgId", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("OnSystemMsgItemClick", params);
   }

   /**
    * Same shape as onSystemMsgItemClick, under a different event id.
    */
   public final void onXiaoMiYaMsgItemClick(long msgId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(msgId);
      params.put("msgId", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("OnXiaoMiYaMsgItemClick", params);
   }

   public final void onCouponReceiveDialogOrderBtnClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponReceiveDialogOrderBtnClick");
   }

   public final void onCouponReceiveDialogShow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponReceiveDialogShow");
   }

   public final void onCouponReceiveDialogHide() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onCouponReceiveDialogHide");
   }

   public final void onPopSignInShow() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("PopSignInShow");
   }

   public final void onPopSignInInRoom() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("PopSignInInRoom");
   }

   public final void onPopSignInDismiss() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("PopSignInDismiss");
   }

   public final void onClickOptChairQueueRank() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onClickOptChairQueueRank");
   }

   /**
    * roomId goes in as a long and roomPattern as an int. The event id does not follow the method
    * name.
    */
   public final void onReportRoomInfo(long roomId, int roomPattern) {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("onEnterRoomInfo")).put("roomId", roomId).put("roomPattern", roomPattern));
   }

   public final void onClickRankIconEvent() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("onClickRankIconEvent");
   }

   /**
    * The join and start game methods all send the name under "gameName" and differ only in event
    * id.
    */
   public final void onJoinGameSuccess(String name) {
      Intrinsics.b(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onJoinGameSuccess", params);
   }

   public final void onJoinGameFail(String name) {
      Intrinsics.b(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onJoinGameFail", params);
   }

   public final void onStartGameSuccess(String name) {
      Intrinsics.b(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onStartGameSuccess", params);
   }

   public final void onStartGameFail(String name) {
      Intrinsics.b(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onStartGameFail", params);
   }

   /**
    * The event id does not follow the method name.
    */
   public final void onShowGuidePage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("ShowHomeGuidePage");
   }

   public final void onFinishGuidePage() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("FinishGuidePage");
   }

   /**
    * The coupon id is sent unchanged under "id". onClickCouponSnackBar and
    * onClickSkillDetailCouponBanner use the same key.
    */
   public final void onShowCouponSnackBar(String id) {
      Intrinsics.b(id, "id");
      Map params = (Map)(new HashMap());
      params.put("id", id);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("ShowCouponSnackBar", params);
   }

   public final void onClickCouponSnackBar(String id) {
      Intrinsics.b(id, "id");
      Map params = (Map)(new HashMap());
      params.put("id", id);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("ClickCouponSnackBar", params);
   }

   public final void onClickSkillDetailCouponBanner(String id) {
      Intrinsics.b(id, "id");
      Map params = (Map)(new HashMap());
      params.put("id", id);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("onClickSkillDetailCouponBanner", params);
   }

   /**
    * The parameter key is "WelfareId" with a capital W, unlike the argument name.
    */
   public final void onClickTaskListClickUrl(String welfareId) {
      Intrinsics.b(welfareId, "welfareId");
      Map params = (Map)(new HashMap());
      params.put("WelfareId", welfareId);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("TaskListClickUrl", params);
   }

   public final void onClickTaskRedPacketReceive() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("TaskRedPacketReceive");
   }

   public final void onClickTaskRedPacketMoreClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("TaskRedPacketMoreClick");
   }

   public final void onClickTaskSignClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEvent("TaskSignClick");
   }

   /**
    * type is sent as decimal text.
    */
   public final void onClickAccost(int type) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(type);
      params.put("type", value);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("AccostClick", params);
   }

   /**
    * Uses the same "costTime" key as onGameDownloadCostTime, but under a different event id.
    */
   public final void reportAppStartUpTime(String costTimeStr) {
      Intrinsics.b(costTimeStr, "costTimeStr");
      Map params = (Map)(new HashMap());
      params.put("costTime", costTimeStr);
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportValuesEvent("AppStartUpTime", params);
   }

   /**
    * k1 is a fixed 0, matching onHomePageFarmButtonClick apart from the event id.
    */
   public final void onRoomFarmButtonClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("RoomOnFarmButtonClick")).put("k1", 0));
   }

   /**
    * k1 is a fixed 0.
    */
   public final void onHomePageFarmButtonClick() {
      ((IReportService)ServiceLocator2.getService(IReportService.class)).reportEntry((new ReportEntry("HomePageOnFarmButtonClick")).put("k1", 0));
   }
}
