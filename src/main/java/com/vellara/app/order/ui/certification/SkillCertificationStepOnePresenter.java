/*
 * Runs the first certification step. It shows the skill's homepage photo, loads the draft from the
 * server when a failed certification left no cached detail, and uploads a replacement photo.
 * Uploads are tagged with the request id. The matching RankedSummary result stores the remote URL
 * in the draft, saves it, and can route to step two. The local photo path is read again from the
 * draft whenever skill info is refreshed.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.bean.BillPlayerSkillCheckCacheInfo;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;
import app.proto.OrderProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillCertificationStepOnePresenter extends BaseSkillCertificationPresenter<SkillCertificationView> {
    /**
     * Holds a local file path after an upload succeeds, or the draft's remote homepage URL after a
     * refresh; empty when neither exists.
     */
    private String localPhotoPath = "";
    /**
     * Set by uploadLocalPhoto and read by the upload result handler to decide whether to open step
     * two.
     */
    private boolean navigateAfterUpload;

    public SkillCertificationStepOnePresenter(int skillId, boolean failedCertified) {
        super(skillId, failedCertified);
    }

    /** The level of this skill with the given id, or null when the skill has none such. */
    public final OrderProto.SkillLevel findSkillLevel(int levelId) {
        OrderProto.UncertifiedSkill skill = getUncertifiedSkill();
        if (skill != null) {
            for (OrderProto.SkillLevel level : skill.skillLevels) {
                if (level.id == levelId) return level;
            }
        }
        return null;
    }

    public final String getLocalPhotoPath() {
        return this.localPhotoPath;
    }

    public final CommentProtos.SkillSettingItem getSkillCheckSetting(int index) {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderSvr).getSettingMgr().getRuleSetting(getSkillId(), index);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // There are three cases. A first attempt shows the cached draft. A failed attempt with no
        // cached detail asks the bill manager to fetch it for the current user, and
        // getBillPlayerSkillInfoCallback refreshes the view later. A failed attempt that has
        // detail shows it directly.
        if (!isFailedCertified()) {
            refreshSkillInfo();
        } else if (getBillCache().detail == null) {
            Object orderSvr = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
            OrderBillManager billMgr = ((OrderHost) orderSvr).getBillMgr();
            int skillId = getSkillId();
            Object userSvr = ServiceLocator.get(IUserService.class);
            Intrinsics.checkExpressionValueIsNotNull(userSvr, "SC.get(IUserService::class.java)");
            IUserSession userSession = ((IUserService) userSvr).getUserSession();
            Intrinsics.checkExpressionValueIsNotNull((Object) userSession, "SC.get(IUserService::class.java).userSession");
            IMasterProfile masterProfile = userSession.getMasterProfile();
            Intrinsics.checkExpressionValueIsNotNull((Object) masterProfile, "SC.get(IUserService::cla\u2026userSession.masterProfile");
            billMgr.updateBillSkill(skillId, masterProfile.getId());
        } else {
            refreshSkillInfo();
        }
    }

    /**
     * Reads the draft detail's homepage URL into localPhotoPath, then refreshes the view so it
     * picks up the new value.
     */
    private final void refreshSkillInfo() {
        OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
        String photoUrl = billSkill != null ? billSkill.homepagePicUrl2 : null;
        // A missing detail or URL becomes an empty path.
        if (photoUrl == null) {
            photoUrl = "";
        }
        this.localPhotoPath = photoUrl;
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null) {
            skillCertificationView.refreshView();
        }
    }

    // Default-argument bridge: bit 2 of the mask means navigateAfterUpload was omitted.
    public static void uploadLocalPhoto$default(SkillCertificationStepOnePresenter presenter, String path, boolean navigateAfterUpload, int mask, Object marker) {
        presenter.uploadLocalPhoto(path, (mask & 2) != 0 ? false : navigateAfterUpload);
    }

    public final void uploadLocalPhoto(String path, boolean navigateAfterUpload) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        SkillCertificationView skillCertificationView = getView();
        // Without an attached view nothing is uploaded and the navigation flag is left as it was.
        if (skillCertificationView != null) {
            skillCertificationView.showLoading();
            this.navigateAfterUpload = navigateAfterUpload;
            Object orderSvr = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
            // Mask 4 marks the third argument as omitted so the bridge applies its default; the
            // request id lets compressAndUploadPhotoEvent ignore results meant for other
            // presenters.
            OrderBillManager.DefaultImpls.compressAndUploadPhoto(((OrderHost) orderSvr).getBillMgr(), path, getRequestId(), null, 4, (Object) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getBillPlayerSkillInfoCallback(OrderModels.PayloadWithRetries payloadWithRetries) {
        Intrinsics.checkParameterIsNotNull(payloadWithRetries, "event");
        if (getView() != null) {
            // Not filtered by request id, so every subscribed presenter gets any
            // PayloadWithRetries event. On failure the tag text is shown, and the view refreshes
            // in both cases.
            if (payloadWithRetries.getEnabled()) {
                BillPlayerSkillCheckCacheInfo.INSTANCE.upDataBillPlayerSkillCheckCache(getSkillId(), payloadWithRetries.getPayload().skillCheck);
                saveBillCache();
            } else {
                ToastUtil.show(payloadWithRetries.getTag());
            }
            refreshSkillInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void compressAndUploadPhotoEvent(OrderModels.RankedSummary rankedSummary) {
        Intrinsics.checkParameterIsNotNull(rankedSummary, "event");
        // Step two subscribes to the same event type, so the rank must equal this presenter's
        // request id.
        if (getRequestId() == rankedSummary.getRank()) {
            SkillCertificationView skillCertificationView = getView();
            if (skillCertificationView != null) {
                skillCertificationView.hideLoading();
                if (rankedSummary.getEnabled()) {
                    // The name carries the local file path used for display, while the code is the
                    // remote URL stored in the draft.
                    String localPhotoPath = rankedSummary.getName();
                    Intrinsics.checkExpressionValueIsNotNull((Object) localPhotoPath, "event.localPhotoPath");
                    this.localPhotoPath = localPhotoPath;
                    OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
                    if (billSkill != null) {
                        billSkill.homepagePicUrl2 = rankedSummary.getCode();
                    }
                    saveBillCache();
                    if (this.navigateAfterUpload) {
                        navigateToStepTwo();
                        return;
                    }
                    return;
                }
                ToastUtil.show(rankedSummary.getSummary());
            }
        }
    }

    public final void navigateToStepTwo() {
        // Opens the step-two screen by route and carries the skill id and the failed-certification
        // flag as extras.
        ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepTwoActivity").withInt("skillid", getSkillId()).withBoolean("is_order_skill_failed_certified", isFailedCertified()).navigation();
    }
}
