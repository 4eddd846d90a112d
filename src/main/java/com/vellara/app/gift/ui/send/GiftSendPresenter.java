/*
 * Keeps the gift panel's state: the players on chairs other than the user, the chosen recipients,
 * the chosen gift per tab and the chosen count per tab. It changes that state in response to
 * EventBus events from the panel. The constructor loads the chair players and seeds the counts. A
 * GiftPanelShowEvent turns on playersSynced, and after that each change to the selection is
 * written back to the room session's user list. sendGift routes by the gift's categoryId: 0 goes
 * to the normal or flower send, and 1 goes to the intimate application. Each path runs checks that
 * show a toast and stop at the first failure.
 */
package com.vellara.app.gift.ui.send;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.pay.EventPay;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.Report;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.bean.ChairBean;
import com.garradex.miya.service.room.bean.PlayerBean;
import com.garradex.miya.service.room.session.IRoomSession;
import com.garradex.miya.service.room.session.RoomOwnerInfo;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalsarel.DisplayUtil;
import com.vellara.app.gift.notice.dialog.NoticeGiftInputDialog;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.gift.view.GiftBuyDialog;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages;
import proto.friend.FriendRelationProtos;
import proto.message.GiftProtocol;
import proto.model.HallModels;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description Gift panel presenter
 */
public class GiftSendPresenter extends BasePresenter<GiftSendView2> {

  //麦位上的用户（不含自己）
  private List<PlayerBean> roomPlayers = new ArrayList<>();

  //被选中的用户
  private List<PlayerBean> selectedPlayers = new ArrayList<>();

  //显示面板的礼物包括亲密度礼物
  private Map<Integer, GiftsBean> giftsByClassify = new HashMap<>();
  /**
   * This map holds the chosen count per tab. initGiftNums seeds 1 only for tabs of type 1, and
   * GiftNumEvent overwrites the current tab. A send counts a missing entry as zero; the buy
   * dialog opens without one.
   */
  private Map<Integer, Integer> giftNumByClassify = new HashMap<>();

  /*当前选中的礼物类别*/
  private int currentClassify;

  /**
   * Resolved once in the constructor. Several methods below fetch the same services again from
   * ServiceLocator at call time instead of using these fields.
   */
  private IGiftService giftService;
  private IIntimateService intimateService;
  private IUserService userService;
  private IRoomService roomService;
  private IBagService bagService;

  /**
   * Set by sendGiftToTargets from the current tab's entry in giftNumByClassify, or 0 when there is
   * none. The input-dialog callbacks read this field when the user submits, not when the callback
   * was created.
   */
  private int giftCount;


  /**
   * The single recipient of the latest one-target send. The letter and notice callbacks read it
   * when they fire.
   */
  private PlayerBean targetPlayer;
  /**
   * Replaced with a new list on each multi-target send. The batch callbacks read the field when
   * they fire.
   */
  private List<Long> receiverIds;

  /**
   * A copy of selectedPlayers, rebuilt on each sync. Its beans are the same objects as in the
   * selection, so flagging them also flags the selection.
   */
  private List<PlayerBean> selectedPlayerCache = new ArrayList<>();

  /**
   * Stays false until a GiftPanelShowEvent arrives. Until then, syncSelectedPlayers does nothing
   * and nothing is written to the room session.
   */
  private boolean playersSynced = false;

  @Override
  public void onResume() {
    super.onResume();
    LogUtil.info("GiftSendPresenter", "onResume");
  }

  /**
   * The order matters. The services must exist before resetState, because loadRoomPlayers reads
   * the room and user sessions. The counts are seeded last from the gift service's tab list.
   */
  public GiftSendPresenter() {
    giftService = ServiceLocator.get(IGiftService.class);
    intimateService = ServiceLocator.get(IIntimateService.class);
    userService = ServiceLocator.get(IUserService.class);
    roomService = ServiceLocator.get(IRoomService.class);
    bagService = ServiceLocator.get(IBagService.class);

    EventBus.post(new EventPay.DrawalPassRsp(false, ""));
    resetState();
    //初始化礼物页的默认数量
    initGiftNums();
  }

  /**
   * Empties the players and the stored gifts, but keeps giftNumByClassify and currentClassify.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    clearState();
  }

  public List<PlayerBean> getRoomPlayers() {
    return roomPlayers;
  }

  public List<PlayerBean> getSelectedPlayers() {
    return selectedPlayers;
  }

  /**
   * Returns null when no gift has been stored for the current tab.
   */
  public GiftsBean getCurrentGift(){
    return giftsByClassify.get(currentClassify);
  }

