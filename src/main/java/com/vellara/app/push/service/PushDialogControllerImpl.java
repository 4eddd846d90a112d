/*
 * Turns server pushes into dialogs over the current top screen and hands each one to DialogQueue.
 * Each path asks getActivity for a live top activity, drops the request when there is none, builds
 * the dialog and enqueues it. Several paths wrap this work in a Function0 passed to
 * ViewExtKt.runOnMainThread, while showOpenPushDialog, showCommonNotice and showYoungModeDialog
 * run it directly on the caller's thread. Two fields hold shared state: hallPopupEnabled gates
 * scene-4 notices, and youngModeShown limits the young mode dialog to one per instance. init and
 * showDialogNotice do not build a dialog; they ask PushService2's popup manager to load the popup
 * list.
 */
package com.vellara.app.push.service;

import android.app.Activity;
import android.content.Context;

import com.garradex.miya.service.report.Report;
import com.vellara.app.push.BountyTicketRegisterDialog;
import com.vellara.app.push.CommonPushDialog;
import com.vellara.app.push.DailyTaskAwardPushDialog;
import com.vellara.app.push.FollowPushDialog;
import com.vellara.app.push.H5PushDialog;
import com.vellara.app.push.OpenPushDialog;
import com.vellara.app.push.SignPushDialog;
import com.vellara.app.push.accostrecommend.AccostRecommendDialog;
import com.vellara.app.utils.ActivityUtil;
import com.vellara.app.widgets.CommonLottieAnimationView;
import com.lansabex.utils.lottie.LottieUtils;
import com.vellara.app.utils.visibility.ViewExtKt;
import com.vellara.app.widgets.dialog.YoungModeDialog;
import com.vellara.app.widgets.dialog.anim.DialogAnimation;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.util.DialogQueue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.proto.BountyConfigs;
import app.proto.GoodsProto;
import app.proto.SystemProto;
import app.proto.TaskProto;
import proto.nano.PushNoticeModel;

public final class PushDialogControllerImpl implements PushManager2 {

    private static final String SIGN_EFFECT = "sign_success_lottie/data.json";
    /**
     * Milliseconds after which playSignEffect removes its view, whatever state the animation is
     * in.
     */
    private static final long SIGN_EFFECT_MAX_MS = 5000L;


    /**
     * Starts true. Only showCommonNotice reads it, and only for showScene 4.
     */
    private boolean hallPopupEnabled = true;
    /**
     * Nothing here resets it, so after the first young mode dialog is queued, later calls on the
     * same instance queue nothing.
     */
    private boolean youngModeShown = false;

    @Override
    public void setHallPopupEnabled(boolean enabled) {
        hallPopupEnabled = enabled;
    }

