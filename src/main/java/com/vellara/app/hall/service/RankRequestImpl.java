/*
 * Requests gift and general rank lists for the current user and turns the protobuf rank entries
 * into RankBean lists. Both gift entry points build a GiftRankRequest and share sendGiftRank,
 * which fills in the user id, runs the request on ThreadPools.DEFAULT and posts a RankListEvent
 * with the user's own entry and the ranking. requestRankData follows the same steps but converts
 * four rank sections into a SparseArray. It stores the result in the hall service's rank data
 * session by rank type, then posts a type-specific event. Errors on both paths are only logged and
 * post no event.
 */
package com.vellara.app.hall.service;

import android.util.SparseArray;

import com.garradex.miya.service.user.IUserService;
import com.vellara.service.protocol.Protocols;
import com.vellara.serviceapi.hall.bean.RankBean;
import com.vellara.serviceapi.hall.bean.RankItemBean;
import com.vellara.serviceapi.hall.bean.RankListReq;
import com.vellara.serviceapi.hall.api.RankManager;
import com.vellara.serviceapi.hall.IHallService;
import com.vellara.serviceapi.hall.event.HallEvents;
import com.vellara.serviceapi.hall.event.RankEvent;
import com.vellara.serviceapi.hall.event.RankEvents.RankFourEvent;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.rpc.error.NetError;
import com.dalvenix.core.task.pool.ThreadPools;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import proto.hall.RankModels;
import proto.message.SearchResponses;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankRequestImpl implements RankManager {

    @Override
    public void requestGiftRank(int day) {
        SearchResponses.GiftRankRequest req = new SearchResponses.GiftRankRequest();
        // The day value is sent in the rankType field; giftId keeps its default.
        req.rankType = day;
        sendGiftRank(req);
    }

    @Override
    public void queryGiftRankList(int giftId) {
        SearchResponses.GiftRankRequest req = new SearchResponses.GiftRankRequest();
        // Only giftId is set here, so rankType keeps its default value.
        req.giftId = giftId;
        sendGiftRank(req);
    }

    /** Asks for the gift ranking as the user; the list and the user's own entry come back as a RankListEvent. */
    private void sendGiftRank(SearchResponses.GiftRankRequest req) {
        // The user id is looked up on every send; a null at any step of this chain throws
        // NullPointerException before the request goes out.
        req.userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        new Protocols.GiftRankProtocol(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleGiftRankResponse((SearchResponses.GiftRankResponse) response, fromCache);
            }

            public void handleGiftRankResponse(SearchResponses.GiftRankResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.log("rank_log", "RankMgr requestGiftData " + "GetGiftRankReq----onResponse-");
                RankItemBean who = new RankItemBean();
                // me is null when the data section is missing, or when data.me is null, because
                // the gift converter returns null for a null entry.
                RankBean me = response.data != null ? toRankBean(response.data.me) : null;
                List<RankBean> giftRankItem = new ArrayList<>();
                // A missing data section or entry array gives an empty list.
                RankModels.RankEntry[] giftRankItemArray = response.data != null ? response.data.entries : null;
                if (giftRankItemArray != null) {
                    for (RankModels.RankEntry aGiftRankItemArray : giftRankItemArray) {
                        // A null element in the array becomes a null element in the list, since
                        // this converter returns null rather than an empty bean.
                        giftRankItem.add(toRankBean(aGiftRankItemArray));
                    }
                }
                who.setMe(me);
                who.setRanks(giftRankItem);
                // An event is posted on every successful response, even when me is null and the
                // ranking is empty.
                EventBus.post(new HallEvents.RankListEvent(who));
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failure is only logged; no RankListEvent is posted.
                LogUtil.log("rank_log", "RankMgr requestGiftData " + "GetGiftRankReq----onError-" + error.getMessage());
            }

            // Returns null for a null entry and copies neither roomId nor effect, unlike the
            // converter in requestRankData.
            private RankBean toRankBean(RankModels.RankEntry item) {
                RankBean rankBean = null;
                if (item != null) {
                    rankBean = new RankBean();
                    rankBean.setId(item.id);
                    rankBean.setName(item.name);
                    rankBean.setSex(item.sex);
                    rankBean.setLevel(item.level);
                    rankBean.setValue(item.value);
                    rankBean.setResTime(item.resTime);
                    rankBean.setGapVal(item.gapVal);
                    rankBean.setIcon(item.icon);
                    rankBean.setGiftId(item.giftId);
                    rankBean.setGiftNum(item.giftNum);
                    rankBean.setRanking(item.ranking);
                }
                return rankBean;
            }
        }.execute(ThreadPools.DEFAULT);
    }

    @Override
    public void requestRankData(int rankTime) {
        SearchResponses.GetRankRequest req = new SearchResponses.GetRankRequest();
        // The rankTime argument goes into the request's rankType field, and the response's
        // rankType later selects the event.
        req.rankType = rankTime;
        req.userId = ServiceLocator.getService(IUserService.class).getUserSession().getMasterProfile().getId();
        new Protocols.RankProtocol(req) {
            @Override
            public void onResponse(Object response, boolean fromCache) {
                handleRankResponse((SearchResponses.RankResponse) response, fromCache);
            }

            public void handleRankResponse(SearchResponses.RankResponse response, boolean fromCache) {
                super.onResponse(response, fromCache);
                LogUtil.log("rank_log", "RankMgr requestRankData " + "GetRankReq----onResponse- " + response.rankType);
                RankListReq resltBeans = new RankListReq();
                resltBeans.setRankType(response.rankType);
                // Keys 0 to 3 match rankData0 to rankData3. Each key is always filled, with an
                // empty RankItemBean when a section is missing, so get(0) to get(3) never returns
                // null.
                SparseArray<RankItemBean> rankList = new SparseArray<>();
                if (response.rankData0 != null){
                    RankItemBean who1 = new RankItemBean();
                    who1.setMe(toRankBean(response.rankData0.me));
                    who1.setRanks(toRankBeans(response.rankData0.entries));
                    rankList.put(0, who1);
                }else{
                    rankList.put(0, new RankItemBean());
                }

                if (response.rankData1 != null){
                    RankItemBean who2 = new RankItemBean();
                    who2.setMe(toRankBean(response.rankData1.me));
                    who2.setRanks(toRankBeans(response.rankData1.entries));
                    rankList.put(1, who2);
                }else{
                    rankList.put(1, new RankItemBean());
                }

                // Key 3 is filled before key 2; SparseArray keeps its keys sorted, so keyAt and
                // valueAt order stays 0, 1, 2, 3 regardless.
                if (response.rankData3 != null){
                    RankItemBean who3 = new RankItemBean();
                    who3.setMe(toRankBean(response.rankData3.me));
                    who3.setRanks(toRankBeans(response.rankData3.entries));
                    rankList.put(3, who3);
                }else{
                    rankList.put(3, new RankItemBean());
                }

                if (response.rankData2 != null){
                    RankItemBean who4 = new RankItemBean();
                    who4.setMe(toRankBean(response.rankData2.me));
                    who4.setRanks(toRankBeans(response.rankData2.entries));
                    rankList.put(2, who4);
                }else{
                    rankList.put(2, new RankItemBean());
                }

                resltBeans.setRankItemBeanArray(rankList);

                // The bean is stored under the rankType echoed by the response, not the requested
                // rankTime, and replaces any earlier bean for that type.
                ServiceLocator.getService(IHallService.class).getRankDataSession().setRankReq(response.rankType, resltBeans);

                // Type 1 posts StarRankUpdated, 2 RichRankUpdated, 3 RankGiftEvent and 4
                // RankFourEvent. Any other type is stored in the session but posts no event.
                if (response.rankType == 1){
                    EventBus.post(new RankEvent.StarRankUpdated(resltBeans));
                }else if (response.rankType == 2){
                    EventBus.post(new RankEvent.RichRankUpdated(resltBeans));
                }else if (response.rankType == 3){
                    EventBus.post(new HallEvents.RankGiftEvent(resltBeans));
                }else if (response.rankType == 4) {
                    EventBus.post(new RankFourEvent(resltBeans));
                }
            }

            @Override
            public void onError(NetError error, boolean fromCache) {
                super.onError(error, fromCache);
                // Failure is only logged; nothing is stored in the session and no event is posted.
                LogUtil.log("rank_log", "RankMgr requestRankData " + "GetRankReq----onError-" + error.getMessage());
            }

            private RankBean toRankBean(RankModels.RankEntry item) {
                // This converter never returns null: a null entry gives an empty RankBean, so
                // every me and every list element is non-null.
                RankBean rankBean = new RankBean();
                if (item != null) {
                    rankBean.setId(item.id);
                    rankBean.setName(item.name);
                    rankBean.setSex(item.sex);
                    rankBean.setLevel(item.level);
                    rankBean.setValue(item.value);
                    rankBean.setResTime(item.resTime);
                    rankBean.setGapVal(item.gapVal);
                    rankBean.setIcon(item.icon);
                    rankBean.setGiftId(item.giftId);
                    rankBean.setGiftNum(item.giftNum);
                    rankBean.setRanking(item.ranking);
                    rankBean.setRoomId(item.roomId);
                    // Arrays.asList gives a fixed-size list view backed by the entry's effect
                    // array rather than a separate copy.
                    rankBean.setEffect(Arrays.asList(item.effect));
                }
                return rankBean;
            }

            /**
             * Converts rank entries to beans; a null array gives an empty list.
             */
            private List<RankBean> toRankBeans(RankModels.RankEntry[] array) {
                List<RankBean> list = new ArrayList<>();
                if (array != null){
                    for (RankModels.RankEntry aArray : array) {
                        list.add(toRankBean(aArray));
                    }
                }
                return list;
            }
        }.execute(ThreadPools.DEFAULT);
    }

}
