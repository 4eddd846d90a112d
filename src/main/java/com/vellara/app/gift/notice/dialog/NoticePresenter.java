/*
 * Connects gift events to a notice dialog view and sends gift notice analytics entries. Two
 * EventBus handlers, both run on the main thread, pass a send result or a rejected-content event
 * to the attached view, and do nothing when no view is attached. The two report methods each build
 * a ReportEntry tagged with an event key. They add the gift id and the gift name looked up through
 * IGiftService, then hand the entry to IReportService.
 */
package com.vellara.app.gift.notice.dialog;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.GiftsBean;
import com.garradex.miya.service.report.IReportService;
import com.garradex.miya.service.report.ReportEntry;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.BasePresenter;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NoticePresenter extends BasePresenter<NoticeDialogView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSendNoticeGiftSuccess(IGiftEvent.GiftSendResultEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        NoticeDialogView view = getView();
        if (view != null) {
            view.showSendSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onInvalidNoticeContent(IGiftEvent.NoticeGiftSensitiveWordEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        NoticeDialogView view = getView();
        if (view != null) {
            String content = event.getContent();
            // Throws if the event content is null, so the view never gets a null word.
            Intrinsics.checkExpressionValueIsNotNull((Object) content, "event.content");
            view.showInvalidContent(content);
        }
    }

    /**
     * 上报礼物事件，isSend 时附带礼物分类与发送场景
     */
    public final void reportGiftNotice(int giftId, int scene, boolean isSend) {
        ReportEntry entry;
        if (isSend) {
            entry = new ReportEntry("gift0207");
            GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(giftId);
            // An unknown gift id records category 0 rather than leaving the key out.
            entry.put("k4", giftsBean != null ? giftsBean.getCategoryId() : 0);
            // Scene 2 is recorded as "1"; every other scene, e.g. 0 or 3, is recorded as "2".
            entry.put("k5", scene == 2 ? "1" : "2");
        } else {
            entry = new ReportEntry("gift0205");
        }
        ReportEntry giftEntry = entry.put("k2", giftId);
        GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(giftId);
        // The name stays null when the gift id is unknown.
        giftEntry.put("k3", giftsBean != null ? giftsBean.getName() : null);
        ServiceLocator.get(IReportService.class).reportEntry(entry);
    }

    /**
     * 上报礼物点击事件（gift0206）
     */
    public final void reportGiftNoticeClick(int giftId) {
        ReportEntry entry = new ReportEntry("gift0206").put("k2", giftId);
        GiftsBean giftsBean = ServiceLocator.get(IGiftService.class).getIdGiftBean(giftId);
        ReportEntry reportEntry = entry.put("k3", giftsBean != null ? giftsBean.getName() : null);
        ServiceLocator.get(IReportService.class).reportEntry(reportEntry);
    }
}
