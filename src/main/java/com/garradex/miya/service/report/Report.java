/*
 * Turns app screens, clicks, payments and game events into analytics reports through a set of
 * static methods. Each call looks up IReportService from ServiceLocator2 and sends one of three
 * shapes: a bare event name through reportEvent, a ReportEntry built with chained put calls
 * through reportEntry, or an event name with a HashMap of string values through reportValuesEvent.
 * Numbers are usually turned into decimal text with String.valueOf before they are added. Two
 * counter helpers add up ints in SharedData under keys the caller picks, and reportGift later
 * reads one of those counters back and reports it. Loading the class registers HttpReportService
 * as a request listener, once.
 */
package com.garradex.miya.service.report;

import com.dalsarel.data.SharedData;
import com.dalvenix.core.network.request.listener.RequestListenerRegistry;
import com.dalvenix.core.network.request.listener.RequestListener;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.service.ServiceLocator2;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

/**
 * Final class with a private constructor, so callers use its static methods. It keeps no fields
 * beyond INSTANCE, and its only state lives in SharedData and in the located service.
 */
public final class Report {

   /**
    * Sole instance, assigned once in the static initializer. The reporting methods are static and
    * do not read it.
    */
   public static final Report INSTANCE;

   static {
      // The static block runs once, when the JVM first initializes the class. That happens on the
      // first access to INSTANCE or to any static method, and the listener registration below runs
      // at that same moment.
      Report instance = new Report();
      INSTANCE = instance;
      // route reported events through the HTTP report service
      RequestListenerRegistry.Companion.register((RequestListener)HttpReportService.INSTANCE);
   }

   /**
    * Private, so code outside this class cannot create an instance beyond INSTANCE.
    */
   private Report() {
   }

   /**
    * Raises a persistent counter by one by reading the stored int, adding 1 and writing it back.
    * getInt supplies 0 for a key that was never written, so a fresh key ends at 1 and a stored 4
    * becomes 5.
    */
   public static void countPlus(String key) {
      // A null key throws here, before SharedData is read or written.
      Intrinsics.checkParameterIsNotNull(key, "key");
      int count = SharedData.getInstance().getInt(key, 0);
      // Plain int addition, so a stored Integer.MAX_VALUE wraps to Integer.MIN_VALUE under Java
      // arithmetic.
      SharedData.getInstance().putInt(key, count + 1);
   }