  /**
   * Adds the player only if no selected player has the same id. It then recomputes the select-all
   * flag and pushes the selection to the session.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddSelectPlayer(GiftServiceEvents.AddSelectPlayerEvent event) {
    if(event != null && event.getPlayer() != null){
      addSelectedPlayer(event.getPlayer());
      updateSelectAllState();
      syncSelectedPlayers();
    }
  }

  /**
   * The selection is cleared first, so this player ends up as the only recipient.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onAddSingleSelectPlayer(GiftServiceEvents.AddSingleSelectPlayerEvent event) {
    if(event != null && event.getPlayer() != null){
      PlayerBean playerBean = event.getPlayer();
      selectedPlayers.clear();
      addSelectedPlayer(playerBean);
      updateSelectAllState();
      syncSelectedPlayers();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDelectSelectPlayer(GiftServiceEvents.DelectSelectPlayerEvent event) {
    // Matches by id, because the event's bean may be a different instance from the one held in
    // selectedPlayers.
    if(event != null && event.getPlayer() != null){
      PlayerBean playerBean = event.getPlayer();
      for (int i = 0; i < selectedPlayers.size(); i++) {
        PlayerBean bean = selectedPlayers.get(i);
        if (bean.getId() == playerBean.getId()) {
          selectedPlayers.remove(i);
        }
      }
      updateSelectAllState();
      syncSelectedPlayers();
    }
  }

  /**
   * The loop sets the selected flag on each cached bean. These are the same objects held in
   * selectedPlayers, so the session receives beans that are all flagged selected.
   */
  public void syncSelectedPlayers(){
    if(playersSynced) {
      selectedPlayerCache.clear();
      selectedPlayerCache.addAll(selectedPlayers);
      for (PlayerBean bean : selectedPlayerCache) {
        bean.setSelected(true);
      }
      IRoomService roomService = ServiceLocator.get(IRoomService.class);
      IRoomSession roomSession = roomService.getRoomSession();
      roomSession.getUserListInfo().updateSelectedPlayerList(selectedPlayers);
    }
  }

