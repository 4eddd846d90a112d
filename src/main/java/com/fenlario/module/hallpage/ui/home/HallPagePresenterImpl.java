package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.base.HallPagePresenter;
import com.fenlario.module.hallpage.hallapi.api.HallModApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallNavEvent;
import com.dalvenix.core.service.ServiceLocator2;
import com.talrelin.miya.guide.bean.event.GuideShownEvent;

import com.fenlario.module.hallpage.hallapi.api.event.hall.HideHomePagerEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.ShowHomePagerEvent;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the navigation the hall page service holds for the page's home type, or asks the service
 * for it and shows it when it arrives (the presenter is on the event bus while created).
 */
public class HallPagePresenterImpl extends HallPagePresenter {
    private final int pageId;
    private int homeType;

    public HallPagePresenterImpl(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public void requestHallData(int homeType) {
        this.homeType = homeType;
        HallModApi api = ServiceLocator2.getService(HallModApi.class);
        HallBean hallBean = api.getHallNavigation(homeType);
        if (hallBean != null) {
            showHall(hallBean);
        } else {
            api.requestHallNavigation(false, homeType);
        }
    }

    /**
     * A navigation of another home type, or the page's own navigation state, is not for this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHallNavEvent(HallNavEvent event) {
        if (!event.isSuccess() && event.getHomeType() == homeType) {
            HallPageView view = getView();
            if (view != null) {
                view.showError(event.getErrMsg());
            }
        } else if (event.getHallBean() != null && event.getHomeType() == homeType) {
            showHall(event.getHallBean());
        }
    }

    /** A tab's list guide is placed: the page's own guide follows. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideShown(GuideShownEvent event) {
        HallPageView view = getView();
        if (view != null) {
            view.showTitleGuide();
        }
    }

    /** Teen mode on (HallPageApi.hiddenHomeViewPager): the page's teen view covers its tabs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHideHomePager(HideHomePagerEvent event) {
        HallPageView view = getView();
        if (view != null) {
            view.showYoungMode();
        }
    }

    /** Teen mode off (HallPageApi.showHomeViewPager): the tabs show again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHomePager(ShowHomePagerEvent event) {
        HallPageView view = getView();
        if (view != null) {
            view.showContent();
        }
    }

    private void showHall(HallBean hallBean) {
        HallPageView view = getView();
        if (view != null) {
            view.showHall(hallBean);
            view.showContent();
        }
    }
}
