/*
 * Looks up one skill, fixed at construction, in the setting manager in two ways. getSkill gives
 * its config and need-level flag, and findSkill gives its level list, which findSkillLevel scans
 * by id. submit shows loading, uploads the photo through the bill manager and, once the upload
 * works, pushes a skill check request. The subscriber to ExpiredReason events hides loading and
 * either reports success or toasts the event's reason; a failed upload posts one such event
 * itself.
 */
package com.vellara.app.order.ui.setting;

import com.vellara.app.order.OrderBillManager;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.skin.R;
import com.dalvenix.core.EventBus;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Arrays;
import java.util.List;

import app.proto.OrderProto;
import kotlin.Unit;
import proto.nano.CommentProtos;

/**
 * The skill level page's presenter: the skill's config and levels from the setting manager, and
 * the chosen level sent with the screenshot (uploaded first when it is a local picture) as the
 * skill's screenshot item.
 */
public final class OrderSkillLevelPresenter extends BasePresenter<IOrderSkillLevelView> {
    private final int skillId;

    public OrderSkillLevelPresenter(int skillId) {
        this.skillId = skillId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IOrderSkillLevelView view = getView();
        // The view binds its levels as soon as the presenter is created; if no view is attached
        // yet, nothing is bound.
        if (view != null) {
            view.bindSkillLevels();
        }
    }

    public CommentProtos.SkillConfig getSkill() {
        // Read from the setting manager on every call, not cached, so it reflects the manager's
        // current data.
        return ServiceLocator.get(OrderHost.class).getSettingMgr().getSetting(skillId);
    }

    public boolean needSkillLevel() {
        CommentProtos.SkillConfig skill = getSkill();
        // An unknown skill (null config) counts as needing no level.
        return skill != null && skill.needSkillLevel;
    }

    /** The skill's levels in the config's order, or null when the skill is unknown. */
    public List<OrderProto.SkillLevel> getSkillLevels() {
        OrderProto.UncertifiedSkill skill = ServiceLocator.get(OrderHost.class).getSettingMgr().findSkill(skillId);
        // Arrays.asList wraps the skill's array without copying, so the list is fixed in size and
        // callers can't add or remove.
        return skill == null ? null : Arrays.asList(skill.skillLevels);
    }

    public OrderProto.SkillLevel findSkillLevel(int levelId) {
        List<OrderProto.SkillLevel> levels = getSkillLevels();
        if (levels != null) {
            for (OrderProto.SkillLevel level : levels) {
                // The first match wins; the result is null when the skill is unknown or no level
                // has this id.
                if (level.id == levelId) return level;
            }
        }
        return null;
    }

    public void submit(final int levelId, String photoPath) {
        IOrderSkillLevelView view = getView();
        // Without a view nothing is sent, so no loading state is left to end.
        if (view == null) return;
        view.showLoading();
        final OrderBillManager billMgr = ServiceLocator.get(OrderHost.class).getBillMgr();
        // The callback receives the uploaded url and whether the upload worked.
        billMgr.compressAndUploadPhoto(photoPath, 0, (url, uploaded) -> {
            if (uploaded) {
                CommentProtos.BillSkillCheckReq req = new CommentProtos.BillSkillCheckReq();
                req.type = skillId;
                req.itemType = 8;
                req.photoUrl = url;
                req.skillLevelId = levelId;
                // The request names the skill by its id in type and carries the new url and the
                // chosen level.
                billMgr.onBillPush(req);
            } else {
                // A failed upload is reported as an ExpiredReason with false, the event type the
                // handler below takes, so its reason is toasted through that path.
                EventBus.post(new ExpiredReason(false, "上传失败"));
            }
            return Unit.INSTANCE;
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void billSkillCertifiedCallback(ExpiredReason event) {
        // An event that arrives with no view attached is dropped, along with hiding the loading
        // state.
        IOrderSkillLevelView view = getView();
        if (view != null) {
            view.hideLoading();
            // getExpired true means the submit succeeded; otherwise the event's reason is shown as
            // it is.
            if (event.getExpired()) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.order_submit_success));
                view.onSubmitSuccess();
            } else {
                ToastUtil.show(event.getReason());
            }
        }
    }
}
