/*
 * Presenter for one tab of the gift panel: it builds the gift list for the view's classify id and
 * keeps it current from EventBus events handled on the main thread. getClassifiedGifts either
 * assembles bag-tab contents (time-limited items, room prize items, bijou items, valid coupons) or
 * passes the classify's display gifts through filterGiftsByPattern, which narrows its result with
 * filterByClassify. Bag and animation events update single items through updateGiftItem, and
 * flower broadcasts drive the view's flower counter and countdown. Off the bag tab,
 * getClassifiedGifts calls getView().getClassifyId() unguarded, so each caller checks the view
 * first.
 */
package com.vellara.app.gift.ui.adapter;

import android.util.SparseArray;

import com.garradex.miya.service.bag.IBagEvent;
import com.garradex.miya.service.bag.IBagService;
import com.garradex.miya.service.gift.IGiftDataManager;
import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.garradex.miya.service.room.IRoomService;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.gift.service.GiftServiceEvents;
import com.vellara.app.gift.util.CurrentUserIdHolder;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import app.proto.ChairMessages.Flower;
import app.proto.CouponProto.CouponInfo2;
import app.proto.GiftProto.GiftTab;
import app.proto.CommonProtos.BagItem;
import app.proto.CommonProtos.TimeLimitBagItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftNormalDisplayPresenter extends BasePresenter<GiftPanelView> {
    /**
     * Resolved once at construction, so IGiftService must already be registered when the presenter
     * is created.
     */
    private IGiftDataManager giftDataManager = ServiceLocator.getService(IGiftService.class).getGiftDataManager();

    @Override
    public void onCreateView() {
        super.onCreateView();
        if (getView() != null) {
            List<GiftsBean> data = getClassifiedGifts();
            getView().setGifts(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshGiftView(IGiftEvent.GiftConfigEvent event) {
        if (getView() != null) {
            List<GiftsBean> data = getClassifiedGifts();
            getView().refreshGifts(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftAnimation(IGiftEvent.GiftAnimEvent event) {
        LogUtil.info("GiftNormalDisplayPresenter", "showGiftAnimation");
        if (event != null) {
            // Only the first animation bean's gift id is used to refresh a bag count.
            if (event.getAnimBeans() != null && !event.getAnimBeans().isEmpty()) {
                refreshBagGiftNum(event.getAnimBeans().get(0).getGiftId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGlobalBroadcast(IGiftEvent.GlobalBroadcastEvent event) {
        LogUtil.info("GiftNormalDisplayPresenter", "showGlobalBroadcast event");
        if (event != null) {
            if (event.getAnimBean() != null) {
                refreshBagGiftNum(event.getAnimBean().getGiftId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeFlowerNum(IGiftEvent.OnlineFlowerBroadcastEvent event) {
        LogUtil.info("GiftNormalDisplayPresenter", "OnlineFlowerBroadcastEvent");
        // Flower broadcasts are ignored unless the view currently shows a flower.
        if (event != null && event.getFlower() != null && getView() != null && getView().hasFlower()) {
            LogUtil.info("GiftNormalDisplayPresenter", "OnlineFlowerBroadcastEvent hasFlower");
            app.proto.ChairMessages.OnlineFlower flower = event.getFlower();
            getView().showFlower(flower);
            // Example: count 3 and maxCount 5 with countdown 30 starts a 30 countdown; with count
            // 5 the view is told the flower is full instead.
            if (flower.count < flower.maxCount) {
                if (flower.countdown > 0) {
                    getView().startFlowerCountdown(flower.countdown);
                }
                // countdown finished: ask the server for the current flower state
                if (flower.countdown == 0) {
                    ServiceLocator.getService(IGiftService.class).queryFlower();
                }
            } else {
                getView().onFlowerFull();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendFlowerResult(IGiftEvent.SendFlowerEvent event) {
        LogUtil.info("GiftNormalDisplayPresenter", "sendFlowerResult");
        // Only a failed send produces feedback; a successful send is silent here.
        if (event != null && !event.isSuccess()) {
            ToastUtil.show(event.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBagGiftChange(IBagEvent.BagUpdateEvent event) {
        // Every bag entry is rechecked, not only the changed one; an entry is pushed to the view
        // when its gift belongs to this tab's classify, or for any gift when this tab is the bag
        // tab.
        SparseArray<BagItem> bags = ServiceLocator.getService(IBagService.class).getBag();
        if (bags.size() <= 0) {
            return;
        }
        for (int i = 0; i < bags.size(); i++) {
            BagItem bagGift = bags.valueAt(i);
            if (bagGift != null) {
                GiftsBean giftsBean = this.giftDataManager.getGiftItem(bagGift.giftId);
                if (giftsBean != null) {
                    if (getView() != null && (giftsBean.getClassifyId() == getView().getClassifyId() || isBagTabClassify())) {
                        getView().updateGiftItem(giftsBean);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLimitGiftChange(IBagEvent.LimitTimeGiftUpdateEvent event) {
        if (getView() != null) {
            getView().refreshLimitTimeGifts();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomPatternChange(RoomEvent.RoomSettingBack event) {
        if (event != null) {
            LogUtil.debug("GiftNormalDisplayPresenter", "onRoomPatternChange pattern=%d", Integer.valueOf(event.getRoomPattern()));
            // The pattern comes from the event rather than the room session, and the list starts
            // from all display gifts; filterByClassify inside filterGiftsByPattern narrows it to
            // this tab.
            List<GiftsBean> list = filterGiftsByPattern(this.giftDataManager.getDisplayGifts(), CurrentUserIdHolder.toGiftPattern(event.getRoomPattern()));
            if (getView() != null) {
                getView().refreshGifts(list);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChange(GiftServiceEvents.GiftTabSelectEvent event) {
        // Only the bag tab reloads when selected; other tabs keep their list until a config or
        // pattern event.
        if (getView() != null && event.getClassifyId() == getView().getClassifyId() && isBagTabClassify()) {
            LogUtil.info("GiftNormalDisplayPresenter", "refreshGiftData in bag classify");
            refreshGiftData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftPanelVisibleChange(GiftServiceEvents.GiftPanelVisibilityEvent event) {
        if (getView() != null) {
            getView().onPanelVisibilityChanged(event.getVisibility());
        }
    }

    /**
     * Same rebuild as onCreateView, callable from outside.
     */
    public void refreshGiftData() {
        if (getView() != null) {
            List<GiftsBean> data = getClassifiedGifts();
            getView().setGifts(data);
        }
    }

    private void refreshBagGiftNum(int bagGiftId) {
        // The id is looked up in the bag, and the gift bean is then fetched by the bag item's own
        // giftId; an id with no bag entry changes nothing.
        BagItem bagGift = ServiceLocator.getService(IBagService.class).getBagItem(bagGiftId);
        if (bagGift == null) {
            return;
        }
        LogUtil.info("GiftNormalDisplayPresenter", "changeBagGiftNum bagGiftId = " + bagGiftId + " BagGift num = " + bagGift.num);
        GiftsBean giftsBean = this.giftDataManager.getGiftItem(bagGift.giftId);
        if (giftsBean != null && getView() != null) {
            getView().updateGiftItem(giftsBean);
        }
    }

    private List<GiftsBean> getClassifiedGifts() {
        // The bag tab bypasses pattern filtering and builds its list from bag contents.
        if (isBagTabClassify()) {
            return getTimeLimitAndBagGifts();
        }
        List<GiftsBean> classifiedGifts = this.giftDataManager.getDisplayGiftsByClassify(getView().getClassifyId());
        // A classify with no display gifts is treated as an empty list so the filter still runs.
        if (classifiedGifts == null) {
            classifiedGifts = new ArrayList();
        }
        // Reads the pattern from the current room session, so a session with base info must exist.
        int roomPattern = ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomPattern();
        int giftPattern = CurrentUserIdHolder.toGiftPattern(roomPattern);
        LogUtil.verbose("GiftNormalDisplayPresenter", "roomPattern =%d, giftPattern=%d", Integer.valueOf(roomPattern), Integer.valueOf(giftPattern));
        return filterGiftsByPattern(classifiedGifts, giftPattern);
    }

    /**
     * Appends in a fixed order: unexpired time-limited items of this classify, then room prize
     * gifts held in the bag, then held bijou items, then valid coupons; the returned order is that
     * append order.
     */
    private List<GiftsBean> getTimeLimitAndBagGifts() {
        List<GiftsBean> displayGiftsList = new ArrayList();
        long roomId = ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId();
        SparseArray<TimeLimitBagItem> timeLimitBagGifts = ServiceLocator.getService(IBagService.class).getTimeLimitBagList();
        if (!(timeLimitBagGifts == null || timeLimitBagGifts.size() <= 0)) {
            // The local clock serves as the current time for expiry checks.
            long currentRemoteTime = System.currentTimeMillis();
            for (int i = 0; i < timeLimitBagGifts.size(); i++) {
                TimeLimitBagItem bagLimitGift = timeLimitBagGifts.valueAt(i);
                // expire time is in seconds
                if (bagLimitGift != null && currentRemoteTime <= bagLimitGift.expireTime * 1000 && bagLimitGift.num > 0) {
                    GiftsBean giftsBean = this.giftDataManager.getGiftItem(bagLimitGift.giftId);
                    if (giftsBean != null) {
                        Object object = giftsBean.clone();
                        if (object != null) {
                            GiftsBean giftsBean2 = (GiftsBean) object;
                            if (giftsBean2 != null) {
                                // A clone of the bean is tagged with the entry's limit-time id,
                                // and only this classify's time-limited items are kept; prize,
                                // bijou and coupon items below are not classify-filtered.
                                if (getView() != null && giftsBean2.getClassifyId() == getView().getClassifyId()) {
                                    giftsBean2.setLimitTimeId(bagLimitGift.id);
                                    displayGiftsList.add(giftsBean2);
                                }
                            }
                        }
                    }
                }
            }
        }
        List<Integer> prizeList = ServiceLocator.getService(IGiftService.class).getGiftListFromRoomId(roomId);
        if (!(prizeList == null || prizeList.size() <= 0)) {
            for (Integer giftId : prizeList) {
                BagItem bagPrizeGift = ServiceLocator.getService(IBagService.class).getBagItem(giftId.intValue());
                // A prize gift for this room is listed only while the bag holds a positive count
                // of it.
                if (bagPrizeGift != null && bagPrizeGift.num > 0) {
                    GiftsBean giftsBean3 = this.giftDataManager.getGiftItem(giftId.intValue());
                    if (giftsBean3 != null) {
                        displayGiftsList.add(giftsBean3);
                    }
                }
            }
        }
        List<GiftsBean> bijouGifts = ServiceLocator.getService(IGiftService.class).getBijouDataManager().getDisplayBijouDatas();
        if (bijouGifts != null) {
            for (GiftsBean bijouGift : bijouGifts) {
                BagItem bagGift = ServiceLocator.getService(IBagService.class).getBagItem(bijouGift.getGiftId());
                if (bagGift != null && bagGift.num > 0) {
                    displayGiftsList.add(bijouGift);
                }
            }
        }
        List<CouponInfo2> myCoupons = ServiceLocator.getService(IGiftService.class).getMyCouponList();
        if (!(myCoupons == null || myCoupons.isEmpty())) {
            long time = System.currentTimeMillis();
            for (CouponInfo2 coupon : myCoupons) {
                // A coupon is shown only while marked valid and before its expireTime in seconds,
                // scaled by 1000L to compare with milliseconds.
                if (coupon.valid && time <= coupon.expireTime * 1000L) {
                    // Each coupon becomes a fresh bean that carries the coupon.
                    GiftsBean giftsBean4 = new GiftsBean();
                    giftsBean4.getGiftId();
                    giftsBean4.setCoupon(coupon);
                    displayGiftsList.add(giftsBean4);
                }
            }
        }
        return displayGiftsList;
    }

    /**
     * Works on a copy of the input so removals in filterByClassify leave the caller's list
     * untouched. The result is room prize gifts present in the input that pass isGiftAvailable,
     * plus unexpired time-limited items and bijou items; if none exist, the whole input is used.
     * Example: input A,B with room prize ids B,C gives B; if B is dynamic with bag count 0, the
     * result falls back to A,B.
     */
    private List<GiftsBean> filterGiftsByPattern(List<GiftsBean> dataList, int userPattern) {
        List<GiftsBean> tempDataList = new ArrayList();
        tempDataList.addAll(dataList);
        List<Integer> tempIdList = new ArrayList();
        for (GiftsBean giftsBean : tempDataList) {
            // Every input bean must have a gift config item, since its id is read unguarded.
            tempIdList.add(Integer.valueOf(giftsBean.getGiftConfigItem().id));
        }
        List<Integer> prizeList = ServiceLocator.getService(IGiftService.class).getGiftListFromRoomId(ServiceLocator.getService(IRoomService.class).getRoomSession().getRoomBaseInfo().getRoomId());
        List<Integer> bagPrizeList = new ArrayList();
        if (!(prizeList == null || prizeList.size() <= 0)) {
            for (Integer giftId : prizeList) {
                if (tempIdList.contains(giftId)) {
                    bagPrizeList.add(giftId);
                }
            }
        }
        List<GiftsBean> displayGiftsList = new ArrayList();
        IGiftService giftService = ServiceLocator.getService(IGiftService.class);
        if (giftService != null) {
            for (Integer bagPrizeId : bagPrizeList) {
                // The bean shown is the one giftService returns for the id, not the input bean.
                GiftsBean bagGift = giftService.getIdGiftBean(bagPrizeId.intValue());
                if (bagGift != null && isGiftAvailable(bagGift)) {
                    displayGiftsList.add(bagGift);
                }
            }
        }
        SparseArray<TimeLimitBagItem> timeLimitBagGiftsTemp = ServiceLocator.getService(IBagService.class).getTimeLimitBagList();
        if (timeLimitBagGiftsTemp != null && timeLimitBagGiftsTemp.size() > 0) {
            long currentRemoteTime = System.currentTimeMillis();
            List<GiftsBean> timeLimitList = new ArrayList();
            for (int i = 0; i < timeLimitBagGiftsTemp.size(); i++) {
                TimeLimitBagItem bagLimitGift = timeLimitBagGiftsTemp.valueAt(i);
                if (bagLimitGift != null && currentRemoteTime <= bagLimitGift.expireTime * 1000 && bagLimitGift.num > 0) {
                    GiftsBean giftsBean2 = this.giftDataManager.getGiftItem(bagLimitGift.giftId);
                    if (giftsBean2 != null) {
                        Object object = giftsBean2.clone();
                        if (object != null) {
                            GiftsBean giftsBean3 = (GiftsBean) object;
                            if (giftsBean3 != null) {
                                giftsBean3.setLimitTimeId(bagLimitGift.id);
                                timeLimitList.add(giftsBean3);
                            }
                        }
                    }
                }
            }
            if (timeLimitList.size() > 0) {
                displayGiftsList.addAll(timeLimitList);
                // highest sort value first
                Collections.sort(displayGiftsList, new Comparator<GiftsBean>() {
                    public int compare(GiftsBean item1, GiftsBean item2) {
                        return item2.getSort() - item1.getSort();
                    }
                });
            }
        }
        if (giftService != null) {
            if (giftService.getBijouDataManager() != null && giftService.getBijouDataManager().getDisplayBijouDatas() != null) {
                // Bijou items are appended after the sort, so they keep their own order at the
                // end.
                displayGiftsList.addAll(giftService.getBijouDataManager().getDisplayBijouDatas());
            }
        }
        if (displayGiftsList.size() > 0) {
            // Both branches end in classify filtering, so only items of this tab's classify reach
            // the view.
            return filterByClassify(displayGiftsList);
        }
        return filterByClassify(tempDataList);
    }

    private boolean isGiftAvailable(GiftsBean bagGift) {
        // dynamic gifts are only shown while the bag still holds some
        if (bagGift.getDynamic() != 1) {
            // Non-dynamic gifts are always available; a dynamic gift with no bag entry or a count
            // of 0 is hidden.
            return true;
        }
        BagItem bagItem = ServiceLocator.getService(IBagService.class).getBagItem(bagGift.getGiftId());
        if (bagItem == null || bagItem.num <= 0) {
            return false;
        }
        return true;
    }

    private List<GiftsBean> filterByClassify(List<GiftsBean> pageList) {
        if (getView() != null) {
            // Removes mismatches in place through the iterator; null entries are kept, and with no
            // view the list is returned unchanged.
            Iterator<GiftsBean> iterator = pageList.iterator();
            while (iterator.hasNext()) {
                GiftsBean giftsBean = iterator.next();
                if (giftsBean != null && getView().getClassifyId() != giftsBean.getClassifyId()) {
                    iterator.remove();
                }
            }
        }
        return pageList;
    }

    public boolean isBagTabClassify() {
        if (getView() != null) {
            IGiftService giftService = ServiceLocator.getService(IGiftService.class);
            List<GiftTab> tabList = giftService.getGiftDataManager().getGiftTabs();
            if (tabList != null) {
                // The first tab whose classify id matches decides; no match or no view means not a
                // bag tab.
                for (GiftTab tab : tabList) {
                    if (tab.classifyId == getView().getClassifyId()) {
                        return tab.isBagTab;
                    }
                }
            }
        }
        return false;
    }

    public void reportGiftClick(GiftsBean giftsBean, String sendType, int classifyId) {
        // Sends one report entry carrying the gift id, gift name, send type and classify id.
        ReportEntry reportEntry = new ReportEntry("gift0103");
        reportEntry.put("k2", giftsBean.getGiftId()).put("k3", giftsBean.getName()).put("k4", sendType).put("k5", classifyId);
        ServiceLocator.getService(IReportService.class).reportEntry(reportEntry);
    }
}