  /**
   * Clears the whole selection, whichever player the event names. The player is only checked for
   * null.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSingleDelectSelectPlayer(GiftServiceEvents.SingleDelectSelectPlayerEvent event) {
    if(event != null && event.getPlayer() != null) {
      selectedPlayers.clear();
      updateSelectAllState();
      syncSelectedPlayers();
    }
  }

  /**
   * Rebuilds the selection from the beans that the event flags as selected. Unlike the other
   * selection handlers, it does not post a new AllSelectEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onChangeSelectPlayer(GiftServiceEvents.ChangeSelectPlayerEvent event) {
    if(event != null && event.getPlayers() != null){
      selectedPlayers.clear();
      List<PlayerBean> selectedList = event.getPlayers();
      for(PlayerBean bean : selectedList){
        if(bean.isSelected()){
          selectedPlayers.add(bean);
        }
      }
      syncSelectedPlayers();
    }
  }

  /**
   * The gift is always stored for its tab. The view is updated only when that tab is the current
   * one and a view is attached, so a gift chosen on a hidden tab waits until onPageChange shows
   * it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSetSelectGift(GiftServiceEvents.SetSelectGiftEvent event) {
    if(event != null && event.getGift() != null){
      GiftsBean currentGift = event.getGift();
      giftsByClassify.put(event.getGiftClassify(),event.getGift());
      if(getView() != null){
        LogUtil.info("GiftSendPresenter", "mCurrentClassify === %1$d,   action.getGiftClassify()===%2$d",currentClassify,event.getGiftClassify());
        if(currentClassify == event.getGiftClassify()) {
          getView().setSelectedGift(currentGift.getGiftId(),currentGift.getCategoryId());
          getView().refreshGiftInfo(currentGift.getGiftId(),currentGift.getCategoryId());
          getView().onSelectGift(event);
        }
      }

    }
  }


  /**
   * Switches the current tab and refreshes the view from the gift stored for that tab. The spinner
   * arrow stays visible unless the gift's categoryId is 1. The re-posted SetSelectGiftEvent lets
   * the view handle the tab's gift. When no gift is stored, the event carries null and
   * onSetSelectGift ignores it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onPageChange(GiftServiceEvents.GiftTabSelectEvent event) {
    if(event != null){
      LogUtil.info("GiftSendPresenter", "mCurrentClassify === %1$d,   action.getCurrentPage() === %2$d",currentClassify,event.getCurrentPage());
      currentClassify = event.getCurrentPage();
      GiftSendView2 view = getView();
      if(view != null){
        GiftsBean currentGift = giftsByClassify.get(currentClassify);
        if(currentGift != null){
          view.refreshGiftInfo(currentGift.getGiftId(),currentGift.getCategoryId());
        }
        view.setSpinnerArrow(currentGift == null || currentGift.getCategoryId()!=1);
        // 12 为亲密度礼物页
        view.setIntimateButtonVisible(currentGift != null && 12 == currentClassify);
        EventBus.post(new GiftServiceEvents.SetSelectGiftEvent(currentClassify, currentGift));
      }
    }
  }

  /**
   * Marked sticky, so a sticky SendGiftEvent posted earlier can reach the presenter when it
   * registers, and trigger a send.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void sendGiftEvent(IGiftEvent.SendGiftEvent event) {
    sendGift();
  }

  /**
   * Marked sticky, so the panel-show request can be delivered after registration. With a player,
   * that player is flagged, merged into roomPlayers and made the only recipient. Without one, the
   * earlier selection is restored from the session by id, using the presenter's own bean
   * instances. For example, chair players 5, 7 and 9 with session ids 7 and 9 select beans 7 and
   * 9.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public void onRewardToPlayer(GiftServiceEvents.GiftPanelShowEvent action) {
    selectedPlayers.clear();

    if(action.getPlayer() != null){
      playersSynced = true;
      action.getPlayer().setSelected(true);
      addRoomPlayer(action.getPlayer());
      addSelectedPlayer(action.getPlayer());
    }else{
      playersSynced = true;
      IRoomService roomService = ServiceLocator.get(IRoomService.class);
      IRoomSession roomSession = roomService.getRoomSession();
      List<PlayerBean> playerBeans = roomSession.getUserListInfo().getSelectedPlayerList();
      if(playerBeans != null && playerBeans.size()!=0){
        for(PlayerBean beanChair:getRoomPlayers()){
          for(PlayerBean bean:playerBeans){
            if(bean.getId() == beanChair.getId()){
              getSelectedPlayers().add(beanChair);
            }
          }
        }
      }
    }

    // Both branches have set playersSynced, so this call always writes the new selection back to
    // the session.
    syncSelectedPlayers();
  }

  /**
   * The count is stored only while a view is attached. It is stored under the tab that is current
   * at that moment.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGiftNumClicked(GiftServiceEvents.GiftNumEvent action) {
    if(action != null){
      if(getView() != null){
        LogUtil.info("GiftSendPresenter", "mCurrentClassify === %1$d,    action.getGiftNum() === %2$d",currentClassify,action.getGiftNum());
        giftNumByClassify.put(currentClassify, action.getGiftNum());
        getView().setGiftNum(action.getGiftNum());
      }
    }
  }

  /** Sends the chosen gift, in its chosen count, to a friend in a private chat. */
  public void sendImGift(long playerId) {
    GiftsBean gift = giftsByClassify.get(currentClassify);
    Integer num = giftNumByClassify.get(currentClassify);
    // A missing count or one of zero or below shows the same no-gift toast as a missing gift.
    if (gift == null || num == null || num <= 0) {
      ToastUtil.show("您还没有选择礼物");
      return;
    }
    giftService.sendImGift(playerId, gift.getGiftId(), num, "");
  }

  /**
   * Rebuilds roomPlayers from the current chairs. The selection is emptied because its beans may
   * no longer match the rebuilt list.
   */
  public void resetState() {
    roomPlayers.clear();
    selectedPlayers.clear();
    loadRoomPlayers();
  }

  /**
   * Syncs the selection before reading it, when syncing is on. Without a stored gift, or with a
   * categoryId other than 0 or 1, nothing is sent and no toast is shown.
   */
  public void sendGift() {
    if(playersSynced == true){
      syncSelectedPlayers();
    }
    GiftsBean currentGift = giftsByClassify.get(currentClassify);
    if (currentGift != null){
      if(currentGift.getCategoryId() == 0){
        sendGiftToTargets();
      }else if(currentGift.getCategoryId() == 1){
        sendIntimateGift();
      }
    }
  }

