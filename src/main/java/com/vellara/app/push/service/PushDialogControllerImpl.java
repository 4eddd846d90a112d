package com.vellara.app.push.service;

import android.app.Activity;
import android.content.Context;

import com.garradex.miya.service.report.Report;
import com.vellara.app.push.CommonPushDialog;
import com.vellara.app.push.FollowPushDialog;
import com.vellara.app.push.H5PushDialog;
import com.vellara.app.push.OpenPushDialog;
import com.vellara.app.push.SignPushDialog;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.utils.visibility.ViewExtKt;
import com.vellara.app.widgets.dialog.YoungModeDialog;
import com.vellara.app.widgets.dialog.anim.BaseAnimatorSet;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.util.DialogQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import proto.friend.FriendRelationProtos;
import proto.nano.PushNoticeModel;

/**
 * Plain fields with no synchronisation. Sign and follow dialogs are built on the main thread,
 * while the other show methods run on the caller's thread.
 */
public final class PushDialogControllerImpl implements PushDialogController {

    /**
     * Defaults to true, and only scene-4 notices check it.
     */
    private boolean hallPopupEnabled = true;
    /**
     * Set once the first young mode dialog is queued and never reset here, so later young mode
     * notices are dropped for this instance's lifetime.
     */
    private boolean youngModeShown = false;

    @Override
    public void setHallPopupEnabled(boolean enabled) {
        hallPopupEnabled = enabled;
    }

