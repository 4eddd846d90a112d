/*
 * Shows a server notice as a standard tip dialog whose buttons forward to CommonPushDialog's
 * button dispatch. onUpdate copies the title and content and maps the notice buttons onto cancel
 * and sure. It also blocks closing by back press or by touching outside, then lets NormalTip lay
 * the dialog out. show tells the popup window manager that the notice is displayed and, for every
 * notice type except 8, also tells the app init callback; it then records the show event.
 */
package com.vellara.app.push;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.utils.TextUtils;
import com.garradex.miya.service.app.IAppService;
import com.garradex.miya.service.app.basicmgr.IAppBasicMgr;
import com.garradex.miya.service.report.Report;
import com.vellara.app.push.service.PushService2;
import com.vellara.app.widgets.dialog.CancelListener;
import com.vellara.app.widgets.dialog.DialogHolder;
import com.vellara.app.widgets.dialog.NormalTip;
import com.vellara.app.widgets.dialog.SureListener;
import com.dalvenix.core.service.ServiceLocator2;

import app.proto.SystemProto;

public final class NormalTipsPushDialog extends NormalTip {
    /**
     * Read back through getNotice by the button listeners, which pass it with the tapped button's
     * index to dispatchButtonAction.
     */
    private SystemProto.Notice notice;

    public NormalTipsPushDialog(Context context, SystemProto.Notice notice) {
        super(context);
        this.notice = notice;
    }

    public final SystemProto.Notice getNotice() {
        return this.notice;
    }

    @Override // com.vellara.app.widgets.dialog.NormalTip, com.vellara.app.widgets.dialog.ShowDialog
    public void onUpdate(DialogHolder dialogHolder) {
        setContent(this.notice.content);
        setTitle(this.notice.title);
        SystemProto.NoticeButton[] buttons = this.notice.buttons;
        if (buttons != null) {
            if (!(buttons.length == 0)) {
                // With two or more buttons, the first becomes cancel with index 0 and the second
                // becomes sure with index 1, and any further buttons are dropped. One button gives
                // a sure-only dialog with index 0, and a null or empty array sets no button text
                // or listeners here.
                if (this.notice.buttons.length > 1) {
                    setTextCancel(this.notice.buttons[0].text);
                    setTextSure(this.notice.buttons[1].text);
                    setCancleListener(new CancelListener() {
                        @Override // com.vellara.app.widgets.dialog.CancelListener
                        public final void onCancel() {
                            CommonPushDialog.Companion companion = CommonPushDialog.Companion;
                            Context context = NormalTipsPushDialog.this.getContext();
                            companion.dispatchButtonAction(context, NormalTipsPushDialog.this.getNotice(), 0);
                        }
                    });
                    setSureListener(new SureListener() {
                        @Override // com.vellara.app.widgets.dialog.SureListener
                        public final void onSure() {
                            CommonPushDialog.Companion companion = CommonPushDialog.Companion;
                            Context context = NormalTipsPushDialog.this.getContext();
                            companion.dispatchButtonAction(context, NormalTipsPushDialog.this.getNotice(), 1);
                        }
                    });
                } else {
                    setTextSure(this.notice.buttons[0].text);
                    setOnlySure(true);
                    setSureListener(new SureListener() {
                        @Override // com.vellara.app.widgets.dialog.SureListener
                        public final void onSure() {
                            CommonPushDialog.Companion companion = CommonPushDialog.Companion;
                            Context context = NormalTipsPushDialog.this.getContext();
                            companion.dispatchButtonAction(context, NormalTipsPushDialog.this.getNotice(), 0);
                        }
                    });
                }
            }
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.onUpdate(dialogHolder);
        // This check runs after super.onUpdate. INVISIBLE hides an empty title but keeps its
        // space in the layout.
        if (TextUtils.isEmpty(this.mTitle)) {
            TextView textView = this.tv_title;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override // com.vellara.app.widgets.dialog.ShowDialog
    public void show() {
        // The popup manager gets the noticeId only after super.show has run.
        super.show();
        ServiceLocator2.get(PushService2.class).getPopupWindowManager().onPopupShow(this.notice.noticeId);
        // Notices of type 8 skip dialogCallbackV2; every other type reports its noticeId there.
        if (this.notice.noticeType != 8) {
            Object appService = ServiceLocator2.get(IAppService.class);
            IAppBasicMgr appBasicMgr = ((IAppService) appService).getAppBasicMgr();
            appBasicMgr.getAppInit().dialogCallbackV2(this.notice.noticeId);
        }
        Report.INSTANCE.ShowCommonWindow();
    }
}
