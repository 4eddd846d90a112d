/*
 * Drives the home navigation screen. It shows a cached navigation for the selected tab, or else
 * requests one and waits for the result event. Handlers run on the main thread and pass bus events
 * on to the view, and every handler drops its event if getView returns null. navigationId (set by
 * onPageSelected) and pageId (fixed at construction) together decide which navigation results are
 * accepted. A guide event is turned into a refresh event, which this presenter then handles
 * itself.
 */
package com.fenlario.module.hallpage.ui.home;

import com.fenlario.module.hallpage.adapter.HallPagePresenter;
import com.fenlario.module.hallpage.hallapi.api.HallPageApi;
import com.fenlario.module.hallpage.hallapi.api.bean.HallBean;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HallNavEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.HideHomePagerEvent;
import com.fenlario.module.hallpage.hallapi.api.event.hall.ShowHomePagerEvent;
import com.fenlario.module.hallpage.hallapi.api.result.HallEvents;
import com.talrelin.miya.guide.event.GuideEvents;
import com.dalvenix.core.EventDispatcher;
import com.dalvenix.core.log.LogUtil;
import com.dalvenix.core.service.ServiceLocator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页导航的 Presenter
 */
public class HomePresenter extends HallPagePresenter {
    public static final Companion Companion = new Companion();
    /**
     * Zero until onPageSelected runs; onHallNavigation compares incoming results against it, so a
     * result that arrives before any page is selected only matches home type 0.
     */
    private int navigationId;
    /**
     * Set once by the constructor and compared with the API's current page id, so results meant
     * for another page are ignored.
     */
    private int pageId;

    public HomePresenter(int pageId) {
        this.pageId = pageId;
    }

    @Override
    public void onPageSelected(int navigationId) {
        // Stored before the cache lookup so that the result event for the request sent below can
        // be matched against this id.
        this.navigationId = navigationId;
        HallBean hallNavigation = ServiceLocator.get(HallPageApi.class).getHallNavigation(navigationId);
        LogUtil.info("HallPresenter", "initNavigation from cache: %b", new Object[]{Boolean.valueOf(hallNavigation != null)});
        if (hallNavigation != null) {
            HomeView homeView = getView();
            if (homeView != null) {
                homeView.showNavigation(hallNavigation);
            }
        } else {
            LogUtil.info("HallPresenter", "requestHallData pageId: %d", new Object[]{Integer.valueOf(pageId)});
            LogUtil.info("devTrace", "requestHallData pageId: %d", new Object[]{Integer.valueOf(pageId)});
            // The flag is true for any non-zero pageId, e.g. pageId 0 passes false and pageId 2
            // passes true; the answer arrives later as a HallNavEvent.
            ServiceLocator.get(HallPageApi.class).requestHallNavigation(pageId == 0 ? false : true, navigationId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallNavigation(HallNavEvent event) {
        // Both checks must pass: the event's home type must equal the selected navigation, and
        // this presenter's page must be the API's current page. For example, with navigationId 3,
        // an event for type 5 is ignored.
        if (event.getHomeType() == navigationId) {
            int pageId = this.pageId;
            Object hallApi = ServiceLocator.get(HallPageApi.class);
            if (pageId == ((HallPageApi) hallApi).getCurrentPageId()) {
                if (event.isSuccess()) {
                    HomeView homeView = getView();
                    if (homeView != null) {
                        homeView.showNavigation(event.getHallBean());
                    }
                    return;
                }
                // Only failed results get here, because the success branch returns early.
                HomeView homeView2 = getView();
                if (homeView2 != null) {
                    homeView2.showError(event.getErrMsg());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallNavigation(HallEvents.NavigationRefreshEvent event) {
        HomeView homeView = getView();
        if (homeView != null) {
            homeView.showNavigation(event.getHallBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void showHomeViewpagerAction(ShowHomePagerEvent event) {
        HomeView homeView = getView();
        if (homeView != null) {
            homeView.showViewpager();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void hiddenHomeViewpagerAction(HideHomePagerEvent event) {
        HomeView homeView = getView();
        if (homeView != null) {
            homeView.hideViewpager();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onSelectNearbyPageEvent(HallEvents.TabChangeEvent tabChangeEvent) {
        // Only type 1 selects the nearby page; any other tab change type is ignored here.
        if (tabChangeEvent.getType() == 1) {
            HomeView homeView = getView();
            if (homeView != null) {
                homeView.selectNearbyPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallGuideEvent(GuideEvents.ShowGuideEvent event) {
        HomeView homeView = getView();
        if (homeView != null) {
            homeView.showGuide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHallGuideEvent(GuideEvents.GuideNavigationEvent event) {
        // Wraps the guide's value in a NavigationRefreshEvent and posts it, so the refresh handler
        // above shows that value when this presenter is subscribed.
        EventDispatcher.post(new HallEvents.NavigationRefreshEvent(event.getValue()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onHomeTabChangeEvent(HallEvents.HomeTabChangeEvent event) {
        HomeView homeView = getView();
        if (homeView != null) {
            homeView.showCurrentPage(event.getPosition());
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
