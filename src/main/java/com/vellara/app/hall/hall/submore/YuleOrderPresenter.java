package com.vellara.app.hall.hall.submore;

import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModDataEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Loads one hall card whole for its "more" pages: the hall service asks for that card alone and
 * answers with the card's data event.
 */
public class YuleOrderPresenter extends MvpPresenter<YuleMoreView> {

    private HallModBean modBean;

    public void loadModData(HallModBean hallModBean) {
        modBean = hallModBean;
        ServiceLocator2.get(HallModApi.class).refreshHallMod(hallModBean.getNavId(), hallModBean.getSubNavId(), (int) hallModBean.getModId(), hallModBean.getRequests());
    }

    /** Only the answer for the card this page shows is taken. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModData(HallModDataEvent event) {
        YuleMoreView view = getView();
        if (view == null || modBean == null || event.getNavId() != modBean.getNavId() || event.getId() != (int) modBean.getModId()) {
            return;
        }
        if (!event.isSuccess()) {
            view.onError(event.getErrMsg());
        } else if (event.getModBean() == null) {
            view.onEmpty();
        } else {
            view.onModLoaded(event.getModBean());
        }
    }
}
