/*
 * Shows a server-sent notice as a tip dialog with up to two buttons whose labels and targets come
 * from the notice's actions. The constructor copies title, content and outside-touch behaviour and
 * sorts the actions into submit and cancel; onUpdate then shows, labels and wires the buttons. A
 * click opens the action's URL through openUrl, which sends attestation links to a
 * face-verification route and other links through the app router, then dismisses. A static flag,
 * set in show and cleared by the dismiss listener, lets other code ask through isNoticeShowing
 * whether a notice is up.
 */
package com.vellara.app.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.room.basicmgr.RoomEvent;
import com.vellara.app.R;
import com.vellara.app.common.router.RouterHelper;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.BaseApp;

import app.proto.SystemProto;

public class CommonNoticeDialog extends NormalTip {

    /**
     * Static, so it spans every instance: one open notice makes isNoticeShowing true for all
     * callers.
     */
    private static boolean showing;
    private SystemProto.Notice noticeInfo;
    private SystemProto.NoticeAction[] actions;
    private SystemProto.NoticeAction cancelAction;
    private SystemProto.NoticeAction submitAction;


    public CommonNoticeDialog(Context context, SystemProto.Notice infoNotice) {
        super(context);
        this.noticeInfo = infoNotice;
        this.actions = noticeInfo.actions;
        setupDialog();
    }

    private void setupDialog() {
        setTitle(noticeInfo.title);
        setContent(noticeInfo.content);

        setCancleListener(new CancelListener() {
            @Override
            public void onCancel() {
                dismiss();
            }
        });
        // The back key no longer cancels; outside touches cancel only when the notice's flag is
        // nonzero.
        setCancelable(false);
        setCanceledOnTouchOutside(noticeInfo.canceledOnTouchOutside != 0);
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
            }
        });
        // type 1 is the submit button, type 2 the cancel button
        for (SystemProto.NoticeAction action : actions) {
            // If several actions share a type, the last one wins; other types are ignored.
            if (action.type == 1) {
                submitAction = action;
            } else if (action.type == 2) {
                cancelAction = action;
            }
        }
    }

    @Override
    public void show() {
        // Guards against showing this instance twice; the static flag is not consulted here.
        if (isShowing())
            return;
        showing = true;
        super.show();
    }

    public static boolean isNoticeShowing() {
        return showing;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to the window's lifetime and undone in onDetachedFromWindow.
        CoreEventBus.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CoreEventBus.unregister(this);
    }

    @Override
    public void onUpdate(DialogHolder holder) {
        super.onUpdate(holder);
        bindButtons();
    }

    private void bindButtons() {
        TextView btnCancel = helper.getView(R.id.tv_cancel);
        TextView btnSubmit = helper.getView(R.id.tv_submit);
        // A missing action hides its button, and its text is cleared so no stale label remains.
        btnCancel.setVisibility(cancelAction != null ? View.VISIBLE : View.GONE);
        btnSubmit.setVisibility(submitAction != null ? View.VISIBLE : View.GONE);
        btnCancel.setText(cancelAction != null ? cancelAction.text : "");
        btnSubmit.setText(submitAction != null ? submitAction.text : "");
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelAction == null) {
                    dismiss();
                    return;
                }
                // An empty URL skips navigation, but the dialog still closes.
                if (!cancelAction.url.isEmpty()) {
                    openUrl(cancelAction.url);
                }
                dismiss();

                // The check reads the submit action's URL, so either button posts the dismissal
                // event whenever the submit target is the attestation page.
                if (submitAction != null && submitAction.url.contains("/ppxqCommonality/attestation/index.html")) {
                    CoreEventBus.post(new RoomEvent.OnRealIdAuthPopUpDismiss());
                }
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitAction == null) {
                    dismiss();
                    return;
                }
                if (!submitAction.url.isEmpty()) {
                    openUrl(submitAction.url);
                }
                dismiss();
                if (submitAction != null && submitAction.url.contains("/ppxqCommonality/attestation/index.html")) {
                    CoreEventBus.post(new RoomEvent.OnRealIdAuthPopUpDismiss());
                }
            }
        });
    }

    private void openUrl(String url) {
        // Attestation links skip URI parsing and open the face-certify route; greenChannel
        // bypasses ARouter interceptors.
        if (url.contains("/ppxqCommonality/attestation/index.html")) {
            ARouter.getInstance()
                    .build("/talrelin/miya/faceid/FaceCertifyActivity")
                    .greenChannel()
                    .navigation();
            return;
        }

        try {
            Uri uri = Uri.parse(url);
            // The top activity of the app stack serves as the navigation context; onArrival does
            // nothing further.
            RouterHelper.openUri(uri, BaseApp.gStack.getTopActivity(), new NavCallback() {

                @Override
                public void onArrival(Postcard postcard) {

                }
            });

        } catch (Exception e) {
            // A parse or routing failure is printed and swallowed, so the click handler still goes
            // on to dismiss.
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }
}
