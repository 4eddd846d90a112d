/*
 * Builds the data for the skill list screen: on creation it asks the order manager to open orders
 * for the current master. Each ModelLevel event is split into the master's own skills and a list
 * of skill configs the master has not picked. That config list goes through buildSettingList, then
 * sortByCertified, then sortSettingsByPriority, putting certified configs first in certified order
 * and then the rest with on-shelf ahead of off-shelf. Every event handler does nothing while no
 * view is attached, and three change events re-run the request so the screen refreshes.
 */
package com.vellara.app.order.ui.skill;

import com.garradex.miya.service.user.IUserService;
import com.garradex.miya.service.user.session.IMasterProfile;
import com.garradex.miya.service.user.session.IUserSession;
import com.vellara.app.order.OrderHost;
import com.vellara.app.order.OrderManager;
import com.vellara.app.order.model.OrderModels.ExpiredReason;
import com.vellara.app.order.model.OrderModels.ModelLevel;
import com.vellara.app.order.model.OrderModels.OrderVisibility;
import com.vellara.app.order.model.OrderModels.TextWithCode;
import com.vellara.app.order.model.OrderModels.VisibleHint;
import com.dalvenix.core.service.ServiceLocator;
import com.dalvenix.core.ui.ToastUtil;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.proto.OrderProto.CertifiedSkill;
import proto.api.order.Player;
import proto.nano.CommentProtos.SkillConfig;
import proto.api.order.SkillInfo;
import proto.api.order.SkillListResponse;

public final class SkillListPresenter extends MvpPresenter<SkillsListCallback> {
    @Override
    public void onCreate() {
        super.onCreate();
        requestMasterSkills();
    }

