/*
 * Backs the skill settings screen for one order id. onCreate calls requestPlayerSkillInfo, which
 * asks the bill manager for the skill bill of the signed-in profile. skillBill is only filled by
 * the main-thread PayloadWithRetries subscriber, which then refreshes the view, and an expired
 * ExpiredReason event starts the request again. Config, levels and prices are read from the
 * settings manager on each call, and two SharedData flags keep one-time display state per user.
 */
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
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.OrderProto;
import proto.nano.CommentProtos;

public final class OrderSkillSettingPresenter extends BasePresenter<Refreshable> {
    private final int orderId;
    /**
     * Null until an enabled PayloadWithRetries event arrives while a view is attached;
     * getSkillBill hands it out as is.
     */
    private OrderProto.SkillBill skillBill;

    public OrderSkillSettingPresenter(int orderId) {
        super();
        this.orderId = orderId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request starts at creation, so getSkillBill can still return null while the reply is
        // pending.
        requestPlayerSkillInfo();
    }

    public final void requestPlayerSkillInfo() {
        OrderBillManager billMgr = SC.get(IOrderSvr.class).getBillMgr();
        int id = orderId;
        IUserService service = SC.get(IUserService.class);
        IUserSession userSession = service.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        // Uses getId, not the getId2-first rule of getMasterUserId, so the two differ whenever
        // getId2 is positive.
        billMgr.updateBillSkill(id, masterProfile.getId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerSkillInfoCallback(PayloadWithRetries event) {
        Refreshable view = getView();
        if (view != null) {
            // Only an enabled event's payload is read; otherwise its tag becomes the toast text
            // and skillBill keeps its old value. With no view attached the event is dropped,
            // success included.
            if (event.getEnabled()) {
                skillBill = event.getPayload().skillBill;
                view.refresh();
                return;
            }
            ToastUtil.show(event.getTag());
        }
    }

    public final OrderProto.SkillBill getSkillBill() {
        return skillBill;
    }

    public final CommentProtos.SkillConfig getSkillInfo() {
        return SC.get(IOrderSvr.class).getSettingMgr().getSetting(orderId);
    }

    /** The skill's level with the id (its name and colour), or null when the skill has none such. */
    public final OrderProto.SkillLevel getSkillLevel(int levelId) {
        OrderProto.UncertifiedSkill skill = SC.get(IOrderSvr.class).getSettingMgr().findSkill(orderId);
        if (skill != null) {
            for (OrderProto.SkillLevel level : skill.skillLevels) {
                if (level.id == levelId) return level;
            }
        }
        return null;
    }

    /**
     * Whether a refused item's reason still shows: once for each review (the item's type and the
     * review's time), for this skill and user.
     */
    public final boolean shouldShowReason(int type, long time) {
        // Example: order 7, type 2, time 1000, user 42 make one key; the first call reads false,
        // stores true and returns true, and later calls with those values return false.
        String key = "order_skill_reason_shown_key_" + orderId + "_" + type + "_" + time + "_" + getMasterUserId();
        boolean shown = SharedData.getBoolean(BaseApp.getContext(), key, false);
        if (!shown) {
            SharedData.putBoolean(BaseApp.getContext(), key, true);
        }
        return !shown;
    }

    /**
     * Opposite default to shouldShowReason: a missing key reads as true, so the first call for a
     * skill and user pair returns true and writes false, and later calls return false.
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
     * Each price of the skill (its unit, and each reward's price and type), keeping only the
     * normal prices (type 1). Returns null when there is no config, and an empty list when nothing
     * matches.
     */
    public final List<OrderSkillPriceInfo> getPriceList() {
        CommentProtos.SkillConfig skill = getSkillInfo();
        if (skill == null || skill.prices == null) {
            return null;
        }
        List<OrderSkillPriceInfo> list = new ArrayList<>();
        for (CommentProtos.BillSkillPrice price : skill.prices) {
            // A price with no rewards array is skipped; one price with rewards of type 1 and 2
            // adds a single entry, each entry tagged with the config's id.
            if (price.rewards == null) continue;
            for (CommentProtos.GoldReward reward : price.rewards) {
                if (reward.type == 1) {
                    list.add(new OrderSkillPriceInfo(skill.id, price.unit, reward.type, reward.price));
                }
            }
        }
        return list;
    }

    public final long getMasterUserId() {

        IUserService service = SC.get(IUserService.class);
        IUserSession userSession = service.getUserSession();
        IMasterProfile masterProfile = userSession.getMasterProfile();
        long userId = masterProfile.getId();

        IUserService service2 = SC.get(IUserService.class);
        IUserSession userSession2 = service2.getUserSession();
        IMasterProfile masterProfile2 = userSession2.getMasterProfile();
        long sellUserId = masterProfile2.getId2();

        // Example: getId 100 and getId2 0 give 100; getId2 55 gives 55. Any non-positive getId2
        // falls back to getId.
        return (sellUserId <= ((long) 0)) ? userId : sellUserId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillCertifiedEvent(ExpiredReason event) {
        Refreshable view = getView();
        // Refetches the skill bill only when a view is attached and getExpired is true.
        if (view != null && event.getExpired()) {
            requestPlayerSkillInfo();
        }
    }
}
