/*
 * Supplies the create intro screen with text built from the session's group config. onCreate asks
 * the group controller for fresh limits; the config-change event then tells the view to redraw,
 * and the view pulls the formatted strings back through this presenter. The config is read from
 * the session on each call, so the strings reflect the latest update.
 */
package com.garradex.miya.community.ui.group.create;

import com.garradex.miya.community.ICommunitySvr;
import com.garradex.miya.community.bean.ICommunityGroupConfigInfo;
import com.garradex.miya.community.bean.ICommunitySession;
import com.garradex.miya.community.event.CommunityEvent;
import com.dalvenix.core.app.BaseApp;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class GroupCreateTempPresenter extends MvpPresenter<IGroupCreateTempView> {

    @Override
    public void onCreate() {
        super.onCreate();
        // 请求群聊配置信息
        SC.get(ICommunitySvr.class).getGroupCtrl().getGroupCreatLimit();
    }

    public final ICommunityGroupConfigInfo getGroupCreateConfig() {
        ICommunitySession session = SC.get(ICommunitySvr.class).getCommunitySession();
        return session.getCommunityGroupConfig();
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void groupCreateConfigChanged(CommunityEvent.CommunityGroupConfigChangeEvent event) {
        // The view may already be detached when the event lands, hence the null check.
        IGroupCreateTempView view = this.getView();
        if (view != null) {
            view.showGroupCreateConfig();
        }
    }

    public final String getGroupCreateCondition() {
        ICommunityGroupConfigInfo config = getGroupCreateConfig() ;
        String conditionDesc;
        // Condition 0 picks the "or" wording; every other value, not just 1, picks the "and"
        // wording.
        if (config.getCondition() == 0) {
            conditionDesc = BaseApp.getContext().getString(com.vellara.skin.R.string.group_create_condition_or);
        } else {
            conditionDesc = BaseApp.getContext().getString(com.vellara.skin.R.string.group_create_condition_and);
        }

        String result;
        // Example: wealth 5, charm 5, condition 0 formats condition1 with (or-wording, 5); wealth
        // 3, charm 7, condition 1 formats condition2 with (3, and-wording, 7). The argument order
        // differs between the two formats, so each resource string must follow its own order.
        if (config.getWealthLevelLimit() == config.getCharmLeveLimit()) {
            String format = BaseApp.getContext().getString(com.vellara.skin.R.string.group_create_condition1);
            result = String.format(format, conditionDesc, config.getWealthLevelLimit());
        } else {
            String format = BaseApp.getContext().getString(com.vellara.skin.R.string.group_create_condition2);
            result = String.format(format,
                    config.getWealthLevelLimit(),
                    conditionDesc,
                    config.getCharmLeveLimit());
        }

        return result;
    }

    public final String getGroupCreateMaxNumLimit() {
        String format = BaseApp.getContext().getString(com.vellara.skin.R.string.group_create_limit_num);
        // Puts the maximum number of groups a user may create into the limit resource string.
        return String.format(format, getGroupCreateConfig().getMaxActivityGroupNum());
    }
}
