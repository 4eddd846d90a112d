/*
 * Keeps the logged-in user's intimate-friend list, slot counts and a type-keyed config map in
 * memory, and wraps the network calls that apply for, answer, dismiss and inspect intimate
 * relationships. On login it registers for server pushes and fetches both the list and the config.
 * Pushes arriving in onPush are routed by message id to handlers that dispatch events, add chat
 * lines or re-query the list. Each request method builds a proto request and runs an anonymous
 * protocol call whose callbacks report the outcome, mostly through dispatchEvent or CoreEventBus.
 * Every error callback also posts a toast with the error message. The cached list is replaced as a
 * whole whenever a query for the current user succeeds.
 */
package com.garradex.miya.service.intimate;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.app.AppEvent;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftAnimBean;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.garradex.miya.service.room.bean.TalkBean;
import com.garradex.miya.service.room.bean.TalkMessage;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.event.EventToast;
import com.vellara.service.protocol.IndexProtocol;
import com.vellara.service.protocol.FriendProtocol2;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.DependOn;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.GoodsProto;
import app.proto.ChairMessages;
import app.proto.RecordProto.ClickRecordRes;
import app.proto.RecordProto.ClickRecordReq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements PushListener so that onPush receives the payloads whose ids are registered in
 * onLogin.
 */
@DependOn(value = IAppService.class)
public class IntimateService extends AbsXService implements IIntimateService, PushListener {
   private static final String TAG = "IntimateService";

   /**
    * Friends of the logged-in user only. queryIntimates refills it with clear plus addAll when the
    * queried id is the current user, and onLogout empties it. getIntiFriendList hands out this
    * same instance, so holders see every later refill.
    */
   private List<GoodsProto.IntimateFriend> mIntimateFriends = new ArrayList<>();
   /**
    * Free slots, computed in queryIntimates as total slots minus the number of returned friends.
    * For example, 6 slots and 4 friends give 2. It is reset to 0 on logout.
    */
   private int mIntimateFriendEmtpySlot = 0;
   /**
    * Total slot count from the last successful query for the current user.
    */
   private int mIntimateFriendAllSlot = 0;
   /**
    * Fixed page size that getIntimateRecord sends with every request.
    */
   private final int mPageSize = 20;
   /**
    * Config entries keyed by type, refilled by addIntimateConfig and read by getIntimateByType.
    * Because a refill clears the map before it copies, a lookup made between those steps can find
    * nothing.
    */
   private Map<Integer, GoodsProto.IntimateConf> mIntimateConfMap = new ConcurrentHashMap<>();


   @Override
   public void onLogin() {
      // After the parent login step, registers each push id that onPush switches on, paired with
      // the message class its payload is parsed into. The ids here and the cases in onPush must be
      // kept in step, or a push is either never delivered or delivered and ignored.
      super.onLogin();
       //注册订阅推送消息
      PushRegistry.getInstance().addPushListener(this, 600001, GoodsProto.IntimateNotify.class);
      PushRegistry.getInstance().addPushListener(this, 600002, GoodsProto.IntimateNotify.class);
      PushRegistry.getInstance().addPushListener(this, 600003, GoodsProto.IntimateFriendNotify.class);
      PushRegistry.getInstance().addPushListener(this, 600006, GoodsProto.IntimateExpValNotify.class);
      PushRegistry.getInstance().addPushListener(this, 600007, GoodsProto.IntimateUpLevelNotify.class);
      PushRegistry.getInstance().addPushListener(this, 600005, GoodsProto.IntimateNotify.class);
      PushRegistry.getInstance().addPushListener(this, 100128, ChairMessages.ChairNotify.class);
      // Fills the friend cache and slot counts for the user who just logged in. The call is
      // asynchronous, so the getters return old or empty values until the response arrives.
      queryIntimates(getUserId());

      //获取亲密配置
      getIntimateConfig();
   }

   @Override
   public void onLogout() {
      // Only the list and the free count are reset. The total slot count and the config map keep
      // their values until the next successful response replaces them.
      super.onLogout();
      mIntimateFriends.clear();
      mIntimateFriendEmtpySlot = 0;
   }

