/*
 * Asks the IIntimateService found through SC to load, revoke or apply for intimate records, and
 * turns greenrobot EventBus events into updates of the attached view. The request methods return
 * nothing, so the view changes only in the @Subscribe handlers, which run on the main thread. A
 * record-list event is passed to showRecordList, while revoke, apply, friend and apply-result
 * events trigger a refresh. Every handler ignores a null event and does nothing when no view is
 * attached.
 */
package com.vellara.app.user.ui.mewo.intimate.record;

import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.garradex.miya.service.user.IUserService;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.BasePresenter;

import proto.friend.FriendRelationProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 *     亲密记录的表示者
 * </p>
 */
public final class IntimateRecordPresenter extends BasePresenter<IntimateRecordView> {

    /**
     * 获取亲密申请记录
     *
     * @param pageNum 页码
     * @param pageSize 页面大小
     */
    public final void fetchApplyLog(
        int pageNum,
        int pageSize
    ) {
        // The page number and page size go to the service unchanged; this method does no range
        // check.
        SC.get(IIntimateService.class)
            .getIntimateApplyLog(
                pageNum,
                pageSize
            );
    }

    /**
     * 记录撤回
     *
     * @param recordId 记录 id
     */
    public final void revokeRecord(
        int recordId
    ) {
        SC.get(IIntimateService.class)
            .revokeIntimate(
                recordId
            );
    }

    /**
     * 申请亲密
     *
     * @param toUid   目标用户 id
     * @param applyType 申请类型
     */
    public final void applyRecord(
        long toUid,
        int applyType
    ) {
        SC.get(IIntimateService.class)
            .applyIntimate(
                toUid,
                applyType
            );
    }

    /**
     * 显示亲密列表
     *
     * @param event 事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onIntimateList(
        IntimateEvent.IntimateRecordEvent event
    ) {
        // The view can be detached while events are still delivered, so both checks keep the
        // handler from acting on a missing view.
        if (event != null) {
            IntimateRecordView view = getView();
            if (view != null) {
                view.showRecordList(
                    event
                );
            }
        }
    }

    /**
     * 撤销成功后刷新
     * @param event 事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void onIntimateRevokeSuccess(
        IntimateEvent.IntimateRevokeEvent event
    ) {
        // The event's contents are not read; any non-null revoke event leads to a reload,
        // including the one the adapter posts when a countdown reaches zero.
        if (event != null) {
            IntimateRecordView view = getView();
            if (view != null) {
                view.refresh();
            }
        }
    }

    /**
     * 申请亲密结果
     * @param event 事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void showApplyIntimateResult(
        IntimateEvent.ApplyIntimateEvent event
    ) {
        if (event != null) {
            IntimateRecordView view = getView();
            if (view != null) {
                view.refresh();
            }
        }
    }

    /**
     * 显示亲密
     *
     * @param event 事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void showIntimate(
        IntimateEvent.IntimateFriendEvent event
    ) {
        LogUtil.log(
            "Intimate_event",
            "showIntimate"
        );
        if (event != null) {
            if (event.getData() != null) {
                app.proto.GoodsProto.IntimateFriendMsg bean = event.getData();
                // Compares the message with the logged-in user's id, so only events where this
                // user is either userId or friendId cause a refresh. Example: with uid 7, a
                // message with userId 3 and friendId 7 refreshes, but one with 3 and 5 does not.
                long uid = SC.get(IUserService.class).getUserSession().getMasterProfile().getId();
                if (bean.userId == uid) {
                    IntimateRecordView view = getView();
                    if (view != null) {
                        view.refresh();
                    }
                } else {
                    if (bean.friendId == uid) {
                        IntimateRecordView view = getView();
                        if (view != null) {
                            view.refresh();
                        }
                    }
                }
            }
        }

    }


    /**
     * 同意方显示结果
     * @param event 事件
     */
    @Subscribe(
        threadMode = ThreadMode.MAIN
    )
    public final void showReceiverResult(
        IntimateEvent.IntimateApplyResultEvent event
    ) {
        LogUtil.log(
            "Intimate_event",
            "showReceiverResult"
        );
        if (event != null) {
            // Unlike the revoke and apply handlers, this one also requires the event data to be
            // non-null, though it does not read that data.
            if (event.getData() != null) {
                IntimateRecordView view = getView();
                if (view != null) {
                    view.refresh();
                }
            }
        }
    }
}