  /**
   * Posts the recharge view without an amount, unlike the balance check in checkGiftSendable,
   * which passes the needed gold.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onShowNoMoneyDialog(UserEvent.ShowNoMoneyDialogEvent action) {
    EventBus.post(new UserEvent.ShowQuickReChargeViewEvent());
    ToastUtil.show(DisplayUtil.getString(R.string.gift_not_enough_tips));
  }

  /**
   * Uses checkGiftCount, which lets a missing count through, so the dialog can open for a tab that
   * has no count entry. It also needs the top activity to be a FragmentActivity, and a dialog from
   * the router that is not already added. The tag used is the dialog class's simple name.
   */
  public void showGiftBuyDialog() {
    GiftsBean currentGift = giftsByClassify.get(currentClassify);
    if (!checkGiftCount(currentGift)) {
      return;
    }

    Activity activity = BaseApp.gStack.getTopActivity();
    if (!(activity instanceof FragmentActivity)) {
      return;
    }

    // 显示购买弹窗
    Class buyDialogClass = GiftBuyDialog.class;
    GiftBuyDialog dialog = (GiftBuyDialog) ARouter.getInstance().build("/gift/buydialog").navigation();
    if (dialog != null && !dialog.isAdded()) {
      dialog.showWithGift(((FragmentActivity) activity).getSupportFragmentManager(), buyDialogClass.getSimpleName(), currentGift);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showApplyIntimateResult(IntimateEvent.ApplyIntimateEvent event) {
    LogUtil.warn("Intimate_event","showApplyIntimateResult");
    if (event == null) {
      return;
    }

    LogUtil.info("Intimate_event", "showApplyIntimateResult %s ", event.getMsg());
    ToastUtil.show(event.getMsg());
    // The message is shown as a toast for every result. The buy dialog opens only for this one
    // error code, and only while a view is attached.
    if(event.getIntimateErrorCode() == 38003) {
      if (getView() != null) {
        // 提示购买且直接唤起购买界面
        showGiftBuyDialog();
      }
    }
  }


  /**
   * Only sets the field. Unlike onPageChange, it does not refresh the view or post any event.
   */
  public void setCurrentClassify(int classify){
    currentClassify = classify;
  }
  /**
   * Only tabs of type 1 get a default count of 1. For example, tab 3 of type 1 and tab 4 of type 2
   * give {3=1}. A gift on tab 4 then fails with the zero-count toast until a GiftNumEvent sets its
   * count.
   */
  public void initGiftNums(){
    IGiftService gifts = ServiceLocator.get(IGiftService.class);
    List<app.proto.GiftProto.GiftTab> tabs = gifts.getGiftDataManager().getGiftTabs();
    if(tabs != null){
      for(app.proto.GiftProto.GiftTab tab : tabs){
        if(tab.type == 1){
          giftNumByClassify.put(tab.id,1);
        }
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
   // private method
  ///////////////////////////////////////////////////////////////////////////

  public void clearState() {
    roomPlayers.clear();
    selectedPlayers.clear();
    giftsByClassify.clear();
  }


  /**
   * Compares sizes only. Zero chair players with zero selected posts true, and a selection of the
   * right size posts true even if its players differ from roomPlayers.
   */
  public void updateSelectAllState() {
    if (roomPlayers.size() == selectedPlayers.size()) {
      postEvent(new GiftServiceEvents.AllSelectEvent(true));
    } else {
      postEvent(new GiftServiceEvents.AllSelectEvent(false));
    }
  }

  private void postEvent(Object event) {
    EventBus.post(event);
  }

  /**
   * A chair counts as occupied when its player is present with an id above 0. addRoomPlayer then
   * drops the user's own id and any repeated id.
   */
  private void loadRoomPlayers() {
    IRoomService roomService = ServiceLocator.get(IRoomService.class);
    IRoomSession roomSession = roomService.getRoomSession();
    RoomOwnerInfo ownerInfo = roomSession.getRoomOwnerInfo();
    List<ChairBean> chairBeanList = roomSession.getChairsInfo().getChairBeans();
    int chairCount = chairBeanList.size();

    // Pattern 20 rooms take the player from chair 1 only, none without that chair; every other
    // pattern takes all occupied chairs.
    if (isSpecialRoom() && chairCount > 1) {
      //该房间模式只取一号麦位的玩家
      ChairBean chairBean = chairBeanList.get(1);
      // In a pattern-20 room, this reads the second element of the chair list, so that room needs
      // more than one chair to yield a player.
      ChairMessages.ChairNickInfo chairPlayer = chairBean.getChair().player;
      if (chairPlayer != null && chairPlayer.id > 0) {
        final PlayerBean playerBean = toPlayerBean(chairPlayer, ownerInfo);
        addRoomPlayer(playerBean);
      }
    } else if (!isSpecialRoom()) {
      for (ChairBean chairBean : chairBeanList) {
        ChairMessages.ChairNickInfo chairPlayer = chairBean.getChair().player;
        if (chairPlayer != null && chairPlayer.id > 0) {
          final PlayerBean playerBean = toPlayerBean(chairPlayer, ownerInfo);
          addRoomPlayer(playerBean);
        }
      }
    }
  }

  /**
   * Copies the display fields and works out the owner flag from the room owner info. The selected
   * flag is left at the bean's default.
   */
  private PlayerBean toPlayerBean(final ChairMessages.ChairNickInfo chairPlayer, final RoomOwnerInfo ownerInfo) {
    PlayerBean playerBean = new PlayerBean();
    playerBean.setId(chairPlayer.id);
    playerBean.setName(chairPlayer.name);
    playerBean.setCharmLevel(chairPlayer.charmLevel);
    playerBean.setWealthLevel(chairPlayer.wealthLevel);
    playerBean.setIcon(chairPlayer.icon);
    playerBean.setRoomOwner(ownerInfo.isRoomOwner(chairPlayer.id));
    return playerBean;
  }

  /**
   * The user is never added. When the id already exists, only its selected flag is copied onto the
   * existing bean, so other references to that bean stay valid.
   */
  private void addRoomPlayer(PlayerBean playerBean) {

    IUserService userService = ServiceLocator.get(IUserService.class);

    if (playerBean.getId() == userService.getUserSession().getMasterProfile().getId()) {
      return;
    }

    for (PlayerBean customer : roomPlayers) {
      if (customer.getId() == playerBean.getId()) {
        customer.setSelected(playerBean.isSelected());
        return;
      }
    }
    roomPlayers.add(playerBean);
  }

  /**
   * Keeps the first bean seen for an id and ignores later ones.
   */
  private void addSelectedPlayer(PlayerBean playerBean) {
    for (PlayerBean customer : selectedPlayers) {
      if (customer.getId() == playerBean.getId()) {
        return;
      }
    }
    selectedPlayers.add(playerBean);
  }

  /**
   * Clears the flags on roomPlayers only. The caller empties selectedPlayers itself.
   */
  private void deselectAll() {
    for (PlayerBean playerBean : roomPlayers) {
      playerBean.setSelected(false);
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Gift send method
  ///////////////////////////////////////////////////////////////////////////


  /**
   * 送给别人的礼物，有可能是: 礼物，花瓣
   */
  private void sendGiftToTargets() {

    // sendGift calls this only after it has found a stored gift for the current tab, so this
    // lookup is not null.
    final GiftsBean gift = giftsByClassify.get(currentClassify);

    // A gift carrying a coupon is refused before any other check runs.
    if((gift.getCoupon() != null)){
      ToastUtil.show("优惠劵不能赠送哦！~");
      return;
    }

    Integer pickedCount = giftNumByClassify.get(currentClassify);
    giftCount = pickedCount != null ? pickedCount : 0;

    int count = selectedPlayers.size();

    if (!checkGiftSendable(gift)) {
      return;
    }

    //不支持多目标的礼物只能送一个
    if (!gift.getGiftConfigItem().allowMultiTarget) {
      if (count > 1) {
        ToastUtil.show("该礼物只能赠送1个目标哦~");
        selectedPlayers.clear();
        deselectAll();
        return;
      }
    }

    // Flowers go through their own path, which checks the free flower count rather than balance or
    // bag items.
    if (gift.getGiftId() == 8) {
      //发送鲜花
      sendFlowers(giftCount, count);
    } else {
      if (count == 1) {
        targetPlayer = selectedPlayers.get(0);
        if (targetPlayer == null) {
          return;
        }

        // 判断新用户礼物的权限
        if(giftService.getNewUserGiftManager().isNewUserGift(gift.getGiftId())){
          int chairId = roomService.getRoomSession().getChairsInfo().findChairIdByPlayerId(targetPlayer.getId());
          if(chairId < 0) {
            ToastUtil.show("只能赠送麦上的人");
            return;
          }
        }


        // Type 8 and type 11 gifts send only after text is submitted through a view dialog. With
        // no view attached, nothing is sent.
        if(gift.getType() == 8) {
          if (getView() != null) {
            getView().showLetterInput(new GiftSendView2.SendCallback() {
              @Override
              public void onSend(String content) {
                giftService.sendGift(targetPlayer.getId(), gift.getGiftId(), giftCount, content, 0);
                Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
                Report.INSTANCE.countPlus("TimesSendGiftInRoom");
                // The reported cost for one target is price times count. For example, a price of
                // 10 and a count of 3 report 30.
                Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount);
              }
            });
          }
        }else if(gift.getType() == 11) {
          if (getView() != null) {
            getView().showNoticeInput(new NoticeGiftInputDialog.SendListener() {
              @Override
              public void onContentSubmitted(String content) {
                giftService.sendGift(targetPlayer.getId(), gift.getGiftId(), giftCount, content, 0);
                Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
                Report.INSTANCE.countPlus("TimesSendGiftInRoom");
                Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount);
              }
            }, gift.getGiftId());
          }
        }else if(gift.getType() == 16){
          //限时礼包
          app.proto.CommonProtos.TimeLimitBagItem timeLimitGift = bagService.getTimeLimitBagItem(gift.getLimitTimeId());
          if(timeLimitGift != null){
            giftService.sendGift(targetPlayer.getId(), gift.getGiftId(), giftCount, "",timeLimitGift.bagItemId);
            Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
            Report.INSTANCE.countPlus("TimesSendGiftInRoom");
            Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount);
          }else{
            LogUtil.warn("GiftSendPresenter","Send LimitTime Gift , gift == null");
            ToastUtil.show("赠送失败");
          }
        }else {
          giftService.sendGift(targetPlayer.getId(), gift.getGiftId(), giftCount, "",0);
          Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
          Report.INSTANCE.countPlus("TimesSendGiftInRoom");
          Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount);
        }
      } else {
        //多个目标
        if(gift.getGiftId() == 108){
          ToastUtil.show(DisplayUtil.getString(R.string.gift_only_send_one_people));
          return;
        }

        // 这里并没有检查新用户礼物权限

        receiverIds = new ArrayList<>();
        receiverIds.clear();
        for (PlayerBean playerBean : selectedPlayers) {
          receiverIds.add(playerBean.getId());
        }

        if(gift.getType() == 8) {
          if (getView() != null) {
            getView().showLetterInput(new GiftSendView2.SendCallback() {
              @Override
              public void onSend(String content) {
                IGiftService giftService = ServiceLocator.get(IGiftService.class);
                giftService.sendBatchGift(receiverIds, gift.getGiftId(), giftCount, content,0);
                Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
                Report.INSTANCE.countPlus("TimesSendGiftInRoom");
                // Batch cost is price times count times targets. For example, a price of 10, a
                // count of 3 and 4 targets report 120.
                Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount * count);
              }
            });
          }
        }else if(gift.getType() == 11) {
          if (getView() != null) {
            getView().showNoticeInput(new NoticeGiftInputDialog.SendListener() {
              @Override
              public void onContentSubmitted(String content) {
                IGiftService giftService = ServiceLocator.get(IGiftService.class);
                giftService.sendBatchGift(receiverIds, gift.getGiftId(), giftCount, content,0);
                Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
                Report.INSTANCE.countPlus("TimesSendGiftInRoom");
                Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount * count);
              }
            }, gift.getGiftId());
          }
        }else if(gift.getType() == 16){
          //限时礼包
          app.proto.CommonProtos.TimeLimitBagItem timeLimitGift = bagService.getTimeLimitBagItem(gift.getLimitTimeId());
          if(timeLimitGift != null){
            ServiceLocator.get(IGiftService.class).sendBatchGift(receiverIds, gift.getGiftId(), giftCount, "",timeLimitGift.bagItemId);
            Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
            Report.INSTANCE.countPlus("TimesSendGiftInRoom");
            Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount * count);
          }else{
            LogUtil.warn("GiftSendPresenter","Send LimitTime Gift , gift == null");
            ToastUtil.show("赠送失败");
          }
        }else {
          IGiftService giftService = ServiceLocator.get(IGiftService.class);
          giftService.sendBatchGift(receiverIds, gift.getGiftId(), giftCount, "",0);
          Report.INSTANCE.TimesSendGift(roomPlayers.size() == selectedPlayers.size(), count, giftCount, gift.getGiftId());
          Report.INSTANCE.countPlus("TimesSendGiftInRoom");
          Report.INSTANCE.valuePlus("CostDiamondInRoom", gift.getPrice() * giftCount * count);
        }

      }
    }
  }

