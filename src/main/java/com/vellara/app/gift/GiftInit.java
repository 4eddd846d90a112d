/*
 * Entry point of the gift module. On init it subscribes itself and a GiftAction to the core event
 * bus, registers the gift module service implementation by class name, and maps the "noticegift"
 * route to NoticeGiftAction. Two bus handlers run on the main thread. An intimate apply event
 * becomes a coloured prompt in a friend dialog, whose two buttons send an agree or refuse reply
 * for the sender through the intimate service while a field tracks whether that dialog is up. A
 * uniform flow banner event of type 1 is queued as a fly-screen item and shown, unless the current
 * screen is RoomActivity.
 */
package com.vellara.app.gift;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.garradex.miya.service.gift.IGiftEvent;
import com.garradex.miya.service.gift.IGiftService;
import com.garradex.miya.service.gift.data.FlyScreenBean;
import com.garradex.miya.service.intimate.IIntimateService;
import com.garradex.miya.service.intimate.IntimateEvent;
import com.vellara.app.common.FriendDialog;
import com.vellara.app.common.color.ColorUtil;
import com.vellara.app.gift.action.NoticeGiftAction;
import com.vellara.app.gift.api.IGiftModuleService;
import com.vellara.skin.R;
import com.dalvenix.core.CoreEventBus;
import com.dalvenix.core.app.ActivityStack;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.crash.CrashProxy;
import com.dalvenix.core.log.Logger;
import com.dalvenix.core.module.IModule;
import com.dalvenix.core.router.action.Router;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.service.ServiceManager;
import com.dalvenix.core.util.CommonDialog;
import com.dalvenix.core.util.DialogManager;
import com.dalvenix.core.util.DialogShowHelper;

