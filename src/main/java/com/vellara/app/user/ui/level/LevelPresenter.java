package com.vellara.app.user.ui.level;

import com.garradex.miya.service.user.event.EventProfile;
import com.vellara.app.order.IOrderSvr;
import com.dalvenix.core.service.SC;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hands the master's levels, asked for by the page, to the page.
 */
public class LevelPresenter extends MvpPresenter<LevelView> {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterLevel(EventProfile.MasterLevelRsp rsp) {
        LevelView view = getView();
        if (view != null && rsp.isSuccess()) {
            view.onLevelLoaded(rsp.getRes());
        }
    }

    /** The top order level of the order settings. */
    public int getMaxOrderLevel() {
        return SC.get(IOrderSvr.class).getSettingMgr().getMaxLevel();
    }
}
