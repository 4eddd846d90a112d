/*
 * Runs the second certification step: three ability photo slots, a voice introduction and an
 * introduction text, all seeded from the cached draft in onCreate. A single photo upload fills the
 * slot named by photoIndex. The batch upload of all slots, which introduceSensitiveCheckCallback
 * starts when the check passes, copies the returned URLs into the slots and the draft and then
 * routes to step three. Voice uploads store the remote URL and duration in the draft. Each upload
 * passes the request id, and its result handler acts only when the echoed id matches.
 */
package com.vellara.app.order.ui.certification;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;
import app.proto.OrderProto;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class SkillCertificationStepTwoPresenter extends BaseSkillCertificationPresenter<SkillCertificationView> {
    /**
     * Slot that the next single-photo upload result is written to; set through setPhotoIndex
     * before calling uploadSkillPhoto.
     */
    private int photoIndex;
    /**
     * Three fixed slots; an empty string marks a slot with no photo yet.
     */
    private String[] photoUrls = {"", "", ""};
    /**
     * Voice length taken from the upload result or the draft; 0 when there is none.
     */
    private int voiceDuration;
    private String voiceUrl = "";

    public SkillCertificationStepTwoPresenter(int skillId, boolean failedCertified) {
        super(skillId, failedCertified);
    }

    public final int getPhotoIndex() {
        return this.photoIndex;
    }

    public final void setPhotoIndex(int photoIndex) {
        this.photoIndex = photoIndex;
    }

    /**
     * Returns the live array, so writes by callers change the slots that are uploaded later.
     */
    public final String[] getPhotoUrls() {
        return this.photoUrls;
    }

    public final void setVoiceUrl(String voiceUrl) {
        Intrinsics.checkParameterIsNotNull(voiceUrl, "<set-?>");
        this.voiceUrl = voiceUrl;
    }

    public final String getVoiceUrl() {
        return this.voiceUrl;
    }

    public final void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public final int getMaxIntroduceLength() {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderSvr).getSettingMgr().getSettingVersion();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
        String[] homePics = billSkill != null ? billSkill.abilityPicUrls : null;
        // Copies the draft's picture URLs into the slots in order; slots past the end of that
        // array keep their empty strings, so two draft URLs leave slot 2 empty.
        int index = 0;
        if (homePics != null) {
            for (String url : homePics) {
                String[] photoUrls = this.photoUrls;
                Intrinsics.checkExpressionValueIsNotNull((Object) url, "url");
                photoUrls[index] = url;
                index++;
            }
        }
        OrderProto.SkillCheckDetail billSkill2 = getBillCache().detail;
        String voiceUrl;
        // A missing detail or URL leaves the voice empty, with duration 0.
        if (billSkill2 == null || (voiceUrl = billSkill2.introVoiceUrl) == null) {
            voiceUrl = "";
        }
        this.voiceUrl = voiceUrl;
        OrderProto.SkillCheckDetail billSkill3 = getBillCache().detail;
        this.voiceDuration = billSkill3 != null ? billSkill3.introVoiceDuration : 0;
    }

    public final void uploadSkillPhoto(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null) {
            // Shows loading only when a view is attached; the matching result handler hides it.
            skillCertificationView.showLoading();
            Object orderSvr = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
            OrderBillManager.DefaultImpls.compressAndUploadPhoto(((OrderHost) orderSvr).getBillMgr(), path, getRequestId(), null, 4, (Object) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void compressAndUploadSkillHomePicCallback(OrderModels.RankedSummary rankedSummary) {
        Intrinsics.checkParameterIsNotNull(rankedSummary, "event");
        if (getRequestId() == rankedSummary.getRank()) {
            SkillCertificationView skillCertificationView = getView();
            if (skillCertificationView != null) {
                skillCertificationView.hideLoading();
                if (rankedSummary.getEnabled()) {
                    // Reads photoIndex when the result arrives, so changing it while an upload is
                    // pending sends the result to the new slot.
                    int photoIndex = this.photoIndex;
                    String remotePhotoUrl = rankedSummary.getCode();
                    Intrinsics.checkExpressionValueIsNotNull((Object) remotePhotoUrl, "event.remotePhotoUrl");
                    this.photoUrls[photoIndex] = remotePhotoUrl;
                    OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
                    String[] homePics = billSkill != null ? billSkill.abilityPicUrls : null;
                    // The draft array is updated only when it exists and covers the slot. For
                    // example, photoIndex 2 with a two-element array changes only the local slot,
                    // though the draft is still saved.
                    if (homePics != null && homePics.length != 0) {
                        int index = this.photoIndex;
                        if (index < homePics.length) {
                            homePics[index] = this.photoUrls[index];
                        }
                    }
                    saveBillCache();
                    return;
                }
                ToastUtil.show(rankedSummary.getSummary());
            }
        }
    }

    public final void submitSkillPhotos() {
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null) {
            skillCertificationView.showLoading();
            Object orderSvr = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
            // Sends all three slots as one batch, empty ones included; mask 4 marks the third
            // argument as omitted.
            OrderBillManager.DefaultImpls.compressAndUploadPhotos(((OrderHost) orderSvr).getBillMgr(), this.photoUrls, getRequestId(), null, 4, (Object) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHasRecordVoiceEvent(OrderModels.OnlineFlag onlineFlag) {
        Intrinsics.checkParameterIsNotNull(onlineFlag, "event");
        // Not filtered by request id; a true flag discards the current voice URL and duration
        // without touching the draft.
        if (onlineFlag.getOnline()) {
            this.voiceUrl = "";
            this.voiceDuration = 0;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void compressAndUploadPhotosCallback(OrderModels.TaggedCode taggedCode) {
        Intrinsics.checkParameterIsNotNull(taggedCode, "event");
        SkillCertificationView skillCertificationView = getView();
        // Acts only when a view is attached and the echoed code equals this presenter's request
        // id.
        if (skillCertificationView != null && getRequestId() == taggedCode.getCode()) {
            skillCertificationView.hideLoading();
            if (taggedCode.getExpanded()) {
                String[] remotePhotoUrls = taggedCode.getTags();
                Intrinsics.checkExpressionValueIsNotNull((Object) remotePhotoUrls, "event.remotePhotoUrls");
                int index = 0;
                // Result URLs are written to slots by position, and each also goes into the draft
                // array when that array exists and reaches the position.
                for (String url : remotePhotoUrls) {
                    int nextIndex = index + 1;
                    String[] photoUrls = this.photoUrls;
                    Intrinsics.checkExpressionValueIsNotNull((Object) url, "url");
                    photoUrls[index] = url;
                    OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
                    String[] homePics = billSkill != null ? billSkill.abilityPicUrls : null;
                    if (homePics != null && homePics.length != 0 && index < homePics.length) {
                        homePics[index] = this.photoUrls[index];
                    }
                    index = nextIndex;
                }
                // Once all URLs are stored, opens step three with the skill id and the
                // failed-certification flag.
                ARouter.getInstance().build("/order/certification/OrderSkillCertificationStepThreeActivity").withInt("skillid", getSkillId()).withBoolean("is_order_skill_failed_certified", isFailedCertified()).navigation();
                return;
            }
            ToastUtil.show(taggedCode.getDescription());
        }
    }

    public final void submitSkillVoice() {
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null) {
            skillCertificationView.showLoading();
            Object orderSvr = ServiceLocator.get(OrderHost.class);
            Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
            // Uploads the current voice URL with its duration; mask 8 marks the fourth argument as
            // omitted.
            OrderBillManager.DefaultImpls.uploadVoiceToOSS(((OrderHost) orderSvr).getBillMgr(), this.voiceUrl, this.voiceDuration, getRequestId(), null, 8, (Object) null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void uploadSkillVoiceCallback(OrderModels.IndexedFooterItem indexedFooterItem) {
        Intrinsics.checkParameterIsNotNull(indexedFooterItem, "event");
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null && getRequestId() == indexedFooterItem.getIndex()) {
            skillCertificationView.hideLoading();
            // On success, the subtitle is the remote voice URL and the count is its duration. Both
            // go into the fields and the draft before saving.
            if (indexedFooterItem.getChecked()) {
                String subtitle = indexedFooterItem.getSubtitle();
                Intrinsics.checkExpressionValueIsNotNull((Object) subtitle, "event.remoteVoiceUrl");
                this.voiceUrl = subtitle;
                this.voiceDuration = indexedFooterItem.getCount();
                OrderProto.SkillCheckDetail billSkill = getBillCache().detail;
                if (billSkill != null) {
                    billSkill.introVoiceUrl = this.voiceUrl;
                }
                OrderProto.SkillCheckDetail billSkill2 = getBillCache().detail;
                if (billSkill2 != null) {
                    billSkill2.introVoiceDuration = this.voiceDuration;
                }
                saveBillCache();
                return;
            }
            ToastUtil.show(indexedFooterItem.getFooter());
        }
    }

    public final void showIntroduceText() {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        OrderBillManager billMgr = ((OrderHost) orderSvr).getBillMgr();
        // Reads detail.introduce without a null check, so the draft must have detail here; the
        // text goes to the bill manager's cancelBill.
        String introText = getBillCache().detail.introduce;
        Intrinsics.checkExpressionValueIsNotNull((Object) introText, "mBillPlayerSkillCheckCac\u2026.detail.introduce");
        billMgr.cancelBill(introText);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void introduceSensitiveCheckCallback(OrderModels.DialogConfig dialogConfig) {
        Intrinsics.checkParameterIsNotNull(dialogConfig, "event");
        SkillCertificationView skillCertificationView = getView();
        if (skillCertificationView != null) {
            // An enabled result goes on to the batch photo upload. Otherwise a non-empty
            // replacement message overwrites the draft's introduction, which is saved and shown,
            // and the title is shown in either failure case.
            if (dialogConfig.getEnabled()) {
                submitSkillPhotos();
                return;
            }
            String message = dialogConfig.getMessage();
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "event.replaceContent");
            if (message.length() > 0) {
                // Uses detail without a null check, so the draft must have detail for this branch.
                getBillCache().detail.introduce = dialogConfig.getMessage();
                saveBillCache();
                skillCertificationView.refreshIntroduce();
            }
            ToastUtil.show(dialogConfig.getTitle());
        }
    }
}
