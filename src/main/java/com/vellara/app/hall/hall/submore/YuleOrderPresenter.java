package com.vellara.app.hall.hall.submore;

import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModBean;
import com.fenlario.module.hallpage.hallapi.api.bean.HallModMoreBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModMoreData2Event;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallModDataEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.dalvenix.core.ui.mvp.MvpPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Loads one hall card whole for its "more" pages: the hall service asks for that card alone and
 * answers with the card's data event.
 */
public class YuleOrderPresenter extends MvpPresenter<YuleMoreView> {

    private HallModBean modBean;
    /** The card as last loaded, whose entries a further page follows. */
    private HallModBean loaded;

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
            loaded = event.getModBean();
            view.onModLoaded(loaded);
        }
    }

    /** A further page of the card: its entries follow those shown; an empty page is the last. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onModMoreData(HallModMoreData2Event event) {
        YuleMoreView view = getView();
        if (view == null || loaded == null || event.getNavId() != modBean.getNavId() || event.getSubNavId() != modBean.getSubNavId()) {
            return;
        }
        if (!event.isSuccess()) {
            view.onError(event.getErrMsg());
            return;
        }
        HallModMoreBean more = event.getMoreBean();
        List<Object> page = loaded.parseItemList(more.getModType(), more.getData());
        loaded.getItems().addAll(page);
        loaded.setPage(more.getDetail().offset);
        view.onModLoadedWithMore(loaded, !page.isEmpty());
    }
}