    private final void requestMasterSkills() {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        OrderManager orderMgr = orderHost.getOrderMgr();
        IUserSession userSession = ServiceLocator.get(IUserService.class).getUserSession();
        IMasterProfile profile = userSession.getMasterProfile();
        // Nothing is returned here, and the profile must be non-null; the view is updated only
        // from the ModelLevel and TextWithCode bus events handled below.
        orderMgr.setOrderOpen(profile.getId(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallback(ModelLevel event) {
        SkillsListCallback callback = getView();
        if (callback != null) {
            List selfSkills;
            // The labelled block yields the player's skills as a list, or null as soon as the
            // response, player or skills array is missing, so the view then gets null rather than
            // an empty list.
            resolveSelfSkills: {
                SkillListResponse response = event.getModel();
                if (response != null) {
                    Player player = response.player;
                    if (player != null) {
                        SkillInfo[] skills = player.skills;
                        if (skills != null) {
                            selfSkills = kotlin.collections.ArraysKt.toList(skills);
                            break resolveSelfSkills;
                        }
                    }
                }

                selfSkills = null;
            }

            // Own skills are shown first and the uncertified list second; both calls happen for
            // every event, with null lists when data is missing.
            callback.showSelfSkills(selfSkills);
            SkillListResponse response = event.getModel();
            List certifiedList;
            if (response != null) {
                CertifiedSkill[] certifiedSkills = response.certifiedSkills;
                if (certifiedSkills != null) {
                    certifiedList = kotlin.collections.ArraysKt.toList(certifiedSkills);
                    // buildSettingList reads the model again and copes with a null response by
                    // sorting all settings by priority only.
                    callback.showUnCertifiedSkills(certifiedList, this.buildSettingList(event.getModel()));
                    return;
                }
            }

            certifiedList = null;
            callback.showUnCertifiedSkills(certifiedList, this.buildSettingList(event.getModel()));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void getMySkillsCertifiedCallbackFail(TextWithCode event) {
        SkillsListCallback callback = getView();
        if (callback != null) {
            ToastUtil.show(event.getText());
        }

    }

    // Keeps only the settings of skills the master has not picked yet, then sorts them.
    private final List<SkillConfig> buildSettingList(SkillListResponse response) {
        OrderHost orderHost = ServiceLocator.get(OrderHost.class);
        List skillSettings = orderHost.getSettingMgr().getAllSettings();
        // An empty config list is returned as is: the very list the setting manager gave.
        if (skillSettings.isEmpty()) {
            return skillSettings;
        } else {
            Player player = response != null ? response.player : null;
            SkillInfo[] skillInfos = player != null ? player.skills : null;
            // Without player skills no filtering is needed, and all configs go straight to
            // sorting.
            if (!(skillInfos == null || skillInfos.length == 0)) {
                Collection unselected = (Collection) (new ArrayList());

                // Example: configs with ids 1, 2 and 3 and a player skill with id 2 leave configs
                // 1 and 3.
                for (Object element : skillSettings) {
                    SkillConfig setting = (SkillConfig) element;
                    SkillInfo matched = null;
                    for (SkillInfo skill : skillInfos) {
                        if (skill.skillId == setting.id) {
                            matched = skill;
                            break;
                        }
                    }

                    if (matched == null) {
                        unselected.add(element);
                    }
                }

                List unselectedSkills = (List) unselected;
                return this.sortByCertified(response, unselectedSkills);
            }

            return this.sortByCertified(response, skillSettings);
        }
    }

    // Certified settings come first in certified order, the rest follow sorted by priority.
    private final List<SkillConfig> sortByCertified(SkillListResponse response, List<SkillConfig> unselectedSkillSettings) {
        CertifiedSkill[] orderList = response != null ? response.certifiedSkills : null;
        // With no certified list, the configs are only sorted by shelf state and priority.
        if (!(orderList == null || orderList.length == 0)) {
            ArrayList certifiedSkillSettings = new ArrayList();
            Collection uncertified = (Collection) (new ArrayList());

            // Each config is matched by id against the certified array; a match goes into
            // certifiedSkillSettings in config order, and the comparator later reorders it by
            // array position.
            for (Object element : unselectedSkillSettings) {
                SkillConfig setting = (SkillConfig) element;
                CertifiedSkill matched = null;
                for (CertifiedSkill skill : orderList) {
                    if (skill.skillId == setting.id) {
                        certifiedSkillSettings.add(setting);
                        matched = skill;
                        break;
                    }
                }

                if (matched == null) {
                    uncertified.add(element);
                }
            }

            List selectedUncertifiedSkillSettings = (List) uncertified;
            // Example: certified ids [5, 3] with configs 1, 3 and 5 give 5, 3, then config 1 after
            // the priority sort.
            List sortedList = kotlin.collections.CollectionsKt.toMutableList((Collection) kotlin.collections.CollectionsKt.sortedWith((Iterable) certifiedSkillSettings, (Comparator) (new CertifiedOrderComparator(orderList))));
            sortedList.addAll((Collection) this.sortSettingsByPriority(selectedUncertifiedSkillSettings));
            return sortedList;
        } else {
            return this.sortSettingsByPriority(unselectedSkillSettings);
        }
    }

    // On-shelf settings sorted by priority come first, followed by the off-shelf ones.
    private final List<SkillConfig> sortSettingsByPriority(List<SkillConfig> uncertifiedSkillSettings) {
        // resultList first collects the configs whose shelfStatus is not 0, while the on-shelf
        // ones go into their own list.
        ArrayList resultList = new ArrayList();
        Collection onShelfSettings = (Collection) (new ArrayList());

        for (Object element : uncertifiedSkillSettings) {
            SkillConfig setting = (SkillConfig) element;
            if (setting.shelfStatus == 0) {
                onShelfSettings.add(element);
            } else {
                resultList.add(setting);
            }
        }

        // Ascending priority: on-shelf priorities 3 and 1 come out as 1 then 3.
        List priorItems = kotlin.collections.CollectionsKt.sortedWith((Iterable) (List) onShelfSettings, (Comparator) (new SettingPriorityComparator()));
        List offShelfList = (List) resultList;
        // The off-shelf part is sorted in place by priority, a step skipped for zero or one
        // entries.
        if (offShelfList.size() > 1) {
            kotlin.collections.CollectionsKt.sortWith(offShelfList, (Comparator) (new SkillPriorityComparator()));
        }
        // Inserting the sorted on-shelf configs at index 0 puts them ahead of the off-shelf ones;
        // offShelfList is the same ArrayList, so returning it returns the merged list.
        resultList.addAll(0, (Collection) priorItems);

        return offShelfList;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void saveMySkillsSortCallback(VisibleHint event) {
        SkillsListCallback callback = getView();
        // A visible VisibleHint triggers a fresh request; a hidden one is ignored here.
        if (callback != null && event.getVisible()) {
            this.requestMasterSkills();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillOptionCallback(OrderVisibility event) {
        SkillsListCallback callback = getView();
        // A visible OrderVisibility event also refetches the skill data.
        if (callback != null && event.getVisible()) {
            this.requestMasterSkills();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void setBillSkillCertifiedEvent(ExpiredReason event) {
        SkillsListCallback callback = getView();
        // An expired ExpiredReason also triggers a fresh request.
        if (callback != null && event.getExpired()) {
            this.requestMasterSkills();
        }

    }
}