    @Override
    public void showSignDialog(final int position) {
        ViewExtKt.runOnMainThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                show();
                return Unit.INSTANCE;
            }
            public final void show() {
                // The top activity is read again on the main thread. If it is absent or finishing,
                // the sign dialog is dropped silently.
                if (PushDialogControllerImpl.this.getActivity() != null) {
                    SignPushDialog signPushDialog = new SignPushDialog(PushDialogControllerImpl.this.getActivity(),position);

                    // Neither back press nor an outside tap closes it.
                    signPushDialog.setCancelable(false);
                    signPushDialog.setCanceledOnTouchOutside(false);

                    BaseAnimatorSet animatorShow = PushDialogControllerImpl.this.getScaleInAnimation();
                    // Show runs for 500 ms and dismiss for 250 ms.
                    animatorShow.setDuration(500l);
                    signPushDialog.showAnim(animatorShow);

                    BaseAnimatorSet animatorDismiss = PushDialogControllerImpl.this.getScaleOutAnimation();
                    animatorDismiss.setDuration(250l);
                    signPushDialog.dismissAnim(animatorDismiss);

                    DialogQueue.INSTANCE.show(signPushDialog);

                    Report.INSTANCE.onPopSignInShow();

                }
            }
        });
    }



    @Override
    public void showOpenPushDialog(final PushNoticeModel.NoticeInfo dialogNotice) {
        // Runs on the caller's thread, unlike the sign and follow dialogs.
        if (getActivity() == null) {
            return;
        }
       final OpenPushDialog openPushDialog = new OpenPushDialog(getActivity(),dialogNotice);
        DialogQueue.INSTANCE.show(openPushDialog);
        Report.INSTANCE.ShowSystemOn_Off();

    }

    @Override
    public void showCommonNotice(final PushNoticeModel.NoticeInfo notice) {
        LogUtil.info("IPushService::class.java", "IPushService::class.java   notice ==" + notice);
        if (getActivity() == null)
            return;

        // notice must be non-null. dialogPattern 2 selects an H5 dialog built from
        // dialogPatternUrl and callbackId, and any other value uses the native dialog.
        if (notice.dialogPattern != 2) {

            final CommonPushDialog commonPushDialog = new CommonPushDialog(getActivity(), notice);

            // Scene 1 shows only over RoomActivity. Scene 2 shows anywhere except RoomActivity and
            // XWebViewActivity. Scene 3 always shows. Scene 4 shows only over HallActivity while
            // hallPopupEnabled is true. Other values show nothing. Screens are matched by simple
            // class name, so renaming those activities changes the routing.
            switch(notice.showScene) {
                case 1: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {

                        DialogQueue.INSTANCE.show(commonPushDialog);
                    }
                    break;
                }
                case 2: {

                    Activity activity = getActivity();
                    if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        activity = getActivity();
                        if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "XWebViewActivity")) {

                            DialogQueue.INSTANCE.show(commonPushDialog);
                        }
                    }
                    break;
                }
                case 3:

                    DialogQueue.INSTANCE.show(commonPushDialog);

                    break;
                case 4: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "HallActivity") && hallPopupEnabled) {
                        DialogQueue.INSTANCE.show(commonPushDialog);
                    }
                    break;
                }
            }
        } else {
            // Same scene rules as the native branch. This dialog is built without an activity.
            final H5PushDialog h5PushDialog = new H5PushDialog(notice.dialogPatternUrl, notice.callbackId);

            switch(notice.showScene) {
                case 1: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        DialogQueue.INSTANCE.show(h5PushDialog);
                    }
                    break;
                }
                case 2: {
                    Activity activity = getActivity();
                    if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        activity = getActivity();
                        if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "XWebViewActivity")) {

                            DialogQueue.INSTANCE.show(h5PushDialog);
                        }
                    }
                    break;
                }
                case 3:
                    DialogQueue.INSTANCE.show(h5PushDialog);
                    break;
                case 4: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "HallActivity") && hallPopupEnabled) {
                        DialogQueue.INSTANCE.show(h5PushDialog);

                    }
                    break;
                }
            }
        }
    }



    /**
     * Returns null when no activity is tracked or the top one is finishing, so dialogs are never
     * attached to a closing screen.
     */
    private Activity getActivity() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        } else {
            return activity;
        }
    }


    private  final BaseAnimatorSet getScaleOutAnimation() {
        return (BaseAnimatorSet)(new ScaleOutAnimation());
    }


    private  final BaseAnimatorSet getScaleInAnimation() {
        return (BaseAnimatorSet)(new ScaleInAnimation());
    }


    // The young mode dialog is shown only once, and only over the hall screen.
    private boolean canShowYoungMode() {
        Activity activity = getActivity();
        return activity != null && Intrinsics.areEqual((Object) activity.getClass().getSimpleName(), (Object) "HallActivity") && !youngModeShown;
    }

    @Override
    public void showFollowDialog(final FriendRelationProtos.PushMessage message) {
        ViewExtKt.runOnMainThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                show();
                return Unit.INSTANCE;
            }
            public final void show() {
                Activity activity = getActivity();
                // Checked again on the main thread because the top activity may change before this
                // runs.
                if (com.vellara.app.utils.ActivityUtil.isActivityDead(activity)) {
                    return;
                }
                FollowPushDialog mFollowDialog = new FollowPushDialog((Context) activity, message);
                // A non-dimmed popup that closes itself after 5000 ms.
                mFollowDialog.dimEnabled(false);
                mFollowDialog.autoDismiss(true);
                mFollowDialog.autoDismissDelay(5000L);
                mFollowDialog.setmIsPopupStyle(true);
                DialogQueue.INSTANCE.show(mFollowDialog);
            }
        });
    }

    @Override
    public void showYoungModeDialog(PushNoticeModel.NoticeInfo notice) {
        if (canShowYoungMode()) {
            Activity activity = getActivity();
            // Read again after the check. If it is null, nothing is shown and youngModeShown stays
            // false, so a later notice can still show the dialog.
            if (activity != null) {
                YoungModeDialog youngModeDialog = new YoungModeDialog((Context)activity);
                youngModeDialog.setTitle(notice.title);
                youngModeDialog.setContent(notice.content);
                youngModeDialog.setButtons(notice.buttons);
                youngModeDialog.setCallbackId(notice.callbackId);
                DialogQueue.INSTANCE.show(youngModeDialog);
                // Set only after queueing, so a skipped attempt does not use up the single
                // showing.
                youngModeShown = true;
            }
        }
    }
}
