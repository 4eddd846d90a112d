/*
 * Forwards the good-account screen's actions (query the list, pick the account in use, delete
 * accounts, buy a slot) to the good-account manager found through ServiceLocator. Results come
 * back as EventBus events handled on the main thread. The list event is reshaped by
 * buildNiceIdList into the rows the view shows, and the other results become toasts or view
 * callbacks. Each handler ignores a null event and does nothing while no view is attached. A
 * successful purchase starts a fresh list query, so the new slot shows up through the list
 * handler.
 */
package com.vellara.app.user.ui.goodaccount;

import android.text.TextUtils;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.UserConstant;
import com.garradex.miya.service.user.event.UserEvent;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;
import com.dalvenix.core.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodAccountPresenter extends BasePresenter<GoodAccountView> {

    public GoodAccountPresenter() {
    }

    /**
     * The reply arrives later as a UserEvent.GoodAccountAction and is handled by
     * acceptGoodAccountList.
     */
    public void requestGoodAccountList() {
        LogUtil.info(UserConstant.NICE_ID_TAG, "requestGoodAccountList");
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getGoodAccountManager().queryGoodAccountList();
    }

    /**
     * The outcome arrives as a UserEvent.UseGoodAccountAction and is handled by
     * useGoodAccountResut.
     */
    public void setUseGoodAccount2(long id) {
        LogUtil.debug(UserConstant.NICE_ID_TAG, "setUseGoodAccount data=%s", String.valueOf(id));
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getGoodAccountManager().setUseGoodAccount(id);
    }

    public void deleteGoodAccount2(List<String> deleteList) {
        // A null or empty list returns here, so the manager is never asked to delete nothing.
        if (deleteList == null || deleteList.size() == 0) {
            LogUtil.info(UserConstant.NICE_ID_TAG, "deleteGoodAccount,list is null");
            return;
        }
        LogUtil.info(UserConstant.NICE_ID_TAG, "deleteGoodAccount");
        // The string ids from the view are turned into longs in the same order before the call.
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getGoodAccountManager().deleteGoodAccount(toIdArray(deleteList));
    }

    /**
     * The outcome arrives as a UserEvent.BuyNiceIdResult and is handled by buyNiceIdSoltResult.
     */
    public void buyNiceIdSlot2() {
        LogUtil.info(UserConstant.NICE_ID_TAG, "buyNiceIdSolt");
        ServiceLocator.get(IUserService.class).getUserBasicMgr().getGoodAccountManager().buyNiceIdSlot();
    }

    /**
     * MAIN thread mode lets the handler touch the view and show toasts directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void acceptGoodAccountList(UserEvent.GoodAccountAction event) {
        LogUtil.info(UserConstant.NICE_ID_TAG, "acceptGoodAccountList");
        if (event == null) {
            LogUtil.error(UserConstant.NICE_ID_TAG, "event is null");
            return;
        }
        if (!isViewAttached()) return;
        // The in-use id is turned into a string so the view can compare it against the string rows
        // of the built list.
        getView().showGoodAccountList(buildNiceIdList(event.getGoodAccountList(), event.getNum()), String.valueOf(event.getUseId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAccount(UserEvent.DeleteAccount event) {
        LogUtil.info(UserConstant.NICE_ID_TAG, "deleteAccount");
        if (event == null) {
            LogUtil.error(UserConstant.NICE_ID_TAG, "event is null");
            return;
        }
        if (!isViewAttached()) return;
        // Both outcomes toast the server message, but only a completed delete tells the view to
        // refresh.
        if (event.isDelete()) {
            ToastUtil.show(event.getMessage());
            getView().onAccountDeleted();
        } else {
            ToastUtil.show(event.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void useGoodAccountResut(UserEvent.UseGoodAccountAction event) {
        LogUtil.info(UserConstant.NICE_ID_TAG, "useGoodAccountResut");
        if (event == null) {
            LogUtil.error(UserConstant.NICE_ID_TAG, "event is null");
            return;
        }
        if (!isViewAttached()) return;
        if (event.isSuccess()) {
            getView().onUseGoodAccountSuccess(event.getMessage());
        } else {
            // An empty failure message is replaced by a fixed fallback toast, so the user always
            // sees some feedback.
            if (TextUtils.isEmpty(event.getMessage())) {
                ToastUtil.show("使用失败");
            } else {
                ToastUtil.show(event.getMessage());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void buyNiceIdSoltResult(UserEvent.BuyNiceIdResult event) {
        LogUtil.info(UserConstant.NICE_ID_TAG, "buyNiceIdSoltResult");
        if (event == null) {
            LogUtil.error(UserConstant.NICE_ID_TAG, "event is null");
            return;
        }
        if (!isViewAttached()) return;
        // On success the view is not called; the list is queried again instead. Only a failed
        // purchase reaches onBuyNiceIdResult.
        if (event.isBuy()) {
            if (!TextUtils.isEmpty(event.getMessage())) {
                ToastUtil.show(event.getMessage());
            }
            requestGoodAccountList();
        } else {
            getView().onBuyNiceIdResult(event.getMessage(), event.isBuy());
        }
    }

    /**
     * Owned ids first, then empty slots, then one "buy" entry, capped at NICE_MAX_SIZE.
     */
    private List<String> buildNiceIdList(long[] list, long num) {
        LogUtil.debug(UserConstant.NICE_ID_TAG, "addDefaultList list length=%d,num length=%d", (list != null ? list.length : 0), num);
        List<String> newList = new ArrayList<>();
        if (list != null && list.length != 0) {
            LogUtil.info(UserConstant.NICE_ID_TAG, "add niceid data");
            // end is the smaller of num and the array length. For example, with 5 ids and num 3,
            // only the first 3 are read.
            int end = num < list.length ? (int) num : list.length;
            for (int i = 0; i < end; i++) {
                if (newList.size() >= UserConstant.NICE_MAX_SIZE) break;
                // Zero entries are skipped, so they lower the owned count and are later filled as
                // empty slots. For example, num 3 and ids [111, 0, 222] give "111", "222" and then
                // one slot.
                if (list[i] != 0) {
                    newList.add(String.valueOf(list[i]));
                }
            }
        }
        if (newList.size() < UserConstant.NICE_MAX_SIZE) {
            LogUtil.info(UserConstant.NICE_ID_TAG, "add slot data");
            // diff is the number of slots still free. With num 4 and 2 owned ids, 2 NICE_ID_TEMP
            // rows are added.
            long diff = num - newList.size();
            if (diff > 0) {
                for (int i = 0; i < (int) diff; i++) {
                    if (newList.size() >= UserConstant.NICE_MAX_SIZE) break;
                    newList.add(UserConstant.NICE_ID_TEMP);
                }
            }
        }

        // The buy entry is added only while there is room, so a list already at NICE_MAX_SIZE has
        // no buy row.
        if (newList.size() < UserConstant.NICE_MAX_SIZE) {
            LogUtil.info(UserConstant.NICE_ID_TAG, "add buy add");
            newList.add(UserConstant.NICE_ID_NULL);
        }
        return newList;
    }

    /**
     * The caller has already rejected null and empty lists, so the size and toString calls here
     * run on a real list.
     */
    private long[] toIdArray(List<String> deleteList) {
        LogUtil.debug(UserConstant.NICE_ID_TAG, "deleteList=%s,size=%d", deleteList.toString(), deleteList.size());
        long[] deleteArray = new long[deleteList.size()];
        for (int i = 0, size = deleteList.size(); i < size; i++) {
            deleteArray[i] = ObjectUtils.toLong(deleteList.get(i));
        }
        return deleteArray;
    }

}