  /**
   * 发送亲密度
   */
  private void sendIntimateGift() {

    if(selectedPlayers.size() <= 0){
      ToastUtil.show(DisplayUtil.getString(R.string.gift_not_choose_target));
      return;
    }
    PlayerBean target = selectedPlayers.get(0);
    if (target == null) {
      ToastUtil.show(DisplayUtil.getString(R.string.gift_not_choose_target));
      return;
    }
    //  当前要发送的亲密度
    final GiftsBean gift = giftsByClassify.get(currentClassify);

    // 当前要赠送的人是否已经是亲密好友
    FriendRelationProtos.FriendInfo friendInfo = intimateService.getIntimateFriend(target.getId());
    if (!checkIntimateSendable(gift, friendInfo)) {
      return;
    }

    if (friendInfo != null) {
      //是否是同一个亲密度
      if(friendInfo.giftId == gift.getGiftId()){
        app.proto.GoodsProto.Intimate config = intimateService.getIntimateByType(friendInfo.giftId);
        String name = BaseApp.getContext().getString(R.string.meownest_friend);
        if(config != null){
          name = config.name;
        }
        ToastUtil.show(BaseApp.getContext().getString(R.string.gift_already_intimage_friend,name));
        return;
      }

      if (getView() != null) {
        getView().showIntimateFriendDialog(friendInfo, target.getId(), gift.getGiftId());
      }
    } else {
      applyIntimate2(target.getId(),gift.getGiftId());
    }

  }

