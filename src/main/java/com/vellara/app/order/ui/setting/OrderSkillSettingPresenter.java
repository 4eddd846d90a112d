package com.vellara.app.order.ui.setting;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.dalsarel.data.SharedData;
import com.vellara.app.order.IOrderSvr;
import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.bean.OrderSkillPriceInfo;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.app.order.model.OrderModels.PayloadWithRetries;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.order.bill.BillSkillPrice;
import proto.order.bill.BillSkillPriceList;
import proto.order.bill.GoldReward;
import proto.api.order.SkillConfig;
import proto.order.bill.SkillSettingItem;

/**
 * Presenter for one order's skill settings. It keeps the last price list delivered by the bill
 * manager and reads the skill config fresh from the setting manager on every call.
 */
public final class OrderSkillSettingPresenter extends BasePresenter<Refreshable> {
    private final int orderId;
    private BillSkillPriceList billSkillPrice;

    public OrderSkillSettingPresenter(int orderId) {
        super();
        this.orderId = orderId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The load starts as soon as the presenter is created. The result arrives later through
        // getBillPlayerSkillInfoCallback, not as a return value.
        requestPlayerSkillInfo();
    }

    public final void requestPlayerSkillInfo() {
        OrderBillManager billMgr = ((IOrderSvr) SC.get(IOrderSvr.class)).getBillMgr();
        int id = orderId;
        IUserService service = (IUserService) SC.get(IUserService.class);
        IUserSession userSession = service.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // The reply comes back as a PayloadWithRetries event on the main thread.
        billMgr.updateBillTime(id, masterProfile.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerSkillInfoCallback(PayloadWithRetries event) {
        Refreshable view = (Refreshable) getView();
        // An event that arrives with no view attached is dropped, so billSkillPrice keeps its
        // earlier value.
        if (view != null) {
            // If the event is not enabled, its tag is shown as a toast and the stored list is left
            // unchanged.
            if (event.getEnabled()) {
                billSkillPrice = event.getPayload().skillPriceList;
                view.refresh();
                return;
            }
            ToastUtil.show(event.getTag());
        }
    }

    /**
     * Stays null until the first enabled PayloadWithRetries event arrives with a view attached.
     */
    public final BillSkillPriceList getSkillPrice() {
        return billSkillPrice;
    }

    public final SkillConfig getSkillSetting() {
        return ((IOrderSvr) SC.get(IOrderSvr.class)).getSettingMgr().getSetting(orderId);
    }

    public final SkillSettingItem getSkillSettingItem(int billId) {
        return ((IOrderSvr) SC.get(IOrderSvr.class)).getSettingMgr().getSkillSettingItem(orderId, billId);
    }

    /**
     * One-shot flag per skill and user. A missing key reads as true, and false is stored at once,
     * so only the first call returns true.
     */
    public final boolean consumeCertifiedFlag(int skillId, long masterUserId) {
        String key = "order_skill_certified_status_key_" + skillId + "_" + masterUserId;
        boolean f = SharedData.getBoolean(BaseApp.getContext(), key, true);
        if (f) {
            SharedData.putBoolean(BaseApp.getContext(), key, false);
        }
        return f;
    }

    /**
     * Turns each GoldReward of each BillSkillPrice into one entry with that price's skill id and
     * unit name, then keeps only entries whose priceType is 1. Example: prices with 2 and 3 items
     * give 5 entries before filtering. Returns null when there is no config or no price array, and
     * an empty list when nothing matches.
     */
    public final List<OrderSkillPriceInfo> getSkillPriceInfos() {
        SkillConfig skill = getSkillSetting();
        if (skill != null) {
            BillSkillPrice[] priceArray = skill.billSkillPrices;
            if (priceArray != null) {
                List $receiver$iv = new ArrayList();
                for (BillSkillPrice billSkillPrice : priceArray) {
                    GoldReward[] priceItems = billSkillPrice.items;
                    Collection destination$iv$iv = new ArrayList(priceItems.length);
                    for (GoldReward goldReward : priceItems) {
                        int Skillid = billSkillPrice.skillId;
                        String str = billSkillPrice.unitName;
                        int amount = goldReward.amount;
                        int priceType = goldReward.priceType;
                        destination$iv$iv.add(new OrderSkillPriceInfo(Skillid, str, amount, priceType));
                    }
                    CollectionsKt.addAll(
                            $receiver$iv,
                            destination$iv$iv);
                }
                Iterable $receiver$iv$iv = (Iterable) ((List) $receiver$iv);
                Collection destination$iv$iv2 = new ArrayList();
                for (Object element$iv$iv : $receiver$iv$iv) {
                    int it = ((OrderSkillPriceInfo) element$iv$iv).getPriceType();
                    if (1 == it) {
                        destination$iv$iv2.add(element$iv$iv);
                    }
                }
                return (List) destination$iv$iv2;
            }
        }
        return null;
    }

    public final long getMasterUserId() {

        IUserService service = (IUserService) SC.get(IUserService.class);
        IUserSession userSession = service.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        long userId = masterProfile.getId();

        IUserService service2 = (IUserService) SC.get(IUserService.class);
        IUserSession userSession2 = service2.getUserSession();
        IMasterProfile masterProfile2 = userSession2.getMasterProfile();
        long sellUserId = masterProfile2.getId2();

        // getId2 wins when it is positive; 0 or a negative value falls back to getId.
        return (sellUserId <= ((long) 0)) ? userId : sellUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillCertifiedEvent(ExpiredReason event) {
        Refreshable view = (Refreshable) getView();
        if (view != null && event.getExpired()) {
            requestPlayerSkillInfo();
        }
    }
}
