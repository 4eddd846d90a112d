/*
 * Shared presenter for the skill certification steps. It loads the skill's cached bill draft once,
 * at construction, and exposes the skill settings and the uncertified-skill description from the
 * order host's setting manager. Subclasses change the draft and write it back through
 * saveBillCache. It also fixes a content area size from the screen width. On create it pushes the
 * skill-check flag to the view and refreshes it, and any EmptyOrderTab event on the main thread
 * reports submit success to the view.
 */
package com.vellara.app.order.ui.certification;

import cache.proto.SkillCacheProtos.BillPlayerSkillCheckCache;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels;
import com.vellara.app.utils.DisplayUtil;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import kotlin.jvm.internal.Intrinsics;

import proto.nano.CommentProtos;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseSkillCertificationPresenter<T extends SkillCertificationView> extends MvpPresenter<T> {
    /**
     * Draft for this skill, fetched once in the constructor; subclasses edit its detail in place
     * and call saveBillCache to hand the same object back to the bill manager.
     */
    private BillPlayerSkillCheckCache billCache;
    private final int contentHeight;
    private final int contentWidth;
    private boolean failedCertified;
    // Identifies upload results that belong to this presenter.
    private final int requestId;
    private final int skillId;

    public BaseSkillCertificationPresenter(int skillId, boolean failedCertified) {
        this.skillId = skillId;
        this.failedCertified = failedCertified;
        // Uses this object's hashCode(); the upload calls pass it along, and result handlers
        // compare it with the echoed rank, code or index.
        this.requestId = hashCode();
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        this.billCache = ((OrderHost) orderSvr).getBillMgr().getBill(this.skillId);
        // Screen width minus 54dp of horizontal margin; the height keeps a fixed ratio of that
        // width, so a 1080px content width gives (int)(1080 * 0.5638629) = 608px.
        this.contentWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(54.0f);
        this.contentHeight = (int) (((float) this.contentWidth) * 0.5638629f);
    }

    public final int getSkillId() {
        return this.skillId;
    }

    public final boolean isFailedCertified() {
        return this.failedCertified;
    }

    protected final int getRequestId() {
        return this.requestId;
    }

    public final BillPlayerSkillCheckCache getBillCache() {
        return this.billCache;
    }

    public final int getContentWidth() {
        return this.contentWidth;
    }

    public final int getContentHeight() {
        return this.contentHeight;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CommentProtos.SkillConfig skillSettings = getSkillSettings();
        // Settings can be absent for this skill; then the view's skill-check flag is left
        // untouched.
        if (skillSettings != null) {
            SkillCertificationView skillCertificationView = (SkillCertificationView) getView();
            if (skillCertificationView != null) {
                skillCertificationView.setSkillCheckEnabled(skillSettings.skillCheckEnabled);
            }
        }
        if (shouldRefreshOnCreate()) {
            SkillCertificationView skillCertificationView2 = (SkillCertificationView) getView();
            if (skillCertificationView2 != null) {
                skillCertificationView2.refreshView();
            }
        }
    }

    /**
     * Hook that lets subclasses skip the refresh in onCreate; by default the view is refreshed.
     */
    protected boolean shouldRefreshOnCreate() {
        return true;
    }

    public final CommentProtos.SkillConfig getSkillSettings() {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        return ((OrderHost) orderSvr).getSettingMgr().getSetting(this.skillId);
    }

    /** The skill as the certification screens show it (its title, levels and examples). */
    public final app.proto.OrderProto.UncertifiedSkill getUncertifiedSkill() {
        return ServiceLocator.get(OrderHost.class).getSettingMgr().findSkill(this.skillId);
    }

    /**
     * Saves the draft object held since construction, including any in-place changes to its
     * detail.
     */
    public final void saveBillCache() {
        Object orderSvr = ServiceLocator.get(OrderHost.class);
        Intrinsics.checkExpressionValueIsNotNull(orderSvr, "SC.get(IOrderSvr::class.java)");
        ((OrderHost) orderSvr).getBillMgr().addBill(this.billCache);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSubmitOrderSkillCertifiedEvent(OrderModels.EmptyOrderTab emptyOrderTab) {
        Intrinsics.checkParameterIsNotNull(emptyOrderTab, "eventOrderSkill");
        SkillCertificationView skillCertificationView = (SkillCertificationView) getView();
        if (skillCertificationView != null) {
            skillCertificationView.onSubmitSuccess();
        }
    }
}