   /**
    * Adds value to the stored counter, which starts at 0 if the key is absent. A stored 3 with
    * value 4 becomes 7, and a negative value lowers the counter. Sums past the int range wrap
    * under Java int arithmetic.
    */
   public static void valuePlus(String key, int value) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      int current = SharedData.getInstance().getInt(key, 0);
      SharedData.getInstance().putInt(key, current + value);
   }

   public static void onPhoneNumOneClick() {
      // This is the bare-event path. The service is looked up anew on every call and given only an
      // event name with no parameters, which is the pattern most no-argument methods below follow.
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPhoneNumOneClick");
   }

   public static void onQQLoginClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnQQLoginClick");
   }

   public static void onWechatLoginClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnWechatLoginClick");
   }

   public static void onReqCodeBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnReqCodeBtnClick");
   }

   public static void onShowPhoneBindPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowPhoneBindPage");
   }

   public static void onAccLoginBtnClick() {
      // The event strings are fixed literals that do not always match the method name; this method
      // sends OnPwdLoginClick. Renaming a method leaves reports unchanged, while editing a literal
      // changes what is reported.
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPwdLoginClick");
   }

   public static void onSkipBtnclick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("LogonOnSkipBtnclick");
   }

   public static void onLogonOnReqCodeBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("LogonOnReqCodeBtnClick");
   }

   public static void onShowSexChoosePage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowSexChoosePage");
   }

   public static void onSexClick(int sex) {
      // A new entry is created per call with the event name OnSexClick. The int becomes its
      // decimal string, so 2 becomes "2", and it is stored under sex. The entry returned by put is
      // the one reported.
      ReportEntry entry = new ReportEntry("OnSexClick");
      String value = String.valueOf(sex);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("sex", value));
   }

   public static void onSexChosenCilck(int sex) {
      // Same shape as onSexClick, differing only in the event name OnSexChosenCilck.
      ReportEntry entry = new ReportEntry("OnSexChosenCilck");
      String value = String.valueOf(sex);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("sex", value));
   }

   public static void onBdBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnBdBtnClick");
   }

   public static void onBindPhone(int isBind) {
      ReportEntry entry = new ReportEntry("OnBindPhone");
      // isBind is passed through as text with no range check, so any int is reported as given; 1
      // becomes "1" and -1 becomes "-1".
      String value = String.valueOf(isBind);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("isBind", value));
   }

   public static void showLoginPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowLogonPage");
   }

   public static void showCodeLoginPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowCodeLoginPage");
   }

   public static void showMPBdPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowMPBdPage");
   }

   public static void showInvtCdPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowInvtCdPage");
   }

   public static void showPerfectingPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowPerfectingPage");
   }

   public static void showHomePage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHomePage");
   }

   public static void onPhoneLoginClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPhoneLoginClick");
   }

   public static void onQuickLoginClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnQuickLoginClick");
   }

   public static void onCreateSuccessEvent() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnCreateSuccess");
   }

   public static void onFirstPageLoad(int navId, int subNavId) {
      // Unlike the String.valueOf pattern, navId and subNavId go straight to the int overload of
      // put. Chaining puts both keys on the one entry that is reported.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("FirstPageLoad")).put("navId", navId).put("subNavId", subNavId));
   }

   public static void onPKBtnClick(int tab) {
      ReportEntry entry = new ReportEntry("OnPKBtnClick");
      // tab is an int but is stored as its decimal string under the key tabName.
      String value = String.valueOf(tab);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("tabName", value));
   }

   public static void onPKStatus(int status) {
      ReportEntry entry = new ReportEntry("OnPKStatus");
      String value = String.valueOf(status);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("OnPKStatus", value));
   }

   public static void showFriendDetailPage(int value) {
      // The int goes through the numeric put overload under the literal key value.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("ShowFriendDetailPage")).put("value", value));
   }

   public static void showPrivatePage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowPrivatePage");
   }

   public static void showStopRelationshipPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowStopRelationshipPage");
   }

   public static void onFriendDetailClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnFriendDetailClick");
   }

   public static void onItemShopClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnItemShopClick");
   }

   public static void onPointsExchangeClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPointsExchangeClick");
   }

   public static void onAlterTitleClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnAlterTitleClick");
   }

   public static void onStopRelationshipClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnStopRelationshipClick");
   }

   public static void onHallModeClick(long moduleId, long roomId) {
      // Builds one entry that carries two keys. Both longs are sent as decimal strings, so
      // moduleId 12 and roomId 3456 give moduleid "12" and roomid "3456".
      ReportEntry entry = new ReportEntry("OnHomeStarRoomClick");
      String value = String.valueOf(roomId);
      // entry is reassigned to the result of put, so the moduleid put below builds on the entry
      // that already holds roomid.
      entry = entry.put("roomid", value);
      value = String.valueOf(moduleId);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("moduleid", value));
   }

   public static void OnHomeModuleClick(long moduleId) {
      ReportEntry entry = new ReportEntry("OnHomeModuleClick");
      String value = String.valueOf(moduleId);
      // The long moduleId is sent as decimal text with no narrowing to int.
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("moduleid", value));
   }

   public static void OnHomeBarClick(String name) {
      ReportEntry entry = new ReportEntry("OnHomeBarClick");
      // A null name is replaced by a fixed fallback label rather than rejected, so put always
      // receives a non-null string. The value is stored under the key moduleid.
      if(name == null) {
         name = "未知name";
      }

      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("moduleid", name));
   }

   public static void OnEnttmtTabClick(String tabName) {
      // Here a null argument is rejected: the Kotlin check throws before any entry is built,
      // whereas OnHomeBarClick substitutes a fallback.
      Intrinsics.checkParameterIsNotNull(tabName, "tabName");
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnEnttmtTabClick")).put("tabName", tabName));
   }

   public static void ShowEnttmtPage(String tabName) {
      Intrinsics.checkParameterIsNotNull(tabName, "tabName");
      // Same null rule and tabName key as OnEnttmtTabClick, under the event ShowEnttmtPage.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("ShowEnttmtPage")).put("tabName", tabName));
   }

   public static void OnRankBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnRankBtnClick");
   }

   public static void onBountyMoreClick(int value) {
      // Reports OnMoreClick with k1 fixed at 0 and k2 set to value, so value 5 sends k1=0 and
      // k2=5.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnMoreClick")).put("k1", 0).put("k2", value));
   }

   public static void onHomeMakeFriendMoreClick() {
      // An entry with only an event name and no parameters, sent through reportEntry rather than
      // reportEvent.
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("OnHomeMakeFriendMoreClick"));
   }

   public static void onMatchListClick() {
      // k1 is a constant 0 for this event, as it is in onFriendsListClick and onShowMatchPage.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnMatchListClick")).put("k1", 0));
   }

   public static void onFriendsListClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnFriendsListClick")).put("k1", 0));
   }

   public static void onShowMatchPage() {
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("ShowMatchPage")).put("k1", 0));
   }

   public static void onShowMatchInRoomPage() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("ShowMatchInRoomPage"));
   }

   public static void onMatchDetailInRoomClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("OnMatchDetailInRoomClick"));
   }

   public static void onJoinMatchInRoomClick(int game, int gate) {
      // Writes game and gate to the local log before reporting, so both ids can be checked on the
      // device. For example, game 3 and gate 1 report game=3 and gate=1 as ints.
      Logger.info("启动游戏埋点上报: game:" + game + ",gate:" + gate);
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnJoinMatchInRoomClick")).put("game", game).put("gate", gate));
   }

   public static void onMatchResInRoomClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("OnMatchResInRoomClick"));
   }

   public static void onMatchResInRoomClick(int value) {
      // Java picks this overload when an int is passed. It sends a different event, login0002,
      // with value stored under paramet6.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("login0002")).put("paramet6", value));
   }

   public static void onHomeBottomTabClick(String tabName) {
      Intrinsics.checkParameterIsNotNull(tabName, "tabName");
      // The tab name is stored under the key name, not tabName as in OnEnttmtTabClick.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("OnHomeBottomTabClick")).put("name", tabName));
   }

   public static void onSearchClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("OnSearchClick"));
   }

   public static void onMyRoomClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("OnMyRoomClick"));
   }

   public static void onHomeReqListHP() {
      ServiceLocator2.getService(IReportService.class).reportEntry(new ReportEntry("ReqListHP"));
   }

   public static void onHomeBannerClick(String name) {
      ReportEntry entry = new ReportEntry("OnBannerClick");
      // Uses the same null fallback as OnHomeBarClick, but stores the label under name.
      if(name == null) {
         name = "未知name";
      }

      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("name", name));
   }

   public static void showHomeBannerHP(String name) {
      ReportEntry entry = new ReportEntry("ShowBannerHP");
      // Same null fallback and name key, under the event ShowBannerHP.
      if(name == null) {
         name = "未知name";
      }

      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("name", name));
   }

   public static void onHalfScreenChargeItemClick(int gold) {
      // This is the map path. A new HashMap is built per call, and gold is added as decimal text
      // (600 becomes "600") before the map is passed to reportValuesEvent.
      Map params = (Map)(new HashMap());
      String value = String.valueOf(gold);
      params.put("gold", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("OnHalfRechargeOptionClick", params);
   }

   public static void onHalfRechargePanelOpen() {
      // Sends the same ShowHalfRechargePage event as onHalfScreenChargeDialogShow, so the two
      // calls cannot be told apart in reports.
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHalfRechargePage");
   }

   public static void ShowHalfGiftPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHalfGiftPage");
   }

   public static void OnBottomGiftBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnBottomGiftBtnClick");
   }

   public static void ShowHalfGiftPageFromMic() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHalfGiftPageFromMic");
   }

   public static void OnRechargeBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnRechargeBtnClick");
   }

   public static void OnInfoBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnInfoBtnClick");
   }

   public static void TimesOfOnBossMic() {
      ServiceLocator2.getService(IReportService.class).reportEvent("TimesOfOnBossMic");
   }

   public static void TimesSendGift(boolean allMic, int numberOfPeople, int numberOfGift, int giftId) {
      // The boolean is encoded as 1 or 0 before put. For example, allMic true, 5 people, 2 gifts
      // and giftId 88 send allMic=1, numberOfPeople=5, numberOfGift=2 and giftId=88.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("TimesSendGift")).put("allMic", allMic ? 1 : 0).put("numberOfPeople", numberOfPeople).put("numberOfGift", numberOfGift).put("giftId", giftId));
   }

   public static void reportGift(String key) {
      Intrinsics.checkParameterIsNotNull(key, "key");
      // Reads the counter that countPlus or valuePlus built under key, or 0 if it was never
      // written. It then reports an entry whose event name and single parameter key are both key,
      // so after three countPlus("g") calls it sends event g with g=3. The stored counter is not
      // reset, so later reports still include earlier counts.
      int count = SharedData.getInstance().getInt(key, 0);
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry(key)).put(key, count));
   }

   public static void onHalfScreenChargeDialogShow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHalfRechargePage");
   }

   public static void onHalfScreenChargeDialogCancel() {
      // Paired with onHalfScreenChargeDialogShow: show and quit go out as two separate bare
      // events.
      ServiceLocator2.getService(IReportService.class).reportEvent("QuitFromHalfRechargePage");
   }

   public static void onFirstChargeBannerClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnRechargeBannerClick");
   }

   public static void onPayTypeClick(int payType) {
      Map params = (Map)(new HashMap());
      String payTypeName;
      // Maps the int to one of two fixed labels. 0 picks the first label, and every other value,
      // including 1 or -1, picks the second. The label, not the number, is stored under payType.
      if(payType == 0) {
         payTypeName = "支付宝";
      } else {
         payTypeName = "微信";
      }

      params.put("payType", payTypeName);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("OnChoiceRechargeClick", params);
   }

   public static void reportChargeBtnClickCount(int clickCount) {
      Map params = (Map)(new HashMap());
      // The count is passed through as text. This method does not read or update SharedData, so
      // any counting happens in the caller.
      String value = String.valueOf(clickCount);
      params.put("clickCount", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("OnBetween2tRechargeClick", params);
   }

   public static void OnWelcomeWindowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnWelcomeWindowClick");
   }

   public static void ShowWelcomeWindow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowWelcomeWindow");
   }

   public static void OnFollowTogetherWindowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnFollowTogetherWindowClick");
   }

   public static void ShowFollowTogetherWindow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowFollowTogetherWindow");
   }

   public static void OnCommonWindowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnCommonWindowClick");
   }

   public static void ShowCommonWindow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowCommonWindow");
   }

   public static void OnUserInfoFollowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoFollowClick");
   }

   public static void OnUserInfoHomePageClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoHomePageClick");
   }

   public static void OnUserInfoHeadPicClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoHeadPicClick");
   }

   public static void OnUserInfoChatClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoChatClick");
   }

   public static void OnUserInfoGiftPresentClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoGiftPresentClick");
   }

   public static void OnUserInfoReportClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnUserInfoReportClick");
   }

   public static void ShowUserInfoCard() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowUserInfoCard");
   }

   public static void onVisitChatPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("VisitChatPage");
   }

   public static void onImPlayerSkillInfosOrderBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnImPlayerSkillInfosOrderBtnClick");
   }

   public static void onImPlayerSkillInfosDetailClick(int skillId) {
      ReportEntry entry = new ReportEntry("OnImPlayerSkillInfosOrderBtnClick");
      // skillId becomes its decimal string under the key skillId on a new entry.
      String value = String.valueOf(skillId);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("skillId", value));
   }

   public static void onImOrderInfosDetailClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnImOrderInfosDetailClick");
   }

   public static void onImListItemDetailClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnImListItemDetailClick");
   }

   public static void showHomeSkillListPage(int modeId) {
      ReportEntry entry = new ReportEntry("ShowHomeSkillListPage");
      // modeId is added through the int overload of put, with no string conversion.
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("modeId", modeId));
   }

   public static void onHomeSkillListPageDetailClick(int skillId) {
      ReportEntry entry = new ReportEntry("OnHomeSkillListPageDetailClick");
      // Same string conversion of skillId as onImPlayerSkillInfosDetailClick, under the event
      // OnHomeSkillListPageDetailClick.
      String value = String.valueOf(skillId);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("skillId", value));
   }

   public static void onHomeSkillListPageIconClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnHomeSkillListPageIconClick");
   }

   public static void OnGiftUserDataClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnGiftUserDataClick");
   }

   public static void OnRoomRankClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnRoomRankClick");
   }

   public static void OnMusicPlayerClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnMusicPlayerClick");
   }

   public static void OnPlayRgltionClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPlayRgltionClick");
   }

   public static void OnFriendRecmdClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnFriendRecmdClick");
   }

   public static void OnChatTimingWindowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnChatTimingWindowClick");
   }

   public static void OnSelfDiamondsClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnSelfDiamondsClick");
   }

   public static void showSelfPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowSelfPage");
   }

   public static void showMakeFriendsPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowMakeFriendsPage");
   }

   public static void OnSystemAnnouncementClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnSystemAnnouncementClick");
   }

   public static void ShowSystemOn_Off() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowSystemOn_Off");
   }

   public static void SystemOn_OffClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("SystemOn_OffClick");
   }

   public static void showRoomPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowRoomPage");
   }

   public static void DownloadBlindSceneLottieResult(int id, int result) {
      // Sends id and result as ints on one entry, so a download outcome carries both its
      // identifier and its result code.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("DownloadBlindSceneLottieResult")).put("id", id).put("result", result));
   }

   public static void onAllTagPageClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnAllTagPageClick");
   }

   public static void onCommunityFollowClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnCommunityFollowClick");
   }

   public static void onCommunityHelloClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnCommunityHelloClick");
   }

   public static void onSendCommunityClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnSendCommunityClick");
   }

   public static void onTagDetailPageTabClick(Long tabId) {
      ReportEntry entry = new ReportEntry("OnTagDetailPageTabClick");
      // tabId is a boxed Long, so String.valueOf resolves to its Object overload. A null id
      // therefore becomes the text "null" and is reported rather than throwing.
      String value = String.valueOf(tabId);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("tabId", value));
   }

   public static void showTagDetailPage(Long tagId) {
      ReportEntry entry = new ReportEntry("ShowTagDetailPage");
      // Follows the same null handling as onTagDetailPageTabClick, this time for tagId.
      String value = String.valueOf(tagId);
      ServiceLocator2.getService(IReportService.class).reportEntry(entry.put("tagId", value));
   }

   public static void reportRoomMemoryLow(boolean isX86, int level) {
      HashMap params = new HashMap();
      String value;
      // platform is x86 when isX86 is true and arm otherwise, and level is added as its decimal
      // text. For example, (false, 2) sends platform=arm and level=2.
      if(isX86) {
         value = "x86";
      } else {
         value = "arm";
      }

      ((Map)params).put("platform", value);
      value = String.valueOf(level);
      ((Map)params).put("level", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("reportRoomMemoryLow", (Map)params);
   }

   public static void onGameDownloadCostTime(String costTime) {
      // costTime arrives as text that is already formatted. A null argument throws in this check
      // before the map is built.
      Intrinsics.checkParameterIsNotNull(costTime, "s");
      Map params = (Map)(new HashMap());
      params.put("costTime", costTime);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("GameDownloadCostTime", params);
   }

   public static void onGameDownloadResult(String result, String reason) {
      // Both strings must be non-null and are stored unchanged under result and reason.
      Intrinsics.checkParameterIsNotNull(result, "result");
      Intrinsics.checkParameterIsNotNull(reason, "reason");
      Map params = (Map)(new HashMap());
      params.put("result", result);
      params.put("reason", reason);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("GameDownloadResult", params);
   }

   public static void reportCPUArchitecture(boolean isX86) {
      HashMap params = new HashMap();
      String platform;
      // Makes the same x86-or-arm choice as reportRoomMemoryLow, without a level.
      if(isX86) {
         platform = "x86";
      } else {
         platform = "arm";
      }

      params.put("platform", platform);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("reportCPUArchitecture", (Map)params);
   }

   public static void onMakeOrderDialogShow() {
      // The order-flow events in this group use lower-case literals that match their method names,
      // and they are sent exactly as written.
      ServiceLocator2.getService(IReportService.class).reportEvent("onMakeOrderDialogShow");
   }

   public static void onMakeOrderDialogHide() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onMakeOrderDialogHide");
   }

   public static void onCouponListDialogShow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponListDialogShow");
   }

   public static void onCouponListDialogHide() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponListDialogHide");
   }

   public static void onConfirmOrderBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onConfirmOrderBtnClick");
   }

   public static void onPayForOrderSuccess() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onPayForOrderSuccess");
   }

   public static void onPayForOrderFail(int code, String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      Map params = (Map)(new HashMap());
      // The code appears twice: appended to the event name and as the code parameter. For example,
      // code 1001 with msg "timeout" sends event onPayForOrderFail_1001 with code "1001" and msg
      // "timeout". Each distinct code therefore yields a distinct event name.
      String value = String.valueOf(code);
      params.put("code", value);
      params.put("msg", msg);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onPayForOrderFail_" + code, params);
   }

   public static void onConfirmUseCouponBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onConfirmUseCouponBtnClick");
   }

   public static void onCouponSelected() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponSelected");
   }

   public static void startPageStatistics() {
      // The literal sent is SkillDetailsActivity, which does not follow from the method name.
      ServiceLocator2.getService(IReportService.class).reportEvent("SkillDetailsActivity");
   }

   public static void onStartPersonalPageFromSkills() {
      ServiceLocator2.getService(IReportService.class).reportEvent("SkillsDetailsToPersonalActivity");
   }

   public static void statisticsFollow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("SkillsDetailsFollow");
   }

   public static void onClickRecommendItem(int skillId) {
      Map params = (Map)(new HashMap());
      // skillId goes into a map as text on the reportValuesEvent path, not the ReportEntry path.
      String value = String.valueOf(skillId);
      params.put("skillId", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onClickRecommendItem", params);
   }

   public static void onClickRecommendIcon() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onClickRecommendListIcon");
   }

   public static void onClickSkillDetailChat() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onClickSkillDetailChat");
   }

   public static void onClickSkillDetailOrder(int skillId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(skillId);
      params.put("skillId", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onClickSkillDetailOrder", params);
   }

   public static void showPersonalSkillDetail(int skillId) {
      Map params = (Map)(new HashMap());
      String value = String.valueOf(skillId);
      // Same skillId map as onClickRecommendItem, under the event ShowPersonalSkillDetail.
      params.put("skillId", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("ShowPersonalSkillDetail", params);
   }

   public static void onPersonalSkillOrderClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPersonalSkillOrderClick");
   }

   public static void onPersonalOrderClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnPersonalOrderClick");
   }

   public static void showVisitorsPage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowVisitorsPage");
   }

   public static void onVisitorsItemClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("OnVisitorsItemClick");
   }

   public static void onReportWebEvent(String eventId, HashMap<String, String> eventMap) {
      // Forwards an event id and map supplied by the caller without adding or changing keys. Both
      // must be non-null, and this method passes the caller's map reference on directly.
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      Intrinsics.checkParameterIsNotNull(eventMap, "eventMap");
      ServiceLocator2.getService(IReportService.class).reportValuesEvent(eventId, eventMap);
   }

   public static void onReportWebEvent(String eventId) {
      // Java picks this overload when no map is given, and it sends eventId as a bare event.
      Intrinsics.checkParameterIsNotNull(eventId, "eventId");
      ServiceLocator2.getService(IReportService.class).reportEvent(eventId);
   }

   public static void onClickSkillGuideVideo() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onClickSkillGuideVideo");
   }

   public static void onSystemMsgItemClick(long msgId) {
      Map params = (Map)(new HashMap());
      // The long id becomes decimal text with no narrowing, so 9000000001 is sent exactly as
      // "9000000001".
      String value = String.valueOf(msgId);
      params.put("msgId", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("OnSystemMsgItemClick", params);
   }

   public static void onXiaoMiYaMsgItemClick(long msgId) {
      Map params = (Map)(new HashMap());
      // Uses the same msgId text conversion as onSystemMsgItemClick, under a different event name.
      String value = String.valueOf(msgId);
      params.put("msgId", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("OnXiaoMiYaMsgItemClick", params);
   }

   public static void onCouponReceiveDialogOrderBtnClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponReceiveDialogOrderBtnClick");
   }

   public static void onCouponReceiveDialogShow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponReceiveDialogShow");
   }

   public static void onCouponReceiveDialogHide() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onCouponReceiveDialogHide");
   }

   public static void onPopSignInShow() {
      ServiceLocator2.getService(IReportService.class).reportEvent("PopSignInShow");
   }

   public static void onPopSignInInRoom() {
      ServiceLocator2.getService(IReportService.class).reportEvent("PopSignInInRoom");
   }

   public static void onPopSignInDismiss() {
      ServiceLocator2.getService(IReportService.class).reportEvent("PopSignInDismiss");
   }

   public static void onClickOptChairQueueRank() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onClickOptChairQueueRank");
   }

   public static void onReportRoomInfo(long roomId, int roomPattern) {
      // roomId is added as a long and roomPattern as an int, through put overloads chained on one
      // entry.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("onEnterRoomInfo")).put("roomId", roomId).put("roomPattern", roomPattern));
   }

   public static void onClickRankIconEvent() {
      ServiceLocator2.getService(IReportService.class).reportEvent("onClickRankIconEvent");
   }

   public static void onJoinGameSuccess(String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      // The four join and start methods that follow share one shape: a non-null name stored under
      // gameName. They differ only in the event name.
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onJoinGameSuccess", params);
   }

   public static void onJoinGameFail(String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onJoinGameFail", params);
   }

   public static void onStartGameSuccess(String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onStartGameSuccess", params);
   }

   public static void onStartGameFail(String name) {
      Intrinsics.checkParameterIsNotNull(name, "name");
      Map params = (Map)(new HashMap());
      params.put("gameName", name);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onStartGameFail", params);
   }

   public static void onShowGuidePage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("ShowHomeGuidePage");
   }

   public static void onFinishGuidePage() {
      ServiceLocator2.getService(IReportService.class).reportEvent("FinishGuidePage");
   }

   public static void onShowCouponSnackBar(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Map params = (Map)(new HashMap());
      // The coupon id arrives as a string and is stored unchanged under id.
      params.put("id", id);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("ShowCouponSnackBar", params);
   }

   public static void onClickCouponSnackBar(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Map params = (Map)(new HashMap());
      params.put("id", id);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("ClickCouponSnackBar", params);
   }

   public static void onClickSkillDetailCouponBanner(String id) {
      Intrinsics.checkParameterIsNotNull(id, "id");
      Map params = (Map)(new HashMap());
      params.put("id", id);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("onClickSkillDetailCouponBanner", params);
   }

   public static void onClickTaskListClickUrl(String welfareId) {
      Intrinsics.checkParameterIsNotNull(welfareId, "welfareId");
      Map params = (Map)(new HashMap());
      // The map key is WelfareId with a capital W, and that exact string is what the report
      // carries.
      params.put("WelfareId", welfareId);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("TaskListClickUrl", params);
   }

   public static void onClickTaskRedPacketReceive() {
      ServiceLocator2.getService(IReportService.class).reportEvent("TaskRedPacketReceive");
   }

   public static void onClickTaskRedPacketMoreClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("TaskRedPacketMoreClick");
   }

   public static void onClickTaskSignClick() {
      ServiceLocator2.getService(IReportService.class).reportEvent("TaskSignClick");
   }

   public static void onClickAccost(int type) {
      Map params = (Map)(new HashMap());
      // type becomes decimal text under the key type in the AccostClick map.
      String value = String.valueOf(type);
      params.put("type", value);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("AccostClick", params);
   }

   public static void reportAppStartUpTime(String costTimeStr) {
      Intrinsics.checkParameterIsNotNull(costTimeStr, "costTimeStr");
      Map params = (Map)(new HashMap());
      // Uses the same costTime key as onGameDownloadCostTime but under the event AppStartUpTime.
      // The caller formats the time.
      params.put("costTime", costTimeStr);
      ServiceLocator2.getService(IReportService.class).reportValuesEvent("AppStartUpTime", params);
   }

   public static void onRoomFarmButtonClick() {
      // k1 is fixed at 0, as in onHomePageFarmButtonClick, so only the event name tells a room
      // click from a home-page click.
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("RoomOnFarmButtonClick")).put("k1", 0));
   }

   public static void onHomePageFarmButtonClick() {
      ServiceLocator2.getService(IReportService.class).reportEntry((new ReportEntry("HomePageOnFarmButtonClick")).put("k1", 0));
   }
}