   @Override
   public void onPush(int msgId, MessageNano extraData, Map<String, String> headers) {
      // The payload class is logged only when a payload is present. Ids not listed in the switch
      // are ignored, and each handler re-checks the payload type itself.
      Logger.info(TAG,"long push  id = " + msgId);
      if (extraData != null){
         Logger.info(TAG, extraData.getClass().getName());
      }
      switch (msgId) {
         case 600001:
            handleIntimateApply(extraData);
            break;
         case 600002:
            handleApplyResult(extraData);
            break;
         case 600003:
            handleIntimateFriend(extraData);
            break;
         case 100128:
            handleIntimateChair(extraData);
            break;
         case 600005:
            handleIntimateDismiss(extraData);
            break;
         case 600006:
            handleIntimateExpVal(extraData);
            break;
         case 600007:
            handleIntimateUpLevel(extraData);
            break;
         default:
            break;
      }
   }

   private void handleIntimateDismiss(MessageNano extraData) {
      // The payload serves only as a trigger: a dismissal leads to a fresh query of the current
      // user's list, so the cache and slot counts follow the server.
      if (extraData == null || !(extraData instanceof GoodsProto.IntimateNotify))return;
      queryIntimates(getUserId());
   }

   private void handleIntimateUpLevel(MessageNano extraData) {
      // instanceof is false for null, so a missing payload is skipped here without a separate null
      // check. When the payload matches, a chat line is added first and the event is dispatched
      // after it.
      if (extraData instanceof GoodsProto.IntimateUpLevelNotify){
         GoodsProto.IntimateUpLevelNotify data = (GoodsProto.IntimateUpLevelNotify) extraData;
         Logger.debug(TAG,"handleIntimateUpLevel data = %s", data.toString());
         sendNoticeToChat(data);
         dispatchEvent(new IntimateEvent.IntimateUpLevelEvent(data));
      }
   }

   //发送提示类型的公屏消息
   private void sendNoticeToChat(GoodsProto.IntimateUpLevelNotify data) {
      // Builds the chat item with the friend as recipient, the player's name as sender and the
      // notify's value. The message is created with the player's id and type 22, and it goes only
      // into the local chat through the room service's talk control.
      TalkBean listItem = new TalkBean();
      listItem.setToId(data.friendId);
      listItem.setToName(data.friendName);
      listItem.setName(data.playerName);
      listItem.setValue(data.value);
      TalkMessage message = new TalkMessage(data.playerId);
      message.setType(22);
      message.setData(listItem);
      IRoomService roomService = ServiceLocator2.get(IRoomService.class);
      roomService.getRoomBasicMgr().getTalkCtrl().addToLocalChat(message);
   }

   private void handleIntimateExpVal(MessageNano extraData) {
      // A matching payload is turned into a highlighted notice line and is then dispatched as a
      // value event, in that order.
      if (extraData instanceof GoodsProto.IntimateExpValNotify){
         GoodsProto.IntimateExpValNotify data = (GoodsProto.IntimateExpValNotify) extraData;
         Logger.debug(TAG,"handleIntimateExpVal val = %s", data.toString());

         sendValToChat(data);
         dispatchEvent(new IntimateEvent.IntimateValEvent(data));
      }
   }
   //发送亲密值变化的公屏消息，高亮其中的关键文字
   private void sendValToChat(GoodsProto.IntimateExpValNotify data) {
      // A null or empty content produces no chat line; the caller still dispatches its event
      // afterwards.
      if (data.content == null || data.content.isEmpty()) {
         return;
      }
      String pattern = "<font color='#FFFFFF'>%s</font>";
      String replace = String.format(pattern, data.highlight);
      // String.replace swaps every occurrence of the highlight for the font-wrapped copy. For
      // example, content "value +10" with highlight "+10" becomes "value <font
      // color='#FFFFFF'>+10</font>".
      String talkContent = data.content.replace(data.highlight, replace);
      IRoomService roomService = ServiceLocator2.get(IRoomService.class);
      roomService.getRoomBasicMgr().getTalkCtrl().addNoticeChat(talkContent);
   }