    /**
     * The int goes straight into SignPushDialog. The dialog cannot be closed by back or an outside
     * touch, scales in over 500 ms and out over 250 ms. The sign-in show is reported when the
     * dialog is queued, not when it appears.
     */
    @Override
    public void showSignDialog(final int position) {
        ViewExtKt.runOnMainThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                show();
                return Unit.INSTANCE;
            }
            public final void show() {
                // When no live top activity exists, nothing is queued and nothing is reported.
                if (PushDialogControllerImpl.this.getActivity() != null) {
                    SignPushDialog signPushDialog = new SignPushDialog(PushDialogControllerImpl.this.getActivity(),position);

                    signPushDialog.setCancelable(false);
                    signPushDialog.setCanceledOnTouchOutside(false);

                    // Each dialog gets new animation instances, because the duration is set on the
                    // instance itself.
                    DialogAnimation animatorShow = PushDialogControllerImpl.this.getScaleInAnimation();
                    animatorShow.duration(500L);
                    signPushDialog.showAnim(animatorShow);

                    DialogAnimation animatorDismiss = PushDialogControllerImpl.this.getScaleOutAnimation();
                    animatorDismiss.duration(250L);
                    signPushDialog.dismissAnim(animatorDismiss);

                    DialogQueue.enqueue(signPushDialog);

                    Report.INSTANCE.onPopSignInShow();

                }
            }
        });
    }



    @Override
    public void showOpenPushDialog(final PushNoticeModel.NoticeInfo dialogNotice) {
        if (getActivity() == null) {
            return;
        }
       final OpenPushDialog openPushDialog = new OpenPushDialog(getActivity(),dialogNotice);
        DialogQueue.enqueue(openPushDialog);
        // The report fires as soon as the dialog is queued.
        Report.INSTANCE.ShowSystemOn_Off();

    }

    @Override
    public void showCommonNotice(final PushNoticeModel.NoticeInfo notice) {
        LogUtil.info("IPushService::class.java", "IPushService::class.java   notice ==" + notice);
        if (getActivity() == null)
            return;

        // Pattern 2 means web content, built as an H5PushDialog from dialogPatternUrl and
        // callbackId; any other value gets a native CommonPushDialog. The dialog is created before
        // the scene check, even when no case ends up queueing it.
        if (notice.dialogPattern != 2) {

            final CommonPushDialog commonPushDialog = new CommonPushDialog(getActivity(), notice);

            // showScene decides which screens may show it. 1: only over RoomActivity. 2: over any
            // screen except RoomActivity and XWebViewActivity. 3: over any screen. 4: only over
            // HallActivity while hallPopupEnabled. Any other value queues nothing. Screens are
            // matched by simple class name; for example, scene 2 with HallActivity on top is
            // queued, but with RoomActivity on top it is dropped.
            switch(notice.showScene) {
                case 1: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {

                        DialogQueue.enqueue(commonPushDialog);
                    }
                    break;
                }
                case 2: {

                    Activity activity = getActivity();
                    if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        activity = getActivity();
                        if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "XWebViewActivity")) {

                            DialogQueue.enqueue(commonPushDialog);
                        }
                    }
                    break;
                }
                case 3:

                    DialogQueue.enqueue(commonPushDialog);

                    break;
                case 4: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "HallActivity") && hallPopupEnabled) {
                        DialogQueue.enqueue(commonPushDialog);
                    }
                    break;
                }
            }
        } else {
            final H5PushDialog h5PushDialog = new H5PushDialog(notice.dialogPatternUrl, notice.callbackId);

            // Same scene rules as the native branch, applied to the web dialog.
            switch(notice.showScene) {
                case 1: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        DialogQueue.enqueue(h5PushDialog);
                    }
                    break;
                }
                case 2: {
                    Activity activity = getActivity();
                    if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "RoomActivity")) {
                        activity = getActivity();
                        if (!Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "XWebViewActivity")) {

                            DialogQueue.enqueue(h5PushDialog);
                        }
                    }
                    break;
                }
                case 3:
                    DialogQueue.enqueue(h5PushDialog);
                    break;
                case 4: {
                    Activity activity = getActivity();
                    if (Intrinsics.areEqual((Object) (activity != null ? activity.getClass().getSimpleName() : null), (Object) "HallActivity") && hallPopupEnabled) {
                        DialogQueue.enqueue(h5PushDialog);

                    }
                    break;
                }
            }
        }
    }



    /**
     * Returns the top of BaseApp.gStack, or null when the stack is empty or the top activity is
     * finishing. Every dialog path relies on this check before building anything.
     */
    private Activity getActivity() {
        Activity activity = BaseApp.gStack.getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        } else {
            return activity;
        }
    }


    private  final DialogAnimation getScaleOutAnimation() {
        return new ScaleOutAnimation();
    }


    private  final DialogAnimation getScaleInAnimation() {
        return new ScaleInAnimation();
    }


    // The young mode dialog is shown only once, and only over the hall screen.
    private boolean canShowYoungMode() {
        Activity activity = getActivity();
        // Requires a live HallActivity on top and no young mode dialog queued so far by this
        // instance.
        return activity != null && Intrinsics.areEqual((Object) activity.getClass().getSimpleName(), (Object) "HallActivity") && !youngModeShown;
    }

    @Override
    public void showFollowDialog(final GoodsProto.FollowPushMessage message) {
        ViewExtKt.runOnMainThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                show();
                return Unit.INSTANCE;
            }
            public final void show() {
                Activity activity = getActivity();
                // Uses ActivityUtil.isActivityDead on the activity instead of the plain null check
                // the other paths use.
                if (com.vellara.app.utils.ActivityUtil.isActivityDead(activity)) {
                    return;
                }
                FollowPushDialog mFollowDialog = new FollowPushDialog((Context) activity, message);
                // A light popup: no dimming behind it, and it closes by itself after 5000 ms. It
                // still waits its turn in DialogQueue.
                mFollowDialog.dimEnabled(false);
                mFollowDialog.autoDismiss(true);
                mFollowDialog.autoDismissDelay(5000L);
                mFollowDialog.setmIsPopupStyle(true);
                DialogQueue.enqueue(mFollowDialog);
            }
        });
    }

    @Override
    public void showYoungModeDialog(PushNoticeModel.NoticeInfo notice) {
        if (canShowYoungMode()) {
            Activity activity = getActivity();
            if (activity != null) {
                YoungModeDialog youngModeDialog = new YoungModeDialog((Context)activity);
                youngModeDialog.setTitleText(notice.title);
                youngModeDialog.setContent(notice.content);
                youngModeDialog.setButtons(notice.buttons);
                youngModeDialog.setCallbackType(notice.callbackId);
                DialogQueue.enqueue(youngModeDialog);
                // Set only after the dialog is queued, so an early return above leaves the dialog
                // still allowed.
                youngModeShown = true;
            }
        }
    }

    /** The hall is up: the popup list is fetched, and the popup due for the hall follows it. */
    @Override
    public void init() {
        PushService2 service = ServiceLocator2.get(PushService2.class);
        // No popup type and force false; showDialogNotice makes the same call with force true.
        service.getPopupWindowManager().loadDialogList(null, false);
    }

    /** A task award pushed by the server: its red packet dialog, over the top screen. */
    @Override
    public void showAward(final TaskProto.AwardInfo award) {
        ViewExtKt.runOnMainThread(this, () -> {
            Activity activity = getActivity();
            if (activity != null) {
                // Queued only if a live top activity exists when the posted body runs, not when
                // the award arrived.
                DialogQueue.enqueue(new DailyTaskAwardPushDialog(activity, award));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * A sign made without the dialog succeeded: the sign-in success animation plays once over the
     * top screen and then leaves it.
     */
    @Override
    public void playSignEffect(int signConfigType) {
        ViewExtKt.runOnMainThread(this, () -> {
            Activity activity = getActivity();
            if (activity != null) {
                final android.view.ViewGroup root = (android.view.ViewGroup) activity.getWindow().getDecorView();
                final CommonLottieAnimationView effect = new CommonLottieAnimationView(activity);
                // The view is added to the decor view at full size, so it covers the whole window
                // content of the top activity.
                root.addView(effect, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.MATCH_PARENT));
                final Runnable remove = () -> {
                    // This runnable can run twice, once at animation end and once at the timeout;
                    // the parent check makes the second run do nothing.
                    if (effect.getParent() == root) {
                        root.removeView(effect);
                    }
                };
                effect.addAnimatorListener(new android.animation.AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(android.animation.Animator animation) {
                        remove.run();
                    }
                });
                // Taken off after a while even when the animation does not load.
                effect.postDelayed(remove, SIGN_EFFECT_MAX_MS);
                // Playback starts last, once both removal paths are already in place.
                LottieUtils.INSTANCE.playAnimation(effect, SIGN_EFFECT, 0, -1, -1, true, null);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * The server's dialog notice names no content of its own: the popup list is fetched again and
     * the popup now due shows.
     */
    @Override
    public void showDialogNotice(SystemProto.DialogNotice notice) {
        PushService2 service = ServiceLocator2.get(PushService2.class);
        // Same call as init, but with force set to true.
        service.getPopupWindowManager().loadDialogList(null, true);
    }

    /** Someone followed the user for the first time: the follow popup with that fan. */
    @Override
    public void showFirstTimeFollow(GoodsProto.FirstTimeFollowNotice notice) {
        // A notice without a follow message shows nothing.
        if (notice.follow != null) {
            showFollowDialog(notice.follow);
        }
    }

    /** The bounty the server pushed: its ticket registration dialog. */
    @Override
    public void onBountyInfoPush(final BountyConfigs.BountyInfo info) {
        ViewExtKt.runOnMainThread(this, () -> {
            Activity activity = getActivity();
            if (activity != null) {
                DialogQueue.enqueue(new BountyTicketRegisterDialog(activity, info));
            }
            return Unit.INSTANCE;
        });
    }

    /** Users recommended to accost: the recommendation dialog with the first list. */
    @Override
    public void onAccostRecommendPush(final GoodsProto.AccostRecommend recommend) {
        // An empty list returns before anything is posted. Only the first entry is shown; the rest
        // are ignored.
        if (recommend.list.length == 0) {
            return;
        }
        ViewExtKt.runOnMainThread(this, () -> {
            Activity activity = getActivity();
            if (activity != null) {
                DialogQueue.enqueue(new AccostRecommendDialog(activity, recommend.list[0]));
            }
            return Unit.INSTANCE;
        });
    }
}