  /**
   * count is the chosen gift count and size is the number of selected players. With 5 free
   * flowers, a count of 6 shows the "only 5" toast, and a count of 3 sends. The count itself is
   * not passed to sendFlower, only the target ids.
   */
  private void sendFlowers(int count, int size) {
    int freeFlowerCount = giftService.getOnlineFlower().freeFlowerCount;
    if(freeFlowerCount <= 0){
      ToastUtil.show(DisplayUtil.getString(R.string.gift_not_suffice_flower));
      return;
    }

    if(count > freeFlowerCount){
      ToastUtil.show("您只有 "+freeFlowerCount+" 朵免费鲜花哦");
    }else{
      long[] targetIds = new long[size];
      for (int i = 0; i < size; i++) {
        targetIds[i] = selectedPlayers.get(i).getId();
      }

      sendFlowerIds(targetIds);
    }
  }

  private void sendFlowerIds(long[] targetIds) {
    giftService.sendFlower(targetIds);
  }

  ///////////////////////////////////////////////////////////////////////////
  // checks method
  ///////////////////////////////////////////////////////////////////////////

  private boolean checkGiftSendable(final GiftsBean gift) {
    if (gift == null) {
      ToastUtil.show("您还没有选择礼物");
      return false;
    }

    Integer giftCount = giftNumByClassify.get(currentClassify);
    if (giftCount == null || giftCount <= 0) {
      ToastUtil.show("数量不能为零");
      return false;
    }

    if(selectedPlayers.size() <= 0){
      ToastUtil.show(DisplayUtil.getString(R.string.gift_not_choose_target));
      return false;
    }

    // 判断余额是否充足
    if (bagService.getBagItemNum(gift.getGiftConfigItem().id) <= 0 && gift.getType() != 16 ) {

      int needCount = gift.getGiftConfigItem().goldPrice * giftCount * selectedPlayers.size();
      long currentGoldCount = userService.getUserSession().getMasterProfile().getGold();
      if (currentGoldCount < needCount) {
        EventBus.post(new UserEvent.ShowQuickReChargeViewEvent((long) needCount));
        ToastUtil.show(DisplayUtil.getString(R.string.gift_not_enough_tips));
        return false;
      }
    }

    // 判断财富等级够不够
    int wealthLevel = userService.getUserSession().getMasterProfile().getWealthLevel();
    // A wealth level of 0 on the gift means there is no level requirement.
    if (gift.getGiftWealthLevel() != 0 && gift.getGiftWealthLevel() > wealthLevel) {
      ToastUtil.show(BaseApp.getContext().getString(R.string.gift_send_not_enough_wealth_level, gift.getGiftWealthLevel()));
      return false;
    }

    return true;
  }

