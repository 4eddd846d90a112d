/*
 * Passes order creation and order-status requests to the order manager from `ServiceLocator`. It
 * takes EventBus events on the main thread and, only while a view is attached, hands player info,
 * payment success or payment failure to that view. It also turns raw skill and price arrays into
 * the panel and price-row state lists that the make-order adapters show.
 */
package com.vellara.app.order.ui.order.makeorder;

import com.vellara.app.order.OrderHost;
import com.vellara.app.order.bean.OrderDispatchState;
import com.vellara.app.order.bean.OrderPanelState;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.nano.CommentProtos;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MakeOrderPresenter extends BasePresenter<MakeOrderView> {

    /**
     * 创建订单
     */
    public void createOrder(long id, int skillId, int skillCount,
                            String content,
                            CommentProtos.BillSkillPrice price,
                            boolean isFree,
                            CommentProtos.OrderInfo orderExtra,
                            long couponId) {
        ServiceLocator.getService(OrderHost.class).getOrderMgr().updateOrderFull(id, skillId, skillCount,
                content, price, isFree, orderExtra, couponId);
    }

    /**
     * 查询订单
     */
    public void queryOrderStatus(long orderId) {
        // Calls `setOrderOpen` with `false` for the given order id.
        ServiceLocator.getService(OrderHost.class).getOrderMgr().setOrderOpen(orderId, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPlayerBack(OrderModels.ModelLevel modelLevel) {
        // A player event with a null model is dropped, as is any event while no view is attached.
        if (getView() != null && modelLevel.getModel() != null) {
            getView().showPlayerInfo(modelLevel.getModel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPaySuccessBack(OrderModels.EntryHolder entryHolder) {
        if (getView() != null) {
            getView().onOrderSuccess(String.valueOf(entryHolder.getEntry().orderId));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayFailBack(OrderModels.RankLabel rankLabel) {
        if (getView() != null) {
            // Rank 32002 opens the recharge tip instead of a toast; any other rank shows the
            // event's label as a toast.
            if (rankLabel.getRank() == 32002) {
                getView().showRechargeTip();
            } else {
                ToastUtil.show(rankLabel.getLabel());
            }
        }
    }

    /**
     * Requires a non-null array. Each state is visible only when its id equals `skillId`, so a
     * duplicated id would leave more than one visible.
     */
    public List<OrderPanelState> buildSkillConfigList(final proto.api.order.SkillInfo[] skillInfos,
                                                      int skillId) {
        List<OrderPanelState> panelStates = new ArrayList<>();

        boolean hasSkillId = false;
        int firstSkillId = 0;

        for (proto.api.order.SkillInfo skillInfo : skillInfos) {
            // An entry whose config lookup returns null gets no panel state at all.
            CommentProtos.SkillConfig skillConfig =
                    ServiceLocator.getService(OrderHost.class).getSettingMgr().getSettingOrDefault(skillInfo.skillId, true);

            if (skillConfig != null) {
                OrderPanelState orderPanelState = new OrderPanelState();
                if (skillInfo.skillId == skillId) {
                    hasSkillId = true;
                }
                orderPanelState.setVisible(skillInfo.skillId == skillId);
                orderPanelState.setPanelData(skillConfig);
                // Type 2 marks the panel as dismissed, which makes `OrderTypeAdapter` show a type
                // 2 reward as the price.
                orderPanelState.setDismissed(skillInfo.type == 2);
                orderPanelState.setSkillInfo(skillInfo);
                // Records the id of the first entry actually added, not the first one in the
                // array. For ids [5, 7, 9] with no config for 5, `firstSkillId` becomes 7.
                if (panelStates.isEmpty()) {
                    firstSkillId = skillInfo.skillId;
                }
                panelStates.add(orderPanelState);
            }
        }

        // Fall back to the first entry when the requested skill is not in the list
        if (!hasSkillId && !panelStates.isEmpty() && getView() != null) {
            panelStates.get(0).setVisible(true);
            getView().setSkillId(firstSkillId);
        }

        return panelStates;
    }


    /**
     * Builds one row state per price, in array order, and marks only the first as dispatching; an
     * empty array gives an empty list.
     */
    public List<OrderDispatchState> buildSkillPriceList(CommentProtos.BillSkillPrice[] prices) {
        List<OrderDispatchState> skillPrices = new ArrayList<>();

        for (int i = 0; i < prices.length; i++) {
            OrderDispatchState priceDispatchState = new OrderDispatchState();
            priceDispatchState.setDispatchInfo(prices[i]);
            if (i == 0) {
                priceDispatchState.setDispatching(true);
            }

            skillPrices.add(priceDispatchState);
        }

        return skillPrices;
    }
}