import app.proto.IntimateProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GiftInit implements IModule {
    /**
     * Single static instance of the empty holder class below; its private constructor stops any
     * other instance from being created.
     */
    public static final Companion Companion = new Companion();
    private static final String TAG = "GiftInit";
    /**
     * True from the moment the intimate dialog is built until its dismiss listener runs, false
     * otherwise.
     */
    private boolean mReceiveIntimateDialogIsShowing;

    public static final class Companion {
        private Companion() {
        }
    }

    public void init() {
        Logger.debug("GiftInit", "GiftInit init");
        // Registering this instance is what lets the @Subscribe methods below receive bus events;
        // GiftAction gets its own separate registration.
        CoreEventBus.register(this);
        CoreEventBus.register(new GiftAction());
    }

    public void delayInit() {
        Logger.info("GiftInit", "GiftInit delayInit");
        // Loads IGiftModuleService through ServiceLocator2; its implementation is the one
        // registered by class name in registerServices.
        ServiceLocator2.load(IGiftModuleService.class);
    }

    public void registerServices() {
        Logger.info("GiftInit", "registerServices");
        // The implementation is named by its fully qualified class string rather than a class
        // reference, so it is resolved by name when loaded.
        ServiceManager.getInstance().registerService(IGiftModuleService.class, "com.vellara.app.gift.service.GiftModuleService");
    }

    public void registerARouter() {
    }

    public void registerRouterAction() {
        Router.register("noticegift", NoticeGiftAction.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void receiveIntimateApply(IntimateEvent.IntimateApplyEvent intimateApplyEvent) {
        Logger.info("Intimate_event", "receiveIntimateApply");
        // Both the event and its payload must be present; otherwise the event is logged as an
        // error and dropped with no dialog.
        if (intimateApplyEvent == null || intimateApplyEvent.getData() == null) {
            Logger.error("Intimate_event", "receiveIntimateApply data is null");
            return;
        }
        app.proto.GoodsProto.IntimateNotify data = intimateApplyEvent.getData();
        Logger.debug("Intimate_event", "receiveIntimateApply data = %s", data.toString());
        showReceiveIntimateDialog(data);
    }

    private final void showReceiveIntimateDialog(final app.proto.GoodsProto.IntimateNotify intimateApply) {
        if (intimateApply != null) {
            final long targetUid;
            // The prompt is built for intimateUid when it is positive and falls back to senderUid
            // otherwise, but replies below always go to senderUid.
            if (intimateApply.intimateUid > 0) {
                targetUid = intimateApply.intimateUid;
            } else {
                targetUid = intimateApply.senderUid;
            }
            final long senderUid = intimateApply.senderUid;
            final int intimateType = intimateApply.intimateType;
            String playerName = intimateApply.playerName;
            String intimateApplyText = getIntimateApplyText(playerName, targetUid, intimateType);
            final SpannableString spannableString = new SpannableString(intimateApplyText);
            try {
                // Colours the last four characters yellow; flag 33 is the platform's
                // exclusive-exclusive span mode. For a 20-character text this covers indices 16 to
                // 20. Each span has its own try, so a text too short for one range still keeps the
                // other.
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FFD202")), intimateApplyText.length() - 4, intimateApplyText.length(), 33);
            } catch (Exception e) {
                e.printStackTrace();
                CrashProxy.postCatchedException(e);
            }
            try {
                // Colours the five characters before the last four white, indices 11 to 16 for a
                // 20-character text. Below nine characters the start goes negative, setSpan
                // throws, and the exception is reported through CrashProxy instead of stopping the
                // dialog.
                spannableString.setSpan(new ForegroundColorSpan(ColorUtil.parseColor("#FFFFFF")), intimateApplyText.length() - 9, intimateApplyText.length() - 4, 33);
            } catch (Exception e2) {
                e2.printStackTrace();
                CrashProxy.postCatchedException(e2);
            }
            Logger.verbose("GiftInit", "showReceiveIntimateDialog data=%s", intimateApply.toString());
            ActivityStack activityStack = BaseApp.gStack;
            // With no top activity no dialog is built and the event ends here without a log.
            if (activityStack.getTopActivity() != null) {
                try {
                    // DialogManager gets a factory rather than a finished dialog and supplies the
                    // activity that createDialog builds against.
                    DialogManager.INSTANCE.show(new DialogShowHelper() {
                        public CommonDialog createDialog(Activity activity) {
                            FriendDialog friendDialog = new FriendDialog((Context) activity, new FriendDialog.FriendDialogCallback() {
                                @Override
                                public void onConfirm() {
                                    // Confirm and cancel both reply for the sender with the same
                                    // intimate type and differ only in the agree flag.
                                    GiftInit.this.replyApplyIntimate(senderUid, true, intimateType);
                                }

                                @Override
                                public void onCancel() {
                                    GiftInit.this.replyApplyIntimate(senderUid, false, intimateType);
                                }
                            });
                            friendDialog.setPositiveText("同意");
                            friendDialog.setNegativeText("狠心拒绝");
                            friendDialog.setContent(spannableString);
                            friendDialog.setAvatarUrl(intimateApply.avatarUrl);
                            // Set while building, so the flag is already true when the dialog
                            // appears; only the dismiss listener below clears it.
                            GiftInit.this.mReceiveIntimateDialogIsShowing = true;
                            friendDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public final void onDismiss(DialogInterface dialogInterface) {
                                    GiftInit.this.mReceiveIntimateDialogIsShowing = false;
                                }
                            });
                            return friendDialog;
                        }
                    });
                } catch (Exception e) {
                    // Failures from DialogManager are printed and logged as warnings, not reported
                    // to CrashProxy like the span failures above.
                    e.printStackTrace();
                    Logger.warn("GiftInit", "showReceiveIntimateDialog error %s", e.getMessage());
                }
            }
        }
    }

    /**
     * Builds the prompt as playerName followed by the gift_become_intimate_friend string formatted
     * with the intimate type's name; a type the intimate service returns null for falls back to
     * the meownest_friend string. A null playerName shows up as the text "null".
     */
    private final String getIntimateApplyText(String playerName, long playerUid, int intimateType) {
        IIntimateService service = ServiceLocator2.get(IIntimateService.class);
        app.proto.GoodsProto.Intimate intimateByType = service.getIntimateByType(intimateType);
        String string = BaseApp.getContext().getString(R.string.gift_become_intimate_friend, new Object[]{intimateByType != null ? intimateByType.name : BaseApp.getContext().getString(R.string.meownest_friend)});
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(playerName);
        stringBuilder.append(string);
        return stringBuilder.toString();
    }

    /**
     * Forwards the user's choice to the intimate service; playerUid here is the applicant's
     * senderUid.
     */
    private final void replyApplyIntimate(long playerUid, boolean agree, int intimateType) {
        IIntimateService service = ServiceLocator2.get(IIntimateService.class);
        service.replyApplyIntimate(playerUid, agree, intimateType);
    }

    /**
     * Only the simple class name of the current activity is compared, so any activity class named
     * RoomActivity suppresses the banner; with no current activity the name stays null and the
     * banner can still show.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onUniformFlowBannerBroadcast(IGiftEvent.UniformFlowBannerBroadcastEvent uniformFlowBannerBroadcastEvent) {
        ActivityStack activityStack = BaseApp.gStack;
        Activity activity = activityStack.getCurrentActivity();
        String screenName = null;
        Class cls = activity != null ? activity.getClass() : null;
        if (cls != null) {
            screenName = cls.getSimpleName();
        }
        // Both conditions must hold: the screen is not RoomActivity and the banner type is 1;
        // banners of any other type are ignored here.
        if (!TextUtils.equals("RoomActivity", screenName) && uniformFlowBannerBroadcastEvent.uniformFlowBanner.type == 1) {
            FlyScreenBean flyScreenBean = new FlyScreenBean();
            flyScreenBean.setType(6);
            flyScreenBean.setUniformFlowBanner(uniformFlowBannerBroadcastEvent.uniformFlowBanner);
            // The item is queued on the gift service's track manager before showAward is called,
            // so the queue already holds it when display starts; the service is looked up again
            // for each call.
            Object giftService = ServiceLocator2.get(IGiftService.class);
            ((IGiftService) giftService).getTrackManager().addFlyQuery(flyScreenBean);
            giftService = ServiceLocator2.get(IGiftService.class);
            ((IGiftService) giftService).getTrackManager().showAward();
        }
    }
}