   /**
    * EventBus subscriber run on a background thread: every successful room join refreshes the
    * current user's list.
    */
   @Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
      Logger.info(TAG, "onRoomJoinSuccess");
      queryIntimates(getUserId());
   }

   @Subscribe(threadMode = ThreadMode.BACKGROUND)
   public void onSystemConfigUpdate(AppEvent.OnSystemUpdateEvent event) {
      // Only system config update id 13 reloads the intimate config; all other update ids are
      // ignored.
      if (event.getSysConfUpdate().id == 13) {
         Logger.info(TAG, "Intimate config update");
         getIntimateConfig();
      }
   }


   /**
    * 查询亲密列表
    * @param playerId
    */
   @Override
   public void queryIntimates(final long playerId) {
      // Asynchronous. The result arrives only as an OnPlayerIntimateFriendEvent and, for the
      // current user, as an update of the cached fields.
      Logger.debug(TAG,"queryIntimates list and slot playerId=%d", playerId);
      GoodsProto.IntimateListReq req = new GoodsProto.IntimateListReq();
      req.playerId = playerId;
      new FriendProtocol2.IntimateList(req){
         @Override
         public void onResponse(GoodsProto.IntimateListRes intimateListRes, boolean cache) {
            super.onResponse(intimateListRes, cache);
            Logger.info(TAG,"queryIntimates success "+ (intimateListRes == null? " is null": ""+intimateListRes.slot));
            // A null response or a null friends array dispatches nothing at all, so listeners get
            // neither success nor failure in that case.
            if(intimateListRes != null && intimateListRes.friends != null){
               List<GoodsProto.IntimateFriend> intimateFriendInfoList = Arrays.asList(intimateListRes.friends);
               Logger.debug(TAG, "slot=%d, intimate friend size %d ", intimateListRes.slot,intimateFriendInfoList.size());
               // The id is compared with the current user at response time. Only a match updates
               // the cache; a query for another player leaves the cache untouched.
               if(playerId == getUserId()){
                  mIntimateFriends.clear();
                  mIntimateFriends.addAll(intimateFriendInfoList);
                  mIntimateFriendAllSlot = intimateListRes.slot;
                  // For example, slot 5 with 3 friends in the response gives 2 free slots, and
                  // that value goes out in the event.
                  mIntimateFriendEmtpySlot =  mIntimateFriendAllSlot - intimateFriendInfoList.size();
                  dispatchEvent(new IntimateEvent.OnPlayerIntimateFriendEvent(true,"请求成功",playerId,mIntimateFriends,mIntimateFriendEmtpySlot));
               }else{
                  // For another player the event carries the response's total slot count in the
                  // place where the own-user branch passes the free count.
                  dispatchEvent(new IntimateEvent.OnPlayerIntimateFriendEvent(true,"请求成功", playerId, Arrays.asList(intimateListRes.friends), intimateListRes.slot));
               }
            }
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.errorf(TAG,"queryIntimates error %s", error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            // The failure event uses the two-argument constructor, so it carries no player id or
            // list.
            dispatchEvent(new IntimateEvent.OnPlayerIntimateFriendEvent(false, error.getMessage()));
         }
      }.execute();
   }

   /**
    * 返回亲密好友
    * @return
    */
   @Override
   public List<GoodsProto.IntimateFriend> getIntiFriendList() {
      // Returns the live cached list, not a copy, so it changes with every later refill.
      return mIntimateFriends;
   }

   /**
    * 申请亲密关系
    * @param friendId
    * @param type
    */
   @Override
   public void applyIntimate(long friendId, final int type) {
      // The single type argument is written into both the type and applyType request fields. On
      // failure the event also carries the error code, which the success event does not.
      Logger.debug(TAG, "applyIntimate playerId= %d, type=%d", friendId, type);
      GoodsProto.ApplyIntimateReq req =  new GoodsProto.ApplyIntimateReq();
      req.friendId = friendId;
      req.type = type;
      req.applyType = type;
      new FriendProtocol2.ApplyIntimate(req){
         @Override
         public void onResponse(GoodsProto.ApplyIntimateRes applyIntimateRes, boolean cache) {
            super.onResponse(applyIntimateRes, cache);
            Logger.info(TAG,"applyIntimate success");
            //通知申请成功，请耐心等待
            dispatchEvent(new IntimateEvent.ApplyIntimateEvent(true,"发起成功，请耐心等待"));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.errorf(TAG,"applyIntimate error %s",error.toString());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            dispatchEvent(new IntimateEvent.ApplyIntimateEvent(false,error.getMessage(),error.getCode()));
         }
      }.execute();
   }

   /**
    * 回复亲密申请
    * @param applyId
    * @param agreed
    * @param type
    */
   @Override
   public void replyApplyIntimate(long applyId, final boolean agreed, int type) {
      // The applyId argument is sent in the request's playerId field along with the agreed flag.
      // Both outcomes are dispatched as ReplayApplyIntimateEvent.
      Logger.debug(TAG,"replyApplyIntimate playerId= %d, isAgree=%b, type=%d", applyId, agreed, type);
      GoodsProto.ReplyIntimateReq req =  new GoodsProto.ReplyIntimateReq();
      req.playerId = applyId;
      req.agreed = agreed;
      new FriendProtocol2.ReplyIntimate(req){
         @Override
         public void onResponse(GoodsProto.ReplyIntimateRes replyIntimateRes, boolean cache) {
            super.onResponse(replyIntimateRes, cache);
            Logger.info(TAG,"replyApplyIntimate success");
            dispatchEvent(new IntimateEvent.ReplayApplyIntimateEvent(true,"接受成功"));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.errorf(TAG,"replyApplyIntimate error %s", error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            dispatchEvent(new IntimateEvent.ReplayApplyIntimateEvent(false,error.getMessage()));
         }
      }.execute();
   }

   /**
    * 解除亲密关系
    * @param friendId
    * @param type
    */
   @Override
   public void dismissIntimate(final long friendId, final int type) {
      // The caller's type is echoed into both the success and the failure DismissIntimateEvent.
      Logger.debug(TAG, "dismissIntimate playerId = %d", friendId);
      GoodsProto.DismissIntimateReq req = new GoodsProto.DismissIntimateReq();
      req.friendId = friendId;
      new FriendProtocol2.DismissIntimate(req){
         @Override
         public void onResponse(GoodsProto.DismissIntimateRes dismissIntimateRes, boolean cache) {
            super.onResponse(dismissIntimateRes, cache);
            Logger.info(TAG,"dismissIntimate success");
            // The re-query is asynchronous, so the DismissIntimateEvent below is dispatched before
            // the refreshed list arrives. Code that needs the new list should wait for
            // OnPlayerIntimateFriendEvent.
            queryIntimates(getUserId());
            dispatchEvent(new IntimateEvent.DismissIntimateEvent(true, type, "申请成功"));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.debug(TAG, "dismissIntimate error %s", error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            dispatchEvent(new IntimateEvent.DismissIntimateEvent(false, type, error.getMessage()));
         }
      }.execute();
   }

   private void handleIntimateApply(MessageNano extraData) {
      // A null payload or a payload of another type is dropped; otherwise the notify is passed on
      // unchanged in an IntimateApplyEvent.
      if (extraData == null || !(extraData instanceof GoodsProto.IntimateNotify))return;
      GoodsProto.IntimateNotify data = (GoodsProto.IntimateNotify) extraData;
      Logger.debug(TAG,"handleIntimateApply data = %s", data.toString());
      dispatchEvent(new IntimateEvent.IntimateApplyEvent(data));
   }

   private void handleApplyResult(MessageNano extraData) {
      if (extraData == null || !(extraData instanceof GoodsProto.IntimateNotify))return;
      GoodsProto.IntimateNotify data = (GoodsProto.IntimateNotify) extraData;
      Logger.debug(TAG,"handleApplyResult data = %s", data.toString());

      // Only an agreed result refreshes the current user's list. The result event is dispatched
      // whether the application was agreed or not.
      if(data.agreed){
         IUserService service = ServiceLocator2.get(IUserService.class);
         queryIntimates(service.getUserSession().getMasterProfile().getId());
      }
      dispatchEvent(new IntimateEvent.IntimateApplyResultEvent(data));
   }

   private void handleIntimateFriend(MessageNano extraData) {
      // A wrong payload type or a missing friendInfo stops here. After that, the friend event is
      // dispatched before the gift lookup, so it goes out even when the animation step fails.
      if (extraData == null || !(extraData instanceof GoodsProto.IntimateFriendNotify))return;
      GoodsProto.IntimateFriendNotify data = (GoodsProto.IntimateFriendNotify) extraData;
      if(data.friendInfo == null){
         Logger.info(TAG,"handleIntimateFriend data = is null");
         return;
      }
      Logger.debug(TAG,"handleIntimateFriend data = %s", data.friendInfo.toString());
      dispatchEvent(new IntimateEvent.IntimateFriendEvent(data.friendInfo));
      IGiftService service = ServiceLocator2.get(IGiftService.class);
      GiftsBean resource = service.getGiftDataManager().getGiftItem(data.friendInfo.giftId);
      // An unknown gift id ends the handler, which skips both the animation and the list re-query
      // below.
      if (resource == null) {
         Logger.errorf(TAG,"No such gift resource id %d", data.friendInfo.giftId);
         return;
      }
      GiftAnimBean animBean = IntimateServiceUtils.intimateMsgToAnimBean(data.friendInfo, resource);

      if(animBean != null){
         dispatchEvent(new IntimateEvent.IntimateAnimEvent(animBean));
      }
      // Queries the list of the friendInfo's player. Unless that id is the current user, this only
      // dispatches an event and leaves the cache as it is.
      queryIntimates(data.friendInfo.playerId);
   }

   private void handleIntimateChair(MessageNano extraData) {
      // Chair pushes are passed through unchanged as an IntimateChairEvent once the type check
      // passes.
      if (extraData == null || !(extraData instanceof ChairMessages.ChairNotify))return;
      ChairMessages.ChairNotify data = (ChairMessages.ChairNotify) extraData;
      Logger.debug(TAG,"handleIntimateChair data = %s", data.toString());
      dispatchEvent(new IntimateEvent.IntimateChairEvent(data));
   }


   /**
    * 获取单个亲密好友
    * @param intimateId
    * @return
    */
   @Override
   public GoodsProto.IntimateFriend getIntimateFriend(long intimateId) {
      // Negative ids return null without a scan. Otherwise a linear scan of the cache returns the
      // first entry whose friendId matches, or null when the friend is not cached.
      if(intimateId < 0){
         return null;
      }
      for (GoodsProto.IntimateFriend intimateInfo: mIntimateFriends
           ) {
         if(intimateInfo.friendId == intimateId){
            return intimateInfo;
         }
      }
      return null;
   }

   /**
    * 亲密总位置数量
    * @return
    */
   @Override
   public int getIntimateFriendSlot() {
      // Reflects only the last successful query for the current user; it is 0 until the first
      // response arrives.
      return mIntimateFriendAllSlot;
   }

   /**
    * 亲密空余位置，客户端通过总位置减去用户的亲密数量
    * @return
    */
   @Override
   public int getIntimateFriendEmptySlot() {
      return mIntimateFriendEmtpySlot;
   }

   /**
    * 增加亲密槽位
    */
   @Override
   public void addIntimateSlot() {
      // Sends an empty request. On success the current user's list is re-queried so both slot
      // counts update, and the success event is dispatched without waiting for that query.
      Logger.info(TAG,"addIntimateSlot");

      GoodsProto.AddSlotReq req = new GoodsProto.AddSlotReq();
      new FriendProtocol2.AddIntimateSlot(req) {
         @Override
         public void onResponse(GoodsProto.AddSlotRes response, boolean cache) {
            super.onResponse(response, cache);
            queryIntimates(getUserId());
            //通知成功
            dispatchEvent(new IntimateEvent.AddIntimateSlotEvent(true,"拓展成功"));
            Logger.info(TAG,"addIntimateSlot success");

         }
         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            dispatchEvent(new IntimateEvent.AddIntimateSlotEvent(false,error.getMessage()));
            Logger.debug(TAG, "addIntimateSlot error %s", error.getMessage());
         }
      }.execute();
   }

   /**
    * Looks up the user service on every call and reads the master profile id from its session, so
    * it needs an active session to return an id.
    */
   private long getUserId() {
      IUserService service = ServiceLocator2.get(IUserService.class);
      return service.getUserSession().getMasterProfile().getId();
   }

   /**
    * 获取亲密解除记录，固定取20条，也就是pageSize为20
    */
   @Override
   public void getIntimateRecord(final int page) {
      // The page number is passed through unchanged and echoed into every event. Missing or empty
      // records still give a success event with an empty list, while the failure event also
      // carries an empty list and differs only in its flag.
      Logger.debug(TAG, "GetIntimateRecord page = %d, pageSize = %d", page, mPageSize);
      GoodsProto.IntimateRecordReq req =  new GoodsProto.IntimateRecordReq();
      req.page = page;
      req.pageSize = mPageSize;
      new FriendProtocol2.GetIntimateRecord(req){
         @Override
         public void onResponse(GoodsProto.IntimateRecordRes response, boolean cache) {
            super.onResponse(response, cache);
            if(response.records != null && response.records.length > 0){
               Logger.debug(TAG, " intimate friend del record  response.list.size = %d  , currentPage = %d", response.records.length, page);
               List<proto.friend.FriendRelationProtos.IntimateRecord> dismissList = Arrays.asList(response.records);
               dispatchEvent(new IntimateEvent.IntimateHistoryEvent(true, page, dismissList));
            }else {
               dispatchEvent(new IntimateEvent.IntimateHistoryEvent(true, page, Collections.emptyList()));
             }
         }
         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            dispatchEvent(new IntimateEvent.IntimateHistoryEvent(false, page, Collections.emptyList()));
         }
      }.execute();
   }

   /**
    * 上报点击亲密详情的记录
    */
   @Override
   public void clickIntimateDetail() {
      // Reports the detail click and only logs the outcome; a failure also shows a toast and
      // dispatches no event.
      ClickRecordReq req = new ClickRecordReq();
      //func字段为1,表示点击亲密详情
      req.func = 1;
      req.load = false;
      new IndexProtocol.LoadClick(req){
         @Override
         public void onResponse(ClickRecordRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG, " intimate friend record click detail success");
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            Logger.info(TAG, " intimate friend record click detail error");
         }
      }.execute();
   }

   @Override
   public void tryGotoIntimateShop() {
      // Uses func 2 with load set to true; as in the other click reports, success only logs.
      ClickRecordReq req = new ClickRecordReq();
      //func字段为2,表示点击亲密商店
      req.func = 2;
      req.load = true;
      new IndexProtocol.LoadClick(req){
         @Override
         public void onResponse(ClickRecordRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG, " intimate shop record success");
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            Logger.info(TAG, " intimate shop record error");
         }
      }.execute();
   }

   @Override
   public void changeIntimateTitle() {
      // Uses func 3 with load false; loadChangeIntimateTitle sends the same func with load true,
      // and that flag is the only difference between the two.
      ClickRecordReq req = new ClickRecordReq();
      //func字段为3,表示点击亲密更改称号
      req.func = 3;
      req.load = false;
      new IndexProtocol.LoadClick(req){
         @Override
         public void onResponse(ClickRecordRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG, " intimate title change record success");
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            Logger.info(TAG, " intimate title change record error");
         }
      }.execute();
   }

   @Override
   public void loadChangeIntimateTitle() {
      // Same func as changeIntimateTitle but with load true; the outcome is only logged, plus a
      // toast on failure.
      ClickRecordReq req = new ClickRecordReq();
      //func字段为3,表示点击亲密更改称号
      req.func = 3;
      req.load = true;
      new IndexProtocol.LoadClick(req){
         @Override
         public void onResponse(ClickRecordRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG, " intimate title change load record success");
         }
         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            Logger.info(TAG, " intimate title change load record error");
         }
      }.execute();
   }

   /**
    * 获取亲密配置（头衔等）
    */
   @Override
   public void getIntimateConfig() {
      // On a non-empty confs map the cache is replaced and a config change event is posted with
      // the base, extend and extra configs. An empty map leaves the old cache in place and posts
      // nothing.
      Logger.info(TAG, "GetIntimateConfig");
      GoodsProto.IntimateConfigReq req =  new GoodsProto.IntimateConfigReq();
      new FriendProtocol2.IntimateConfExt(req){
         @Override
         public void onResponse(GoodsProto.IntimateConfigRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG,"getIntimateConfig success "+ response.confs);
            if(response.confs != null && response.confs.size() > 0){
               addIntimateConfig(response.confs);
               CoreEventBus.post(new IntimateEvent.IntimateConfigChangeEvent(response.baseConfig, response.extendConfig, response.extraConfig));
            }
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            Logger.info(TAG,"getIntimateConfig error :" + error.getMessage());
         }
      }.execute();
   }

   private void addIntimateConfig(Map<Integer, GoodsProto.IntimateConf> mapConfig){
      // Recreates the map if it is null, then clears it and copies every entry, so keys that are
      // missing from the new response disappear.
      if(mIntimateConfMap == null){
         mIntimateConfMap = new ConcurrentHashMap<>();
      }
      mIntimateConfMap.clear();
      for(Map.Entry<Integer, GoodsProto.IntimateConf> entry : mapConfig.entrySet()){
         GoodsProto.IntimateConf conf = entry.getValue();
         mIntimateConfMap.put(entry.getKey(), conf);
      }
   }

   @Override
   public GoodsProto.IntimateConf getIntimateByType(int type) {
      // When the cache is empty this only starts an asynchronous fetch, so the lookup just below
      // still returns null for the current call. A later call finds the entry once the response
      // has filled the map.
      if(mIntimateConfMap == null  || mIntimateConfMap.isEmpty()){
         getIntimateConfig();
      }
      return mIntimateConfMap.get(type);
   }

   /**
    * 修改亲密头衔
    */
   @Override
   public void intimateTitleChange(long userId, final long friendId, final String content) {
      // Sends the user id, friend id and new title. Success posts an IntimateTitleChange with code
      // 0 and failure posts the error code, each echoing the friend id and content.
      Logger.info(TAG, "IntimateTitleChange");
      GoodsProto.TitleChangeReq req =  new GoodsProto.TitleChangeReq();
      req.userId = userId;
      req.friendId = friendId;
      req.title = content;
      new FriendProtocol2.IntimateTitle(req){
         @Override
         public void onResponse(GoodsProto.TitleChangeRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG,"intimateTitleChange success");
            int code = 0;
            CoreEventBus.post(new IntimateEvent.IntimateTitleChange(friendId, content, code));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.info(TAG,"intimateTitleChange error :" + error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            CoreEventBus.post(new IntimateEvent.IntimateTitleChange(friendId, content, error.getCode()));
         }
      }.execute();
   }

   @Override
   public void getIntimateApplyLog(int page, int pageSize) {
      // Page and size are sent as given. The response is posted whole together with pageSize, and
      // a failure posts a null response with the same pageSize.
      GoodsProto.IntimateApplyLogReq req = new GoodsProto.IntimateApplyLogReq();
      req.page = page;
      req.pageSize = pageSize;
      new FriendProtocol2.GetIntimateApplyLog(req){
         @Override
         public void onResponse(GoodsProto.IntimateApplyLogRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG,"GetIntimateApplyLogRes success");
            CoreEventBus.post(new IntimateEvent.IntimateRecordEvent(response, pageSize));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.info(TAG,"GetIntimateApplyLogRes error :" + error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            CoreEventBus.post(new IntimateEvent.IntimateRecordEvent(null, pageSize));
         }
      }.execute();
   }

   @Override
   public void revokeIntimate(int applyId) {
      // Success posts an IntimateRevokeEvent that carries no data; failure only shows a toast and
      // posts no event.
      GoodsProto.RevokeIntimateReq req =  new GoodsProto.RevokeIntimateReq();
      req.applyId = applyId;
      new FriendProtocol2.RevokeIntimateApply(req){
         @Override
         public void onResponse(GoodsProto.RevokeIntimateRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG,"GetIntimateApplyLogRes success");
            CoreEventBus.post(new IntimateEvent.IntimateRevokeEvent());
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.info(TAG,"GetIntimateApplyLogRes error :" + error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
         }
      }.execute();
   }

   @Override
   public void getTogetherTrack(long userId, long friendId) {
      // Success posts a TogetherTrackEvent with the response, and failure posts one with null, so
      // listeners must handle a null response.
      GoodsProto.TogetherTrackReq req =  new GoodsProto.TogetherTrackReq();
      req.userId = userId;
      req.friendId = friendId;
      new FriendProtocol2.GetTogetherTrack(req){
         @Override
         public void onResponse(GoodsProto.TogetherTrackRes response, boolean cache) {
            super.onResponse(response, cache);
            Logger.info(TAG,"GetTogetherTrackRes success");
            CoreEventBus.post(new IntimateEvent.TogetherTrackEvent(response));
         }

         @Override
         public void onError(NetError error, boolean cache) {
            super.onError(error, cache);
            Logger.info(TAG,"GetTogetherTrackRes error :" + error.getMessage());
            CoreEventBus.post(new EventToast.ToastMsg(error.getMessage()));
            CoreEventBus.post(new IntimateEvent.TogetherTrackEvent(null));
         }
      }.execute();
   }
}
