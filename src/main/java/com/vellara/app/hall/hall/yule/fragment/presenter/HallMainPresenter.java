package com.vellara.app.hall.hall.yule.fragment.presenter;

import com.fenlario.module.hallpage.ui.home.HallPageView;
import com.fenlario.module.hallpage.hallapi.api.event.tab.SubTabSelectEvent;
import com.fenlario.module.hallpage.ui.home.HallPagePresenterImpl;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main hall page's presenter: its navigation, and the sub tab that the hall screen asks for by
 * name (a link or push naming the "ent" tab and one of its tabs).
 */
public class HallMainPresenter extends HallPagePresenterImpl {

    public HallMainPresenter(int pageId) {
        super(pageId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubTabSelect(SubTabSelectEvent event) {
        HallPageView view = getView();
        if (view != null && "ent".equals(event.getTab())) {
            view.selectSubTab(event.getTab(), event.getSubTabName());
        }
    }
}
