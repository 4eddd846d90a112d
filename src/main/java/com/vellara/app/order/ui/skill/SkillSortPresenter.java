/*
 * Prepares the skill sorting screen: on creation it opens orders for the current master, and each
 * ModelLevel event turns the player's skills into a visible list split by billState. Skills with
 * billState above 0 go to showCertifiedSkills, and those at 0 go to showSkillLists together with
 * the full visible list. saveBillSkillSort hands a new order to the bill manager. The VisibleHint
 * handler shows the success string and calls showEmpty when the hint is visible, or toasts the
 * event's hint otherwise.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.OrderManager;
import com.vellara.app.order.model.OrderModels.ModelLevel;
import com.vellara.app.order.model.OrderModels.TextWithCode;
import com.vellara.app.order.model.OrderModels.VisibleHint;
import com.vellara.skin.R;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import proto.api.order.BillSkillSort;
import proto.api.order.Player;
import proto.nano.CommentProtos.SkillConfig;
import proto.api.order.SkillInfo;
import proto.api.order.SkillListResponse;

public final class SkillSortPresenter extends BasePresenter<CertifiedSkillsCallback> {
    @Override
    public void onCreate() {
        super.onCreate();
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        OrderManager orderMgr = orderHost.getOrderMgr();
        IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
        IMasterProfile profile = userSession.getMasterProfile();
        // This is the same open-orders call as in SkillListPresenter, made once at creation, and
        // it needs a session with a master profile.
        orderMgr.setOrderOpen(profile.getId(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallback(ModelLevel event) {
        CertifiedSkillsCallback callback = getView();
        if (callback != null) {
            SkillListResponse response = event.getModel();
            Player player = response != null ? response.player : null;
            SkillInfo[] skillInfos = player != null ? player.skills : null;
            // With no skills, or none left after filtering, no view method is called.
            if (!(skillInfos == null || skillInfos.length == 0)) {
                List<SkillInfo> skillList = filterVisibleSkills(skillInfos);
                List list = skillList;
                if (!(list == null || list.isEmpty())) {
                    List<SkillInfo> billSkillList = filterSkillsWithOrders(skillList);
                    // A negative billState falls into neither list, though skillList still
                    // contains it.
                    List<SkillInfo> noBillSkillList = filterSkillsWithoutOrders(skillList);
                    callback.showCertifiedSkills(billSkillList);
                    // showSkillLists gets both the order-free skills and the whole visible list.
                    callback.showSkillLists(noBillSkillList, skillList);
                }
            }
        }

    }

    // Skills whose setting is marked off shelf (value 1) are left out.
    private final List<SkillInfo> filterVisibleSkills(SkillInfo[] skillInfos) {
        List skillList = (List) (new ArrayList());
        int count = skillInfos.length;

        for (int index = 0; index < count; ++index) {
            SkillInfo skill = skillInfos[index];
            OrderHost orderHost = ServiceLocator.get(OrderHost.class);
            boolean isVisible = true;
            SkillConfig settings;
            // A skill with no config is kept, and any shelfStatus other than 1 counts as visible,
            // so value 2 stays in the list here even though SkillListPresenter treats only 0 as on
            // shelf.
            if ((settings = orderHost.getSettingMgr().getSetting(skill.skillId)) != null) {
                isVisible = settings.shelfStatus != 1;
            }

            if (isVisible) {
                skillList.add(skill);
            }
        }
        return skillList;
    }

    /**
     * Keeps skills with billState greater than 0, in their original order.
     */
    private final List<SkillInfo> filterSkillsWithOrders(List<SkillInfo> skillList) {
        Collection destination = (Collection) (new ArrayList());

        for (Object element : skillList) {
            if (((SkillInfo) element).billState > 0) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    /**
     * Keeps only skills whose billState is exactly 0.
     */
    private final List<SkillInfo> filterSkillsWithoutOrders(List<SkillInfo> skillList) {
        Collection destination = (Collection) (new ArrayList());

        for (Object element : skillList) {
            if (((SkillInfo) element).billState == 0) {
                destination.add(element);
            }
        }
        return (List) destination;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallbackFail(TextWithCode event) {
        CertifiedSkillsCallback callback = getView();
        if (callback != null) {
            ToastUtil.show(event.getText());
        }

    }

    /**
     * The list is passed straight to the bill manager; nothing is returned here.
     */
    public final void saveBillSkillSort(List<BillSkillSort> billSkillSortList) {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        orderHost.getBillMgr().saveSkillSort(billSkillSortList);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveMySkillsSortCallback(VisibleHint event) {
        CertifiedSkillsCallback callback = getView();
        if (callback != null) {
            // A visible hint shows the upload-success string and tells the view to showEmpty;
            // otherwise the event's own hint text is toasted.
            if (event.getVisible()) {
                ToastUtil.show(BaseApp.getContext().getString(R.string.order_upload_success));
                callback.showEmpty();
            } else {
                ToastUtil.show(event.getHint());
            }
        }

    }
}
