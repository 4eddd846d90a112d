/*
 * Caches the user's bag items, time-limited items, time-limited addition cards, asset config
 * groups and claimed new-user gifts. It fills them from server queries and pushes and announces
 * changes through dispatchEvent. Login triggers the bag and asset config queries, joining a room
 * repeats the config query, and three push uris feed the item caches. Logout empties everything.
 * Regular bag items are merged into the existing cache, while both time-limited lists are replaced
 * wholesale on each update. Getters return the live collections, so callers see later changes and
 * any edits they make land in the cache.
 */
package com.garradex.miya.service.bag;

import android.util.SparseArray;

import com.google.protobuf.nano.MessageNano;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.service.protocol.AssetsRequests;
import com.vellara.service.protocol.NewUserRequests;
import com.dalvenix.core.connect.PushListener;
import com.dalvenix.core.connect.PushRegistry;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.service.AbsXService;
import com.dalvenix.core.service.ApiRequest;
import com.dalvenix.core.ui.ToastUtils;

import app.proto.CommonProtos;
import app.proto.MoneyProto;
import app.proto.NewUserProto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BagService extends AbsXService implements IBagService, PushListener {

    private static final String TAG = "BagService";

    /**
     * Keyed by itemId. Entries are added or overwritten but removed only on logout, so an item
     * absent from a later response keeps its old count.
     */
    private SparseArray<CommonProtos.BagItem> mBagList = new SparseArray<>();//背包
    /**
     * Cleared and refilled by each update, so it holds exactly the last list received.
     */
    private SparseArray<CommonProtos.TimeLimitBagItem> mTimeLimitBagList = new SparseArray<>();//限时背包列表
    /**
     * Follows the same replace-on-update rule as the time-limited item list and is keyed by
     * itemId.
     */
    private SparseArray<CommonProtos.TimeLimitAdditionCard> mTimeLimitAdditionCardList = new SparseArray<>();//限时加成卡背包列表
    /**
     * Keyed by asset group id. It is set to null on logout and recreated by the next config
     * update, which is why the readers check for null.
     */
    private SparseArray<MoneyProto.AssetsConf> mAssetsMap = new SparseArray<>();//后台货币相关的映射列表
    private ArrayList<Integer> mNewUserAlreadyGetGifts = new ArrayList<>();//新人领取过的福礼
    /**
     * Registration time from the gift query, multiplied by 1000; it stays zero until that query
     * succeeds.
     */
    private long mRegisteredTime;

    @Override
    public void onStart(ApiRequest... apis) {
        super.onStart(apis);
        // Only these three uris reach onPush. Each maps to one handler below, which checks the
        // payload class before casting.
        PushRegistry.getInstance().addPushListener(this, 300102, MoneyProto.BagPush.class);//bag
        PushRegistry.getInstance().addPushListener(this, 300107, MoneyProto.LimitTimeGiftPush.class);//limit time gift
        PushRegistry.getInstance().addPushListener(this, 300108, MoneyProto.LimitTimeAdditionCardPush.class);//limit time addition card
    }

    @Override
    public void onLogin() {
        super.onLogin();
        // Both queries are asynchronous and independent, so their responses and events can arrive
        // in either order.
        queryBag();// query backpack items
        queryAssetsConf();
    }

    public void onPush(int uri, MessageNano pushData, Map<String, String> extra) {
        Logger.info(TAG, "Bag push msg " + pushData);
        if (pushData != null) {
            Logger.info(TAG, pushData.getClass().getName());
        }

        // Uris other than these three fall through without effect.
        if (uri == 300102) {
            handleBagMsg(pushData);
        } else if (uri == 300107) {
            handleLimitTimeGiftMsg(pushData);

        } else if (uri == 300108) {
            handleLimitTimeAdditionCardMsg(pushData);
        }
    }

    @Override
    public void queryBag() {
        Logger.info(TAG, "queryBag");
        MoneyProto.QueryBagReq msg = new MoneyProto.QueryBagReq();
        new AssetsRequests.QueryBag(msg) {
            @Override
            public void onResponse(MoneyProto.QueryBagRes response, boolean success) {
                super.onResponse(response, success);
                Logger.info(TAG, "queryBag response=" + (response == null || response.items == null ? " is null" : response.items.length));
                // A null response returns before any cache changes.
                if (response == null) {
                    return;
                }
                // An empty item list leaves the bag cache and its listeners untouched, rather than
                // clearing the bag.
                if (response.items.length > 0) {
                    updateBag(Arrays.asList(response.items));
                    dispatchEvent(new IBagEvent.BagUpdateEvent());
                }

                // Unlike the item list, both time-limited lists are replaced even when empty, so
                // an empty response clears them. No event is sent for the time-limited items here.
                updateTimeLimitBag(Arrays.asList(response.timeLimitItems));

                updateTimeLimitAdditionCard(Arrays.asList(response.additionCards));

                // The card event fires only when cards arrived, so listeners are not told when a
                // response empties the card list.
                if (response.additionCards.length > 0) {
                    dispatchEvent(new IBagEvent.LimitTimeAdditionCardUpdateEvent());
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.error(TAG, "queryBag response=" + error.getMessage());
            }
        }.execute();
    }

    @Override
    public void queryAssetsConf() {
        MoneyProto.QueryAssetsConfReq msg = new MoneyProto.QueryAssetsConfReq();
        new AssetsRequests.QueryAssetsConf(msg) {
            @Override
            public void onResponse(MoneyProto.QueryAssetsConfRes response, boolean success) {
                super.onResponse(response, success);

                // Config entries are merged into the cache and announced only when the map is
                // non-empty. A null or empty map, or an error, changes nothing.
                if (response != null && response.assetsMap != null) {
                    if (response.assetsMap.size() > 0) {
                        updateAssetsConf(response.assetsMap);
                        dispatchEvent(new IBagEvent.AssetsConfUpdateEvent());
                    }
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
            }
        }.execute();
    }

    @Override
    public CommonProtos.BagItem getBagItem(int itemId) {
        // Negative ids and an empty cache return null straight away. A missing key also yields
        // null from SparseArray.get, so callers must handle null.
        if (mBagList.size() == 0 || itemId < 0) {
            return null;
        }
        return mBagList.get(itemId);
    }

    @Override
    public CommonProtos.TimeLimitBagItem getTimeLimitBagItem(int itemId) {
        if (mTimeLimitBagList.size() == 0 || itemId < 0) {
            return null;
        }
        return mTimeLimitBagList.get(itemId);
    }

    @Override
    public CommonProtos.TimeLimitAdditionCard getTimeLimitAdditionCard(int itemId) {
        if (mTimeLimitAdditionCardList.size() == 0 || itemId < 0) {
            return null;
        }
        return mTimeLimitAdditionCardList.get(itemId);
    }

    /**
     * Adds up the bag counts of every item listed in asset group 1 and counts items not in the bag
     * as zero. For example, a group holding items 5 and 6, where item 5 has count 3 and item 6 is
     * not in the bag, gives 3. Returns 0 when the config is missing or cleared, lacks group 1, or
     * lists no items.
     */
    @Override
    public int getHummerNum() {
        if (mAssetsMap == null || mAssetsMap.size() == 0) {
            return 0;
        }

        MoneyProto.AssetsConf assetsConf;

        assetsConf = mAssetsMap.get(1);// get items group

        if (assetsConf == null) {
            return 0;
        }
        List<MoneyProto.AssetsConfItem> items = Arrays.asList(assetsConf.items);

        if (items.size() == 0) {
            return 0;
        }

        int num = 0;
        CommonProtos.BagItem bagItem;
        for (int j = 0; j < items.size(); j++) {

            bagItem = getBagItem(items.get(j).itemId);// add up the counts of all items in the group
            if (bagItem != null) {
                num += bagItem.count;
            }

        }
        return num;
    }

    /**
     * Returns 0 for unknown or negative ids, because getBagItem returns null there.
     */
    @Override
    public int getBagItemNum(int itemId) {
        CommonProtos.BagItem bag = getBagItem(itemId);
        int num = 0;
        if (bag != null) {
            num = bag.count;
        }
        return num;
    }

    @Override
    public int getTimeLimitAdditionCardNum(int itemId) {
        CommonProtos.TimeLimitAdditionCard bag = getTimeLimitAdditionCard(itemId);
        int num = 0;
        if (bag != null) {
            num = bag.count;
        }
        return num;
    }

    @Override
    public SparseArray<CommonProtos.BagItem> getBag() {
        return mBagList;
    }

    @Override
    public SparseArray<CommonProtos.TimeLimitBagItem> getTimeLimitBagList() {
        return mTimeLimitBagList;
    }

    @Override
    public SparseArray<CommonProtos.TimeLimitAdditionCard> getTimeLimitAdditionCardList() {
        return mTimeLimitAdditionCardList;
    }

    /**
     * Changes only an item already cached: an unknown itemId is ignored and no event is
     * dispatched. The cached message is edited in place, so references already taken from getBag
     * see the new count, and the put stores the same object again.
     */
    @Override
    public void updateBagItem(int itemId, int count) {
        CommonProtos.BagItem bagItem = getBagItem(itemId);
        if (bagItem != null) {
            bagItem.count = count;
            mBagList.put(itemId, bagItem);
        }
    }

    @Override
    public void queryNewUserAlreadyGetGift() {
        Logger.info(TAG, "queryNewUserAlreadyGetGift");
        NewUserProto.NewUserGiftsReq msg = new NewUserProto.NewUserGiftsReq();
        new NewUserRequests.QueryNewUserGifts(msg) {
            @Override
            public void onResponse(NewUserProto.NewUserGiftsRes response, boolean success) {
                super.onResponse(response, success);
                Logger.info(TAG, "queryNewUserAlreadyGetGift success " + (response.giftTypes == null ? " is null " : response.giftTypes.length));
                // A null list leaves the previous gifts and registered time untouched and
                // dispatches nothing; an empty one is a new user who has claimed nothing yet.
                if (response.giftTypes != null) {
                    int[] intArrays = response.giftTypes;

                    // The int array is boxed into a fresh list. The event receives that list while
                    // the field gets its own copy through addAll, so later changes to the field do
                    // not reach the event.
                    ArrayList giftTypes = new ArrayList();
                    for (int i = 0; i < intArrays.length; i++) {
                        giftTypes.add(intArrays[i]);
                    }
                    mNewUserAlreadyGetGifts.clear();
                    mNewUserAlreadyGetGifts.addAll(giftTypes);
                    // The long literal makes the multiplication run in long arithmetic; a value of
                    // 120 becomes 120000.
                    mRegisteredTime = response.registeredTime * 1000L;
                    dispatchEvent(new IBagEvent.NewUserGiftAlreadyGetEvent(mRegisteredTime, giftTypes));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // On error the cached gifts and time stay as they were, and only the error event
                // goes out.
                dispatchEvent(new IBagEvent.NewUserGiftAlreadyGetErrorEvent());
                Logger.warn(TAG, "queryNewUserAlreadyGetGift error %s", error.getMessage());
            }
        }.execute();

    }

    @Override
    public void GetNewUserReward(int giftType) {
        Logger.info(TAG, "GetNewUserReward gift type= " + giftType);
        NewUserProto.NewUserRewardReq msg = new NewUserProto.NewUserRewardReq();
        msg.giftType = giftType;
        new NewUserRequests.GetNewUserReward(msg) {
            @Override
            public void onResponse(NewUserProto.NewUserRewardRes response, boolean success) {
                super.onResponse(response, success);
                Logger.info(TAG, "GetNewUserReward success " + (response.rewards == null ? " is null " : response.rewards.length));
                // Appended without a duplicate check, so claiming the same type twice lists it
                // twice. The response's rewards are only logged.
                mNewUserAlreadyGetGifts.add(giftType);
                dispatchEvent(new IBagEvent.GetNewUserRewardResultEvent(true, "领取成功", giftType));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.warn(TAG, "GetNewUserReward error %s", error.getMessage());
                // Failure reports -1 as the gift type, with the error text as the message.
                dispatchEvent(new IBagEvent.GetNewUserRewardResultEvent(false, error.getMessage(), -1));
            }
        }.execute();
    }

    /**
     * Shows a toast with the result but updates no cache and dispatches nothing. The card list
     * changes only through a 300108 push or the next bag query.
     */
    @Override
    public void useTimeLimitAdditionCard(int giftId) {
        MoneyProto.UseAdditionCardReq msg = new MoneyProto.UseAdditionCardReq();
        msg.giftId = giftId;

        new AssetsRequests.UseTimeLimitAdditionCard(msg) {
            @Override
            public void onResponse(MoneyProto.UseAdditionCardRes response, boolean success) {
                super.onResponse(response, success);
                Logger.info(TAG, "useTimeLimitAdditionCard success ,giftId = " + giftId);
                ToastUtils.show3("使用成功");
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                Logger.info(TAG, "useTimeLimitAdditionCard fail ,giftId = " + giftId);
                ToastUtils.show3(error.getMessage());
            }
        }.execute();
    }

    /**
     * Returns the live list that GetNewUserReward appends to and logout clears.
     */
    @Override
    public ArrayList<Integer> getNewUserAlreadyGetGifts() {
        return mNewUserAlreadyGetGifts;
    }

    @Override
    public long getNewUseRegisteredTime() {
        return mRegisteredTime;
    }

    private void updateBag(List<CommonProtos.BagItem> items) {
        int length = items.size();
        for (int i = 0; i < length; i++) {
            CommonProtos.BagItem p = items.get(i);
            // Overwrites any entry with the same itemId, so when a list repeats an id the later
            // entry wins.
            mBagList.put(p.itemId, p); // put item to hashmap
        }
    }

    private void updateTimeLimitBag(List<CommonProtos.TimeLimitBagItem> items) {
        // Clearing first makes this a full replacement, so an empty list empties the cache.
        mTimeLimitBagList.clear();
        int length = items.size();
        for (int i = 0; i < length; i++) {
            CommonProtos.TimeLimitBagItem p = items.get(i);
            mTimeLimitBagList.put(p.itemId, p);
        }
    }

    private void updateTimeLimitAdditionCard(List<CommonProtos.TimeLimitAdditionCard> items) {
        mTimeLimitAdditionCardList.clear();
        int length = items.size();
        for (int i = 0; i < length; i++) {
            CommonProtos.TimeLimitAdditionCard p = items.get(i);
            mTimeLimitAdditionCardList.put(p.itemId, p);
        }
    }

    private void updateAssetsConf(Map<Integer, MoneyProto.AssetsConf> assets) {
        // Needed because logout sets the map to null; the first config update after the next login
        // recreates it.
        if (mAssetsMap == null) {
            mAssetsMap = new SparseArray<>();
        }

        Iterator<Map.Entry<Integer, MoneyProto.AssetsConf>> iterator = assets.entrySet().iterator();
        Map.Entry<Integer, MoneyProto.AssetsConf> entry;
        while (iterator.hasNext()) {
            entry = iterator.next();
            // Merges the new entries, so groups absent from the new map keep their previous
            // config.
            mAssetsMap.put(entry.getKey(), entry.getValue());
        }
    }

    private void handleBagMsg(MessageNano pushData) {
        if (pushData != null && pushData instanceof MoneyProto.BagPush) {
            MoneyProto.BagPush bagMsg = (MoneyProto.BagPush) pushData;
            Logger.info("BagService", "handleBagMsg");
            // An empty push changes nothing and sends no event, matching the query path.
            if (bagMsg.items.length > 0) {
                updateBag(Arrays.asList(bagMsg.items));
                dispatchEvent(new IBagEvent.BagUpdateEvent());
            }
        }
    }

    private void handleLimitTimeGiftMsg(MessageNano pushData) {
        if (pushData != null && pushData instanceof MoneyProto.LimitTimeGiftPush) {
            MoneyProto.LimitTimeGiftPush msg = (MoneyProto.LimitTimeGiftPush) pushData;
            Logger.info("BagService", "handleLimitTimeGiftMsg");
            // Replaces the time-limited items and dispatches even when the pushed list is empty.
            updateTimeLimitBag(Arrays.asList(msg.items));
            dispatchEvent(new IBagEvent.LimitTimeGiftUpdateEvent());
        }
    }

    private void handleLimitTimeAdditionCardMsg(MessageNano pushData) {
        if (pushData != null && pushData instanceof MoneyProto.LimitTimeAdditionCardPush) {
            MoneyProto.LimitTimeAdditionCardPush msg = (MoneyProto.LimitTimeAdditionCardPush) pushData;
            Logger.info("BagService", "handleLimitTimeAdditionCardMsg");
            updateTimeLimitAdditionCard(Arrays.asList(msg.items));
            // Like the gift push, it replaces the list and dispatches even when the list is empty.
            dispatchEvent(new IBagEvent.LimitTimeAdditionCardUpdateEvent());
        }
    }

    /**
     * EventBus delivers this off the main thread, so each room join refreshes the asset config
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onRoomJoinSuccess(RoomEvent.RoomJoinSuccess event) {
        Logger.info(TAG, "onRoomJoinSuccess");
        queryAssetsConf();
    }

    @Override
    public void onLogout() {
        super.onLogout();
        Logger.info(TAG, "onLogout clear bag data");
        // Bag caches are emptied first, then the config map is dropped; mRegisteredTime is not
        // reset here.
        clearBagData();
        clearAssetsConf();
    }

    private void clearBagData() {
        mBagList.clear();
        mNewUserAlreadyGetGifts.clear();
        mTimeLimitBagList.clear();
        mTimeLimitAdditionCardList.clear();
    }

    private void clearAssetsConf() {
        if (mAssetsMap != null) {
            mAssetsMap.clear();
            mAssetsMap = null;
        }
    }
}