  /**
   * Unlike checkGiftSendable, a missing count passes here, and only an explicit count of zero or
   * below fails.
   */
  private boolean checkGiftCount(final GiftsBean gift) {
    if (gift == null) {
      ToastUtil.show("您还没有选择礼物");
      return false;
    }
    Integer giftCount = giftNumByClassify.get(currentClassify);
    if (giftCount != null && giftCount <= 0) {
      ToastUtil.show("数量不能为零");
      return false;
    }
    return true;
  }

  /**
   * The bag is checked by gift id, not by the config item id used in checkGiftSendable. An empty
   * bag shows a text toast for one specific id and opens the buy dialog for every other id.
   */
  private boolean checkIntimateSendable(GiftsBean gift, FriendRelationProtos.FriendInfo friendInfo) {
    if (gift == null) {
      ToastUtil.show("您还没有选择宝石");
      return false;
    }

    // 判断是否有选择礼物对象
    if (selectedPlayers.size() == 0) {
      ToastUtil.show("您还没有选择送礼对象");
      return false;
    }

    // 判断背包数量是否充足
    final int giftItemId = gift.getGiftId();
    if (bagService.getBagItemNum(giftItemId) < 1) {
      if(giftItemId == 2002){
        ToastUtil.show(DisplayUtil.getString(R.string.buy_loyal_emg_text));
      }else{
        // 提示购买且直接唤起购买界面
        showGiftBuyDialog();
      }
      return false;
    }

    if (selectedPlayers.size() > 1) {
      ToastUtil.show("宝石只能送一个人");
      return false;
    }

    // 判断好友是否已存在或未满员
    int canUseSize = intimateService.getIntimateFriendEmptySlot();
    // A free intimate slot is needed only for a new friend. Changing the gift of an existing
    // friend skips this check.
    if (canUseSize <= 0 && friendInfo == null) {// 只有对方还不是亲密好友时才需要空位
      LogUtil.warn("GiftSendPresenter", "getIntimateFriendEmptySlot %d", canUseSize);
      ToastUtil.show(DisplayUtil.getString(R.string.same_time_tip));
      return false;
    }

    // 判断财富等级够不够
    int wealthLevel = userService.getUserSession().getMasterProfile().getWealthLevel();
    if (gift.getGiftWealthLevel() != 0 && gift.getGiftWealthLevel() > wealthLevel) {
      ToastUtil.show(BaseApp.getContext().getString(R.string.gift_send_not_enough_wealth_level, gift.getGiftWealthLevel()));
      return false;
    }

    return true;
  }

  /**
   * 发送亲密度「申请」消息
   *
   * @param receiverId 接收者
   */
  public void applyIntimate2(long receiverId,int giftId) {
    LogUtil.info("GiftSendPresenter", "realSendBijou receiverId= %d, giftId=%d", receiverId, giftId);
    IIntimateService intimateService = ServiceLocator.get(IIntimateService.class);
    intimateService.applyIntimate(receiverId,giftId);
  }

  /**
   * The branches are checked in order, so a single selection gives "3" even when it equals all
   * on-chair players. A nonzero selection matching the on-chair count gives "2", none gives "1",
   * and any other number gives "4". For example, 3 on chairs with 2 selected gives "4".
   */
  public void reportGiftSelection(){
    GiftsBean giftsBean = getCurrentGift();
    if(giftsBean != null) {
      int curSelectPlayerCount = selectedPlayers.size();
      int onMicPlayerCount = roomPlayers.size();
      String selectType = "4";
      if(curSelectPlayerCount == 1){
        selectType = "3";
      }else if(curSelectPlayerCount != 0 && curSelectPlayerCount == onMicPlayerCount){
        selectType = "2";
      }else if(curSelectPlayerCount == 0){
        selectType = "1";
      }
      ReportEntry entry = new ReportEntry("gift0104");
      entry.put("k2",giftsBean.getGiftId())
          .put("k3",giftsBean.getName())
          .put("k4",giftsBean.getCategoryId())
          .put("k5",selectType);
      IReportService reportService = ServiceLocator.get(IReportService.class);
      reportService.reportEntry(entry);
    }
  }

  /**
   * Reads the room pattern from the session on every call, so loadRoomPlayers may read it twice
   * for one load.
   */
  private boolean isSpecialRoom() {
    IRoomService roomService = ServiceLocator.get(IRoomService.class);
    IRoomSession roomSession = roomService.getRoomSession();
    int roomPattern = roomSession.getRoomBaseInfo().getRoomPattern();
    return roomPattern == 20;
  }

}
